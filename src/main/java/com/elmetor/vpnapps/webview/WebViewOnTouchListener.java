package com.elmetor.vpnapps.webview;

import android.view.MotionEvent;
import android.view.View;

/**
 * Gives the touched WebView the focus, so that the page's inputs get the keyboard.
 */
public class WebViewOnTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) && !v.hasFocus()) {
            v.requestFocus();
        }
        return false;
    }
}
