package com.elmetor.vpnapps;

public final class BuildConfig {
    public final static boolean DEBUG =false;
    public final static String APPLICATION_ID = "com.porno.xxx.vpn.browser";
    public final static String BUILD_TYPE = "release";
    public final static int VERSION_CODE = 76;
    public final static String VERSION_NAME = "6.9";

    public final static String PREFERENCE_KEY_EXCLUDED_LIST = "APPLIST_EXCLUDED";
    public final static String SHARED_PREFS = "BYCOM_SHAREDPREFS";
    public final static String ONESIGNAL_APP_ID = "xxxxxxxxxxxxxxxx";
    public final static String ENVATO_PURCHASE_CODE = "xxxxxxxxxxxxxxxxxxxxx";
    public final static Boolean USE_ONESIGNAL = false;
}
