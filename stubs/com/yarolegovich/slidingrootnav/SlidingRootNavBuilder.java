package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/*
 * Stand-in for the SlidingRootNav side-menu library (not served here): puts the menu layout behind the
 * screen, and opening the menu shows it and moves the screen aside.
 */
public class SlidingRootNavBuilder {

    private final Activity activity;
    private int dragDistance;
    private float rootViewScale = 1f;
    private int rootViewElevation;
    private int menuLayout;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    /** @param dp how far the screen moves aside */
    public SlidingRootNavBuilder withDragDistance(int dp) {
        dragDistance = dp;
        return this;
    }

    public SlidingRootNavBuilder withRootViewScale(float scale) {
        rootViewScale = scale;
        return this;
    }

    /** @param dp the screen's elevation while the menu is open */
    public SlidingRootNavBuilder withRootViewElevation(int dp) {
        rootViewElevation = dp;
        return this;
    }

    public SlidingRootNavBuilder withMenuLayout(int layout) {
        menuLayout = layout;
        return this;
    }

    /** The menu always opens closed here. */
    public SlidingRootNavBuilder withSavedState(Bundle state) {
        return this;
    }

    /** Wraps the activity's content view, which must be set already, with the menu. */
    public SlidingRootNav inject() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content.getChildAt(0);
        content.removeView(root);
        FrameLayout layout = new FrameLayout(activity);
        View menu = LayoutInflater.from(activity).inflate(menuLayout, layout, false);
        layout.addView(menu);
        layout.addView(root);
        content.addView(layout);
        float density = activity.getResources().getDisplayMetrics().density;
        return new SlidingRootNav(layout, menu, root, dragDistance * density, rootViewScale, rootViewElevation * density);
    }
}
