package unified.vpn.sdk;

/*
 * Stand-in for the VPN SDK (not served here): state kept in memory, answers through the callbacks at once.
 */
public class PartnerApiException extends VpnException {

    private final String content;

    public PartnerApiException(String content) {
        super(content);
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
