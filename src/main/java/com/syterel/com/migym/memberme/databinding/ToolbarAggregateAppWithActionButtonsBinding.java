/*
 * Inflates toolbar_aggregate_app_with_action_buttons and binds its RelativeLayout root to three
 * TextViews: add_button, edit_button and title. bind checks them in that order and stores the root
 * itself as layoutActionButtons. It throws with the resource name of the first absent id; only
 * when all three exist does it build the holder.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syterel.com.migym.memberme.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarAggregateAppWithActionButtonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so the view with id add_button must be a TextView or a subclass such as
   * Button.
   */
  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView editButton;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout layoutActionButtons;

  @NonNull
  public final TextView title;

  @NonNull
  public static ToolbarAggregateAppWithActionButtonsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams, and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAggregateAppWithActionButtonsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams; attaching is done below by addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_aggregate_app_with_action_buttons,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ToolbarAggregateAppWithActionButtonsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addButton, @NonNull TextView editButton,
      @NonNull RelativeLayout layoutActionButtons, @NonNull TextView title) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.editButton = editButton;
    this.layoutActionButtons = layoutActionButtons;
    this.title = title;
  }

  @NonNull
  public static ToolbarAggregateAppWithActionButtonsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view.
    missingId: {
      id = R.id.add_button;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      // This cast sits between the lookups and throws ClassCastException if the root is not a
      // RelativeLayout, after both buttons were found.
      RelativeLayout layoutActionButtons = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, so rootView and layoutActionButtons refer to the same view.
      return new ToolbarAggregateAppWithActionButtonsBinding((RelativeLayout) rootView, addButton,
          editButton, layoutActionButtons, title);
    }
    // Example: with both buttons present but no title, the message ends in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
