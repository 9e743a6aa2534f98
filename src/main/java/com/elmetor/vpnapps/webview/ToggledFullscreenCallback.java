/*
 * Told true when a video goes full screen and false when it leaves full screen.
 */
package com.elmetor.vpnapps.webview;

public interface ToggledFullscreenCallback {

    void toggledFullscreen(boolean fullscreen);
}
