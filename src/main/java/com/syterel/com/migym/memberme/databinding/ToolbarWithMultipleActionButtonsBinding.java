/*
 * Wraps the toolbar layout with negative and positive buttons and a title under a ConstraintLayout
 * root. inflate hands the view to bind, which finds each button and the title and throws, naming
 * the first one missing, if any is absent.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;

public final class ToolbarWithMultipleActionButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  /**
   * This holds the root ConstraintLayout itself, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView title;

  private ToolbarWithMultipleActionButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView negativeButton, @NonNull TextView positiveButton,
      @NonNull ConstraintLayout relativeLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.relativeLayout = relativeLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithMultipleActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWithMultipleActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, never by the inflater, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.toolbar_with_multiple_action_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWithMultipleActionButtonsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that it names whatever is missing at the break. If only
      // title is absent, id is R.id.title.
      id = R.id.negative_button;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // This cast sits between the lookups. With both buttons found, a root of the wrong type
      // throws ClassCastException before title is checked, while a missing button is still
      // reported first.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ToolbarWithMultipleActionButtonsBinding((ConstraintLayout) rootView, negativeButton,
          positiveButton, relativeLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
