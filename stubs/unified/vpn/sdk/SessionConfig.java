package unified.vpn.sdk;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the VPN SDK (not served here): state kept in memory, answers through the callbacks at once.
 */
public class SessionConfig {

    private String reason;
    private String country;
    private String transport;
    private List<String> excludedApps = new ArrayList<>();

    public String getReason() {
        return reason;
    }

    public String getCountry() {
        return country;
    }

    public String getTransport() {
        return transport;
    }

    public List<String> getExcludedApps() {
        return excludedApps;
    }

    public static class Builder {
        private final SessionConfig config = new SessionConfig();

        public Builder withReason(String reason) {
            config.reason = reason;
            return this;
        }

        public Builder withCountry(String country) {
            config.country = country;
            return this;
        }

        public Builder withTransport(String transport) {
            config.transport = transport;
            return this;
        }

        public Builder exceptApps(List<String> apps) {
            config.excludedApps = apps;
            return this;
        }

        public SessionConfig build() {
            return config;
        }
    }
}
