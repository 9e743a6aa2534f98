/*
 * Answers a request for several permissions with the granted or the denied ones.
 */
package com.elmetor.vpnapps.interfaces;

public interface PermissionHelperMultipleListener {

    void onPermissionGranted(String... permissions);

    void onPermissionDenied(String... permissions);
}
