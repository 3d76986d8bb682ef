/*
 * Wraps the tile_transparent layout, a single LinearLayout exposed both through getRoot and as
 * transparentTileLayout. bind looks up no children, so it can fail only on a null view or a root
 * of another type.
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

public final class TileTransparentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout transparentTileLayout;

  @NonNull
  public static TileTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TileTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams; attaching is done by addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.tile_transparent, parent, false);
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

  private TileTransparentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout transparentTileLayout) {
    this.rootView = rootView;
    this.transparentTileLayout = transparentTileLayout;
  }

  @NonNull
  public static TileTransparentBinding bind(@NonNull View rootView) {
    // Checked at run time, since @NonNull is not enforced.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout transparentTileLayout = (LinearLayout) rootView;

    return new TileTransparentBinding((LinearLayout) rootView, transparentTileLayout);
  }
}
