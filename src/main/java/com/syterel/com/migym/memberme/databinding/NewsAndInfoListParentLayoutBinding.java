/*
 * Wraps the news_and_info_list_parent_layout view tree in final, typed references, so callers
 * reach its header text, indicator image and indicator container without repeated lookups. Both
 * inflate overloads build the tree and hand its root to bind. bind does every lookup once and
 * either returns a complete binding or throws, and the fields never change after construction.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syterel.com.migym.memberme.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsAndInfoListParentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView expandedIndicatorTextView;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final TextView instructorHeaderTextView;

  /**
   * This is the same object that getRoot() returns, because bind takes it from the root view
   * itself rather than finding it among the children.
   */
  @NonNull
  public final FrameLayout rowHeader;

  private NewsAndInfoListParentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView expandedIndicatorTextView, @NonNull LinearLayout indicatorLayout,
      @NonNull TextView instructorHeaderTextView, @NonNull FrameLayout rowHeader) {
    this.rootView = rootView;
    this.expandedIndicatorTextView = expandedIndicatorTextView;
    this.indicatorLayout = indicatorLayout;
    this.instructorHeaderTextView = instructorHeaderTextView;
    this.rowHeader = rowHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsAndInfoListParentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is created with no parent and left
    // detached, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsAndInfoListParentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which is what bind expects.
    // A non-null parent still supplies layout parameters. If attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.news_and_info_list_parent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsAndInfoListParentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names the first
      // of them here: expanded_indicator_textView before indicator_layout, and indicator_layout
      // before instructor_header_textView.
      id = R.id.expanded_indicator_textView;
      ImageView expandedIndicatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandedIndicatorTextView == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.instructor_header_textView;
      TextView instructorHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructorHeaderTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view exception, if the layout's root
      // is not a FrameLayout.
      FrameLayout rowHeader = (FrameLayout) rootView;

      return new NewsAndInfoListParentLayoutBinding((FrameLayout) rootView,
          expandedIndicatorTextView, indicatorLayout, instructorHeaderTextView, rowHeader);
    }
    // id still holds the last id assigned, which is the one that was not found, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
