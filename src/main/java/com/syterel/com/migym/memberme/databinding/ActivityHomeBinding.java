/*
 * Binds the home screen: inflate builds the tree from activity_home and bind finds three included
 * layouts by id, wrapping each in its own binding, which in turn checks that layout's children.
 * The root itself serves as mainLayout, so that field needs no lookup. A missing include fails
 * with an exception naming its id, and an include missing one of its own views fails inside the
 * nested bind with that view's id. All fields are set once and never null.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;

/**
 * Holds the home screen: the toolbar, the offline banner and the scroll view that takes the tile
 * grid. mainLayout is the root itself.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerAlertNetworkOfflineBinding homeActivityNetworkOfflineAlert;

  @NonNull
  public final HomeScreenScrollViewBinding homeScreenScroll;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ToolbarBinding toolbarView;

  private ActivityHomeBinding(@NonNull LinearLayout rootView,
      @NonNull BannerAlertNetworkOfflineBinding homeActivityNetworkOfflineAlert,
      @NonNull HomeScreenScrollViewBinding homeScreenScroll, @NonNull LinearLayout mainLayout,
      @NonNull ToolbarBinding toolbarView) {
    this.rootView = rootView;
    this.homeActivityNetworkOfflineAlert = homeActivityNetworkOfflineAlert;
    this.homeScreenScroll = homeScreenScroll;
    this.mainLayout = mainLayout;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's own root, which bind
    // needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.home_activity_network_offline_alert;
      View homeActivityNetworkOfflineAlert = ViewBindings.findChildViewById(rootView, id);
      if (homeActivityNetworkOfflineAlert == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so a fault inside the banner is reported
      // before a missing scroll view or toolbar is looked at.
      BannerAlertNetworkOfflineBinding binding_homeActivityNetworkOfflineAlert = BannerAlertNetworkOfflineBinding.bind(homeActivityNetworkOfflineAlert);

      id = R.id.home_screen_scroll;
      View homeScreenScroll = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenScroll == null) {
        break missingId;
      }
      HomeScreenScrollViewBinding binding_homeScreenScroll = HomeScreenScrollViewBinding.bind(homeScreenScroll);

      // The root is taken as mainLayout directly; the cast fails if the root is not a
      // LinearLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarView = ToolbarBinding.bind(toolbarView);

      // rootView and mainLayout refer to the same view.
      return new ActivityHomeBinding((LinearLayout) rootView,
          binding_homeActivityNetworkOfflineAlert, binding_homeScreenScroll, mainLayout,
          binding_toolbarView);
    }
    // Reached only through a break, with id naming the include that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
