/*
 * Binds the free server-list row layout to typed fields: a flag image, a server-type container and
 * its label, and a region title. Both inflate overloads inflate the row detached, optionally add
 * it to a parent, and hand it to bind. bind looks up the four children in a fixed order and stops
 * at the first missing one. It then throws a NullPointerException naming that one ID. The row root
 * must be a RelativeLayout, which bind casts it to.
 */
package com.elmetor.vpnapps.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmetor.vpnapps.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ServerListFreeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircleImageView countryFlag;

    /**
     * llServerType is the container found by R.id.ll_server_type, and tvServerType is a separate
     * TextView found by R.id.tv_server_type; both are required.
     */
    @NonNull
    public final LinearLayout llServerType;

    @NonNull
    public final TextView regionTitle;

    @NonNull
    public final TextView tvServerType;

    private ServerListFreeBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView countryFlag,
            @NonNull LinearLayout llServerType, @NonNull TextView regionTitle, @NonNull TextView tvServerType) {
        this.rootView = rootView;
        this.countryFlag = countryFlag;
        this.llServerType = llServerType;
        this.regionTitle = regionTitle;
        this.tvServerType = tvServerType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServerListFreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServerListFreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached makes inflate return the row root rather than the parent, which keeps
        // the cast in bind valid.
        View root = inflater.inflate(R.layout.server_list_free, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    @NonNull
    public static ServerListFreeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run as flag, server-type container, region title, then server-type label; id is
        // updated before each lookup so that a break reports exactly the view that failed.
        missingId: {
            id = R.id.country_flag;
            CircleImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
            if (countryFlag == null) {
                break missingId;
            }

            id = R.id.ll_server_type;
            LinearLayout llServerType = ViewBindings.findChildViewById(rootView, id);
            if (llServerType == null) {
                break missingId;
            }

            id = R.id.region_title;
            TextView regionTitle = ViewBindings.findChildViewById(rootView, id);
            if (regionTitle == null) {
                break missingId;
            }

            id = R.id.tv_server_type;
            TextView tvServerType = ViewBindings.findChildViewById(rootView, id);
            if (tvServerType == null) {
                break missingId;
            }

            // All four fields are non-null here, because any null lookup would have left the block
            // before the constructor ran.
            return new ServerListFreeBinding((RelativeLayout) rootView, countryFlag, llServerType, regionTitle,
                    tvServerType);
        }
        // Example: if ll_server_type and region_title exist but tv_server_type does not, id holds
        // R.id.tv_server_type and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
