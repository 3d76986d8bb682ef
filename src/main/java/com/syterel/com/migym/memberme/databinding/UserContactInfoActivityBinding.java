/*
 * Binds the user_contact_info_activity layout, whose ConstraintLayout root holds a progress bar, a
 * loading frame, a RecyclerView and three included sections: a toolbar, an alert banner and a
 * network offline banner. bind finds each plain view by id. For each included section it finds the
 * section's root view and hands it to that section's own binding class, so callers reach nested
 * views through fields such as toolbarView. inflate creates the tree and delegates to bind, and
 * getRoot returns the root to set as content.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;

public final class UserContactInfoActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout progressLoadingLayout;

    /**
     * Holds a binding object, not a view; the included toolbar's views are reached through it.
     */
    @NonNull
    public final ToolbarBinding toolbarView;

    @NonNull
    public final BannerAlertToolbarMessageViewBinding userAccountActivityAlertView;

    @NonNull
    public final BannerAlertNetworkOfflineBinding userAccountNetworkOfflineBanner;

    /**
     * Same object as rootView, because bind casts the root for both.
     */
    @NonNull
    public final ConstraintLayout userContactInfoMainLayout;

    @NonNull
    public final RecyclerView userContactInfoRecyclerView;

    private UserContactInfoActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull FrameLayout progressLoadingLayout,
            @NonNull ToolbarBinding toolbarView,
            @NonNull BannerAlertToolbarMessageViewBinding userAccountActivityAlertView,
            @NonNull BannerAlertNetworkOfflineBinding userAccountNetworkOfflineBanner,
            @NonNull ConstraintLayout userContactInfoMainLayout,
            @NonNull RecyclerView userContactInfoRecyclerView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.progressLoadingLayout = progressLoadingLayout;
        this.toolbarView = toolbarView;
        this.userAccountActivityAlertView = userAccountActivityAlertView;
        this.userAccountNetworkOfflineBanner = userAccountNetworkOfflineBanner;
        this.userContactInfoMainLayout = userContactInfoMainLayout;
        this.userContactInfoRecyclerView = userContactInfoRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserContactInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserContactInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the inflated root rather than the parent.
        // parent only supplies layout params, and adding to it happens on the next lines when
        // asked.
        View root = inflater.inflate(R.layout.user_contact_info_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserContactInfoActivityBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        // The checks run in the order progress_bar, progress_loading_layout, toolbar_view, the
        // alert banner, the offline banner, then the recycler view. The first absent id in that
        // order is the one reported.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_loading_layout;
            FrameLayout progressLoadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLoadingLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_view;
            // Looked up as a plain View; its typed children come from the binding built from it
            // after the null check.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // Runs only after the null check, so ToolbarBinding.bind always receives a found view.
            ToolbarBinding binding_toolbarView = ToolbarBinding.bind(toolbarView);

            id = R.id.user_account_activity_alert_view;
            View userAccountActivityAlertView = ViewBindings.findChildViewById(rootView, id);
            if (userAccountActivityAlertView == null) {
                break missingId;
            }
            BannerAlertToolbarMessageViewBinding binding_userAccountActivityAlertView = BannerAlertToolbarMessageViewBinding.bind(userAccountActivityAlertView);

            id = R.id.user_account_network_offline_banner;
            View userAccountNetworkOfflineBanner = ViewBindings.findChildViewById(rootView, id);
            if (userAccountNetworkOfflineBanner == null) {
                break missingId;
            }
            BannerAlertNetworkOfflineBinding binding_userAccountNetworkOfflineBanner = BannerAlertNetworkOfflineBinding.bind(userAccountNetworkOfflineBanner);

            // The root cast happens before the recycler view lookup. A root that is not a
            // ConstraintLayout therefore throws ClassCastException even if the recycler view is
            // also missing.
            ConstraintLayout userContactInfoMainLayout = (ConstraintLayout) rootView;

            id = R.id.user_contact_info_recycler_view;
            RecyclerView userContactInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (userContactInfoRecyclerView == null) {
                break missingId;
            }

            return new UserContactInfoActivityBinding((ConstraintLayout) rootView, progressBar,
                    progressLoadingLayout, binding_toolbarView, binding_userAccountActivityAlertView,
                    binding_userAccountNetworkOfflineBanner, userContactInfoMainLayout,
                    userContactInfoRecyclerView);
        }
        // Reached only by a break, with id holding the failing view, for example
        // R.id.user_contact_info_recycler_view when the list is absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
