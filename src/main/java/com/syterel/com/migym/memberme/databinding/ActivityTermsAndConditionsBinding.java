/*
 * Binds the terms and conditions layout: a LinearLayout root, a RelativeLayout, a title
 * LinearLayout, two TextViews for gym name and details, and nested bindings for the alert,
 * network-offline and toolbar sub-layouts. Both inflate methods end in bind, which resolves each
 * ID in a fixed order and builds the object only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing ID. Nested bindings are created during bind, so
 * their own checks run before this object exists.
 */
package com.syterel.com.migym.memberme.databinding;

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

import com.syterel.com.migym.memberme.R;

public final class ActivityTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the alert_view include by BannerAlertToolbarMessageViewBinding.bind.
   */
  @NonNull
  public final BannerAlertToolbarMessageViewBinding alertView;

  /**
   * Same object as rootView, because bind casts the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout mainLayoutview;

  /**
   * Built from the terms_and_conditions_network_offline_alert include by
   * BannerAlertNetworkOfflineBinding.bind.
   */
  @NonNull
  public final BannerAlertNetworkOfflineBinding termsAndConditionsNetworkOfflineAlert;

  @NonNull
  public final RelativeLayout termsAndConditionsTopLayout;

  @NonNull
  public final TextView textTermsAndConditionsDetails;

  @NonNull
  public final TextView textTermsAndConditionsGymName;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ToolbarBinding toolbarView;

  private ActivityTermsAndConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull BannerAlertToolbarMessageViewBinding alertView,
      @NonNull LinearLayout mainLayoutview,
      @NonNull BannerAlertNetworkOfflineBinding termsAndConditionsNetworkOfflineAlert,
      @NonNull RelativeLayout termsAndConditionsTopLayout,
      @NonNull TextView textTermsAndConditionsDetails,
      @NonNull TextView textTermsAndConditionsGymName, @NonNull LinearLayout titleLayout,
      @NonNull ToolbarBinding toolbarView) {
    this.rootView = rootView;
    this.alertView = alertView;
    this.mainLayoutview = mainLayoutview;
    this.termsAndConditionsNetworkOfflineAlert = termsAndConditionsNetworkOfflineAlert;
    this.termsAndConditionsTopLayout = termsAndConditionsTopLayout;
    this.textTermsAndConditionsDetails = textTermsAndConditionsDetails;
    this.textTermsAndConditionsGymName = textTermsAndConditionsGymName;
    this.titleLayout = titleLayout;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind needs.
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.alert_view;
      View alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }
      BannerAlertToolbarMessageViewBinding binding_alertView = BannerAlertToolbarMessageViewBinding.bind(alertView);

      // The cast comes after the alert_view lookup, so a missing alert_view is reported before a
      // root that is not a LinearLayout would raise ClassCastException here.
      LinearLayout mainLayoutview = (LinearLayout) rootView;

      id = R.id.terms_and_conditions_network_offline_alert;
      View termsAndConditionsNetworkOfflineAlert = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsNetworkOfflineAlert == null) {
        break missingId;
      }
      BannerAlertNetworkOfflineBinding binding_termsAndConditionsNetworkOfflineAlert = BannerAlertNetworkOfflineBinding.bind(termsAndConditionsNetworkOfflineAlert);

      id = R.id.terms_and_conditions_top_layout;
      RelativeLayout termsAndConditionsTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTopLayout == null) {
        break missingId;
      }

      id = R.id.text_terms_and_conditions_details;
      TextView textTermsAndConditionsDetails = ViewBindings.findChildViewById(rootView, id);
      if (textTermsAndConditionsDetails == null) {
        break missingId;
      }

      id = R.id.text_terms_and_conditions_gym_name;
      TextView textTermsAndConditionsGymName = ViewBindings.findChildViewById(rootView, id);
      if (textTermsAndConditionsGymName == null) {
        break missingId;
      }

      // The ID is spelled titleLayout, the same as the field, unlike the underscore IDs around it.
      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarView = ToolbarBinding.bind(toolbarView);

      return new ActivityTermsAndConditionsBinding((LinearLayout) rootView, binding_alertView,
          mainLayoutview, binding_termsAndConditionsNetworkOfflineAlert,
          termsAndConditionsTopLayout, textTermsAndConditionsDetails,
          textTermsAndConditionsGymName, titleLayout, binding_toolbarView);
    }
    // Names the ID that failed. For example, if only text_terms_and_conditions_gym_name is absent,
    // the four lookups before it pass and that ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
