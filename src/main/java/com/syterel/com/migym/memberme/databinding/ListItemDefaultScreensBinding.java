/*
 * Binds the list_item_default_screens layout, a FrameLayout root holding an ImageView and a
 * TextView, to typed fields. inflate produces the tree and hands its root to bind. bind finds the
 * icon and the text by id, reuses the root itself for mainLayoutview, and throws an exception
 * naming the first id it cannot find.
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

public final class ListItemDefaultScreensBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewCheckIcon;

  @NonNull
  public final FrameLayout mainLayoutview;

  @NonNull
  public final TextView textViewItemName;

  @NonNull
  public static ListItemDefaultScreensBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDefaultScreensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to inflate, so bind always receives the item's root; the parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.list_item_default_screens, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  private ListItemDefaultScreensBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewCheckIcon, @NonNull FrameLayout mainLayoutview,
      @NonNull TextView textViewItemName) {
    this.rootView = rootView;
    this.imageViewCheckIcon = imageViewCheckIcon;
    this.mainLayoutview = mainLayoutview;
    this.textViewItemName = textViewItemName;
  }

  @NonNull
  public static ListItemDefaultScreensBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.image_view_check_icon;
      ImageView imageViewCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheckIcon == null) {
        break missingId;
      }

      // The root has this id, so no lookup is done. The cast runs between the two lookups, so a
      // root that is not a FrameLayout throws ClassCastException before the text view is checked.
      FrameLayout mainLayoutview = (FrameLayout) rootView;

      id = R.id.text_view_item_name;
      TextView textViewItemName = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemName == null) {
        break missingId;
      }

      return new ListItemDefaultScreensBinding((FrameLayout) rootView, imageViewCheckIcon,
          mainLayoutview, textViewItemName);
    }
    // If the icon is found but the text is not, id was last set to text_view_item_name, and that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
