/*
 * Retrofit GET endpoints, each a suspend call that must run in a coroutine and returns its
 * response body converted to a model, with paths resolved against the client's base URL.
 */
package com.px.vpnbrowser.network

import com.px.vpnbrowser.model.ItemAds
import com.px.vpnbrowser.model.ItemIpAddress
import com.px.vpnbrowser.model.ItemServer
import com.px.vpnbrowser.model.ItemSettings

import retrofit2.http.GET

interface ApiServices {

    @GET("server_free")
    suspend fun getServerFree(): ItemServer

    /**
     * Premium servers come back in the same ItemServer shape as free ones.
     */
    @GET("server_premium")
    suspend fun getServerPremium(): ItemServer

    @GET("settings")
    suspend fun getSettings(): ItemSettings

    @GET("admob")
    suspend fun getAds(): ItemAds

    @GET("ip")
    suspend fun getIp(): ItemIpAddress
}
