/*
 * Binds the schedule_activity view tree to typed fields for its tab strip, page pager, content
 * frames and three nested bindings covering the toolbar alert, the offline banner and the toolbar.
 * inflate creates the tree and passes its root to bind. bind looks up each required child in a
 * fixed order and wraps the nested ones with their own binding classes. Only when all are found is
 * the binding built, and otherwise a NullPointerException names the first missing view.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.syterel.com.migym.memberme.R;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScheduleActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A binding over the alert_toolbar sub-tree; that sub-tree's children are reached through its
   * fields rather than through this class.
   */
  @NonNull
  public final BannerAlertToolbarMessageViewBinding alertToolbar;

  @NonNull
  public final RelativeLayout contentFrame;

  @NonNull
  public final LinearLayout layoutScheduleMain;

  /**
   * This is the root view itself, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final FrameLayout mainLayoutview;

  /**
   * A binding over the schedule_activity_network_offline_layout sub-tree, built by that class's
   * own bind.
   */
  @NonNull
  public final BannerAlertNetworkOfflineBinding scheduleActivityNetworkOfflineLayout;

  @NonNull
  public final TabLayout scheduleTabLayout;

  @NonNull
  public final ViewPager2 scheduleViewpager;

  @NonNull
  public final ToolbarBinding toolbarView;

  private ScheduleActivityBinding(@NonNull FrameLayout rootView,
      @NonNull BannerAlertToolbarMessageViewBinding alertToolbar,
      @NonNull RelativeLayout contentFrame, @NonNull LinearLayout layoutScheduleMain,
      @NonNull FrameLayout mainLayoutview,
      @NonNull BannerAlertNetworkOfflineBinding scheduleActivityNetworkOfflineLayout,
      @NonNull TabLayout scheduleTabLayout, @NonNull ViewPager2 scheduleViewpager,
      @NonNull ToolbarBinding toolbarView) {
    this.rootView = rootView;
    this.alertToolbar = alertToolbar;
    this.contentFrame = contentFrame;
    this.layoutScheduleMain = layoutScheduleMain;
    this.mainLayoutview = mainLayoutview;
    this.scheduleActivityNetworkOfflineLayout = scheduleActivityNetworkOfflineLayout;
    this.scheduleTabLayout = scheduleTabLayout;
    this.scheduleViewpager = scheduleViewpager;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree starts detached, and the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root that bind needs. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.schedule_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.alert_toolbar;
      View alertToolbar = ViewBindings.findChildViewById(rootView, id);
      if (alertToolbar == null) {
        break missingId;
      }
      // Nested binds run as soon as their view is found. A required view missing inside
      // alert_toolbar therefore throws from that class's bind before content_frame or any later id
      // is checked.
      BannerAlertToolbarMessageViewBinding binding_alertToolbar = BannerAlertToolbarMessageViewBinding.bind(alertToolbar);

      id = R.id.content_frame;
      RelativeLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.layout_schedule_main;
      LinearLayout layoutScheduleMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutScheduleMain == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so a root that is not a FrameLayout fails here
      // with ClassCastException rather than the missing-view exception.
      FrameLayout mainLayoutview = (FrameLayout) rootView;

      id = R.id.schedule_activity_network_offline_layout;
      View scheduleActivityNetworkOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleActivityNetworkOfflineLayout == null) {
        break missingId;
      }
      BannerAlertNetworkOfflineBinding binding_scheduleActivityNetworkOfflineLayout = BannerAlertNetworkOfflineBinding.bind(scheduleActivityNetworkOfflineLayout);

      id = R.id.schedule_tab_layout;
      TabLayout scheduleTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTabLayout == null) {
        break missingId;
      }

      // The pager is looked up after the tab layout. If both are absent, the message names
      // schedule_tab_layout.
      id = R.id.schedule_viewpager;
      ViewPager2 scheduleViewpager = ViewBindings.findChildViewById(rootView, id);
      if (scheduleViewpager == null) {
        break missingId;
      }

      // toolbar_view is checked last, so its absence is reported only when every earlier view,
      // including those inside both nested bindings, was found.
      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarView = ToolbarBinding.bind(toolbarView);

      return new ScheduleActivityBinding((FrameLayout) rootView, binding_alertToolbar, contentFrame,
          layoutScheduleMain, mainLayoutview, binding_scheduleActivityNetworkOfflineLayout,
          scheduleTabLayout, scheduleViewpager, binding_toolbarView);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
