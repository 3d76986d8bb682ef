/*
 * Wraps the tile_blank layout, whose LinearLayout root is exposed both through getRoot and as
 * blankTileLayout. bind looks up no children, so it fails only on a null view or a root that is
 * not a LinearLayout.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syterel.com.migym.memberme.R;

import androidx.viewbinding.ViewBinding;

public final class TileBlankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout blankTileLayout;

  @NonNull
  public static TileBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TileBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; with attachToParent true, parent must not be null when
    // addView runs.
    View root = inflater.inflate(R.layout.tile_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private TileBlankBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout blankTileLayout) {
    this.rootView = rootView;
    this.blankTileLayout = blankTileLayout;
  }

  @NonNull
  public static TileBlankBinding bind(@NonNull View rootView) {
    // Guard at run time, because @NonNull is not enforced.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a LinearLayout.
    LinearLayout blankTileLayout = (LinearLayout) rootView;

    return new TileBlankBinding((LinearLayout) rootView, blankTileLayout);
  }
}
