/*
 * Banner callbacks for the ad SDK that log a load, with the banner height, and a failed load,
 * naming the activity.
 */
package com.px.vpnbrowser.activity

import android.app.Activity
import com.appodeal.ads.BannerCallbacks
import com.elmetor.vpnapps.MyApplication

/** Logs what the ad SDK reports of the banner. */
class AppodealBannerCallbacks(private val activity: Activity) : BannerCallbacks {

    override fun onBannerLoaded(height: Int, isPrecache: Boolean) {
        MyApplication.log("Banner loaded on ${activity.localClassName}, height $height")
    }

    override fun onBannerFailedToLoad() {
        MyApplication.log("Banner failed to load on ${activity.localClassName}")
    }
}
