/*
 * Interstitial callbacks for the ad SDK that log each load and each failed load, naming the
 * activity by its class name relative to the package.
 */
package com.px.vpnbrowser.activity

import android.app.Activity
import com.appodeal.ads.InterstitialCallbacks
import com.elmetor.vpnapps.MyApplication

/** Logs what the ad SDK reports of the interstitial. */
class AppodealInterstitialCallbacks(private val activity: Activity) : InterstitialCallbacks {

    override fun onInterstitialLoaded(isPrecache: Boolean) {
        MyApplication.log("Interstitial loaded on ${activity.localClassName}")
    }

    override fun onInterstitialFailedToLoad() {
        MyApplication.log("Interstitial failed to load on ${activity.localClassName}")
    }
}
