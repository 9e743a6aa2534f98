/*
 * Answers one permission request with the permission that was granted or denied.
 */
package com.elmetor.vpnapps.interfaces;

public interface PermissionHelperListener {

    void onPermissionGranted(String permission);

    void onPermissionDenied(String permission);
}
