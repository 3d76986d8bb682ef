/*
 * Wraps the tile_abstract layout and keeps only its root as a plain View. Any root view type is
 * accepted, and bind never searches for children.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syterel.com.migym.memberme.R;

import androidx.viewbinding.ViewBinding;

public final class TileAbstractBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public static TileAbstractBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the root get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TileAbstractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is added by addView rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.tile_abstract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private TileAbstractBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static TileAbstractBinding bind(@NonNull View rootView) {
    // Run-time guard, since @NonNull is not checked when the method runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TileAbstractBinding(rootView);
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
