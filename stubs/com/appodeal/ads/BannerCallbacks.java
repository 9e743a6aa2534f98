package com.appodeal.ads;

/*
 * Stand-in for the Appodeal ad SDK (not served here): no ad is ever loaded, and the callbacks are told so.
 */
public interface BannerCallbacks {

    void onBannerLoaded(int height, boolean isPrecache);

    void onBannerFailedToLoad();
}
