/*
 * Wraps the inflated locations layout so callers reach its views through typed final fields
 * instead of repeated id lookups. Both inflate() overloads build the tree from
 * R.layout.activity_location and pass it to bind(). bind() finds each required child by id, wraps
 * the offline banner, filter bar and toolbar includes in their own binding classes, and hands
 * everything to the private constructor. bind() can also be called on its own for a tree that was
 * inflated elsewhere. getRoot() and locationsMain return the same LinearLayout.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;

/**
 * Holds the locations screen. The map container and the list frame share the main layout by
 * weight, so the map container's layout params are LinearLayout.LayoutParams. The map fragment
 * (id map) is found through the fragment manager, not through this binding.
 */
public final class ActivityLocationBinding implements ViewBinding {
  /**
   * The outer LinearLayout of the inflated tree, returned by getRoot(); locationsMain points to
   * this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the view found under location_activity_offline_alert, so the banner's own children
   * are reached through this binding, not through fields here.
   */
  @NonNull
  public final BannerAlertNetworkOfflineBinding locationActivityOfflineAlert;

  @NonNull
  public final FrameLayout locationActivityScreenFrameLayout;

  @NonNull
  public final FrameLayout locationActivityTextFrame;

  @NonNull
  public final LinearLayout locationsActivityMainLayout;

  @NonNull
  public final FrameLayout locationsActivityMapLayout;

  @NonNull
  public final RecyclerView locationsActivityRecyclerView;

  /**
   * Never looked up: bind() assigns the root view itself, so it is always identical to getRoot().
   */
  @NonNull
  public final LinearLayout locationsMain;

  @NonNull
  public final SearchFilterLayoutBinding scheduleFilterLayout;

  @NonNull
  public final ToolbarBinding toolbarView;

  /**
   * Private, so instances come only from bind(). Arguments are positional and three of them are
   * FrameLayouts, so swapping two of them in the call still compiles but wires the wrong views.
   */
  private ActivityLocationBinding(@NonNull LinearLayout rootView,
      @NonNull BannerAlertNetworkOfflineBinding locationActivityOfflineAlert,
      @NonNull FrameLayout locationActivityScreenFrameLayout,
      @NonNull FrameLayout locationActivityTextFrame,
      @NonNull LinearLayout locationsActivityMainLayout,
      @NonNull FrameLayout locationsActivityMapLayout,
      @NonNull RecyclerView locationsActivityRecyclerView, @NonNull LinearLayout locationsMain,
      @NonNull SearchFilterLayoutBinding scheduleFilterLayout,
      @NonNull ToolbarBinding toolbarView) {
    this.rootView = rootView;
    this.locationActivityOfflineAlert = locationActivityOfflineAlert;
    this.locationActivityScreenFrameLayout = locationActivityScreenFrameLayout;
    this.locationActivityTextFrame = locationActivityTextFrame;
    this.locationsActivityMainLayout = locationsActivityMainLayout;
    this.locationsActivityMapLayout = locationsActivityMapLayout;
    this.locationsActivityRecyclerView = locationsActivityRecyclerView;
    this.locationsMain = locationsMain;
    this.scheduleFilterLayout = scheduleFilterLayout;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new root rather than parent. Parent
    // is still passed so the root gets matching layout params, and the add is done by hand below.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Each step stores its id before the null check, so on a break the id names the view that was
    // missing. findChildViewById returns a generic type that is cast on assignment, so a view
    // whose class in the layout differs from the field type throws ClassCastException instead.
    missingId: {
      id = R.id.location_activity_offline_alert;
      View locationActivityOfflineAlert = ViewBindings.findChildViewById(rootView, id);
      if (locationActivityOfflineAlert == null) {
        break missingId;
      }
      BannerAlertNetworkOfflineBinding binding_locationActivityOfflineAlert = BannerAlertNetworkOfflineBinding.bind(locationActivityOfflineAlert);

      id = R.id.location_activity_screen_frame_layout;
      FrameLayout locationActivityScreenFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationActivityScreenFrameLayout == null) {
        break missingId;
      }

      id = R.id.location_activity_text_frame;
      FrameLayout locationActivityTextFrame = ViewBindings.findChildViewById(rootView, id);
      if (locationActivityTextFrame == null) {
        break missingId;
      }

      id = R.id.locations_activity_main_layout;
      LinearLayout locationsActivityMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsActivityMainLayout == null) {
        break missingId;
      }

      id = R.id.locations_activity_map_layout;
      FrameLayout locationsActivityMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsActivityMapLayout == null) {
        break missingId;
      }

      id = R.id.locations_activity_recycler_view;
      RecyclerView locationsActivityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (locationsActivityRecyclerView == null) {
        break missingId;
      }

      // Comes after six successful lookups, so a missing earlier view is reported before a root
      // that is not a LinearLayout fails this cast.
      LinearLayout locationsMain = (LinearLayout) rootView;

      id = R.id.schedule_filter_layout;
      View scheduleFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleFilterLayout == null) {
        break missingId;
      }
      SearchFilterLayoutBinding binding_scheduleFilterLayout = SearchFilterLayoutBinding.bind(scheduleFilterLayout);

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarView = ToolbarBinding.bind(toolbarView);

      return new ActivityLocationBinding((LinearLayout) rootView,
          binding_locationActivityOfflineAlert, locationActivityScreenFrameLayout,
          locationActivityTextFrame, locationsActivityMainLayout, locationsActivityMapLayout,
          locationsActivityRecyclerView, locationsMain, binding_scheduleFilterLayout,
          binding_toolbarView);
    }
    // Example: if only toolbar_view is absent, every earlier lookup succeeds and id ends as
    // R.id.toolbar_view. The message then ends with that id's full resource name, in
    // package:id/toolbar_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
