package unified.vpn.sdk;

import java.net.InetAddress;
import java.util.Collections;
import java.util.List;

/*
 * Stand-in for the VPN SDK (not served here): state kept in memory, answers through the callbacks at once.
 */
public class SessionInfo {

    private final SessionConfig config;

    SessionInfo(SessionConfig config) {
        this.config = config;
    }

    public SessionConfig getConfig() {
        return config;
    }

    /**
     * @return null when no session runs; else the one server of this stand-in, this machine, in the
     * session's country
     */
    public Credentials getCredentials() {
        return config == null ? null : new Credentials(config.getCountry());
    }

    public static class Credentials {
        private final List<Server> servers;

        Credentials(String country) {
            servers = Collections.singletonList(new Server(InetAddress.getLoopbackAddress().getHostAddress(), country));
        }

        public List<Server> getServers() {
            return servers;
        }
    }

    public static class Server {
        private final String address;
        private final String country;

        Server(String address, String country) {
            this.address = address;
            this.country = country;
        }

        public String getAddress() {
            return address;
        }

        public String getCountry() {
            return country;
        }
    }
}
