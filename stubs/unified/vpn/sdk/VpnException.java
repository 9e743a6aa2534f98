package unified.vpn.sdk;

/*
 * Stand-in for the VPN SDK (not served here): state kept in memory, answers through the callbacks at once.
 */
public class VpnException extends Exception {

    public VpnException(String message) {
        super(message);
    }
}
