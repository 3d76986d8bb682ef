/*
 * Holds typed references to the views of the toolbar_with_single_action_button layout: a
 * ConstraintLayout root with a nav icon, a title, a text action button and two Guideline helpers.
 * Callers either use inflate, which builds the view tree and passes its root to bind, or call bind
 * directly on a root they already have. bind resolves every child by id once, so later code reads
 * the public final fields instead of searching the tree again. getRoot hands back the root for the
 * caller to place on screen.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;

public final class ToolbarWithSingleActionButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline leftGuideline;

    @NonNull
    public final ImageView navIcon;

    @NonNull
    public final TextView positiveButton;

    @NonNull
    public final Guideline rightGuideline;

    @NonNull
    public final TextView title;

    /**
     * Points to the same object as rootView, because bind passes the root cast to ConstraintLayout
     * for both.
     */
    @NonNull
    public final ConstraintLayout toolbarLayout;

    private ToolbarWithSingleActionButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline leftGuideline, @NonNull ImageView navIcon,
            @NonNull TextView positiveButton, @NonNull Guideline rightGuideline,
            @NonNull TextView title, @NonNull ConstraintLayout toolbarLayout) {
        this.rootView = rootView;
        this.leftGuideline = leftGuideline;
        this.navIcon = navIcon;
        this.positiveButton = positiveButton;
        this.rightGuideline = rightGuideline;
        this.title = title;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarWithSingleActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarWithSingleActionButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the call returns the inflated root, which bind needs,
        // rather than the parent. The parent is passed only so the inflater can build the root's
        // layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.toolbar_with_single_action_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarWithSingleActionButtonBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        // id is set before each lookup so that, on a break, it still holds the id that failed. For
        // example, if nav_icon and title exist but positive_button is absent, id equals
        // R.id.positive_button when the code after the block runs.
        missingId: {
            id = R.id.left_guideline;
            Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
            if (leftGuideline == null) {
                break missingId;
            }

            id = R.id.nav_icon;
            ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
            if (navIcon == null) {
                break missingId;
            }

            id = R.id.positive_button;
            TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.right_guideline;
            Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
            if (rightGuideline == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout; the same
            // cast is repeated for rootView in the constructor call.
            ConstraintLayout toolbarLayout = (ConstraintLayout) rootView;

            return new ToolbarWithSingleActionButtonBinding((ConstraintLayout) rootView, leftGuideline,
                    navIcon, positiveButton, rightGuideline, title, toolbarLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
