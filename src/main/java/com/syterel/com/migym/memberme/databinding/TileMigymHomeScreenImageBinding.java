/*
 * Wraps the tile_migym_home_screen_image layout: a RelativeLayout root containing a
 * CustomViewPager with id gallery_tile_view_pager. bind finds the pager, uses the root as
 * homeScreenImageTileMainLayout and builds the holder. If the pager is absent, bind throws with
 * that id's name.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syterel.com.android.migym.util.app.custom.viewpager.CustomViewPager;
import com.syterel.com.migym.memberme.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TileMigymHomeScreenImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CustomViewPager; a view of another class under this id makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final CustomViewPager galleryTileViewPager;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout homeScreenImageTileMainLayout;

  @NonNull
  public static TileMigymHomeScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no LayoutParams from a parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TileMigymHomeScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams; attaching is done below by addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tile_migym_home_screen_image, parent, false);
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

  private TileMigymHomeScreenImageBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomViewPager galleryTileViewPager,
      @NonNull RelativeLayout homeScreenImageTileMainLayout) {
    this.rootView = rootView;
    this.galleryTileViewPager = galleryTileViewPager;
    this.homeScreenImageTileMainLayout = homeScreenImageTileMainLayout;
  }

  @NonNull
  public static TileMigymHomeScreenImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search, so the break leaves it naming the pager.
      id = R.id.gallery_tile_view_pager;
      CustomViewPager galleryTileViewPager = ViewBindings.findChildViewById(rootView, id);
      if (galleryTileViewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout homeScreenImageTileMainLayout = (RelativeLayout) rootView;

      return new TileMigymHomeScreenImageBinding((RelativeLayout) rootView, galleryTileViewPager,
          homeScreenImageTileMainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
