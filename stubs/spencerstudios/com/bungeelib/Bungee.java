package spencerstudios.com.bungeelib;

import android.app.Activity;
import android.content.Context;

/*
 * Stand-in for the Bungee screen-transition library (not served here): the framework's slide animations.
 */
public class Bungee {

    public static void slideLeft(Context context) {
        ((Activity) context).overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
