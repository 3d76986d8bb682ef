/*
 * Wraps the spinner_item_migym layout, whose root is itself a TextView. The holder keeps only that
 * root and looks up no children: inflate builds the view and bind wraps it.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syterel.com.migym.memberme.R;

import androidx.viewbinding.ViewBinding;

public final class SpinnerItemMigymBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public static SpinnerItemMigymBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemMigymBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, but the inflater does not attach the view; with
    // attachToParent true, root is added to parent below, and parent must not be null then.
    View root = inflater.inflate(R.layout.spinner_item_migym, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  private SpinnerItemMigymBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static SpinnerItemMigymBinding bind(@NonNull View rootView) {
    // Explicit check despite @NonNull, since the annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a TextView.
    return new SpinnerItemMigymBinding((TextView) rootView);
  }
}
