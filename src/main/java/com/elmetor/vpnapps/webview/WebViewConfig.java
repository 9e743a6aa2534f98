package com.elmetor.vpnapps.webview;

public class WebViewConfig {

    /** The browser's user agent; empty keeps the WebView's own. */
    public static final String USER_AGENT = "";
}
