package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

/*
 * Stand-in for the Fast Android Networking library (not served here): the real GET through OkHttp, off the
 * main thread, answered on it.
 */
public interface StringRequestListener {

    void onResponse(String response);

    void onError(ANError anError);
}
