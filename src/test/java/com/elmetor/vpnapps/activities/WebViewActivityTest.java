/*
 * Robolectric tests of WebViewActivity that drive the screen through its views, its WebView's
 * shadow and the clients set on that WebView. For each case, open builds a fresh activity through
 * create, start and resume, and loaded reads the last URL the shadow saw loaded. answerPermissions
 * plays the system dialog: it answers the screen's latest permission request and, on a grant, also
 * grants the permissions to the application, so later checks see them held. The cases cover
 * loading and navigation, the address bar, refresh, downloads, file picking, location, full-screen
 * video, the interstitial flow and PermissionHelper.
 */
package com.elmetor.vpnapps.activities;

import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmetor.vpnapps.R;
import com.elmetor.vpnapps.helpers.PermissionHelper;
import com.elmetor.vpnapps.interfaces.PermissionHelperListener;
import com.elmetor.vpnapps.interfaces.PermissionHelperMultipleListener;
import com.elmetor.vpnapps.utils.AdManager;
import com.elmetor.vpnapps.webview.WebViewAdvancedVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static final String PAGE = "http://localhost/page.html";
    /**
     * Loaded when the intent has no URL extra, and again by the home button.
     */
    private static final String HOME = "https://bing.com";

    private WebViewActivity activity;
    private WebViewAdvancedVideo webView;

    private void open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        if (url != null) {
            // The extra key from which the screen reads its start URL.
            intent.putExtra("URL", url);
        }
        activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        webView = activity.findViewById(R.id.webView);
    }

    private String loaded() {
        return shadowOf(webView).getLastLoadedUrl();
    }

    /** Answers the screen's last permission request, as the system does. */
    private void answerPermissions(boolean granted) {
        // Activity refuses a new permission request while this framework flag is set, and with no
        // real dialog nothing clears it; resetting it lets a test ask again.
        ReflectionHelpers.setField(Activity.class, activity, "mHasCurrentPermissionsRequest", false);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            // Granting on the application makes later permission checks pass, so a repeat request
            // can be answered without a prompt.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // Uses the request's own code so the screen routes the answer back to whoever asked.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void opensTheUrlOrHomeAndTheButtonsWork() {
        // With no extra, the screen opens the home page.
        open(null);
        assertEquals(HOME, loaded());
        open(PAGE);
        assertEquals(PAGE, loaded());
        activity.findViewById(R.id.btnHome).performClick();
        assertEquals(HOME, loaded());
        // With history, back goes back in the WebView and the screen stays open.
        shadowOf(webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btnClose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAddressBarLoadsAUrlOrSearches() {
        open(PAGE);
        EditText bar = activity.findViewById(R.id.toolbarTitle);
        // A URL is loaded as written.
        bar.setText("http://localhost/other.html");
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("http://localhost/other.html", loaded());
        // Other text becomes a search query, with spaces encoded as %20 rather than +.
        bar.setText("cheap flights");
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("https://www.bing.com/search?q=cheap%20flights", loaded());
        // Reserved characters are percent-encoded, + as %2B, & as %26 and # as %23, so the query
        // reaches the search intact.
        bar.setText("c++ & c#");
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("https://www.bing.com/search?q=c%2B%2B%20%26%20c%23", loaded());
    }

    @Test
    public void pullToRefreshReloadsAndTheSpinnerFollowsThePage() throws Exception {
        open(PAGE);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefresh);
        // SwipeRefreshLayout has no getter for its listener, so the test reads the private field
        // to fire a pull.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The spinner turns on at page start and off at finish; an error also turns it off.
        client.onPageStarted(webView, PAGE, null);
        assertTrue(swipe.isRefreshing());
        client.onPageFinished(webView, PAGE);
        assertFalse(swipe.isRefreshing());
        client.onPageStarted(webView, PAGE, null);
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "no host", PAGE);
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void aDownloadGoesToTheDownloadManager() {
        open(PAGE);
        String file = "http://localhost/files/report.pdf";
        // Fires the WebView's download listener as a page would, with URL, user agent, content
        // disposition, MIME type and length.
        shadowOf(webView).getDownloadListener().onDownloadStart(file, "TestAgent",
                "attachment; filename=report.pdf", "application/pdf", 1024);
        ShadowDownloadManager manager = shadowOf(activity.getSystemService(DownloadManager.class));
        assertEquals(1, manager.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(manager.getRequest(0));
        assertEquals(Uri.parse(file), request.getUri());
        assertEquals("application/pdf", request.getMimeType());
        // The title is the file name guessed from the content disposition.
        assertEquals("report.pdf", request.getTitle());
        // User-Agent is the only header added.
        assertEquals(Collections.singletonList(Pair.create("User-Agent", "TestAgent")), request.getRequestHeaders());
    }

    @Test
    public void aPickedFileReachesThePageOnceTheCameraIsGranted() {
        open(PAGE);
        // createIntent returns this intent, so the assertion below checks that it is exactly what
        // the screen starts for a result.
        Intent chooser = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        List<Uri[]> picked = new ArrayList<>();
        // picked::add is the page's callback, and each delivery adds one array.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, picked::add,
                new WebChromeClient.FileChooserParams() {
                    @Override
                    public int getMode() {
                        return MODE_OPEN;
                    }

                    @Override
                    public String[] getAcceptTypes() {
                        return new String[]{"image/*"};
                    }

                    @Override
                    public boolean isCaptureEnabled() {
                        return false;
                    }

                    @Override
                    public CharSequence getTitle() {
                        return null;
                    }

                    @Override
                    public String getFilenameHint() {
                        return null;
                    }

                    @Override
                    public Intent createIntent() {
                        return chooser;
                    }
                });
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(chooser, request.intent);
        Uri photo = Uri.parse("content://localhost/photo.jpg");
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(photo));
        // The result alone delivers nothing, because the screen first asks for CAMERA.
        assertTrue(picked.isEmpty());
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        answerPermissions(true);
        // After the grant, the page gets one array holding the photo URI.
        assertArrayEquals(new Uri[]{photo}, picked.get(0));
    }

    @Test
    public void aLocationPromptAsksForTheLocationAndShowsADenial() {
        open(PAGE);
        List<Boolean> allowed = new ArrayList<>();
        // The callback records only the allow flag.
        shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://localhost",
                (origin, allow, retain) -> allowed.add(allow));
        // The page is allowed at once, before the screen's location request is answered.
        assertEquals(Collections.singletonList(true), allowed);
        answerPermissions(false);
        // A denial shows one toast listing both location permissions, coarse before fine.
        assertEquals("[android.permission.ACCESS_COARSE_LOCATION, android.permission.ACCESS_FINE_LOCATION] denied",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullScreenVideoSwapsTheLayoutsAndTheWindowFlags() {
        open(PAGE);
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        View loading = chrome.getVideoLoadingProgressView();
        // cardView, found from the loading view, is visible once the client hands that view out.
        assertEquals(View.VISIBLE, loading.findViewById(R.id.cardView).getVisibility());
        View video = new View(activity);
        boolean[] hidden = {false};
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        ViewGroup videoLayout = activity.findViewById(R.id.videoLayout);
        View nonVideoLayout = activity.findViewById(R.id.nonVideoLayout);
        // Both flags must be set while the video is full screen and cleared afterwards.
        int fullscreen = FLAG_FULLSCREEN | FLAG_KEEP_SCREEN_ON;
        assertEquals(video, videoLayout.getChildAt(0));
        assertEquals(View.VISIBLE, videoLayout.getVisibility());
        assertEquals(View.INVISIBLE, nonVideoLayout.getVisibility());
        assertEquals(fullscreen, activity.getWindow().getAttributes().flags & fullscreen);
        chrome.onHideCustomView();
        // Hiding answers the WebView's callback, empties videoLayout and shows the browser layout
        // again.
        assertTrue(hidden[0]);
        assertEquals(0, videoLayout.getChildCount());
        assertEquals(View.VISIBLE, nonVideoLayout.getVisibility());
        assertEquals(0, activity.getWindow().getAttributes().flags & fullscreen);
    }

    @Test
    public void openingRunsTheInterstitialFlow() {
        // adCounter is static and shared across tests, so only the rise from its current value is
        // checked.
        int before = AdManager.adCounter;
        open(PAGE);
        assertEquals(before + 1, AdManager.adCounter);
        Intent next = new Intent(activity, WebViewActivity.class);
        // startActivityes still starts the given intent after the interstitial step.
        activity.startActivityes(next, 0);
        assertEquals(next, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void permissionHelperAnswersAtOnceOrAfterThePrompt() {
        open(PAGE);
        List<String> answers = new ArrayList<>();
        PermissionHelperListener single = new PermissionHelperListener() {
            @Override
            public void onPermissionGranted(String permission) {
                answers.add("granted " + permission);
            }

            @Override
            public void onPermissionDenied(String permission) {
                answers.add("denied " + permission);
            }
        };
        PermissionHelper helper = new PermissionHelper(activity);
        helper.requestPermission(Manifest.permission.CAMERA, single);
        answerPermissions(false);
        // A denial reaches the listener and also shows a toast naming the permission and the
        // result.
        assertEquals("android.permission.CAMERA denied", ShadowToast.getTextOfLatestToast());
        helper.requestPermission(Manifest.permission.CAMERA, single);
        answerPermissions(true);
        assertEquals("android.permission.CAMERA granted", ShadowToast.getTextOfLatestToast());
        // CAMERA is now granted to the application, so this request is answered at once with no
        // prompt.
        helper.requestPermission(Manifest.permission.CAMERA, single);
        PermissionHelperMultipleListener multiple = new PermissionHelperMultipleListener() {
            @Override
            public void onPermissionGranted(String... permissions) {
                answers.add("granted " + Arrays.toString(permissions));
            }

            @Override
            public void onPermissionDenied(String... permissions) {
                answers.add("denied " + Arrays.toString(permissions));
            }
        };
        // A denial from an earlier request on the same helper doesn't carry over to the next.
        helper.requestPermission(multiple, Manifest.permission.ACCESS_FINE_LOCATION);
        answerPermissions(false);
        // CAMERA is already held, so the multiple listener gets it as granted at once.
        helper.requestPermission(multiple, Manifest.permission.CAMERA);
        // Answers arrive in request order: three single answers, then the two multiple ones, each
        // list printed by Arrays.toString.
        assertEquals(Arrays.asList("denied android.permission.CAMERA", "granted android.permission.CAMERA",
                "granted android.permission.CAMERA", "denied [android.permission.ACCESS_FINE_LOCATION]",
                "granted [android.permission.CAMERA]"), answers);
    }
}
