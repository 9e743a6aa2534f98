/*
 * Binds the login dialog layout to typed fields so that callers can reach its two text inputs and
 * its login button without calling findViewById themselves. Each inflate overload inflates the
 * layout detached and can then add it to a parent. Both end in bind, which looks up the three
 * required children in a fixed order. The first child that is absent makes bind throw a
 * NullPointerException naming its resource ID. The layout root must be a LinearLayout, because
 * bind casts it to one.
 */
package com.elmetor.vpnapps.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmetor.vpnapps.R;

public final class DialogLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText carrierIdEd;

    @NonNull
    public final EditText hostUrlEd;

    @NonNull
    public final TextView loginBtn;

    private DialogLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText carrierIdEd,
            @NonNull EditText hostUrlEd, @NonNull TextView loginBtn) {
        this.rootView = rootView;
        this.carrierIdEd = carrierIdEd;
        this.hostUrlEd = hostUrlEd;
        this.loginBtn = loginBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout's own root and not
        // the parent, which bind needs; attaching is done separately with addView below.
        View root = inflater.inflate(R.layout.dialog_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    @NonNull
    public static DialogLoginBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump out while id still holds the ID that
        // failed; reaching the return means all three views were found.
        missingId: {
            id = R.id.carrier_id_ed;
            EditText carrierIdEd = ViewBindings.findChildViewById(rootView, id);
            if (carrierIdEd == null) {
                break missingId;
            }

            id = R.id.host_url_ed;
            EditText hostUrlEd = ViewBindings.findChildViewById(rootView, id);
            if (hostUrlEd == null) {
                break missingId;
            }

            id = R.id.login_btn;
            TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginBtn == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type fails here
            // with a ClassCastException.
            return new DialogLoginBinding((LinearLayout) rootView, carrierIdEd, hostUrlEd, loginBtn);
        }
        // Example: if carrier_id_ed is found but host_url_ed is not, id still holds
        // R.id.host_url_ed, so the message names that resource and the button is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
