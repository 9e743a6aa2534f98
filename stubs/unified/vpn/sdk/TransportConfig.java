package unified.vpn.sdk;

/*
 * Stand-in for the VPN SDK (not served here): state kept in memory, answers through the callbacks at once.
 */
public class TransportConfig {

    private final String name;

    protected TransportConfig(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
