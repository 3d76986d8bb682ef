/*
 * Binds a layout with a LinearLayout root whose single required child is the FrameLayout with ID
 * fragment_frame. Both inflate methods end in bind, which returns the binding or throws a
 * NullPointerException naming that ID.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;

public final class ActivityTimeFilterBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found among the root's descendants by fragment_frame and never null once the binding exists.
   */
  @NonNull
  public final FrameLayout fragmentFrame;

  private ActivityTimeFilterBaseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentFrame) {
    this.rootView = rootView;
    this.fragmentFrame = fragmentFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeFilterBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeFilterBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root is returned. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_time_filter_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeFilterBaseBinding bind(@NonNull View rootView) {
    // Breaks out to the error below when the required view is missing.
    int id;
    missingId: {
      id = R.id.fragment_frame;
      FrameLayout fragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFrame == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a LinearLayout.
      return new ActivityTimeFilterBaseBinding((LinearLayout) rootView, fragmentFrame);
    }
    // With only one lookup, the reported ID here is always fragment_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
