/*
 * Shows a message as a long toast on the given activity.
 */
package com.elmetor.vpnapps.utils;

import android.app.Activity;
import android.widget.Toast;

public class Utils {

    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
