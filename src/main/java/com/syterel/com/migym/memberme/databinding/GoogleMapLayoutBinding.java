/*
 * Inflates google_map_layout and wraps its FrameLayout root; bind performs no child lookups, only
 * a null check and a cast.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syterel.com.migym.memberme.R;

/**
 * Binding for google_map_layout, a container that holds the map fragment (id map). The fragment
 * is found through the fragment manager, so the root is the only view bound.
 */
public final class GoogleMapLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private GoogleMapLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent only for layout params and never attaches; addView below
    // attaches when asked, so the caller receives one binding either way.
    View root = inflater.inflate(R.layout.google_map_layout, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleMapLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view is accepted until this cast, so a root of another type fails with
    // ClassCastException rather than with a missing-view message.
    return new GoogleMapLayoutBinding((FrameLayout) rootView);
  }
}
