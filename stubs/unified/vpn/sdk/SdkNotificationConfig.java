package unified.vpn.sdk;

/*
 * Stand-in for the VPN SDK (not served here): state kept in memory, answers through the callbacks at once.
 */
public class SdkNotificationConfig {

    private String title;
    private String channelId;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final SdkNotificationConfig config = new SdkNotificationConfig();

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder channelId(String channelId) {
            config.channelId = channelId;
            return this;
        }

        public SdkNotificationConfig build() {
            return config;
        }
    }
}
