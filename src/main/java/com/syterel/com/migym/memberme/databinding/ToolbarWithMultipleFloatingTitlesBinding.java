/*
 * Wraps the toolbar layout with multiple floating titles, binding its RelativeLayout root, a nav
 * icon and a nested FloatingTitlesLayoutBinding for the layout_scrollview subtree. bind finds the
 * subtree, hands it to FloatingTitlesLayoutBinding.bind, then finds the nav icon, throwing with
 * the resource name of the first id that is missing.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;

public final class ToolbarWithMultipleFloatingTitlesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a binding object rather than a view, and the subtree's own views are reached through
   * it.
   */
  @NonNull
  public final FloatingTitlesLayoutBinding layoutScrollview;

  @NonNull
  public final ImageView navIcon;

  private ToolbarWithMultipleFloatingTitlesBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingTitlesLayoutBinding layoutScrollview, @NonNull ImageView navIcon) {
    this.rootView = rootView;
    this.layoutScrollview = layoutScrollview;
    this.navIcon = navIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithMultipleFloatingTitlesBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWithMultipleFloatingTitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_with_multiple_floating_titles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWithMultipleFloatingTitlesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.layout_scrollview;
      View layoutScrollview = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollview == null) {
        break missingId;
      }
      // The nested bind runs before nav_icon is looked up, so any failure it raises surfaces ahead
      // of a missing nav icon. Its work is done even if nav_icon then turns out to be absent.
      FloatingTitlesLayoutBinding binding_layoutScrollview = FloatingTitlesLayoutBinding.bind(layoutScrollview);

      id = R.id.nav_icon;
      ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
      if (navIcon == null) {
        break missingId;
      }

      // The root cast runs last, after both lookups have succeeded.
      return new ToolbarWithMultipleFloatingTitlesBinding((RelativeLayout) rootView,
          binding_layoutScrollview, navIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
