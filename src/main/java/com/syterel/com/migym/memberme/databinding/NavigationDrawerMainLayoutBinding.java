/*
 * Inflates navigation_drawer_main_layout and wraps its DrawerLayout root, exposing it through both
 * getRoot and the drawerLayout field. bind does no child lookups: it rejects a null view and then
 * casts it, so a view of another type fails with ClassCastException.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.syterel.com.migym.memberme.R;

/**
 * Holds the drawer that screens put their main content into, as its first child. drawerLayout is
 * the root itself.
 */
public final class NavigationDrawerMainLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same instance as rootView, so opening or closing the drawer through either reference acts
   * on one view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  private NavigationDrawerMainLayoutBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationDrawerMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDrawerMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to addView below, so the binding is always built on the
    // drawer itself and not on the parent.
    View root = inflater.inflate(R.layout.navigation_drawer_main_layout, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDrawerMainLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    return new NavigationDrawerMainLayoutBinding((DrawerLayout) rootView, drawerLayout);
  }
}
