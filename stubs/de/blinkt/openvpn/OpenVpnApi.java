package de.blinkt.openvpn;

import android.content.Context;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

/*
 * Stand-in for the OpenVPN library (not served here): keeps the VPN state, tells the state listeners and
 * sends the "connectionState" local broadcast with a "state" extra.
 */
public class OpenVpnApi {

    /** This stand-in tunnels nothing: the VPN counts as connected at once. */
    public static void startVpn(Context context, String config, String name, String username, String password) {
        VpnStatus.updateState(context, "CONNECTED", ConnectionStatus.LEVEL_CONNECTED);
    }
}
