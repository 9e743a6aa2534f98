/*
 * Stores the picked server as Gson JSON under one key in the app's shared preferences file, the
 * same file that Preference reads.
 */
package com.px.vpnbrowser.utils

import android.content.Context
import com.elmetor.vpnapps.BuildConfig
import com.elmetor.vpnapps.MyApplication
import com.google.gson.Gson
import com.px.vpnbrowser.model.ItemServer

/**
 * Keeps the server that the user picked.
 */
object PrefsUtils {

    private const val KEY_SERVER = "server"

    /**
     * Fetched on each use, so MyApplication's onCreate must have run first.
     */
    private val prefs
        get() = MyApplication.getInstance().getSharedPreferences(BuildConfig.SHARED_PREFS, Context.MODE_PRIVATE)

    fun containServers() = prefs.contains(KEY_SERVER)

    /**
     * Check containServers first, because with the key unset the stored string is null.
     */
    fun getServers(): ItemServer = Gson().fromJson(prefs.getString(KEY_SERVER, null), ItemServer::class.java)

    fun setServers(server: ItemServer) = prefs.edit().putString(KEY_SERVER, Gson().toJson(server)).apply()
}
