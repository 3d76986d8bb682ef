/*
 * Wraps the schedule screen toolbar layout, exposing its RelativeLayout root and nine required
 * descendants, including the nav icon, the search filter controls and the time filter controls.
 * Inflation always ends in bind, which checks the descendants in a fixed order. bind either
 * returns a complete binding or throws naming the first view that is absent, so no field of a
 * returned binding refers to a missing view.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;

public final class ToolbarScheduleScreenBinding implements ViewBinding {
  /**
   * This is reached only through getRoot. Unlike the public fields, it is not looked up by id; it
   * is the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout locationTimeFilterLayout;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final TextView searchFilterCancelText;

  @NonNull
  public final EditText searchFilterInputTextView;

  @NonNull
  public final LinearLayout searchFilterLayout;

  @NonNull
  public final TextView timeFilterCountText;

  @NonNull
  public final ImageView toolbarLocation;

  @NonNull
  public final ImageView toolbarTimeFilter;

  @NonNull
  public final FrameLayout toolbarTimeFilterLayout;

  private ToolbarScheduleScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout locationTimeFilterLayout, @NonNull ImageView navIcon,
      @NonNull TextView searchFilterCancelText, @NonNull EditText searchFilterInputTextView,
      @NonNull LinearLayout searchFilterLayout, @NonNull TextView timeFilterCountText,
      @NonNull ImageView toolbarLocation, @NonNull ImageView toolbarTimeFilter,
      @NonNull FrameLayout toolbarTimeFilterLayout) {
    this.rootView = rootView;
    this.locationTimeFilterLayout = locationTimeFilterLayout;
    this.navIcon = navIcon;
    this.searchFilterCancelText = searchFilterCancelText;
    this.searchFilterInputTextView = searchFilterInputTextView;
    this.searchFilterLayout = searchFilterLayout;
    this.timeFilterCountText = timeFilterCountText;
    this.toolbarLocation = toolbarLocation;
    this.toolbarTimeFilter = toolbarTimeFilter;
    this.toolbarTimeFilterLayout = toolbarTimeFilterLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarScheduleScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The toolbar is returned detached, and with no parent the inflater cannot apply parent layout
    // params to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarScheduleScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach. When attachToParent is true the view is added
    // below, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.toolbar_schedule_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarScheduleScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, leaving id set to that view's id.
      // With the first four present and search_filter_layout absent, id is
      // R.id.search_filter_layout and the remaining four are never searched.
      id = R.id.location_time_filter_layout;
      LinearLayout locationTimeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationTimeFilterLayout == null) {
        break missingId;
      }

      id = R.id.nav_icon;
      ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
      if (navIcon == null) {
        break missingId;
      }

      id = R.id.search_filter_cancel_text;
      TextView searchFilterCancelText = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterCancelText == null) {
        break missingId;
      }

      id = R.id.search_filter_input_text_view;
      EditText searchFilterInputTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterInputTextView == null) {
        break missingId;
      }

      id = R.id.search_filter_layout;
      LinearLayout searchFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterLayout == null) {
        break missingId;
      }

      id = R.id.time_filter_count_text;
      TextView timeFilterCountText = ViewBindings.findChildViewById(rootView, id);
      if (timeFilterCountText == null) {
        break missingId;
      }

      id = R.id.toolbar_location;
      ImageView toolbarLocation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLocation == null) {
        break missingId;
      }

      id = R.id.toolbar_time_filter;
      ImageView toolbarTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTimeFilter == null) {
        break missingId;
      }

      id = R.id.toolbar_time_filter_layout;
      FrameLayout toolbarTimeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTimeFilterLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups succeed, so a wrong root type surfaces
      // as ClassCastException only when no view is missing.
      return new ToolbarScheduleScreenBinding((RelativeLayout) rootView,
          locationTimeFilterLayout, navIcon, searchFilterCancelText, searchFilterInputTextView,
          searchFilterLayout, timeFilterCountText, toolbarLocation, toolbarTimeFilter,
          toolbarTimeFilterLayout);
    }
    // This runs only after a break, when id holds the missing view's id, and turns that id into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
