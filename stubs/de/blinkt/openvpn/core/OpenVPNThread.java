package de.blinkt.openvpn.core;

/*
 * Stand-in for the OpenVPN library (not served here): keeps the VPN state, tells the state listeners and
 * sends the "connectionState" local broadcast with a "state" extra.
 */
public class OpenVPNThread {

    public static void stop() {
        VpnStatus.updateState(null, "DISCONNECTED", ConnectionStatus.LEVEL_NOTCONNECTED);
    }
}
