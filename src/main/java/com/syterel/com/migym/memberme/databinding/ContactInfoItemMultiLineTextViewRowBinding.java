/*
 * Gives typed access to the three views of the contact_info_item_multi_line_text_view_row layout.
 * inflate produces the row's root and passes it to bind. bind finds the delete button and the edit
 * text by id and reuses the root itself as mainLayout. A row whose root is not a ConstraintLayout
 * fails on the cast, and a missing child id fails with a NullPointerException naming that id.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;

public final class ContactInfoItemMultiLineTextViewRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonDelete;

  /**
   * The same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final EditText valueEditText;

  private ContactInfoItemMultiLineTextViewRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonDelete, @NonNull ConstraintLayout mainLayout,
      @NonNull EditText valueEditText) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.mainLayout = mainLayout;
    this.valueEditText = valueEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactInfoItemMultiLineTextViewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactInfoItemMultiLineTextViewRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching turned off, inflate returns the row root itself. When attachToParent is true,
    // parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.contact_info_item_multi_line_text_view_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactInfoItemMultiLineTextViewRowBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its id for the error below.
    int id;
    // The delete button is checked before the edit text, so when both are missing the message
    // names button_delete.
    missingId: {
      id = R.id.button_delete;
      ImageView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      // mainLayout is the root itself, so it is cast rather than looked up. No id check is made
      // for it, and a root of another type throws ClassCastException here.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.value_edit_text;
      EditText valueEditText = ViewBindings.findChildViewById(rootView, id);
      if (valueEditText == null) {
        break missingId;
      }

      return new ContactInfoItemMultiLineTextViewRowBinding((ConstraintLayout) rootView,
          buttonDelete, mainLayout, valueEditText);
    }
    // Reached only by a break, with id holding the last id tried, which is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
