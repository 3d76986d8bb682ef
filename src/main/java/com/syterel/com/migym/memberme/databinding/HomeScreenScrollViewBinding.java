/*
 * Binds the home_screen_scroll_view layout, whose only bound view is its ScrollView root, exposed
 * both through getRoot and as homeActivity. inflate passes the inflated root to bind, which does
 * no child lookups.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syterel.com.migym.memberme.R;

import androidx.viewbinding.ViewBinding;

public final class HomeScreenScrollViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView homeActivity;

  @NonNull
  public static HomeScreenScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_screen_scroll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  private HomeScreenScrollViewBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView homeActivity) {
    this.rootView = rootView;
    this.homeActivity = homeActivity;
  }

  @NonNull
  public static HomeScreenScrollViewBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, this explicit check is what stops a null root from yielding
    // a binding with null fields, since a cast of null succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root carries the homeActivity id, so the field is the root itself; a root of another
    // type throws ClassCastException.
    ScrollView homeActivity = (ScrollView) rootView;

    return new HomeScreenScrollViewBinding((ScrollView) rootView, homeActivity);
  }
}
