/*
 * Wraps the toolbar layout with a back arrow and an action button, binding its ConstraintLayout
 * root plus a nav icon, a positive button and a title. inflate always defers to bind, which finds
 * the three children in turn and throws with the resource name of the first one it cannot find.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;

public final class ToolbarWithBackArrowAndActionButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView title;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout toolbarLayout;

  private ToolbarWithBackArrowAndActionButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView navIcon, @NonNull TextView positiveButton, @NonNull TextView title,
      @NonNull ConstraintLayout toolbarLayout) {
    this.rootView = rootView;
    this.navIcon = navIcon;
    this.positiveButton = positiveButton;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithBackArrowAndActionButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is inflated detached with no parent, and the caller adds it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWithBackArrowAndActionButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params here. The parent is
    // dereferenced below when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_with_back_arrow_and_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWithBackArrowAndActionButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so it still names the failed view after the break. For
      // example, if nav_icon and positive_button are found but title is absent, id is left as
      // R.id.title.
      id = R.id.nav_icon;
      ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
      if (navIcon == null) {
        break missingId;
      }

      id = R.id.positive_button;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a missing child is reported before a root that is not
      // a ConstraintLayout fails the cast.
      ConstraintLayout toolbarLayout = (ConstraintLayout) rootView;

      return new ToolbarWithBackArrowAndActionButtonBinding((ConstraintLayout) rootView, navIcon,
          positiveButton, title, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
