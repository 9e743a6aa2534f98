package com.elmetor.vpnapps.webview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The browser's WebView; its video goes full screen through WebViewVideoClient.
 */
public class WebViewAdvancedVideo extends WebViewAdvanced {

    public WebViewAdvancedVideo(Context context) {
        super(context);
    }

    public WebViewAdvancedVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
