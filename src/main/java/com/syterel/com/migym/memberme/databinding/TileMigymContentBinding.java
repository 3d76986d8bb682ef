/*
 * Inflates the tile_migym_content layout and binds a RelativeLayout root to seven typed children:
 * a ConstraintLayout for captions, two ImageViews, three caption TextViews and a ProgressBar. bind
 * searches for each child by id in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. Only when all seven are found does it call the private
 * constructor. The root is also stored a second time as contentTileMainLayout.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syterel.com.migym.memberme.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TileMigymContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout captionsLayout;

  @NonNull
  public final ImageView contentTileBackgroundImage;

  @NonNull
  public final TextView contentTileBottomCaption;

  @NonNull
  public final ImageView contentTileIcon;

  /**
   * Same object as rootView; no lookup is done for it.
   */
  @NonNull
  public final RelativeLayout contentTileMainLayout;

  @NonNull
  public final TextView contentTileMiddleCaption;

  @NonNull
  public final TextView contentTileTopCaption;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public static TileMigymContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not turned into LayoutParams and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TileMigymContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for LayoutParams but never attaches the view. Attaching is done by
    // addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tile_migym_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private TileMigymContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout captionsLayout, @NonNull ImageView contentTileBackgroundImage,
      @NonNull TextView contentTileBottomCaption, @NonNull ImageView contentTileIcon,
      @NonNull RelativeLayout contentTileMainLayout, @NonNull TextView contentTileMiddleCaption,
      @NonNull TextView contentTileTopCaption, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.captionsLayout = captionsLayout;
    this.contentTileBackgroundImage = contentTileBackgroundImage;
    this.contentTileBottomCaption = contentTileBottomCaption;
    this.contentTileIcon = contentTileIcon;
    this.contentTileMainLayout = contentTileMainLayout;
    this.contentTileMiddleCaption = contentTileMiddleCaption;
    this.contentTileTopCaption = contentTileTopCaption;
    this.progressBar = progressBar;
  }

  @NonNull
  public static TileMigymContentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so after a break id holds the one child that was not found;
    // later children are not searched.
    missingId: {
      id = R.id.captions_layout;
      // findChildViewById looks among the root's descendants and returns null if the root is not a
      // ViewGroup, which leads to the exception naming captions_layout.
      ConstraintLayout captionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (captionsLayout == null) {
        break missingId;
      }

      id = R.id.content_tile_background_image;
      ImageView contentTileBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (contentTileBackgroundImage == null) {
        break missingId;
      }

      id = R.id.content_tile_bottom_caption;
      TextView contentTileBottomCaption = ViewBindings.findChildViewById(rootView, id);
      if (contentTileBottomCaption == null) {
        break missingId;
      }

      id = R.id.content_tile_icon;
      ImageView contentTileIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentTileIcon == null) {
        break missingId;
      }

      // This cast sits between the lookups: a root that is not a RelativeLayout throws
      // ClassCastException here, after the first four children were already found.
      RelativeLayout contentTileMainLayout = (RelativeLayout) rootView;

      id = R.id.content_tile_middle_caption;
      TextView contentTileMiddleCaption = ViewBindings.findChildViewById(rootView, id);
      if (contentTileMiddleCaption == null) {
        break missingId;
      }

      id = R.id.content_tile_top_caption;
      TextView contentTileTopCaption = ViewBindings.findChildViewById(rootView, id);
      if (contentTileTopCaption == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as contentTileMainLayout, so both fields refer
      // to the same view.
      return new TileMigymContentBinding((RelativeLayout) rootView, captionsLayout,
          contentTileBackgroundImage, contentTileBottomCaption, contentTileIcon,
          contentTileMainLayout, contentTileMiddleCaption, contentTileTopCaption, progressBar);
    }
    // Example: if only progress_bar is absent, the six earlier lookups succeed, id is
    // R.id.progress_bar, and the message ends in id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
