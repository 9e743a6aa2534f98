/*
 * Forwards the WebView's page start, finish and error events to a WebViewAdvanced.Listener and
 * decides which links the WebView loads itself.
 */
package com.elmetor.vpnapps.webview;

import android.graphics.Bitmap;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Passes the page events to the listener; web pages load in the WebView, other links are
 * external page requests.
 */
public class WebViewClientCustom extends WebViewClient {

    private final WebViewAdvanced.Listener listener;

    public WebViewClientCustom(WebViewAdvanced.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        listener.onPageStarted(url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        listener.onPageFinished(url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        listener.onPageError(errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // http and https URLs return false so the WebView loads them; any other scheme, such as
        // mailto:, goes to onExternalPageRequest, and true stops the WebView from loading it.
        if (URLUtil.isNetworkUrl(url)) {
            return false;
        }
        listener.onExternalPageRequest(url);
        return true;
    }
}
