/*
 * Holds the views of the activity_main layout, built either by inflating that layout or by binding
 * a root that already exists. bind looks up nine required views by id in a fixed order. If one is
 * missing, it throws a NullPointerException naming the first absent id, so the layout must keep
 * every id with a view of the declared type. The private constructor sets all fields once.
 */
package com.px.vpnbrowser.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.px.vpnbrowser.R;
import com.skyfishjy.library.RippleBackground;

/**
 * Binds the activity_main layout: the connection status, the connect, server and browser buttons,
 * the menu button and the banner place.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Cast from the bound root in bind, so activity_main's top element must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout appodealBannerView;

    @NonNull
    public final TextView btnMenu;

    @NonNull
    public final TextView buttonBrowser;

    /**
     * A view class from the ripple library, so the layout must declare that class for the cast in
     * bind to hold.
     */
    @NonNull
    public final RippleBackground buttonConnect;

    @NonNull
    public final LinearLayout buttonServer;

    /**
     * Typed as a plain View, so a view of any type with this id binds.
     */
    @NonNull
    public final View circleBlur;

    @NonNull
    public final ImageView flag;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView textStatusTop;

    private ActivityMainBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout appodealBannerView,
            @NonNull TextView btnMenu,
            @NonNull TextView buttonBrowser,
            @NonNull RippleBackground buttonConnect,
            @NonNull LinearLayout buttonServer,
            @NonNull View circleBlur,
            @NonNull ImageView flag,
            @NonNull TextView name,
            @NonNull TextView textStatusTop) {
        this.rootView = rootView;
        this.appodealBannerView = appodealBannerView;
        this.btnMenu = btnMenu;
        this.buttonBrowser = buttonBrowser;
        this.buttonConnect = buttonConnect;
        this.buttonServer = buttonServer;
        this.circleBlur = circleBlur;
        this.flag = flag;
        this.name = name;
        this.textStatusTop = textStatusTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until the root is added to
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value the inflated root; when attachToParent is true, the
        // root is added by hand below with the parent's layout params already applied.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it names the view that was not found.
        int id;
        // Lookups run in field order and stop at the first miss.
        missingId: {
            id = R.id.appodealBannerView;
            FrameLayout appodealBannerView = ViewBindings.findChildViewById(rootView, id);
            if (appodealBannerView == null) {
                break missingId;
            }

            id = R.id.btnMenu;
            TextView btnMenu = ViewBindings.findChildViewById(rootView, id);
            if (btnMenu == null) {
                break missingId;
            }

            id = R.id.buttonBrowser;
            TextView buttonBrowser = ViewBindings.findChildViewById(rootView, id);
            if (buttonBrowser == null) {
                break missingId;
            }

            id = R.id.buttonConnect;
            RippleBackground buttonConnect = ViewBindings.findChildViewById(rootView, id);
            if (buttonConnect == null) {
                break missingId;
            }

            id = R.id.buttonServer;
            LinearLayout buttonServer = ViewBindings.findChildViewById(rootView, id);
            if (buttonServer == null) {
                break missingId;
            }

            id = R.id.circleBlur;
            View circleBlur = ViewBindings.findChildViewById(rootView, id);
            if (circleBlur == null) {
                break missingId;
            }

            id = R.id.flag;
            ImageView flag = ViewBindings.findChildViewById(rootView, id);
            if (flag == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.textStatusTop;
            TextView textStatusTop = ViewBindings.findChildViewById(rootView, id);
            if (textStatusTop == null) {
                break missingId;
            }

            // Reached only when all nine lookups found a view.
            return new ActivityMainBinding((RelativeLayout) rootView, appodealBannerView, btnMenu, buttonBrowser, buttonConnect, buttonServer, circleBlur, flag, name, textStatusTop);
        }
        // getResourceName gives package:type/name form, so a missing btnMenu, the second lookup,
        // yields a message ending in id/btnMenu.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
