package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

/*
 * Stand-in for the Fast Android Networking library (not served here): the real GET through OkHttp, off the
 * main thread, answered on it.
 */
public final class AndroidNetworking {

    private AndroidNetworking() {
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }
}
