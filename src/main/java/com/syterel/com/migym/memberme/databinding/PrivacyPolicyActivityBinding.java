/*
 * Binds the privacy_policy_activity view tree to typed fields, including three nested bindings for
 * the alert banner, the offline banner and the toolbar, whose sub-trees are wrapped by their own
 * binding classes. inflate creates the tree and passes its root to bind. bind finds each required
 * child in a fixed order and wraps the nested ones as soon as they are found. It builds this
 * binding only after every lookup succeeds, so a caller gets either a complete binding or a
 * NullPointerException naming the first missing view.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syterel.com.migym.memberme.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrivacyPolicyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding over the alert_view sub-tree, so that sub-tree's children are reached through
   * this object's fields rather than through this class.
   */
  @NonNull
  public final BannerAlertToolbarMessageViewBinding alertView;

  /**
   * This is the root view itself, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout mainLayoutview;

  @NonNull
  public final BannerAlertNetworkOfflineBinding privacyPolicyPageNetworkOfflineBanner;

  @NonNull
  public final RelativeLayout privacyPolicyTopLayout;

  @NonNull
  public final TextView textPrivacyPolicyDetails;

  @NonNull
  public final ToolbarBinding toolbarView;

  private PrivacyPolicyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BannerAlertToolbarMessageViewBinding alertView,
      @NonNull LinearLayout mainLayoutview,
      @NonNull BannerAlertNetworkOfflineBinding privacyPolicyPageNetworkOfflineBanner,
      @NonNull RelativeLayout privacyPolicyTopLayout, @NonNull TextView textPrivacyPolicyDetails,
      @NonNull ToolbarBinding toolbarView) {
    this.rootView = rootView;
    this.alertView = alertView;
    this.mainLayoutview = mainLayoutview;
    this.privacyPolicyPageNetworkOfflineBanner = privacyPolicyPageNetworkOfflineBanner;
    this.privacyPolicyTopLayout = privacyPolicyTopLayout;
    this.textPrivacyPolicyDetails = textPrivacyPolicyDetails;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPolicyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached, exactly as if a null parent and false had been passed, and leaves
    // the caller to attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyPolicyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root that bind expects. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.privacy_policy_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPolicyActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.alert_view;
      View alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found, so a required view missing inside the
      // alert sub-tree throws from that class's bind before the remaining ids here are checked.
      BannerAlertToolbarMessageViewBinding binding_alertView = BannerAlertToolbarMessageViewBinding.bind(alertView);

      // This view is taken from the root rather than looked up, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout mainLayoutview = (LinearLayout) rootView;

      id = R.id.privacy_policy_page_network_offline_banner;
      View privacyPolicyPageNetworkOfflineBanner = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyPageNetworkOfflineBanner == null) {
        break missingId;
      }
      BannerAlertNetworkOfflineBinding binding_privacyPolicyPageNetworkOfflineBanner = BannerAlertNetworkOfflineBinding.bind(privacyPolicyPageNetworkOfflineBanner);

      id = R.id.privacy_policy_top_layout;
      RelativeLayout privacyPolicyTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTopLayout == null) {
        break missingId;
      }

      id = R.id.text_privacy_policy_details;
      TextView textPrivacyPolicyDetails = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacyPolicyDetails == null) {
        break missingId;
      }

      // toolbar_view is checked last, so its absence is reported only when every earlier view,
      // including those inside the two banners, was found.
      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarView = ToolbarBinding.bind(toolbarView);

      return new PrivacyPolicyActivityBinding((LinearLayout) rootView, binding_alertView,
          mainLayoutview, binding_privacyPolicyPageNetworkOfflineBanner, privacyPolicyTopLayout,
          textPrivacyPolicyDetails, binding_toolbarView);
    }
    // The message uses the last id assigned: if only toolbar_view is missing, id still holds
    // R.id.toolbar_view, and its full resource name appears after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
