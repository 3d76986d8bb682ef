/*
 * Binds the image_slider_layout layout: a ConstraintLayout root with one ImageView found by id.
 * inflate builds the tree, attaches it by hand if asked, and hands the root to bind, which throws
 * an exception naming the id if the image is absent.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syterel.com.migym.memberme.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageSliderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageSlide;

  @NonNull
  public static ImageSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attachment happens in the next step so bind
    // receives this layout's root, not the parent.
    View root = inflater.inflate(R.layout.image_slider_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ImageSliderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageSlide) {
    this.rootView = rootView;
    this.imageSlide = imageSlide;
  }

  @NonNull
  public static ImageSliderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imageSlide;
      ImageView imageSlide = ViewBindings.findChildViewById(rootView, id);
      if (imageSlide == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a view of another type throws
      // ClassCastException.
      return new ImageSliderLayoutBinding((ConstraintLayout) rootView, imageSlide);
    }
    // There is only one lookup, so id here is always imageSlide's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
