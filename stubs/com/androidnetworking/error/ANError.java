package com.androidnetworking.error;

/*
 * Stand-in for the Fast Android Networking library (not served here): the real GET through OkHttp, off the
 * main thread, answered on it.
 */
public class ANError extends Exception {

    public ANError(String message) {
        super(message);
    }
}
