/*
 * Wraps the tab_layout_custom layout: a LinearLayout root holding a TextView with id
 * custom_tab_text_view. bind looks up that child and on success exposes the root twice, through
 * getRoot and as customtabMainlayout. If the child is absent, bind throws with the missing id's
 * name.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syterel.com.migym.memberme.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabLayoutCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customTabTextView;

  /**
   * Same object as rootView, since bind assigns the cast root to it.
   */
  @NonNull
  public final LinearLayout customtabMainlayout;

  @NonNull
  public static TabLayoutCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams here; attaching is done below by addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_layout_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private TabLayoutCustomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customTabTextView, @NonNull LinearLayout customtabMainlayout) {
    this.rootView = rootView;
    this.customTabTextView = customTabTextView;
    this.customtabMainlayout = customtabMainlayout;
  }

  @NonNull
  public static TabLayoutCustomBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after the break it still names the child that was absent.
    missingId: {
      id = R.id.custom_tab_text_view;
      // The search covers the root's descendants; a root that is not a ViewGroup yields null and
      // so leads to the exception.
      TextView customTabTextView = ViewBindings.findChildViewById(rootView, id);
      if (customTabTextView == null) {
        break missingId;
      }

      // The root itself serves as customtabMainlayout, so no lookup is made; this cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout customtabMainlayout = (LinearLayout) rootView;

      return new TabLayoutCustomBinding((LinearLayout) rootView, customTabTextView,
          customtabMainlayout);
    }
    // For example, a layout lacking the text view gives a message ending in
    // id/custom_tab_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
