/*
 * Binds the schedule_by_category_fragment view tree to typed fields: an expandable list, a
 * recycler view, a content frame, and a frame holding a text view. inflate creates the tree and
 * passes its root to bind. bind looks up all five children in a fixed order and builds the binding
 * only when each is found. Otherwise it throws a NullPointerException naming the first one
 * missing, so callers never see a partly filled binding.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syterel.com.migym.memberme.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScheduleByCategoryFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field keeps the layout id's name, List, unchanged.
   */
  @NonNull
  public final ExpandableListView List;

  @NonNull
  public final FrameLayout comingSoonLayoutFrame;

  @NonNull
  public final RelativeLayout contentFrame;

  @NonNull
  public final RecyclerView scheduleByCategoryRecyclerView;

  @NonNull
  public final TextView textviewScheduleComingSoon;

  private ScheduleByCategoryFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ExpandableListView List, @NonNull FrameLayout comingSoonLayoutFrame,
      @NonNull RelativeLayout contentFrame, @NonNull RecyclerView scheduleByCategoryRecyclerView,
      @NonNull TextView textviewScheduleComingSoon) {
    this.rootView = rootView;
    this.List = List;
    this.comingSoonLayoutFrame = comingSoonLayoutFrame;
    this.contentFrame = contentFrame;
    this.scheduleByCategoryRecyclerView = scheduleByCategoryRecyclerView;
    this.textviewScheduleComingSoon = textviewScheduleComingSoon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleByCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the fragment's tree is created without a parent and
    // stays detached until the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleByCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects. A non-null
    // parent still supplies layout parameters, and attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.schedule_by_category_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleByCategoryFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow this order: List, coming_soon_layout_frame, content_frame,
      // schedule_by_category_recycler_view, textview_schedule_coming_soon. When several are
      // missing, the earliest one in this order is named.
      id = R.id.List;
      ExpandableListView List = ViewBindings.findChildViewById(rootView, id);
      if (List == null) {
        break missingId;
      }

      id = R.id.coming_soon_layout_frame;
      FrameLayout comingSoonLayoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonLayoutFrame == null) {
        break missingId;
      }

      id = R.id.content_frame;
      RelativeLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // Both the recycler view and the expandable list are required here, so a layout lacking
      // either one fails to bind.
      id = R.id.schedule_by_category_recycler_view;
      RecyclerView scheduleByCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleByCategoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.textview_schedule_coming_soon;
      TextView textviewScheduleComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (textviewScheduleComingSoon == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every lookup has succeeded, so a root of
      // another type surfaces as ClassCastException only when all five children exist.
      return new ScheduleByCategoryFragmentBinding((FrameLayout) rootView, List,
          comingSoonLayoutFrame, contentFrame, scheduleByCategoryRecyclerView,
          textviewScheduleComingSoon);
    }
    // id holds the id that failed; for example, if only the text view is missing, the message
    // carries the full resource name of textview_schedule_coming_soon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
