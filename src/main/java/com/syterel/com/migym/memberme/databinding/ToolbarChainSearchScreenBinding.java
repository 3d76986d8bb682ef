/*
 * Wraps the chain search screen toolbar layout: a LinearLayout root holding a search EditText and
 * a refresh ImageView. Both inflate overloads feed bind, which looks up the two required children
 * in order and throws a NullPointerException naming the first one that is missing.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;

public final class ToolbarChainSearchScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText chainSearchScreenLocationsSearch;

  @NonNull
  public final ImageView chainSearchScreenRefreshImage;

  /**
   * This is not a child view: bind sets it to the root itself, so it and getRoot are the same
   * view.
   */
  @NonNull
  public final LinearLayout textFrame;

  private ToolbarChainSearchScreenBinding(@NonNull LinearLayout rootView,
      @NonNull EditText chainSearchScreenLocationsSearch,
      @NonNull ImageView chainSearchScreenRefreshImage, @NonNull LinearLayout textFrame) {
    this.rootView = rootView;
    this.chainSearchScreenLocationsSearch = chainSearchScreenLocationsSearch;
    this.chainSearchScreenRefreshImage = chainSearchScreenRefreshImage;
    this.textFrame = textFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarChainSearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached, without layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarChainSearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. A true attachToParent adds the view afterwards and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.toolbar_chain_search_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarChainSearchScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the failed view. If the
      // search field is present but the refresh image is missing, id ends as
      // R.id.chain_search_screen_refresh_image.
      id = R.id.chain_search_screen_locations_search;
      EditText chainSearchScreenLocationsSearch = ViewBindings.findChildViewById(rootView, id);
      if (chainSearchScreenLocationsSearch == null) {
        break missingId;
      }

      id = R.id.chain_search_screen_refresh_image;
      ImageView chainSearchScreenRefreshImage = ViewBindings.findChildViewById(rootView, id);
      if (chainSearchScreenRefreshImage == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing child is reported before a wrong root type
      // would raise ClassCastException.
      LinearLayout textFrame = (LinearLayout) rootView;

      return new ToolbarChainSearchScreenBinding((LinearLayout) rootView,
          chainSearchScreenLocationsSearch, chainSearchScreenRefreshImage, textFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
