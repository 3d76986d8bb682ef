/*
 * Inflates tile_migym_static and binds a RelativeLayout root to six children: a ConstraintLayout
 * for captions, a ProgressBar, two ImageViews and two caption TextViews. bind checks them one by
 * one in a fixed order and throws at the first absent id, giving its resource name. The root
 * itself becomes staticTileMainLayout without a lookup. Only a complete set of children reaches
 * the private constructor.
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

public final class TileMigymStaticBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout captionsLayout;

  @NonNull
  public final ProgressBar progressBarTrialPass;

  /**
   * Its id is static_tile_backgroundImage, in mixed case, so a search for
   * static_tile_background_image would not match it.
   */
  @NonNull
  public final ImageView staticTileBackgroundImage;

  @NonNull
  public final TextView staticTileBottomCaption;

  @NonNull
  public final ImageView staticTileIcon;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout staticTileMainLayout;

  @NonNull
  public final TextView staticTileTopCaption;

  @NonNull
  public static TileMigymStaticBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams from a parent, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TileMigymStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for LayoutParams only; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tile_migym_static, parent, false);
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

  private TileMigymStaticBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout captionsLayout, @NonNull ProgressBar progressBarTrialPass,
      @NonNull ImageView staticTileBackgroundImage, @NonNull TextView staticTileBottomCaption,
      @NonNull ImageView staticTileIcon, @NonNull RelativeLayout staticTileMainLayout,
      @NonNull TextView staticTileTopCaption) {
    this.rootView = rootView;
    this.captionsLayout = captionsLayout;
    this.progressBarTrialPass = progressBarTrialPass;
    this.staticTileBackgroundImage = staticTileBackgroundImage;
    this.staticTileBottomCaption = staticTileBottomCaption;
    this.staticTileIcon = staticTileIcon;
    this.staticTileMainLayout = staticTileMainLayout;
    this.staticTileTopCaption = staticTileTopCaption;
  }

  @NonNull
  public static TileMigymStaticBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup; a break leaves it on the first missing child, and later
    // children are skipped.
    missingId: {
      id = R.id.captions_layout;
      ConstraintLayout captionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (captionsLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar_trial_pass;
      ProgressBar progressBarTrialPass = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTrialPass == null) {
        break missingId;
      }

      id = R.id.static_tile_backgroundImage;
      ImageView staticTileBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (staticTileBackgroundImage == null) {
        break missingId;
      }

      id = R.id.static_tile_bottom_caption;
      TextView staticTileBottomCaption = ViewBindings.findChildViewById(rootView, id);
      if (staticTileBottomCaption == null) {
        break missingId;
      }

      id = R.id.static_tile_icon;
      ImageView staticTileIcon = ViewBindings.findChildViewById(rootView, id);
      if (staticTileIcon == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout, after five
      // lookups have already passed.
      RelativeLayout staticTileMainLayout = (RelativeLayout) rootView;

      id = R.id.static_tile_top_caption;
      TextView staticTileTopCaption = ViewBindings.findChildViewById(rootView, id);
      if (staticTileTopCaption == null) {
        break missingId;
      }

      // The root is passed for both rootView and staticTileMainLayout.
      return new TileMigymStaticBinding((RelativeLayout) rootView, captionsLayout,
          progressBarTrialPass, staticTileBackgroundImage, staticTileBottomCaption, staticTileIcon,
          staticTileMainLayout, staticTileTopCaption);
    }
    // Example: if static_tile_icon is absent but the first four children exist, id stays
    // R.id.static_tile_icon and the message ends in id/static_tile_icon; static_tile_top_caption
    // is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
