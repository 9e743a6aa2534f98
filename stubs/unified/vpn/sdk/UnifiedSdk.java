/*
 * This stub keeps login, registered transports and the session in static fields. It answers
 * callbacks at once on the calling thread. No server is reached and no tunnel opens, unlike the
 * real SDK.
 */
package unified.vpn.sdk;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the VPN SDK (not served here): state kept in memory, answers through the callbacks at once.
 */
public final class UnifiedSdk {

    private static UnifiedSdk instance;
    private static final List<TransportConfig> transports = new ArrayList<>();
    private static SdkNotificationConfig notificationConfig;
    private static boolean loggedIn;
    private static SessionConfig session;

    private final Backend backend = new Backend();
    private final Vpn vpn = new Vpn();

    private UnifiedSdk() {
    }

    /**
     * Both arguments are ignored, and each call replaces the instance.
     */
    public static synchronized UnifiedSdk getInstance(ClientInfo clientInfo, AccessConfig accessConfig) {
        instance = new UnifiedSdk();
        return instance;
    }

    public static synchronized UnifiedSdk getInstance() {
        if (instance == null) {
            throw new IllegalStateException("UnifiedSdk is not built yet");
        }
        return instance;
    }

    public static void update(List<TransportConfig> configs, CompletableCallback callback) {
        transports.clear();
        transports.addAll(configs);
        callback.complete();
    }

    public static void update(SdkNotificationConfig config) {
        notificationConfig = config;
    }

    public static void getVpnState(Callback<VpnState> callback) {
        callback.success(session == null ? VpnState.IDLE : VpnState.CONNECTED);
    }

    public static void getStatus(Callback<SessionInfo> callback) {
        callback.success(new SessionInfo(session));
    }

    public Backend getBackend() {
        return backend;
    }

    public Vpn getVpn() {
        return vpn;
    }

    public static class Backend {

        public void login(AuthMethod authMethod, Callback<User> callback) {
            loggedIn = true;
            callback.success(new User());
        }

        public void logout(CompletableCallback callback) {
            loggedIn = false;
            callback.complete();
        }

        public boolean isLoggedIn() {
            return loggedIn;
        }
    }

    public static class Vpn {

        public void start(SessionConfig config, CompletableCallback callback) {
            if (!loggedIn) {
                callback.error(new PartnerApiException("NOT_AUTHORIZED"));
                return;
            }
            for (TransportConfig transport : transports) {
                if (transport.getName().equals(config.getTransport())) {
                    session = config;
                    callback.complete();
                    return;
                }
            }
            callback.error(new VpnException("Transport not registered: " + config.getTransport()));
        }

        public void stop(String reason, CompletableCallback callback) {
            session = null;
            callback.complete();
        }
    }
}
