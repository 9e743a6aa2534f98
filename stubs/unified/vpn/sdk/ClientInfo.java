package unified.vpn.sdk;

/*
 * Stand-in for the VPN SDK (not served here): state kept in memory, answers through the callbacks at once.
 */
public class ClientInfo {

    private final String carrierId;

    public ClientInfo(String carrierId) {
        this.carrierId = carrierId;
    }
}
