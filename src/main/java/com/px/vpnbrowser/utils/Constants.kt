package com.px.vpnbrowser.utils

object Constants {

    /** True while the user holds one of the subscriptions. */
    @JvmField
    var IS_VIP = false

    /** The backend that ApiServices calls: the stand-in backend on this machine (README). */
    @JvmField
    var BASE_URL = "http://localhost:8080/"
}
