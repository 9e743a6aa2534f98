/*
 * Extends WebView with a host activity and a Listener that receive downloads, location prompts and
 * file choosers. setListener must run first: it stores both and turns each download start into
 * onDownloadRequested with a guessed file name. WebViewVideoClient forwards the chrome client's
 * location and chooser calls into the package-private onGeolocationPrompt and openFileChooser. The
 * host activity passes its results to onActivityResult, which answers the one pending upload
 * callback and then clears it.
 */
package com.elmetor.vpnapps.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.GeolocationPermissions;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebView that reports downloads, location prompts and file choosers to its Listener and host
 * activity; WebViewClientCustom reports the page events.
 */
public class WebViewAdvanced extends WebView {

    /**
     * The request code that onActivityResult matches; results carrying any other code are left to
     * the host.
     */
    public static final int REQUEST_CODE_FILE_PICKER = 51426;

    private Activity activity;
    private Listener listener;
    private boolean geolocationEnabled;
    /**
     * The page's pending chooser callback, set by openFileChooser and cleared once answered.
     */
    private ValueCallback<Uri[]> fileUploadCallback;

    public WebViewAdvanced(Context context) {
        super(context);
    }

    public WebViewAdvanced(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);

        void onGeolocationPermissionsShowPrompt();
    }

    public void setListener(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
        // guessFileName picks the name from the Content-Disposition, the URL or the MIME type; for
        // .../files/report.pdf with filename=report.pdf it gives report.pdf.
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) ->
                listener.onDownloadRequested(url, URLUtil.guessFileName(url, contentDisposition, mimeType), mimeType,
                        contentLength, contentDisposition, userAgent));
    }

    public void setGeolocationEnabled(boolean enabled) {
        geolocationEnabled = enabled;
    }

    /**
     * A page asks for the location: it gets it while geolocation is enabled, and the listener asks
     * for the permissions.
     */
    void onGeolocationPrompt(String origin, GeolocationPermissions.Callback callback) {
        // retain false keeps the WebView from remembering the answer, so the page is asked again
        // next time.
        callback.invoke(origin, geolocationEnabled, false);
        if (geolocationEnabled) {
            listener.onGeolocationPermissionsShowPrompt();
        }
    }

    /**
     * A page opens a file chooser: the pick comes back through onActivityResult.
     */
    boolean openFileChooser(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        if (fileUploadCallback != null) {
            // A chooser that is still waiting is answered with null, as cancelled, before its
            // callback is replaced.
            fileUploadCallback.onReceiveValue(null);
        }
        fileUploadCallback = callback;
        activity.startActivityForResult(params.createIntent(), REQUEST_CODE_FILE_PICKER);
        // true tells the WebView that the app shows the chooser and will invoke the callback.
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_FILE_PICKER || fileUploadCallback == null) {
            return;
        }
        Uri[] picked = null;
        // Only the single data URI is read; a cancel or an empty result sends null, which the page
        // takes as no file.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            picked = new Uri[]{data.getData()};
        }
        fileUploadCallback.onReceiveValue(picked);
        // Cleared so that a second result cannot answer the same chooser again.
        fileUploadCallback = null;
    }
}
