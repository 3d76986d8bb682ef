/*
 * Wraps the toolbar layout that carries a nav icon, primary and secondary buttons, a title, and
 * left and right Guidelines, all under a ConstraintLayout root. Both inflate overloads end in
 * bind, which searches for the six children in a fixed order and throws on the first one missing,
 * so every field of a returned binding is set.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;

public final class ToolbarWithLogoutAndEditButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are bound like any other child and are just as required, so a layout without
   * left_guideline fails bind.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final TextView primaryButton;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView secondaryButton;

  @NonNull
  public final TextView title;

  /**
   * This is the same view as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout toolbarLayout;

  private ToolbarWithLogoutAndEditButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline leftGuideline, @NonNull ImageView navIcon,
      @NonNull TextView primaryButton, @NonNull Guideline rightGuideline,
      @NonNull TextView secondaryButton, @NonNull TextView title,
      @NonNull ConstraintLayout toolbarLayout) {
    this.rootView = rootView;
    this.leftGuideline = leftGuideline;
    this.navIcon = navIcon;
    this.primaryButton = primaryButton;
    this.rightGuideline = rightGuideline;
    this.secondaryButton = secondaryButton;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithLogoutAndEditButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation is detached, and with no parent the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWithLogoutAndEditButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true the root is added below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_with_logout_and_edit_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWithLogoutAndEditButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Each id is recorded before its lookup, so the break leaves the first failure in id. With
      // the first four views present but secondary_button missing, id is R.id.secondary_button and
      // title is never searched.
      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.nav_icon;
      ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
      if (navIcon == null) {
        break missingId;
      }

      id = R.id.primary_button;
      TextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups have succeeded.
      ConstraintLayout toolbarLayout = (ConstraintLayout) rootView;

      return new ToolbarWithLogoutAndEditButtonBinding((ConstraintLayout) rootView, leftGuideline,
          navIcon, primaryButton, rightGuideline, secondaryButton, title, toolbarLayout);
    }
    // This is reached only through a break, and the id becomes a readable resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
