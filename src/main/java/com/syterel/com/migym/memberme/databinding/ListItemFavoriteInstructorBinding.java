/*
 * Binds the list_item_favorite_instructor layout, a FrameLayout root with an ImageView and a label
 * TextView, to typed fields. inflate builds the tree and passes its root to bind. bind finds the
 * image and then the label by id, throws an exception naming the first one absent, and reuses the
 * root itself for mainLayoutview.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syterel.com.migym.memberme.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemFavoriteInstructorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView favoriteLocationsStarImage;

  @NonNull
  public final TextView listItemSingleLabel;

  @NonNull
  public final FrameLayout mainLayoutview;

  @NonNull
  public static ListItemFavoriteInstructorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFavoriteInstructorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment keeps the returned view the item's root, as bind needs; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.list_item_favorite_instructor, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  private ListItemFavoriteInstructorBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView favoriteLocationsStarImage, @NonNull TextView listItemSingleLabel,
      @NonNull FrameLayout mainLayoutview) {
    this.rootView = rootView;
    this.favoriteLocationsStarImage = favoriteLocationsStarImage;
    this.listItemSingleLabel = listItemSingleLabel;
    this.mainLayoutview = mainLayoutview;
  }

  @NonNull
  public static ListItemFavoriteInstructorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.favorite_locations_star_image;
      ImageView favoriteLocationsStarImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLocationsStarImage == null) {
        break missingId;
      }

      id = R.id.list_item_single_label;
      TextView listItemSingleLabel = ViewBindings.findChildViewById(rootView, id);
      if (listItemSingleLabel == null) {
        break missingId;
      }

      // The root carries this id, so it fills both rootView and mainLayoutview with no lookup; a
      // root of another type throws ClassCastException here.
      FrameLayout mainLayoutview = (FrameLayout) rootView;

      return new ListItemFavoriteInstructorBinding((FrameLayout) rootView,
          favoriteLocationsStarImage, listItemSingleLabel, mainLayoutview);
    }
    // With only the label missing, id was last set to list_item_single_label, so that name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
