/*
 * Binds a dropdown contact info row: a Spinner for editing the value, a TextView for showing it, a
 * label, a guideline and an included section header. inflate builds the view tree from the row
 * layout and passes its root to bind. bind looks up each required child in a fixed order, wraps
 * the header in its own binding, and constructs the object or throws naming the first id it could
 * not find.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;

public final class ContactInfoItemDropdownViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guidelineCenterDivider;

  @NonNull
  public final ContactInfoSectionHeaderBinding headerSection;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * The Spinner's items and selection come from whatever adapter a caller sets on it; this class
   * only holds the reference.
   */
  @NonNull
  public final Spinner valueEditSpinner;

  @NonNull
  public final TextView valueTextView;

  private ContactInfoItemDropdownViewBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guidelineCenterDivider,
      @NonNull ContactInfoSectionHeaderBinding headerSection, @NonNull TextView labelTextView,
      @NonNull ConstraintLayout mainLayout, @NonNull Spinner valueEditSpinner,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.guidelineCenterDivider = guidelineCenterDivider;
    this.headerSection = headerSection;
    this.labelTextView = labelTextView;
    this.mainLayout = mainLayout;
    this.valueEditSpinner = valueEditSpinner;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactInfoItemDropdownViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no container layout params and is left detached for the caller
    // to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactInfoItemDropdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the row root rather than a parent. addView below
    // runs only when attachToParent is true, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.contact_info_item_dropdown_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactInfoItemDropdownViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // id is assigned before each lookup; on a break it names the first missing view, and later
    // views are not checked.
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
      // The included header is bound by its own binding class, which resolves that sub-layout's
      // children.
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

      id = R.id.value_edit_spinner;
      Spinner valueEditSpinner = ViewBindings.findChildViewById(rootView, id);
      if (valueEditSpinner == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ContactInfoItemDropdownViewBinding((LinearLayout) rootView, guidelineCenterDivider,
          binding_headerSection, labelTextView, mainLayout, valueEditSpinner, valueTextView);
    }
    // For example, if value_edit_spinner is absent, the name here ends in id/value_edit_spinner
    // and value_text_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
