/*
 * Binds the layout_bottom_sheet layout, a FrameLayout root holding a RecyclerView and a title
 * TextView, to typed fields. inflate builds the tree and optionally adds it to a parent before
 * calling bind. bind resolves the list first and the title second, and a missing one stops it with
 * an exception naming that id.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.syterel.com.migym.memberme.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView bottomSheetRecyclerView;

  @NonNull
  public final TextView bottomSheetTitleTextView;

  @NonNull
  public static LayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed through, so the returned view is the root bind expects; the
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.layout_bottom_sheet, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  private LayoutBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView bottomSheetRecyclerView, @NonNull TextView bottomSheetTitleTextView) {
    this.rootView = rootView;
    this.bottomSheetRecyclerView = bottomSheetRecyclerView;
    this.bottomSheetTitleTextView = bottomSheetTitleTextView;
  }

  @NonNull
  public static LayoutBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottom_sheet_recycler_view;
      RecyclerView bottomSheetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title_text_view;
      TextView bottomSheetTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitleTextView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both lookups have
      // succeeded.
      return new LayoutBottomSheetBinding((FrameLayout) rootView, bottomSheetRecyclerView,
          bottomSheetTitleTextView);
    }
    // With both children missing, the list's id is reported, as it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
