/*
 * Gives typed access to the views of the contact_info_item_radio_button_view layout: a radio
 * group, two radio buttons, label and value texts, a guideline, and an included header. The
 * inflate overloads inflate the layout and hand the root to bind. bind resolves all required
 * children in a fixed order, binds the header through ContactInfoSectionHeaderBinding, and only
 * then constructs the instance. The first absent id stops binding with a NullPointerException that
 * names it, so every field of a returned instance has been found.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;

public final class ContactInfoItemRadioButtonViewBinding implements ViewBinding {
  /**
   * Layout root, private and returned by getRoot. It is cast to LinearLayout in bind, so any other
   * root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup editRadioGroup;

  @NonNull
  public final Guideline guidelineCenterDivider;

  /**
   * A binding object for the header child, not a plain View. The header's controls are read from
   * its fields.
   */
  @NonNull
  public final ContactInfoSectionHeaderBinding headerSection;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * radioOptionOne and radioOptionTwo are resolved independently by their own ids.
   */
  @NonNull
  public final RadioButton radioOptionOne;

  @NonNull
  public final RadioButton radioOptionTwo;

  @NonNull
  public final TextView valueTextView;

  private ContactInfoItemRadioButtonViewBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup editRadioGroup, @NonNull Guideline guidelineCenterDivider,
      @NonNull ContactInfoSectionHeaderBinding headerSection, @NonNull TextView labelTextView,
      @NonNull ConstraintLayout mainLayout, @NonNull RadioButton radioOptionOne,
      @NonNull RadioButton radioOptionTwo, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.editRadioGroup = editRadioGroup;
    this.guidelineCenterDivider = guidelineCenterDivider;
    this.headerSection = headerSection;
    this.labelTextView = labelTextView;
    this.mainLayout = mainLayout;
    this.radioOptionOne = radioOptionOne;
    this.radioOptionTwo = radioOptionTwo;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactInfoItemRadioButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root comes back without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactInfoItemRadioButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, so bind always gets
    // this layout's root. A true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.contact_info_item_radio_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactInfoItemRadioButtonViewBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its id for the error below.
    int id;
    // The order of lookups sets which id is reported when several are absent. edit_radio_group is
    // checked first, so if it and value_text_view are both missing, the message names
    // edit_radio_group.
    missingId: {
      id = R.id.edit_radio_group;
      RadioGroup editRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (editRadioGroup == null) {
        break missingId;
      }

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
      // The header binding can throw on its own missing views before the radio buttons and value
      // text of this layout are checked.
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

      // The radio buttons are looked up from rootView, not from editRadioGroup.
      id = R.id.radio_option_one;
      RadioButton radioOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOptionOne == null) {
        break missingId;
      }

      id = R.id.radio_option_two;
      RadioButton radioOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioOptionTwo == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new ContactInfoItemRadioButtonViewBinding((LinearLayout) rootView, editRadioGroup,
          guidelineCenterDivider, binding_headerSection, labelTextView, mainLayout, radioOptionOne,
          radioOptionTwo, valueTextView);
    }
    // Maps the failing id to its resource name. For example, a missing radio_option_two yields a
    // message ending in id/radio_option_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
