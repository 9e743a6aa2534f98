/*
 * Binds the empty server-list row layout, which has a RelativeLayout root and one required
 * CircleImageView for the country flag. inflate builds the view detached and may add it to a
 * parent, then passes it to bind. bind finds the flag by ID and throws a NullPointerException
 * naming that ID if it is absent.
 */
package com.elmetor.vpnapps.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmetor.vpnapps.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ServerListEmptyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircleImageView countryFlag;

    private ServerListEmptyBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView countryFlag) {
        this.rootView = rootView;
        this.countryFlag = countryFlag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServerListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServerListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated without attaching, so the returned view is the row root that bind
        // casts; attaching happens afterwards with addView.
        View root = inflater.inflate(R.layout.server_list_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    @NonNull
    public static ServerListEmptyBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block and leaves id set to R.id.country_flag for the
        // error message.
        missingId: {
            id = R.id.country_flag;
            CircleImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
            if (countryFlag == null) {
                break missingId;
            }

            // The cast requires the row layout's root to stay a RelativeLayout.
            return new ServerListEmptyBinding((RelativeLayout) rootView, countryFlag);
        }
        // When the flag view is missing, control reaches this point, and the exception names
        // country_flag instead of returning a binding with a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
