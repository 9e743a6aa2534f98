package unified.vpn.sdk;

/*
 * Stand-in for the VPN SDK (not served here): state kept in memory, answers through the callbacks at once.
 */
public class HydraTransportConfig extends TransportConfig {

    private HydraTransportConfig() {
        super("hydra");
    }

    public static TransportConfig create() {
        return new HydraTransportConfig();
    }
}
