/*
 * Binds the user_contact_info layout: a ConstraintLayout root with the LinearLayouts buttonDelete
 * and buttonUpdate and two text labels, a ScrollView, a nested ConstraintLayout with id
 * outer_layer, a progress bar in a loading frame, and three included sections for a toolbar and
 * two banners. bind walks the ids in a fixed order and stops at the first view it cannot find. If
 * all are found, it builds one object holding every view and the nested bindings. Both inflate
 * methods create the tree first and then call bind; getRoot returns its root.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;

public final class UserContactInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A LinearLayout, not a Button; its text is the separate buttonDeleteText view.
     */
    @NonNull
    public final LinearLayout buttonDelete;

    @NonNull
    public final TextView buttonDeleteText;

    @NonNull
    public final TextView buttonEditText;

    @NonNull
    public final LinearLayout buttonUpdate;

    @NonNull
    public final ScrollView contactInfoDetailsLayout;

    /**
     * Looked up by id, unlike userContactInfoMainLayout, which is the root itself.
     */
    @NonNull
    public final ConstraintLayout outerLayer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout progressLoadingLayout;

    /**
     * Binding for the included toolbar, built from the view found at toolbar_view.
     */
    @NonNull
    public final ToolbarBinding toolbarView;

    @NonNull
    public final BannerAlertToolbarMessageViewBinding userAccountActivityAlertView;

    @NonNull
    public final BannerAlertNetworkOfflineBinding userAccountNetworkOfflineBanner;

    /**
     * Not looked up: bind assigns the root view cast to ConstraintLayout, the same object getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout userContactInfoMainLayout;

    private UserContactInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout buttonDelete, @NonNull TextView buttonDeleteText,
            @NonNull TextView buttonEditText, @NonNull LinearLayout buttonUpdate,
            @NonNull ScrollView contactInfoDetailsLayout, @NonNull ConstraintLayout outerLayer,
            @NonNull ProgressBar progressBar, @NonNull FrameLayout progressLoadingLayout,
            @NonNull ToolbarBinding toolbarView,
            @NonNull BannerAlertToolbarMessageViewBinding userAccountActivityAlertView,
            @NonNull BannerAlertNetworkOfflineBinding userAccountNetworkOfflineBanner,
            @NonNull ConstraintLayout userContactInfoMainLayout) {
        this.rootView = rootView;
        this.buttonDelete = buttonDelete;
        this.buttonDeleteText = buttonDeleteText;
        this.buttonEditText = buttonEditText;
        this.buttonUpdate = buttonUpdate;
        this.contactInfoDetailsLayout = contactInfoDetailsLayout;
        this.outerLayer = outerLayer;
        this.progressBar = progressBar;
        this.progressLoadingLayout = progressLoadingLayout;
        this.toolbarView = toolbarView;
        this.userAccountActivityAlertView = userAccountActivityAlertView;
        this.userAccountNetworkOfflineBanner = userAccountNetworkOfflineBanner;
        this.userContactInfoMainLayout = userContactInfoMainLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached; the caller must place getRoot in
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserContactInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params. attachToRoot is false so the call yields the
        // inflated root, which bind needs, and the addView below attaches it when asked.
        View root = inflater.inflate(R.layout.user_contact_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserContactInfoBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        // Eleven ids are checked, from button_delete to user_account_network_offline_banner. If
        // both button_edit_text and progress_bar are missing, the break happens at
        // button_edit_text because it is checked first.
        missingId: {
            id = R.id.button_delete;
            LinearLayout buttonDelete = ViewBindings.findChildViewById(rootView, id);
            if (buttonDelete == null) {
                break missingId;
            }

            id = R.id.button_delete_text;
            TextView buttonDeleteText = ViewBindings.findChildViewById(rootView, id);
            if (buttonDeleteText == null) {
                break missingId;
            }

            id = R.id.button_edit_text;
            TextView buttonEditText = ViewBindings.findChildViewById(rootView, id);
            if (buttonEditText == null) {
                break missingId;
            }

            id = R.id.button_update;
            LinearLayout buttonUpdate = ViewBindings.findChildViewById(rootView, id);
            if (buttonUpdate == null) {
                break missingId;
            }

            id = R.id.contact_info_details_layout;
            ScrollView contactInfoDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactInfoDetailsLayout == null) {
                break missingId;
            }

            id = R.id.outer_layer;
            ConstraintLayout outerLayer = ViewBindings.findChildViewById(rootView, id);
            if (outerLayer == null) {
                break missingId;
            }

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
            // Looked up as a plain View and, once non-null, passed to ToolbarBinding.bind to
            // produce the toolbarView field.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarView = ToolbarBinding.bind(toolbarView);

            id = R.id.user_account_activity_alert_view;
            View userAccountActivityAlertView = ViewBindings.findChildViewById(rootView, id);
            if (userAccountActivityAlertView == null) {
                break missingId;
            }
            // Same pattern as the toolbar: the found banner view is wrapped by its own binding
            // class before the next lookup.
            BannerAlertToolbarMessageViewBinding binding_userAccountActivityAlertView = BannerAlertToolbarMessageViewBinding.bind(userAccountActivityAlertView);

            id = R.id.user_account_network_offline_banner;
            View userAccountNetworkOfflineBanner = ViewBindings.findChildViewById(rootView, id);
            if (userAccountNetworkOfflineBanner == null) {
                break missingId;
            }
            BannerAlertNetworkOfflineBinding binding_userAccountNetworkOfflineBanner = BannerAlertNetworkOfflineBinding.bind(userAccountNetworkOfflineBanner);

            // This cast comes after every lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException only once all eleven views have been found.
            ConstraintLayout userContactInfoMainLayout = (ConstraintLayout) rootView;

            return new UserContactInfoBinding((ConstraintLayout) rootView, buttonDelete,
                    buttonDeleteText, buttonEditText, buttonUpdate, contactInfoDetailsLayout,
                    outerLayer, progressBar, progressLoadingLayout, binding_toolbarView,
                    binding_userAccountActivityAlertView, binding_userAccountNetworkOfflineBanner,
                    userContactInfoMainLayout);
        }
        // Only reached through a break. getResourceName turns the stored id into a name for the
        // message, for example the name for button_update if that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
