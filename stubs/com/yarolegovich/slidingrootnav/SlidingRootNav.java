package com.yarolegovich.slidingrootnav;

import android.view.View;
import android.view.ViewGroup;

/*
 * Stand-in for the SlidingRootNav side-menu library (not served here): puts the menu layout behind the
 * screen, and opening the menu shows it and moves the screen aside.
 */
public class SlidingRootNav {

    private final ViewGroup layout;
    private final View menu;
    private final View root;
    private final float dragDistance;
    private final float rootViewScale;
    private final float rootViewElevation;

    SlidingRootNav(ViewGroup layout, View menu, View root, float dragDistance, float rootViewScale,
            float rootViewElevation) {
        this.layout = layout;
        this.menu = menu;
        this.root = root;
        this.dragDistance = dragDistance;
        this.rootViewScale = rootViewScale;
        this.rootViewElevation = rootViewElevation;
        closeMenu(false);
    }

    /** @return the layout that holds the menu and the screen */
    public ViewGroup getLayout() {
        return layout;
    }

    public void openMenu(boolean animated) {
        menu.setVisibility(View.VISIBLE);
        root.setTranslationX(dragDistance);
        root.setScaleX(rootViewScale);
        root.setScaleY(rootViewScale);
        root.setElevation(rootViewElevation);
    }

    public void closeMenu(boolean animated) {
        menu.setVisibility(View.INVISIBLE);
        root.setTranslationX(0);
        root.setScaleX(1);
        root.setScaleY(1);
        root.setElevation(0);
    }
}
