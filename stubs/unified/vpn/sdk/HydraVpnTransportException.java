package unified.vpn.sdk;

/*
 * Stand-in for the VPN SDK (not served here): state kept in memory, answers through the callbacks at once.
 */
public class HydraVpnTransportException extends VpnException {

    private final int code;

    public HydraVpnTransportException(int code) {
        super("Hydra transport error " + code);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
