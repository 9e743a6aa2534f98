package com.px.vpnbrowser.model

/** A record of the backend that the app does not read yet. */
class ItemIpAddress
