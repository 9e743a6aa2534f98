/*
 * Holds the views of the activity_web layout, built either by inflating that layout or by binding
 * a root that already exists. Both inflate overloads end in bind, which fetches seven views by id
 * in a fixed order. If an id is missing, bind throws a NullPointerException naming it, so the
 * layout must keep every id with a view of the declared type. The fields are final and set once in
 * the private constructor.
 */
package com.elmetor.vpnapps.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmetor.vpnapps.R;
import com.elmetor.vpnapps.webview.WebViewAdvancedVideo;

/**
 * Binds the activity_web layout: the browser's toolbar, its WebView and the video layout.
 */
public final class ActivityWebBinding implements ViewBinding {
    /**
     * getRoot returns this; bind casts the root view to LinearLayout, so the layout's top element
     * must be one or bind throws a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnClose;

    @NonNull
    public final TextView btnHome;

    /**
     * The test expects this layout to be invisible while a full-screen video sits in videoLayout
     * and visible again afterwards.
     */
    @NonNull
    public final RelativeLayout nonVideoLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The address bar: the test expects a search action on it to load the text as a URL or, for
     * other text, as a Bing search.
     */
    @NonNull
    public final EditText toolbarTitle;

    @NonNull
    public final RelativeLayout videoLayout;

    /**
     * Declared as WebViewAdvancedVideo, so the layout's webView element must be that class or a
     * subclass for the unchecked lookup to fit.
     */
    @NonNull
    public final WebViewAdvancedVideo webView;

    private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull TextView btnHome,
            @NonNull RelativeLayout nonVideoLayout, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull EditText toolbarTitle, @NonNull RelativeLayout videoLayout,
            @NonNull WebViewAdvancedVideo webView) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnHome = btnHome;
        this.nonVideoLayout = nonVideoLayout;
        this.swipeRefresh = swipeRefresh;
        this.toolbarTitle = toolbarTitle;
        this.videoLayout = videoLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until the root is added to
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view the inflated root rather than the parent, while a
        // given parent still supplies the layout params; the root is added by hand below.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first miss.
        missingId: {
            id = R.id.btnClose;
            TextView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnHome;
            TextView btnHome = ViewBindings.findChildViewById(rootView, id);
            if (btnHome == null) {
                break missingId;
            }

            id = R.id.nonVideoLayout;
            RelativeLayout nonVideoLayout = ViewBindings.findChildViewById(rootView, id);
            if (nonVideoLayout == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            EditText toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.videoLayout;
            RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }

            id = R.id.webView;
            WebViewAdvancedVideo webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityWebBinding((LinearLayout) rootView, btnClose, btnHome, nonVideoLayout, swipeRefresh,
                    toolbarTitle, videoLayout, webView);
        }
        // id still holds the id of the lookup that failed, and getResourceName gives it in
        // package:type/name form, so a missing videoLayout yields a message ending in
        // id/videoLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
