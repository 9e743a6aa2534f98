package com.elmetor.vpnapps.utils;

import android.app.Activity;
import android.content.Intent;

import com.appodeal.ads.Appodeal;

/**
 * Interstitial ads, shown through the app's ad SDK when one is loaded.
 */
public class AdManager {

    /** Picks showMaxInterstitial over showInterAd. */
    public static boolean isloadFbAd = false;
    /** Interstitial requests so far. */
    public static int adCounter = 0;

    /**
     * Shows a loaded interstitial, then starts the intent when there is one.
     *
     * @param from where the request comes from
     */
    public static void showInterAd(Activity activity, Intent intent, int from) {
        if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            Appodeal.show(activity, Appodeal.INTERSTITIAL);
        }
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    public static void showMaxInterstitial(Activity activity, Intent intent, int from) {
        showInterAd(activity, intent, from);
    }
}
