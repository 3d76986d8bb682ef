/*
 * Binds the select-default-screen layout: a LinearLayout root, a RecyclerView, a RelativeLayout,
 * and nested bindings for the alert, network-offline and toolbar sub-layouts. Both inflate methods
 * end in bind, and bind can also be called on an already inflated tree. It resolves every ID in a
 * fixed order and calls the private constructor only when all of them are found. If one is
 * missing, it throws a NullPointerException that names the first absent ID.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;

public final class ActivitySelectDefaultScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by handing the found alert_view to that binding's own bind, so the sub-layout's checks
   * run while this binding is being made.
   */
  @NonNull
  public final BannerAlertToolbarMessageViewBinding alertView;

  @NonNull
  public final BannerAlertNetworkOfflineBinding defaultScreenNetworkOfflineAlert;

  @NonNull
  public final RecyclerView defaultScreenRecyclerView;

  /**
   * Same object as rootView, because bind casts the root instead of searching its children for it.
   */
  @NonNull
  public final LinearLayout mainLayoutview;

  @NonNull
  public final RelativeLayout settingsTopLayout;

  @NonNull
  public final ToolbarBinding toolbarView;

  private ActivitySelectDefaultScreenBinding(@NonNull LinearLayout rootView,
      @NonNull BannerAlertToolbarMessageViewBinding alertView,
      @NonNull BannerAlertNetworkOfflineBinding defaultScreenNetworkOfflineAlert,
      @NonNull RecyclerView defaultScreenRecyclerView, @NonNull LinearLayout mainLayoutview,
      @NonNull RelativeLayout settingsTopLayout, @NonNull ToolbarBinding toolbarView) {
    this.rootView = rootView;
    this.alertView = alertView;
    this.defaultScreenNetworkOfflineAlert = defaultScreenNetworkOfflineAlert;
    this.defaultScreenRecyclerView = defaultScreenRecyclerView;
    this.mainLayoutview = mainLayoutview;
    this.settingsTopLayout = settingsTopLayout;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDefaultScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDefaultScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs;
    // the parent only supplies layout params. Attaching is done by hand, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_default_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDefaultScreenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.alert_view;
      View alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }
      BannerAlertToolbarMessageViewBinding binding_alertView = BannerAlertToolbarMessageViewBinding.bind(alertView);

      id = R.id.default_screen_network_offline_alert;
      View defaultScreenNetworkOfflineAlert = ViewBindings.findChildViewById(rootView, id);
      if (defaultScreenNetworkOfflineAlert == null) {
        break missingId;
      }
      BannerAlertNetworkOfflineBinding binding_defaultScreenNetworkOfflineAlert = BannerAlertNetworkOfflineBinding.bind(defaultScreenNetworkOfflineAlert);

      id = R.id.default_screen_recycler_view;
      RecyclerView defaultScreenRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (defaultScreenRecyclerView == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a LinearLayout throws ClassCastException here,
      // not the missing-ID error.
      LinearLayout mainLayoutview = (LinearLayout) rootView;

      id = R.id.settings_top_layout;
      RelativeLayout settingsTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsTopLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarView = ToolbarBinding.bind(toolbarView);

      return new ActivitySelectDefaultScreenBinding((LinearLayout) rootView, binding_alertView,
          binding_defaultScreenNetworkOfflineAlert, defaultScreenRecyclerView, mainLayoutview,
          settingsTopLayout, binding_toolbarView);
    }
    // id is reassigned before each lookup, so it holds the ID that failed. For example, if only
    // settings_top_layout is absent, the three lookups before it pass and the message names
    // settings_top_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
