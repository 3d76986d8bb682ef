/*
 * Binds the viewpager_favorite_day_select layout, whose root is itself the only exposed widget. No
 * child ids are looked up, so bind can fail only on a null or wrongly typed root. inflate creates
 * the root and passes it through bind.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.syterel.com.migym.memberme.R;

/**
 * Both private rootView and public daySelectPager hold the same ViewPager2, so getRoot and the
 * field are interchangeable.
 */
public final class ViewpagerFavoriteDaySelectBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 daySelectPager;

  private ViewpagerFavoriteDaySelectBinding(@NonNull ViewPager2 rootView,
      @NonNull ViewPager2 daySelectPager) {
    this.rootView = rootView;
    this.daySelectPager = daySelectPager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerFavoriteDaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerFavoriteDaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachment is deferred to the following check so bind always gets
    // the bare root.
    View root = inflater.inflate(R.layout.viewpager_favorite_day_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerFavoriteDaySelectBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no lookup follows that could report a missing view; the
    // message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast, not searched; a root that is not a ViewPager2 throws ClassCastException
    // here.
    ViewPager2 daySelectPager = (ViewPager2) rootView;
    return new ViewpagerFavoriteDaySelectBinding((ViewPager2) rootView, daySelectPager);
  }
}
