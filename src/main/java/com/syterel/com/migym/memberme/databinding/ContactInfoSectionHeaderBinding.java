/*
 * Gives typed access to the controls of the contact_info_section_header layout: cancel, edit and
 * ok image buttons, an edit-button container, and a title text. It is built either by its own
 * inflate overloads or by the item bindings, whose bind passes their header_section child to this
 * bind. bind checks each required child in a fixed order and uses the root itself as
 * sectionHeaderLayout. A missing id throws a NullPointerException that names it, and that
 * exception also aborts the item binding that called it.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;

public final class ContactInfoSectionHeaderBinding implements ViewBinding {
  /**
   * Root of the header layout. The same object is stored in sectionHeaderLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelButtonView;

  @NonNull
  public final LinearLayout editButtonLayout;

  @NonNull
  public final ImageView editButtonView;

  @NonNull
  public final ImageView okButtonView;

  /**
   * Set by bind to the root view itself, not found through a child lookup.
   */
  @NonNull
  public final ConstraintLayout sectionHeaderLayout;

  @NonNull
  public final TextView sectionHeaderTextView;

  private ContactInfoSectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelButtonView, @NonNull LinearLayout editButtonLayout,
      @NonNull ImageView editButtonView, @NonNull ImageView okButtonView,
      @NonNull ConstraintLayout sectionHeaderLayout, @NonNull TextView sectionHeaderTextView) {
    this.rootView = rootView;
    this.cancelButtonView = cancelButtonView;
    this.editButtonLayout = editButtonLayout;
    this.editButtonView = editButtonView;
    this.okButtonView = okButtonView;
    this.sectionHeaderLayout = sectionHeaderLayout;
    this.sectionHeaderTextView = sectionHeaderTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactInfoSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the header root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactInfoSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching off, inflate returns the header root itself, as bind requires. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.contact_info_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactInfoSectionHeaderBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its id for the error below.
    int id;
    // Lookups run in the written order, so if both cancel_button_view and ok_button_view are
    // absent, the message names cancel_button_view.
    missingId: {
      id = R.id.cancel_button_view;
      ImageView cancelButtonView = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonView == null) {
        break missingId;
      }

      id = R.id.edit_button_layout;
      LinearLayout editButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (editButtonLayout == null) {
        break missingId;
      }

      id = R.id.edit_button_view;
      ImageView editButtonView = ViewBindings.findChildViewById(rootView, id);
      if (editButtonView == null) {
        break missingId;
      }

      id = R.id.ok_button_view;
      ImageView okButtonView = ViewBindings.findChildViewById(rootView, id);
      if (okButtonView == null) {
        break missingId;
      }

      // The root doubles as sectionHeaderLayout, so there is no id check for it. A root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout sectionHeaderLayout = (ConstraintLayout) rootView;

      id = R.id.section_header_text_view;
      TextView sectionHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderTextView == null) {
        break missingId;
      }

      return new ContactInfoSectionHeaderBinding((ConstraintLayout) rootView, cancelButtonView,
          editButtonLayout, editButtonView, okButtonView, sectionHeaderLayout, sectionHeaderTextView);
    }
    // Only a break reaches this point. For example, a missing section_header_text_view gives a
    // message ending in id/section_header_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
