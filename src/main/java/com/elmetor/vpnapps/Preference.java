package com.elmetor.vpnapps;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the app's settings from the BuildConfig.SHARED_PREFS file.
 */
public class Preference {

    private final SharedPreferences preferences;

    public Preference(Context context) {
        preferences = context.getSharedPreferences(BuildConfig.SHARED_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * @return the stored string, or "" when the key is unset
     */
    public String getStringpreference(String key) {
        return preferences.getString(key, "");
    }
}
