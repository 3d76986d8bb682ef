/*
 * Wraps the inflated chain search layout in typed final fields. The inflate() overloads build the
 * tree from R.layout.activity_search_screen and pass it to bind(). bind() finds the list and its
 * placeholder text directly, and wraps the map container, offline banner and toolbar includes in
 * their own binding classes before calling the private constructor.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;

/**
 * Holds the chain search screen: the toolbar, the offline banner, the map container and the gym
 * list with its placeholder text.
 */
public final class ActivitySearchScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chainSearchRecyclerView;

  @NonNull
  public final TextView chainSearchScreenPlaceholderTextview;

  /**
   * Built from the view under google_map_layout_container. The map's inner views come through this
   * nested binding, not from fields here.
   */
  @NonNull
  public final GoogleMapLayoutBinding googleMapLayoutContainer;

  @NonNull
  public final BannerAlertNetworkOfflineBinding searchScreenNetworkAlert;

  @NonNull
  public final ToolbarBinding toolbarView;

  private ActivitySearchScreenBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chainSearchRecyclerView,
      @NonNull TextView chainSearchScreenPlaceholderTextview,
      @NonNull GoogleMapLayoutBinding googleMapLayoutContainer,
      @NonNull BannerAlertNetworkOfflineBinding searchScreenNetworkAlert,
      @NonNull ToolbarBinding toolbarView) {
    this.rootView = rootView;
    this.chainSearchRecyclerView = chainSearchRecyclerView;
    this.chainSearchScreenPlaceholderTextview = chainSearchScreenPlaceholderTextview;
    this.googleMapLayoutContainer = googleMapLayoutContainer;
    this.searchScreenNetworkAlert = searchScreenNetworkAlert;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied until the view is added to
    // a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is returned and can be bound.
    // Parent is passed only to supply matching layout params.
    View root = inflater.inflate(R.layout.activity_search_screen, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Checks run in field order, and each check sets id first. The first missing view ends the
    // block, so later views are not searched.
    missingId: {
      id = R.id.chain_search_recycler_view;
      RecyclerView chainSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chainSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.chain_search_screen_placeholder_textview;
      TextView chainSearchScreenPlaceholderTextview = ViewBindings.findChildViewById(rootView, id);
      if (chainSearchScreenPlaceholderTextview == null) {
        break missingId;
      }

      id = R.id.google_map_layout_container;
      View googleMapLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (googleMapLayoutContainer == null) {
        break missingId;
      }
      // Wraps the found container; the lookup above must succeed first, or the break skips this
      // call.
      GoogleMapLayoutBinding binding_googleMapLayoutContainer = GoogleMapLayoutBinding.bind(googleMapLayoutContainer);

      id = R.id.search_screen_network_alert;
      View searchScreenNetworkAlert = ViewBindings.findChildViewById(rootView, id);
      if (searchScreenNetworkAlert == null) {
        break missingId;
      }
      BannerAlertNetworkOfflineBinding binding_searchScreenNetworkAlert = BannerAlertNetworkOfflineBinding.bind(searchScreenNetworkAlert);

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarView = ToolbarBinding.bind(toolbarView);

      return new ActivitySearchScreenBinding((LinearLayout) rootView, chainSearchRecyclerView,
          chainSearchScreenPlaceholderTextview, binding_googleMapLayoutContainer,
          binding_searchScreenNetworkAlert, binding_toolbarView);
    }
    // Example: if chain_search_recycler_view is absent, the first check fails at once. id stays
    // R.id.chain_search_recycler_view, and the exception names it even if other views are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
