/*
 * Drives MainActivity and ActivityServer under Robolectric, checking how the saved server, VPN
 * permission, connection-state broadcasts, menu links, billing and ads show on screen. Static
 * state such as Constants.IS_VIP and the OpenVPN thread is reset in setUp. Posted work is run by
 * idling the main looper, and await polls a condition while idling. Server-screen tests point
 * Constants.BASE_URL at a MockWebServer that is queued with one response per request.
 */
package com.px.vpnbrowser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.elmetor.vpnapps.activities.WebViewActivity;
import com.px.vpnbrowser.R;
import com.px.vpnbrowser.model.ItemServer;
import com.px.vpnbrowser.utils.BillingUtils;
import com.px.vpnbrowser.utils.Constants;
import com.px.vpnbrowser.utils.PrefsUtils;
import com.skyfishjy.library.RippleBackground;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import java.util.function.LongSupplier;

import de.blinkt.openvpn.core.OpenVPNThread;
import de.blinkt.openvpn.core.VpnStatus;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The main screen, and the server screen that it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Backend bodies for the two lists. With both queued, the server screen holds two rows: the
     * free one first, the premium one second.
     */
    private static final String FREE = "{\"name\":\"United States\",\"flag\":\"us\",\"config\":\"client\","
            + "\"username\":\"free user\",\"password\":\"free\"}";
    private static final String PREMIUM = "{\"name\":\"Germany\",\"flag\":\"de\",\"config\":\"client\","
            + "\"username\":\"premium\",\"password\":\"premium\"}";

    /**
     * Stored in prefs before start, so the main screen opens with this server's name shown.
     */
    private static final ItemServer SAVED = new ItemServer("Germany", "de", "client", "u", "p");

    private MainActivity activity;

    @Before
    public void setUp() {
        // Stops any VPN left running by an earlier test, since VpnStatus is static and later
        // asserts read isVPNActive.
        OpenVPNThread.stop();
        Constants.IS_VIP = false;
    }

    private void start() {
        // setup drives create, start and resume; idle then runs the work the activity posted to
        // the main looper.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 400 × 25 ms = 10 seconds, idling between checks so main-thread callbacks
        // from background work can run; the final assert fails the test on timeout.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the next activity started after the click, or null if none was started.
     */
    private Intent clicked(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void broadcast(MainActivity activity, String state) {
        // Sends the action and extra that the screen reacts to, then idles so the receiver runs
        // before the caller asserts.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("connectionState").putExtra("state", state));
        idle();
    }

    @Test
    public void opensWithTheSavedServer() {
        PrefsUtils.INSTANCE.setServers(SAVED);
        start();
        assertEquals("Germany", text(R.id.name));
        assertEquals("You are disconnected", text(R.id.textStatusTop));
        // Checked with IS_VIP false, as set in setUp.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.appodealBannerView).getVisibility());
    }

    @Test
    public void theSideMenuOpensItsLinks() {
        start();
        // The side menu is reached through its Home item's parent rather than through an ID of its
        // own.
        View menu = (View) activity.findViewById(R.id.menuHome).getParent();
        activity.findViewById(R.id.btnMenu).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        activity.findViewById(R.id.menuHome).performClick();
        // Home closes the menu by making it INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, menu.getVisibility());
        // No store app here: Rate falls back to the store's web page.
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        // With checkActivities on, starting an intent that nothing resolves throws, as it would on
        // a device; the fake browser lets the web page resolve, so Rate's result can be compared.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals(web.getData(), clicked(R.id.menuRate).getData());
        // Turned off again, so More and Privacy need no registered handler.
        shadowOf(activity.getApplication()).checkActivities(false);
        assertEquals("https://example.com/apps", clicked(R.id.menuMore).getDataString());
        Intent privacy = clicked(R.id.menuPrivacy);
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://example.com/privacy-policy", privacy.getStringExtra("URL"));
    }

    @Test
    public void aServerPickedOnTheServerScreenIsShownAndConnected() {
        // A null prepare result means VPN permission is already granted, so connecting needs no
        // permission screen.
        ShadowVpnService.setPrepareResult(null);
        start();
        activity.findViewById(R.id.buttonServer).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ActivityServer.class.getName(), pick.intent.getComponent().getClassName());
        // The pick is simulated by saving the server to prefs before delivering RESULT_OK with no
        // data.
        PrefsUtils.INSTANCE.setServers(SAVED);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals("Germany", text(R.id.name));
        assertTrue(VpnStatus.isVPNActive());
        assertEquals("You are connected", text(R.id.textStatusTop));
    }

    @Test
    public void theVpnPermissionComesFirstWhereTheSystemAsks() {
        PrefsUtils.INSTANCE.setServers(SAVED);
        // A non-null prepare intent makes the screen ask for permission before it connects.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        start();
        Intent permission = pickServer();
        assertEquals("android.net.vpn.PREPARE", permission.getAction());
        // Cancelling shows the deny toast and leaves the VPN off; the second pick gets RESULT_OK
        // on the permission request and connects.
        shadowOf(activity).receiveResult(permission, Activity.RESULT_CANCELED, null);
        assertEquals("Permission Deny !! ", ShadowToast.getTextOfLatestToast());
        assertFalse(VpnStatus.isVPNActive());
        shadowOf(activity).receiveResult(pickServer(), Activity.RESULT_OK, null);
        assertTrue(VpnStatus.isVPNActive());
    }

    /** Picks a server on the server screen; returns the VPN permission request that follows. */
    private Intent pickServer() {
        activity.findViewById(R.id.buttonServer).performClick();
        // Answers the server screen with no data, so the server already saved in prefs acts as the
        // pick.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // The permission request is the next for-result start after the server screen.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void theConnectionStateSetsTheScreenAndConnectToggles() {
        PrefsUtils.INSTANCE.setServers(SAVED);
        ShadowVpnService.setPrepareResult(null);
        start();
        RippleBackground ripple = activity.findViewById(R.id.buttonConnect);
        // CONNECTING only starts the ripple; the connected state below comes from starting the VPN
        // through OpenVpnApi, not from a broadcast.
        broadcast(activity, "CONNECTING");
        assertTrue(ripple.isRippleAnimationRunning());
        de.blinkt.openvpn.OpenVpnApi.startVpn(activity, "client", "Germany", "u", "p");
        idle();
        assertEquals("You are connected", text(R.id.textStatusTop));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.circleBlur).getVisibility());
        assertFalse(ripple.isRippleAnimationRunning());
        // A click while connected disconnects and hides the blur; the next click connects again.
        activity.findViewById(R.id.buttonConnect).performClick();
        idle();
        assertFalse(VpnStatus.isVPNActive());
        assertEquals("You are disconnected", text(R.id.textStatusTop));
        assertEquals(View.GONE, activity.findViewById(R.id.circleBlur).getVisibility());
        activity.findViewById(R.id.buttonConnect).performClick();
        idle();
        assertTrue(VpnStatus.isVPNActive());
    }

    @Test
    public void theBrowserButtonOpensGoogle() {
        start();
        Intent browser = clicked(R.id.buttonBrowser);
        assertEquals(WebViewActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://www.google.com/", browser.getStringExtra("URL"));
    }

    @Test
    public void theCurrentIpIsLookedUpOnStart() throws InterruptedException {
        // Cleared so the count below sees only this test's failed lookups.
        ShadowLog.clear();
        start();
        // No outside network here: the lookup fails and says so.
        LongSupplier failures = () -> ShadowLog.getLogsForTag("VpnBrowser").stream()
                .filter(l -> l.msg.contains("checkip.amazonaws.com")).count();
        // Waits for the first logged failure of the lookup.
        await(() -> failures.getAsLong() > 0);
        // The lookup is tried again after a pause, not at once.
        Thread.sleep(500);
        idle();
        // Half a second of real time plus an idle still leaves one failure, so the retry waits on
        // the main looper's clock; advancing that clock by 5 seconds brings the second attempt.
        assertEquals(1, failures.getAsLong());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        await(() -> failures.getAsLong() > 1);
    }

    @Test
    public void billingSetsTheSubscriptionAndAnswersEachPurchaseResult() throws Exception {
        start();
        // The real client is not ready after start, so the setup callback is driven by hand below,
        // with a mock.
        assertFalse(BillingUtils.INSTANCE.billingClient.isReady());
        assertFalse(Constants.IS_VIP);
        BillingClient store = mock(BillingClient.class);
        // Built from JSON that holds only a product ID, with an empty signature.
        Purchase purchase = new Purchase("{\"productIds\":[\"maels2\"]}", "");
        when(store.queryPurchases(BillingClient.SkuType.SUBS)).thenReturn(new Purchase.PurchasesResult(
                BillingResult.newBuilder().build(), Collections.singletonList(purchase)));
        // Swapped in after start, so onBillingSetupFinished queries subscriptions through the
        // mock, and the returned purchase sets IS_VIP.
        BillingUtils.INSTANCE.billingClient = store;
        activity.onBillingSetupFinished(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build());
        assertTrue(Constants.IS_VIP);

        // Each failing response code maps to its own toast; the ERROR case appends the debug
        // message.
        activity.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build(), null);
        assertEquals("Purchase Canceled", ShadowToast.getTextOfLatestToast());
        activity.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ERROR)
                .setDebugMessage("store down").build(), null);
        assertEquals("Error store down", ShadowToast.getTextOfLatestToast());
        activity.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED).build(), null);
        assertEquals("You are already subscribed", ShadowToast.getTextOfLatestToast());
        // Reset so that the OK result is what sets IS_VIP again; the screen then finishes.
        Constants.IS_VIP = false;
        activity.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase));
        assertEquals("Subscribed Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(Constants.IS_VIP);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsAreSetUpWithTheCallbacks() {
        ShadowLog.clear();
        start();
        // The logged load failures show that both the banner and the interstitial callbacks were
        // attached.
        assertTrue(ShadowLog.getLogsForTag("VpnBrowser").stream().anyMatch(l -> l.msg.startsWith("Banner failed to load")));
        assertTrue(ShadowLog.getLogsForTag("VpnBrowser").stream().anyMatch(l -> l.msg.startsWith("Interstitial failed to load")));
    }

    private ActivityServer openServers(MockWebServer backend, MockResponse... responses) throws Exception {
        for (MockResponse response : responses) {
            backend.enqueue(response);
        }
        // Responses are enqueued before start; MockWebServer serves them in order, one per
        // request.
        backend.start();
        // The URL ends in a slash, and the requests asserted later arrive at /server_free and
        // /server_premium.
        Constants.BASE_URL = backend.url("/").toString();
        // Built only after BASE_URL is set, because the screen requests its lists as it opens.
        return Robolectric.buildActivity(ActivityServer.class).setup().get();
    }

    /** Binds and clicks one row of the server list. */
    private static void clickRow(ActivityServer screen, int position, String title, String type) {
        RecyclerView list = screen.findViewById(R.id.regions_recycler_view);
        // Creates and binds the holder directly, not through layout, using view type 0 for both
        // rows.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, position);
        assertEquals(title, ((TextView) row.itemView.findViewById(R.id.region_title)).getText().toString());
        assertEquals(type, ((TextView) row.itemView.findViewById(R.id.tv_server_type)).getText().toString());
        row.itemView.performClick();
    }

    @Test
    public void theServerScreenListsTheBackendsServersAndReturnsThePick() throws Exception {
        try (MockWebServer backend = new MockWebServer()) {
            ActivityServer screen = openServers(backend, new MockResponse().setBody(FREE), new MockResponse().setBody(PREMIUM));
            RecyclerView list = screen.findViewById(R.id.regions_recycler_view);
            // Waits for the adapter to be set after the backend replies.
            await(() -> list.getAdapter() != null);
            assertEquals(2, list.getAdapter().getItemCount());
            // Free is requested before premium, the same order in which the responses were queued.
            assertEquals("/server_free", backend.takeRequest().getPath());
            assertEquals("/server_premium", backend.takeRequest().getPath());
            clickRow(screen, 1, "Germany", "Premium");
            // Without IS_VIP, the premium row only shows a toast and the screen stays open.
            assertEquals("Premium servers need a subscription", ShadowToast.getTextOfLatestToast());
            assertFalse(screen.isFinishing());
            // The free row is saved to prefs, RESULT_OK is set and the screen finishes.
            clickRow(screen, 0, "United States", "Free");
            assertEquals("free user", PrefsUtils.INSTANCE.getServers().getUsername());
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void aSubscriberMayPickThePremiumServer() throws Exception {
        // Set before the screen opens, so the premium row is accepted like a free one.
        Constants.IS_VIP = true;
        try (MockWebServer backend = new MockWebServer()) {
            ActivityServer screen = openServers(backend, new MockResponse().setBody(FREE), new MockResponse().setBody(PREMIUM));
            await(() -> ((RecyclerView) screen.findViewById(R.id.regions_recycler_view)).getAdapter() != null);
            clickRow(screen, 1, "Germany", "Premium");
            assertEquals("Germany", PrefsUtils.INSTANCE.getServers().getName());
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void aFailingBackendShowsAMessage() throws Exception {
        try (MockWebServer backend = new MockWebServer()) {
            openServers(backend, new MockResponse().setResponseCode(500));
            // Waits for any toast; with the single 500 reply, the message carries the status code
            // and reason phrase.
            await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Servers unavailable: HTTP 500 Server Error", ShadowToast.getTextOfLatestToast());
        }
    }
}
