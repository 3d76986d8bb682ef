/*
 * Wraps the blank toolbar layout, whose root ConstraintLayout is the only view exposed. inflate
 * delegates to bind, which does no child lookups and so can never raise a missing-view error.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syterel.com.migym.memberme.R;

public final class ToolbarBlankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the private root, so this field and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout toolbarLayout;

  private ToolbarBlankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout toolbarLayout) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.toolbar_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBlankBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast unchanged and end up in both @NonNull
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout toolbarLayout = (ConstraintLayout) rootView;

    return new ToolbarBlankBinding((ConstraintLayout) rootView, toolbarLayout);
  }
}
