package de.blinkt.openvpn.core;

/*
 * Stand-in for the OpenVPN library (not served here): keeps the VPN state, tells the state listeners and
 * sends the "connectionState" local broadcast with a "state" extra.
 */
public enum ConnectionStatus {
    LEVEL_CONNECTED,
    LEVEL_NOTCONNECTED
}
