/*
 * Binds the layout_bottom_sheet_row layout, a LinearLayout root with an ImageView and a TextView,
 * to typed fields. Both inflate overloads inflate without attaching, add the root to the parent
 * only when asked, and pass it to bind. bind looks the two children up by id and throws on the
 * first one absent.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syterel.com.migym.memberme.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBottomSheetRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView layoutContainer;

  @NonNull
  public final TextView textViewTitleName;

  @NonNull
  public static LayoutBottomSheetRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left without a container, so its layout params are not resolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_sheet_row, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutBottomSheetRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView layoutContainer, @NonNull TextView textViewTitleName) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.textViewTitleName = textViewTitleName;
  }

  @NonNull
  public static LayoutBottomSheetRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.layout_container;
      // Bound as an ImageView; if the view with this id is another type, the assignment throws
      // ClassCastException.
      ImageView layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.text_view_title_name;
      TextView textViewTitleName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new LayoutBottomSheetRowBinding((LinearLayout) rootView, layoutContainer,
          textViewTitleName);
    }
    // id is the first of the two ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
