/*
 * Holds direct references to the views of the contact info screen so that callers read typed
 * fields instead of repeating lookups. The inflate overloads build the view tree from the layout
 * and pass its root to bind. bind finds each required child, wraps the three included sub-layouts
 * in their own binding objects and then calls the private constructor. If a child is missing, bind
 * throws an exception naming its id. Every field is final and set once, so a binding stays tied to
 * the single view tree it was built from.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ContactInfoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactInfoPlaceholderText;

  @NonNull
  public final ImageView ivUserProfileImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressLoadingLayout;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  /**
   * This field and the two banner fields hold bindings of included sub-layouts rather than raw
   * views. Their own children are reached through these nested objects.
   */
  @NonNull
  public final ToolbarBinding toolbarView;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final BannerAlertToolbarMessageViewBinding userAccountActivityAlertView;

  @NonNull
  public final AppCompatImageView userAccountImageRing;

  @NonNull
  public final BannerAlertNetworkOfflineBinding userAccountNetworkOfflineBanner;

  @NonNull
  public final ConstraintLayout userContactInfoMainLayout;

  @NonNull
  public final RecyclerView userContactInfoRecyclerView;

  @NonNull
  public final AppBarLayout userProfileHeader;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null when
   * it runs.
   */
  private ContactInfoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactInfoPlaceholderText, @NonNull ImageView ivUserProfileImage,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout progressLoadingLayout,
      @NonNull SwipeRefreshLayout swipeToRefreshLayout, @NonNull ToolbarBinding toolbarView,
      @NonNull TextView tvUserName, @NonNull BannerAlertToolbarMessageViewBinding userAccountActivityAlertView,
      @NonNull AppCompatImageView userAccountImageRing,
      @NonNull BannerAlertNetworkOfflineBinding userAccountNetworkOfflineBanner,
      @NonNull ConstraintLayout userContactInfoMainLayout,
      @NonNull RecyclerView userContactInfoRecyclerView, @NonNull AppBarLayout userProfileHeader) {
    this.rootView = rootView;
    this.contactInfoPlaceholderText = contactInfoPlaceholderText;
    this.ivUserProfileImage = ivUserProfileImage;
    this.progressBar = progressBar;
    this.progressLoadingLayout = progressLoadingLayout;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.toolbarView = toolbarView;
    this.tvUserName = tvUserName;
    this.userAccountActivityAlertView = userAccountActivityAlertView;
    this.userAccountImageRing = userAccountImageRing;
    this.userAccountNetworkOfflineBanner = userAccountNetworkOfflineBanner;
    this.userContactInfoMainLayout = userContactInfoMainLayout;
    this.userContactInfoRecyclerView = userContactInfoRecyclerView;
    this.userProfileHeader = userProfileHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached; to show
   * it, the caller adds getRoot() to a window or parent itself.
   */
  @NonNull
  public static ContactInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so a non-null parent only supplies layout params. Attaching is
    // done by the explicit addView below, which keeps bind working on the new root rather than on
    // the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.contact_info_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first child that is absent from the given view, so a view from another layout is
   * rejected rather than bound in part. A root that is not a ConstraintLayout fails with
   * ClassCastException at the casts below.
   */
  @NonNull
  public static ContactInfoActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // The checks run in field order and stop at the first missing view, so when several views are
    // absent only the earliest one's id is reported.
    missingId: {
      id = R.id.contact_info_placeholder_text;
      TextView contactInfoPlaceholderText = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoPlaceholderText == null) {
        break missingId;
      }

      id = R.id.iv_user_profile_image;
      ImageView ivUserProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfileImage == null) {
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

      id = R.id.swipe_to_refresh_layout;
      SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The included root is handed to the nested binding, which resolves that sub-layout's own
      // children; this class never looks them up directly.
      ToolbarBinding binding_toolbarView = ToolbarBinding.bind(toolbarView);

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_account_activity_alert_view;
      View userAccountActivityAlertView = ViewBindings.findChildViewById(rootView, id);
      if (userAccountActivityAlertView == null) {
        break missingId;
      }
      BannerAlertToolbarMessageViewBinding binding_userAccountActivityAlertView = BannerAlertToolbarMessageViewBinding.bind(userAccountActivityAlertView);

      id = R.id.user_account_image_ring;
      AppCompatImageView userAccountImageRing = ViewBindings.findChildViewById(rootView, id);
      if (userAccountImageRing == null) {
        break missingId;
      }

      id = R.id.user_account_network_offline_banner;
      View userAccountNetworkOfflineBanner = ViewBindings.findChildViewById(rootView, id);
      if (userAccountNetworkOfflineBanner == null) {
        break missingId;
      }
      BannerAlertNetworkOfflineBinding binding_userAccountNetworkOfflineBanner = BannerAlertNetworkOfflineBinding.bind(userAccountNetworkOfflineBanner);

      // Taken from the root itself instead of being searched for among its children, so this field
      // and getRoot() are the same object.
      ConstraintLayout userContactInfoMainLayout = (ConstraintLayout) rootView;

      id = R.id.user_contact_info_recycler_view;
      RecyclerView userContactInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userContactInfoRecyclerView == null) {
        break missingId;
      }

      id = R.id.user_profile_header;
      AppBarLayout userProfileHeader = ViewBindings.findChildViewById(rootView, id);
      if (userProfileHeader == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is passed twice, once as
      // rootView and once as userContactInfoMainLayout.
      return new ContactInfoActivityBinding((ConstraintLayout) rootView, contactInfoPlaceholderText,
          ivUserProfileImage, progressBar, progressLoadingLayout, swipeToRefreshLayout,
          binding_toolbarView, tvUserName, binding_userAccountActivityAlertView,
          userAccountImageRing, binding_userAccountNetworkOfflineBanner, userContactInfoMainLayout,
          userContactInfoRecyclerView, userProfileHeader);
    }
    // getResourceName gives a full name in package:type/entry form, for example ending in
    // id/tv_user_name when the user name text is missing; the message below shows that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
