/*
 * Binds the layout_imageview layout, a ConstraintLayout root holding an ImageView and a
 * ProgressBar, to typed fields. inflate creates the tree, attaches it to a parent only if asked,
 * and passes the root to bind. bind finds the image, then the progress bar, and throws an
 * exception naming the first id it cannot find.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syterel.com.migym.memberme.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutImageviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewPromotions;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public static LayoutImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_imageview, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutImageviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewPromotions, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.imageviewPromotions = imageviewPromotions;
    this.progressBar = progressBar;
  }

  @NonNull
  public static LayoutImageviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imageview_promotions;
      ImageView imageviewPromotions = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPromotions == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException for a root of another type.
      return new LayoutImageviewBinding((ConstraintLayout) rootView, imageviewPromotions,
          progressBar);
    }
    // If only progress_bar is missing, id was last set to it, so its resource name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
