package unified.vpn.sdk;

/*
 * Stand-in for the VPN SDK (not served here): state kept in memory, answers through the callbacks at once.
 */
public interface Callback<T> {

    void success(T value);

    void failure(VpnException e);
}
