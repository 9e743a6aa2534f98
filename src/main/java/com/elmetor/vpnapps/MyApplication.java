package com.elmetor.vpnapps;

import android.app.Application;
import android.util.Log;
import android.widget.Toast;

/**
 * The app's Application; its static helpers log and toast from anywhere in the app.
 */
public class MyApplication extends Application {

    private static final String TAG = "VpnBrowser";
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void toast(String message) {
        Toast.makeText(instance, message, Toast.LENGTH_SHORT).show();
    }
}
