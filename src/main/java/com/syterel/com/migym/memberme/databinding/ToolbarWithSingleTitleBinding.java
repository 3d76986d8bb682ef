/*
 * Binds the toolbar_with_single_title layout, a ConstraintLayout root with a nav icon and a title.
 * inflate builds the view tree and delegates to bind, which looks up both children by id and wraps
 * them together with the root. getRoot returns that root for the caller to attach or set as
 * content.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;

public final class ToolbarWithSingleTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView navIcon;

    @NonNull
    public final TextView title;

    /**
     * Same object as the private rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout toolbarLayout;

    private ToolbarWithSingleTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView navIcon, @NonNull TextView title,
            @NonNull ConstraintLayout toolbarLayout) {
        this.rootView = rootView;
        this.navIcon = navIcon;
        this.title = title;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarWithSingleTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarWithSingleTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to build layout params. Attaching happens by hand so that
        // bind receives the inflated root, not the parent, which attachToRoot true would return.
        View root = inflater.inflate(R.layout.toolbar_with_single_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarWithSingleTitleBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        // Lookups run in a fixed order, nav_icon then title, so if both are missing the exception
        // names nav_icon, the first one tried.
        missingId: {
            id = R.id.nav_icon;
            ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
            if (navIcon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException when the root passed to bind is not a ConstraintLayout.
            ConstraintLayout toolbarLayout = (ConstraintLayout) rootView;

            return new ToolbarWithSingleTitleBinding((ConstraintLayout) rootView, navIcon, title,
                    toolbarLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
