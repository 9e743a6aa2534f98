/*
 * Chrome client that swaps the browser layout for a full-screen video layout when a page shows its
 * custom view, and swaps back when the page hides it. onShowCustomView stores the WebView's
 * callback and onHideCustomView answers and clears it, so a hide without a prior show is ignored.
 * Each switch is reported to the optional ToggledFullscreenCallback. Location prompts and file
 * choosers go straight to the WebViewAdvanced.
 */
package com.elmetor.vpnapps.webview;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client that plays full-screen video in the video layout in place of the browser, and
 * passes location prompts and file choosers to the WebView.
 */
public class WebViewVideoClient extends WebChromeClient {

    private final View nonVideoLayout;
    private final ViewGroup videoLayout;
    private final View loadingView;
    private final WebViewAdvanced webView;
    /**
     * Non-null only while a video is in videoLayout.
     */
    private CustomViewCallback videoViewCallback;
    private ToggledFullscreenCallback toggledFullscreenCallback;

    public WebViewVideoClient(View nonVideoLayout, ViewGroup videoLayout, View loadingView, WebViewAdvanced webView) {
        this.nonVideoLayout = nonVideoLayout;
        this.videoLayout = videoLayout;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        toggledFullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        videoViewCallback = callback;
        // INVISIBLE rather than GONE keeps the browser layout's space while it is hidden.
        nonVideoLayout.setVisibility(View.INVISIBLE);
        // MATCH_PARENT in both directions makes the page's video view fill the video layout.
        videoLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        videoLayout.setVisibility(View.VISIBLE);
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(true);
        }
    }

    @Override
    public void onHideCustomView() {
        if (videoViewCallback == null) {
            return;
        }
        videoLayout.setVisibility(View.INVISIBLE);
        videoLayout.removeAllViews();
        nonVideoLayout.setVisibility(View.VISIBLE);
        // Tells the WebView its custom view is gone, once the layouts are restored.
        videoViewCallback.onCustomViewHidden();
        videoViewCallback = null;
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        // Made visible on each request; this class never hides it again.
        loadingView.setVisibility(View.VISIBLE);
        return loadingView;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        webView.onGeolocationPrompt(origin, callback);
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        return webView.openFileChooser(callback, params);
    }
}
