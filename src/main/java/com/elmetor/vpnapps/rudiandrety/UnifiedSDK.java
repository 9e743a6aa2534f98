package com.elmetor.vpnapps.rudiandrety;

import android.content.Context;

import unified.vpn.sdk.AccessConfig;
import unified.vpn.sdk.ClientInfo;

/**
 * What the VPN SDK is built from: this app's client info and its access settings.
 */
public class UnifiedSDK {

    /** The app's package name is its carrier id at the VPN backend. */
    public static ClientInfo getClientInfo(Context context) {
        return new ClientInfo(context.getPackageName());
    }

    public static AccessConfig getAccessConfig(Context context) {
        return new AccessConfig();
    }
}
