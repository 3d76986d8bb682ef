/*
 * Inflates or wraps the floating_titles_layout view tree and exposes its HorizontalScrollView root
 * through getRoot. Both inflate overloads end in bind, which only checks for null and casts, so a
 * view passed to bind that is not a HorizontalScrollView fails with ClassCastException.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syterel.com.migym.memberme.R;

/**
 * Binding for floating_titles_layout, the scroll view of the floating titles toolbar. No child is
 * bound, so the root is the only view.
 */
public final class FloatingTitlesLayoutBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  private FloatingTitlesLayoutBinding(@NonNull HorizontalScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingTitlesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingTitlesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only supplies layout params;
    // attaching is done once, below, by addView.
    View root = inflater.inflate(R.layout.floating_titles_layout, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingTitlesLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FloatingTitlesLayoutBinding((HorizontalScrollView) rootView);
  }
}
