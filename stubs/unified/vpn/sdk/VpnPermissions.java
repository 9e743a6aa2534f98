package unified.vpn.sdk;

/*
 * Stand-in for the VPN SDK (not served here): state kept in memory, answers through the callbacks at once.
 */
public final class VpnPermissions {

    private VpnPermissions() {
    }

    /** This stand-in holds the permission already. */
    public static void request(CompletableCallback callback) {
        callback.complete();
    }
}
