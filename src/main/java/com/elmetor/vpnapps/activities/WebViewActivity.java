/*
 * Runs an in-app browser screen. onCreate inflates the view binding, hooks up swipe-to-refresh,
 * then configures and loads the WebViewAdvancedVideo before the toolbar controls are wired. Page
 * events reported through WebViewAdvanced.Listener start and stop the refresh spinner. Downloads
 * and results from other activities go through PermissionHelper first. A video chrome client
 * switches between the normal and video layouts and calls MyToggledFullscreenCallback to change
 * the window flags. Pause, resume and back presses are passed on to the web view.
 */
package com.elmetor.vpnapps.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmetor.vpnapps.R;
import com.elmetor.vpnapps.databinding.ActivityWebBinding;
import com.elmetor.vpnapps.helpers.PermissionHelper;
import com.elmetor.vpnapps.interfaces.PermissionHelperListener;
import com.elmetor.vpnapps.interfaces.PermissionHelperMultipleListener;
import com.elmetor.vpnapps.utils.AdManager;
import com.elmetor.vpnapps.webview.DownloadUtils;
import com.elmetor.vpnapps.webview.ToggledFullscreenCallback;
import com.elmetor.vpnapps.webview.WebViewAdvanced;
import com.elmetor.vpnapps.webview.WebViewAdvancedVideo;
import com.elmetor.vpnapps.webview.WebViewClientCustom;
import com.elmetor.vpnapps.webview.WebViewConfig;
import com.elmetor.vpnapps.webview.WebViewOnTouchListener;
import com.elmetor.vpnapps.webview.WebViewVideoClient;

import java.util.Arrays;
import java.util.Objects;

/**
 * Browser screen that hosts a WebViewAdvancedVideo
 * and implements the interface callbacks for listening specific events.
 */
public class WebViewActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, WebViewAdvanced.Listener {

    /**
     * View binding shared by every setup method; it is assigned in onCreate before anything reads
     * it.
     */
    private ActivityWebBinding binding;
    /**
     * Created once in onCreate and reused by the download, activity-result and geolocation
     * callbacks.
     */
    private PermissionHelper permissionHelper;
    private WebViewAdvancedVideo webViewVideo;
    /**
     * Its refreshing indicator also serves as the page-loading indicator through showProgress.
     */
    private SwipeRefreshLayout swipeRefreshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        // The content view must be set before setupWebView calls findViewById for nonVideoLayout
        // and videoLayout, or those lookups would return null.
        setContentView(binding.getRoot());
        // The "URL" extra may be absent; setupWebView then loads the fixed home address instead.
        String url = getIntent().getStringExtra("URL");
        permissionHelper = new PermissionHelper(WebViewActivity.this);
        swipeRefreshLayout = binding.swipeRefresh;
        swipeRefreshLayout.setOnRefreshListener(this);
        webViewVideo = binding.webView;
        // webViewVideo is assigned just above because both setup calls, and the listeners they
        // attach, dereference it.
        setupWebView(url);
        setupView();
    }

    private void setupView() {
        binding.btnClose.setOnClickListener(v -> finish());
        // Increments the ad counter and asks AdManager for an interstitial whenever the screen is
        // built, passing a null intent and source 0.
        startActivityes(null, 0);
        binding.btnHome.setOnClickListener(v -> webViewVideo.loadUrl("https://bing.com"));
        // Website on address bar URL search
        binding.toolbarTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false for any other action leaves
                // it to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // requireNonNull throws if the field's text is null rather than loading an
                    // empty address.
                    String url = Objects.requireNonNull(binding.toolbarTitle.getText()).toString();
                    if (!URLUtil.isValidUrl(url)) {
                        // Input that URLUtil rejects becomes a search query, for example "cats and
                        // dogs" loads q=cats%20and%20dogs; text without a scheme such as
                        // "example.com" also fails the check and is searched, not opened.
                        url = "https://www.bing.com/search?q=" + Uri.encode(url);
                    }
                    webViewVideo.loadUrl(url);
                    return true;
                }

                return false;
            }
        });

    }


    @SuppressLint("NewApi")
    private void setupWebView(String url) {

        // Configures webview with javascript, zoom, and more
        webViewVideo.getSettings().setJavaScriptEnabled(true);
        // Geolocation data is stored under the app's private files directory.
        webViewVideo.getSettings().setGeolocationDatabasePath(getFilesDir().getAbsolutePath());
        webViewVideo.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webViewVideo.getSettings().setDomStorageEnabled(true);
        webViewVideo.getSettings().setDatabaseEnabled(true);
        webViewVideo.getSettings().setGeolocationEnabled(true);
        webViewVideo.getSettings().setSupportZoom(true);
        webViewVideo.getSettings().setBuiltInZoomControls(false);

        // Set a user agent if specified in the WebViewConfig class
        if (!TextUtils.isEmpty(WebViewConfig.USER_AGENT)) {
            // A null or empty USER_AGENT skips this call, so the WebView keeps its default agent
            // string.
            webViewVideo.getSettings().setUserAgentString(WebViewConfig.USER_AGENT);
        }

        // Set the listener for this class
        webViewVideo.setListener(this, this);
        webViewVideo.setGeolocationEnabled(true);
        webViewVideo.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webViewVideo.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Inflated with no parent and handed to the chrome client as the view shown while a video
        // loads.
        View progressVideo = getLayoutInflater().inflate(R.layout.dialog_progress, null);
        // Custom video full screen WebChromeClient for video playback
        WebViewVideoClient webChromeClient = new WebViewVideoClient(findViewById(R.id.nonVideoLayout),
                findViewById(R.id.videoLayout), progressVideo, webViewVideo);
        // Fullscreen switches in the chrome client are reported here so the window flags can
        // follow them.
        webChromeClient.setOnToggledFullscreen(new MyToggledFullscreenCallback());
        webViewVideo.setWebChromeClient(webChromeClient);
        // Set custom WebViewClient
        webViewVideo.setWebViewClient(new WebViewClientCustom(WebViewActivity.this));

        // Set focus on WebView items
        webViewVideo.requestFocus(View.FOCUS_DOWN);
        webViewVideo.setOnTouchListener(new WebViewOnTouchListener());

        // Load the url in the webview and wait for the onPageFinished event
        if (url != null) {
            webViewVideo.loadUrl(url);
        } else {
            webViewVideo.loadUrl("https://bing.com");

        }
    }

    /**
     * The Boolean is auto-unboxed, so passing null would throw.
     */
    private void showProgress(Boolean status) {
        swipeRefreshLayout.setRefreshing(status);
    }

    @SuppressLint("GestureBackNavigation")
    @Override
    public void onBackPressed() {
        // Back first steps through the page history and only leaves the activity once there is
        // nothing left to go back to.
        if (webViewVideo.canGoBack()) {
            webViewVideo.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The web view's resume and pause follow the activity's, keeping its timers and media in
        // step with visibility.
        webViewVideo.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webViewVideo.onPause();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the current page; the spinner is cleared again by onPageFinished
        // or onPageError.
        webViewVideo.reload();
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        showProgress(true);
    }

    @Override
    public void onPageFinished(String url) {
        showProgress(false);
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        // Clearing progress on error too keeps the spinner from running forever after a failed
        // load.
        showProgress(false);
    }

    @Override
    public void onDownloadRequested(final String url, final String suggestedFilename, final String mimeType, final long contentLength, final String contentDisposition, final String userAgent) {
        // Below API 33 writing the file needs WRITE_EXTERNAL_STORAGE first; from API 33 the
        // download starts at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissionHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionHelperListener() {
                @Override
                public void onPermissionGranted(String permission) {
                    DownloadUtils.downloadFile(WebViewActivity.this, url, suggestedFilename, mimeType, userAgent);

                }

                @Override
                public void onPermissionDenied(String permission) {
                    // The toast joins the permission name with the localized denial text.
                    Toast.makeText(WebViewActivity.this, permission + " " + getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            DownloadUtils.downloadFile(WebViewActivity.this, url, suggestedFilename, mimeType, userAgent);

        }
    }

    @Override
    public void onExternalPageRequest(String url) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to the WebView once the permissions are granted
        // Also ask for WRITE_EXTERNAL_STORAGE for api < 33
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Storage and camera are requested together; on grant, the requestCode, resultCode and
            // data captured from this call are forwarded unchanged to the web view.
            permissionHelper.requestPermission(new PermissionHelperMultipleListener() {
                @Override
                public void onPermissionGranted(String... permissions) {
                    webViewVideo.onActivityResult(requestCode, resultCode, data);
                }

                @Override
                public void onPermissionDenied(String... permissions) {
                    Toast.makeText(WebViewActivity.this, Arrays.toString(permissions) + " " + getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        } else {
            // From API 33 only the camera permission gates forwarding the result.
            permissionHelper.requestPermission(new PermissionHelperMultipleListener() {
                @Override
                public void onPermissionGranted(String... permissions) {
                    webViewVideo.onActivityResult(requestCode, resultCode, data);
                }

                @Override
                public void onPermissionDenied(String... permissions) {
                    Toast.makeText(WebViewActivity.this, Arrays.toString(permissions) + " " + getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
                }
            }, Manifest.permission.CAMERA);
        }

    }

    /**
     * Called when the webpage wants to access the device location;
     * asks for the location permissions.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt() {
        // Coarse and fine location are requested in one call; a denial shows a toast listing the
        // permissions involved.
        permissionHelper.requestPermission(new PermissionHelperMultipleListener() {
            @Override
            public void onPermissionDenied(String... permissions) {
                Toast.makeText(WebViewActivity.this, Arrays.toString(permissions) + " " + getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPermissionGranted(String... permissions) {
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    void startActivityes(Intent i, int from) {
        // Both branches bump the shared ad counter; isloadFbAd being true chooses
        // showMaxInterstitial, otherwise showInterAd is used.
        if (!AdManager.isloadFbAd) {
            AdManager.adCounter++;
            AdManager.showInterAd(this, i, from);
        } else {
            AdManager.adCounter++;
            AdManager.showMaxInterstitial(this, i, from);
        }
    }

    /**
     * A non-static inner class, so it can reach the activity's getWindow.
     */
    class MyToggledFullscreenCallback implements ToggledFullscreenCallback {
        @Override
        public void toggledFullscreen(boolean fullscreen) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            if (fullscreen) {
                // Setting FLAG_FULLSCREEN hides the status bar, and FLAG_KEEP_SCREEN_ON stops the
                // display sleeping during playback.
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                getWindow().setAttributes(attrs);
                // Low-profile mode dims the system bars while the video fills the screen.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            } else {
                // Clearing with &= ~ removes just these two bits and leaves every other window
                // flag as it was.
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                getWindow().setAttributes(attrs);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }

        }
    }
}
