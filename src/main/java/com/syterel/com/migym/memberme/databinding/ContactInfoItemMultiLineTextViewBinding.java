/*
 * Gives typed access to the views of the contact_info_item_multi_line_text_view layout, with the
 * same field set as the integer item binding. Either inflate overload inflates the layout and
 * sends its root to bind. bind looks up every required child by id, wraps the header child in
 * ContactInfoSectionHeaderBinding, and builds the instance only once every lookup has succeeded. A
 * caller holding an already inflated view can call bind directly.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;

public final class ContactInfoItemMultiLineTextViewBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. It must be a LinearLayout, because bind casts the passed
   * view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guidelineCenterDivider;

  /**
   * Sub-binding over the included header view, built by ContactInfoSectionHeaderBinding.bind
   * inside this class's bind.
   */
  @NonNull
  public final ContactInfoSectionHeaderBinding headerSection;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final EditText valueEditText;

  @NonNull
  public final TextView valueTextView;

  private ContactInfoItemMultiLineTextViewBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guidelineCenterDivider, @NonNull ContactInfoSectionHeaderBinding headerSection,
      @NonNull TextView labelTextView, @NonNull ConstraintLayout mainLayout,
      @NonNull EditText valueEditText, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.guidelineCenterDivider = guidelineCenterDivider;
    this.headerSection = headerSection;
    this.labelTextView = labelTextView;
    this.mainLayout = mainLayout;
    this.valueEditText = valueEditText;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactInfoItemMultiLineTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller receives a detached root that
    // has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactInfoItemMultiLineTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root instead of the parent.
    // Attaching, if asked for, happens on the next line. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.contact_info_item_multi_line_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactInfoItemMultiLineTextViewBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its id for the error below.
    int id;
    // A null result from any lookup breaks to the code after this block, with id still set to the
    // view that failed. Lookups go in the written order, so among several absent views only the
    // first in this order is reported.
    missingId: {
      id = R.id.guideline_center_divider;
      Guideline guidelineCenterDivider = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterDivider == null) {
        break missingId;
      }

      id = R.id.header_section;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // This step can throw from inside the header binding when one of the header's own required
      // views is missing. That happens before label_text_view and the later ids are checked.
      ContactInfoSectionHeaderBinding binding_headerSection = ContactInfoSectionHeaderBinding.bind(headerSection);

      id = R.id.label_text_view;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.value_edit_text;
      EditText valueEditText = ViewBindings.findChildViewById(rootView, id);
      if (valueEditText == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new ContactInfoItemMultiLineTextViewBinding((LinearLayout) rootView,
          guidelineCenterDivider, binding_headerSection, labelTextView, mainLayout, valueEditText,
          valueTextView);
    }
    // getResourceName yields the full name of the id, so a missing main_layout produces a message
    // ending in id/main_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
