/*
 * Wraps the unified VPN SDK in static methods that report through BeeCallback. initHydraSdk runs
 * first: it registers the Hydra transport, creates the SDK instance and sets up the notification.
 * The other calls go through the no-argument UnifiedSdk.getInstance(). Callers then log in
 * anonymously and may choose a country with setSelectedCountry, which is static state that connect
 * later reads. connect also excludes the apps stored in preferences. Every SDK failure is passed
 * to the callback and then to handleError, which only logs a category message.
 */
package com.elmetor.vpnapps.helpers;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elmetor.vpnapps.BuildConfig;
import com.elmetor.vpnapps.MyApplication;
import com.elmetor.vpnapps.Preference;
import com.elmetor.vpnapps.R;
import com.elmetor.vpnapps.interfaces.BeeCallback;
import com.elmetor.vpnapps.rudiandrety.UnifiedSDK;
import com.elmetor.vpnapps.utils.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unified.vpn.sdk.AuthMethod;
import unified.vpn.sdk.Callback;
import unified.vpn.sdk.ClientInfo;
import unified.vpn.sdk.CompletableCallback;
import unified.vpn.sdk.HydraTransportConfig;
import unified.vpn.sdk.HydraVpnTransportException;
import unified.vpn.sdk.NetworkRelatedException;
import unified.vpn.sdk.PartnerApiException;
import unified.vpn.sdk.SdkNotificationConfig;
import unified.vpn.sdk.SessionConfig;
import unified.vpn.sdk.SessionInfo;
import unified.vpn.sdk.TransportConfig;
import unified.vpn.sdk.UnifiedSdk;
import unified.vpn.sdk.User;
import unified.vpn.sdk.VpnException;
import unified.vpn.sdk.VpnPermissionDeniedException;
import unified.vpn.sdk.VpnPermissionRevokedException;
import unified.vpn.sdk.VpnPermissions;
import unified.vpn.sdk.VpnState;

public class VpnHelper {

    /**
     * Shared by setSelectedCountry and connect; whatever value is here when connect runs is passed
     * unchanged to withCountry.
     */
    private static String selectedCountry = "";

    public static void initHydraSdk(Activity activity) {

        // NotificationChannel exists only from API 26 (O), so the channel is created only on those
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(activity);
        }

        ClientInfo clientInfo = UnifiedSDK.getClientInfo(activity);

        // The Hydra transport config is registered before the instance is created, and connect
        // asks for the same "hydra" transport by name.
        List<TransportConfig> configList = new ArrayList<>();
        TransportConfig hydraConfig = HydraTransportConfig.create();
        configList.add(hydraConfig);

        UnifiedSdk.update(configList, CompletableCallback.EMPTY);
        // Later methods call the no-argument getInstance(), so they are written to run after this
        // call has set up the client and access config.
        UnifiedSdk.getInstance(clientInfo, UnifiedSDK.getAccessConfig(activity));
        // The channel ID is the package name, the same ID createNotificationChannel uses, so the
        // SDK's notification uses that channel.
        UnifiedSdk.update(SdkNotificationConfig.newBuilder()
                .title(activity.getResources().getString(R.string.app_name))
                .channelId(activity.getPackageName())
                .build());

    }

    private static void createNotificationChannel(Activity activity) {
        CharSequence name = activity.getResources().getString(R.string.app_name);
        // The notify string is appended directly to the app name, with no separator added.
        String description = activity.getResources().getString(R.string.app_name) + activity.getString(R.string.notify);
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel(activity.getPackageName(), name, importance);
        channel.setDescription(description);
        NotificationManager notificationManager = activity.getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }

    public static void login(BeeCallback<User> beeCallback) {
        // Anonymous authentication sends no user credentials; the login state it sets is what
        // isUserLogin checks before connect.
        AuthMethod authMethod = AuthMethod.anonymous();
        UnifiedSdk sdk = UnifiedSdk.getInstance();
        sdk.getBackend().login(authMethod, new Callback<User>() {
            @Override
            public void success(User user) {
                // login, connect and disconnect accept a null callback; logout, isConnected,
                // openVpnPermission and getCurrentServer call theirs without a null check.
                if (beeCallback != null)
                    beeCallback.success(user);
            }

            @Override
            public void failure(VpnException e) {
                if (beeCallback != null)
                    beeCallback.failure(e.getMessage());
                // handleError runs after the callback has been told, and it only writes a log
                // line.
                handleError(e);
            }
        });
    }

    public static void logout(BeeCallback<String> beeCallback) {
        UnifiedSdk.getInstance().getBackend().logout(new CompletableCallback() {
            @Override
            public void complete() {
                beeCallback.success(null);
            }

            @Override
            public void error(VpnException e) {
                beeCallback.failure(e.getMessage());
                handleError(e);
            }
        });
    }

    public static void isConnected(BeeCallback<Boolean> beeCallback) {
        UnifiedSdk.getVpnState(new Callback<VpnState>() {
            @Override
            public void success(VpnState vpnState) {
                // Only VpnState.CONNECTED gives true; every other state yields false.
                beeCallback.success(vpnState == VpnState.CONNECTED);
            }

            @Override
            public void failure(VpnException e) {
                beeCallback.failure(e.getMessage());
                handleError(e);
            }
        });
    }

    public static void setSelectedCountry(String countryCode){
        selectedCountry = countryCode;
    }

    public static void openVpnPermission(BeeCallback<String> beeCallback) {
        VpnPermissions.request(new CompletableCallback() {
            @Override
            public void complete() {
                beeCallback.success(null);
            }

            @Override
            public void error(VpnException e) {
                beeCallback.failure(e.getMessage());
                handleError(e);
            }
        });
    }

    private static List<String> excludeApp(Activity activity){
        Preference pref = new Preference(activity);
        List<String> excludedApps = new ArrayList<>();
        String excludedApp = pref.getStringpreference(BuildConfig.PREFERENCE_KEY_EXCLUDED_LIST);

        // The stored JSON object is read as a map and only its keys are kept; for example
        // {"x.y":"Name"} becomes ["x.y"], which connect passes to exceptApps.
        if (!excludedApp.isEmpty()) {
            Type typeHashMap = new TypeToken<HashMap<String, String>>() {}.getType();
            Gson gson = new Gson();
            HashMap<String, String> namesMap = gson.fromJson(excludedApp, typeHashMap);
            excludedApps = new ArrayList<>(namesMap.keySet());
        }

        return excludedApps;
    }


    public static void connect(Activity activity, BeeCallback<String> beeCallback) {

        // When the user is not logged in, no session starts and beeCallback is never called; only
        // a message is shown.
        if (isUserLogin()) {

            UnifiedSdk sdk = UnifiedSdk.getInstance();
            // The reason tag "m_ui" matches the one disconnect passes to stop, and the transport
            // name matches the Hydra config registered in initHydraSdk.
            sdk.getVpn().start(new SessionConfig.Builder()
                            .withReason("m_ui")
                            .withCountry(selectedCountry)
                            .withTransport("hydra")
                            .exceptApps(excludeApp(activity))
                            .build(),

                    new CompletableCallback() {
                        @Override
                        public void complete() {
                            if (beeCallback != null)
                                beeCallback.success(null);
                        }

                        @Override
                        public void error(VpnException e) {
                            // Unlike the other methods, this passes e.toString(), so the failure
                            // text includes the exception class name.
                            if (beeCallback != null)
                                beeCallback.failure(e.toString());
                            handleError(e);
                        }
                    });

        } else {
            Utils.showMessage(activity, "Something wrong, please try again later");
        }
    }

    public static void disconnect(BeeCallback<String> beeCallback) {
        UnifiedSdk.getInstance().getVpn().stop("m_ui",
                new CompletableCallback() {
                    @Override
                    public void complete() {
                        if (beeCallback != null)
                            beeCallback.success(null);
                    }

                    @Override
                    public void error(VpnException e) {
                        if (beeCallback != null)
                            beeCallback.failure(e.getMessage());
                        handleError(e);
                    }
                });
    }

    public static boolean isUserLogin() {
        return UnifiedSdk.getInstance().getBackend().isLoggedIn();
    }

    public static void getIpAddress(Activity activity, BeeCallback<String> callback) {
        // The network read runs on a new thread, because Android throws
        // NetworkOnMainThreadException for network I/O on the main thread.
        new Thread(() -> {
            try {
                URL url = new URL("https://checkip.amazonaws.com");
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()))) {
                    // Only the first line of the response is read and returned as the address.
                    String ip = reader.readLine();
                    // Success is posted to the UI thread, but the failure path below calls the
                    // callback on this background thread.
                    activity.runOnUiThread(() -> callback.success(ip));
                }
            } catch (IOException e) {
                callback.failure(e.getMessage());
                handleError(e);
            }

        }).start();
    }

    public static void getCurrentServer(BeeCallback<HashMap<String,String>> beeCallback) {
        UnifiedSdk.getStatus(new Callback<SessionInfo>() {
            @Override
            public void success(SessionInfo info) {
                // Only the first server in the credentials is reported, under the keys IP_ADDRESS
                // and COUNTRY.
                if (info.getCredentials() != null) {
                    HashMap<String,String> serverInfo = new HashMap<>();
                    String ipAddress = info.getCredentials().getServers().get(0).getAddress();
                    String country = info.getCredentials().getServers().get(0).getCountry();
                    serverInfo.put("IP_ADDRESS", ipAddress);
                    serverInfo.put("COUNTRY", country);
                    beeCallback.success(serverInfo);
                } else {
                    beeCallback.failure("Credentials null");
                }
            }

            @Override
            public void failure(VpnException e) {
                beeCallback.failure(e.getMessage());
                handleError(e);
            }
        });
    }

    public static void handleError(Throwable throwable) {

        // NetworkRelatedException is tested first, so it wins even if it is also a VpnException;
        // anything that is neither falls to the generic message at the end.
        if (throwable instanceof NetworkRelatedException) {

            MyApplication.log("Check internet connection");
        } else if (throwable instanceof VpnException) {

            if (throwable instanceof VpnPermissionRevokedException) {

                MyApplication.log("User revoked vpn permissions");
            } else if (throwable instanceof VpnPermissionDeniedException) {

                MyApplication.log("User canceled to grant vpn permissions");
            } else if (throwable instanceof HydraVpnTransportException) {

                HydraVpnTransportException hydraException = (HydraVpnTransportException) throwable;

                // Two specific transport codes get their own log messages; every other code logs
                // the general transport error.
                if (hydraException.getCode() == 181) {
                    MyApplication.log("Connection with vpn server was lost");
                } else if (hydraException.getCode() == 191) {

                    MyApplication.log("Client traffic exceeded");
                } else {
                    MyApplication.log("Error in VPN transport");
                }


            } else if (throwable instanceof PartnerApiException) {

                // The switch matches the exception's content string exactly; unmatched values go
                // to the default message.
                switch (((PartnerApiException) throwable).getContent()) {
                    case "NOT_AUTHORIZED":
                        MyApplication.log("User unauthorized");
                        break;
                    case "TRAFFIC_EXCEED":
                        MyApplication.log("Server unavailable");
                        break;
                    default:
                        MyApplication.log("Other error. Check PartnerApiException constants");
                        break;
                }
            }
        } else {
            MyApplication.log("Error in VPN Service");
        }

    }

}
