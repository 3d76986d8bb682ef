/*
 * Binds the fragment_time_filter_list layout to typed fields: a LinearLayout root, a RecyclerView,
 * a FrameLayout and a nested ToolbarBinding. Both inflate overloads end in bind, which can also be
 * called on a view already inflated from this layout. bind looks up each child by id in a fixed
 * order and throws on the first one that is absent.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.syterel.com.migym.memberme.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTimeFilterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView timeFilterRecyclerView;

  @NonNull
  public final FrameLayout timefilterListviewFrame;

  @NonNull
  public final ToolbarBinding toolbarView;

  @NonNull
  public static FragmentTimeFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to addView below, so bind gets the layout's own root rather than
    // the parent; the parent, if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_time_filter_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private FragmentTimeFilterListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView timeFilterRecyclerView, @NonNull FrameLayout timefilterListviewFrame,
      @NonNull ToolbarBinding toolbarView) {
    this.rootView = rootView;
    this.timeFilterRecyclerView = timeFilterRecyclerView;
    this.timefilterListviewFrame = timefilterListviewFrame;
    this.toolbarView = toolbarView;
  }

  @NonNull
  public static FragmentTimeFilterListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.time_filter_recycler_view;
      RecyclerView timeFilterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timeFilterRecyclerView == null) {
        break missingId;
      }

      id = R.id.timefilter_listview_frame;
      FrameLayout timefilterListviewFrame = ViewBindings.findChildViewById(rootView, id);
      if (timefilterListviewFrame == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Exceptions from ToolbarBinding.bind are not caught here and pass to the caller.
      ToolbarBinding binding_toolbarView = ToolbarBinding.bind(toolbarView);

      return new FragmentTimeFilterListBinding((LinearLayout) rootView, timeFilterRecyclerView,
          timefilterListviewFrame, binding_toolbarView);
    }
    // Only reached by a break, so id holds the first missing id in lookup order; with both the
    // frame and the toolbar absent, the frame's id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
