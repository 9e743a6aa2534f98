package com.px.vpnbrowser.model

/** A VPN server record of the backend: its OpenVPN config and login. */
data class ItemServer(
    val name: String,
    val flag: String,
    val config: String,
    val username: String,
    val password: String
)
