/*
 * No ad ever loads in this stub. Caching an interstitial, or showing a banner view, calls the
 * failure callback that was set, at once. The real SDK loads ads over the network.
 */
package com.appodeal.ads;

import android.app.Activity;

/*
 * Stand-in for the Appodeal ad SDK (not served here): no ad is ever loaded, and the callbacks are told so.
 */
public final class Appodeal {

    public static final int INTERSTITIAL = 1;
    public static final int BANNER = 2;
    public static final int BANNER_VIEW = 4;

    private static BannerCallbacks bannerCallbacks;
    private static InterstitialCallbacks interstitialCallbacks;

    private Appodeal() {
    }

    public static void initialize(Activity activity, String appKey, int adTypes, boolean consent) {
    }

    public static void setBannerViewId(int viewId) {
    }

    public static void setBannerCallbacks(BannerCallbacks callbacks) {
        bannerCallbacks = callbacks;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static boolean isLoaded(int adTypes) {
        return false;
    }

    public static boolean isPrecache(int adTypes) {
        return false;
    }

    public static void cache(Activity activity, int adTypes) {
        if ((adTypes & INTERSTITIAL) != 0 && interstitialCallbacks != null) {
            interstitialCallbacks.onInterstitialFailedToLoad();
        }
    }

    /** @return false: there is no ad to show */
    public static boolean show(Activity activity, int adTypes) {
        if ((adTypes & BANNER_VIEW) != 0 && bannerCallbacks != null) {
            bannerCallbacks.onBannerFailedToLoad();
        }
        return false;
    }
}
