/*
 * Exercises the static VpnHelper over the unified VPN SDK under Robolectric: init, login and
 * logout, connect and disconnect, status queries, IP lookup and error logging. Each helper result
 * goes through a BeeCallback that appends "ok:" or "failed:" plus the value to answers, so a test
 * can assert the exact order of outcomes. setUp initialises the SDK, then logs out and
 * disconnects, so each test starts from the same point. Log checks read only debug entries under
 * the VpnBrowser tag, using ShadowLog.
 */
package com.elmetor.vpnapps.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.NotificationManager;
import android.util.Log;

import com.elmetor.vpnapps.BuildConfig;
import com.elmetor.vpnapps.interfaces.BeeCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unified.vpn.sdk.HydraVpnTransportException;
import unified.vpn.sdk.NetworkRelatedException;
import unified.vpn.sdk.PartnerApiException;
import unified.vpn.sdk.SessionConfig;
import unified.vpn.sdk.UnifiedSdk;
import unified.vpn.sdk.VpnException;
import unified.vpn.sdk.VpnPermissionDeniedException;
import unified.vpn.sdk.VpnPermissionRevokedException;

@RunWith(RobolectricTestRunner.class)
public class VpnHelperTest {

    private Activity activity;
    /** What the callbacks answered, "ok:" or "failed:" and the value. */
    private final List<String> answers = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        VpnHelper.initHydraSdk(activity);
        VpnHelper.logout(callback());
        VpnHelper.disconnect(null);
        // Cleared last, because the logout call above used a recording callback and has already
        // added an answer.
        answers.clear();
    }

    /**
     * Generic, so one recorder serves every result type used here; string concatenation turns a
     * null response into "ok:null".
     */
    private <T> BeeCallback<T> callback() {
        return new BeeCallback<T>() {
            @Override
            public void success(T response) {
                answers.add("ok:" + response);
            }

            @Override
            public void failure(String error) {
                answers.add("failed:" + error);
            }
        };
    }

    @Test
    public void initCreatesTheNotificationChannelAndBuildsTheSdk() {
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        // The channel is looked up with the package name as its ID, and the check is on its
        // description.
        assertEquals("VPN Browser notifications",
                manager.getNotificationChannel(activity.getPackageName()).getDescription());
        assertNotNull(UnifiedSdk.getInstance());
    }

    @Test
    public void loginAndLogout() {
        // Three answers follow: the login result, whose toString starts with the SDK User class
        // name, then null for logout and null for the permission request.
        VpnHelper.login(callback());
        assertTrue(VpnHelper.isUserLogin());
        VpnHelper.logout(callback());
        assertEquals(false, VpnHelper.isUserLogin());
        VpnHelper.openVpnPermission(callback());
        assertEquals(3, answers.size());
        assertTrue(answers.get(0).startsWith("ok:unified.vpn.sdk.User"));
        assertEquals(Arrays.asList("ok:null", "ok:null"), answers.subList(1, 3));
    }

    @Test
    public void connectWithoutLoginOnlyShowsAMessage() {
        // Without a login, connect shows a toast and does not call back, so answers stays empty.
        VpnHelper.connect(activity, callback());
        assertEquals("Something wrong, please try again later", ShadowToast.getTextOfLatestToast());
        assertTrue(answers.isEmpty());
    }

    @Test
    public void connectStartsTheSessionAndDisconnectEndsIt() {
        // Excluded apps are stored as a JSON object keyed by package name; the session config
        // later reports just the keys, a.b and c.d.
        activity.getSharedPreferences(BuildConfig.SHARED_PREFS, 0).edit()
                .putString("APPLIST_EXCLUDED", "{\"a.b\":\"B\",\"c.d\":\"D\"}").commit();
        // A null callback, so login adds nothing to answers and the expected list starts with
        // connect's answer.
        VpnHelper.login(null);
        VpnHelper.setSelectedCountry("de");
        VpnHelper.connect(activity, callback());
        VpnHelper.isConnected(callback());
        VpnHelper.getCurrentServer(callback());
        // Reads the live session straight from the SDK, to check the reason, transport and
        // excluded apps that connect configured.
        UnifiedSdk.getStatus(new unified.vpn.sdk.Callback<unified.vpn.sdk.SessionInfo>() {
            @Override
            public void success(unified.vpn.sdk.SessionInfo info) {
                SessionConfig config = info.getConfig();
                answers.add(config.getReason() + " " + config.getTransport() + " " + config.getExcludedApps());
            }

            @Override
            public void failure(VpnException e) {
            }
        });
        VpnHelper.disconnect(callback());
        VpnHelper.isConnected(callback());
        VpnHelper.getCurrentServer(callback());
        // The current server reports the loopback address as its IP, so the expected map is built
        // from it instead of a fixed literal.
        String loopback = InetAddress.getLoopbackAddress().getHostAddress();
        // After disconnect the server query answers with a credentials failure rather than a map.
        assertEquals(Arrays.asList("ok:null", "ok:true", "ok:{COUNTRY=de, IP_ADDRESS=" + loopback + "}",
                "m_ui hydra [a.b, c.d]", "ok:null", "ok:false", "failed:Credentials null"), answers);
    }

    @Test
    public void ipAddressFailureReachesTheCallbackAndHandleError() throws Exception {
        // The IP lookup answers asynchronously, so the latch lets the test wait up to 20 seconds.
        CountDownLatch answered = new CountDownLatch(1);
        VpnHelper.getIpAddress(activity, new BeeCallback<String>() {
            @Override
            public void success(String ip) {
                answered.countDown();
            }

            @Override
            public void failure(String error) {
                answers.add(error);
                answered.countDown();
            }
        });
        // No outside network here: the lookup fails, and handleError runs after the callback.
        assertTrue(answered.await(20, TimeUnit.SECONDS));
        // Polls for up to 100 × 50 ms = 5 seconds, since the handleError log may land after the
        // callback has already fired.
        for (int i = 0; i < 100 && !logs().contains("Error in VPN Service"); i++) {
            Thread.sleep(50);
        }
        // One answer, and it is a failure, because success records nothing in answers.
        assertEquals(1, answers.size());
        assertTrue(logs().contains("Error in VPN Service"));
    }

    @Test
    public void handleErrorLogsEachKind() {
        // Cleared so logs() returns only the messages produced by the ten calls below.
        ShadowLog.clear();
        // Each call is expected to log one debug message. The expected list pairs each call with
        // its message by position, including the three transport codes and the three partner API
        // strings.
        VpnHelper.handleError(new NetworkRelatedException("offline"));
        VpnHelper.handleError(new VpnPermissionRevokedException("revoked"));
        VpnHelper.handleError(new VpnPermissionDeniedException("denied"));
        VpnHelper.handleError(new HydraVpnTransportException(181));
        VpnHelper.handleError(new HydraVpnTransportException(191));
        VpnHelper.handleError(new HydraVpnTransportException(100));
        VpnHelper.handleError(new PartnerApiException("NOT_AUTHORIZED"));
        VpnHelper.handleError(new PartnerApiException("TRAFFIC_EXCEED"));
        VpnHelper.handleError(new PartnerApiException("OTHER"));
        // An unrelated exception type gets the generic service message.
        VpnHelper.handleError(new IllegalStateException());
        assertEquals(Arrays.asList("Check internet connection", "User revoked vpn permissions",
                "User canceled to grant vpn permissions", "Connection with vpn server was lost",
                "Client traffic exceeded", "Error in VPN transport", "User unauthorized", "Server unavailable",
                "Other error. Check PartnerApiException constants", "Error in VPN Service"), logs());
    }

    /**
     * Keeps only DEBUG entries under the VpnBrowser tag, in logging order, so messages at other
     * levels cannot upset the exact list comparisons.
     */
    private static List<String> logs() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("VpnBrowser")) {
            if (item.type == Log.DEBUG) {
                messages.add(item.msg);
            }
        }
        return messages;
    }
}
