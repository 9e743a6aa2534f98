package com.androidnetworking.common;

/*
 * Stand-in for the Fast Android Networking library (not served here): the real GET through OkHttp, off the
 * main thread, answered on it.
 */
public enum Priority {
    HIGH
}
