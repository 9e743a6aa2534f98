/*
 * Binds the progress dialog layout, whose root is a ConstraintLayout, and exposes its single
 * required CardView. The inflate overloads inflate the layout detached, optionally add it to a
 * parent, and then call bind. bind throws a NullPointerException naming the card's ID if that
 * child is absent.
 */
package com.elmetor.vpnapps.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmetor.vpnapps.R;

public final class DialogProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    private DialogProgressBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView) {
        this.rootView = rootView;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate from returning the parent, so bind always receives the
        // layout root itself.
        View root = inflater.inflate(R.layout.dialog_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    @NonNull
    public static DialogProgressBinding bind(@NonNull View rootView) {
        int id;
        // There is only one lookup, so reaching the break can only mean cardView is missing.
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so the layout must keep that root type or this
            // line throws ClassCastException.
            return new DialogProgressBinding((ConstraintLayout) rootView, cardView);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception text
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
