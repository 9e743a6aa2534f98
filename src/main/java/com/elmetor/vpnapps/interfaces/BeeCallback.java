/*
 * Generic result callback: success gets the response, failure an error message.
 */
package com.elmetor.vpnapps.interfaces;

public interface BeeCallback<T> {

    void success(T response);

    void failure(String error);
}
