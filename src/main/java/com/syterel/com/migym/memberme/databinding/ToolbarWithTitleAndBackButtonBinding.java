/*
 * Gives typed access to the toolbar_with_title_and_back_button layout, whose ConstraintLayout root
 * holds a nav icon and a title. Callers either inflate it or pass an existing root to bind. Either
 * way, bind finds the two children once and stores them in public final fields next to the root
 * that getRoot returns.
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

public final class ToolbarWithTitleAndBackButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView navIcon;

    @NonNull
    public final TextView title;

    /**
     * Not looked up by id: bind fills it with the root itself, so it and getRoot refer to one
     * view.
     */
    @NonNull
    public final ConstraintLayout toolbarLayout;

    private ToolbarWithTitleAndBackButtonBinding(@NonNull ConstraintLayout rootView,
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
    public static ToolbarWithTitleAndBackButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attaching; the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarWithTitleAndBackButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take the root's layout params
        // from the container without adding it yet.
        View root = inflater.inflate(R.layout.toolbar_with_title_and_back_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarWithTitleAndBackButtonBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        // A failed lookup leaves id at the view just searched. For example, a present nav_icon but
        // a missing title breaks with id equal to R.id.title.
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

            ConstraintLayout toolbarLayout = (ConstraintLayout) rootView;

            return new ToolbarWithTitleAndBackButtonBinding((ConstraintLayout) rootView, navIcon,
                    title, toolbarLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
