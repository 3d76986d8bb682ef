/*
 * Binds the free trial pass layout: inflate builds the view tree from activity_freetrial_pass and
 * hands its root to bind, which looks up each required child by id and keeps it in a public final
 * field. bind also serves roots inflated elsewhere, provided the root is a LinearLayout holding
 * all eight views. A missing view fails the whole bind with an exception that names its resource,
 * so no binding ever has a null field. The object holds only view references, so it lives as long
 * as the views it binds.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.android.migym.util.views.button.MiGymPrimaryButton;
import com.syterel.com.migym.memberme.R;

/**
 * Holds the free trial pass. TryUsActivity binds it on the activity_try_us root, which includes
 * this layout, so the root type is the one both roots share.
 */
public final class ActivityFreetrialPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonTermsAndConditions;

  @NonNull
  public final ProgressBar freeTrialPassProgressBar;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final MiGymPrimaryButton migymButtonCheckIn;

  @NonNull
  public final TextView textViewFirstName;

  @NonNull
  public final TextView textViewFreeTrialPassGymAddress;

  @NonNull
  public final TextView textViewPhoneNumber;

  @NonNull
  public final TextView textViewValidFromDate;

  /**
   * Reached only from bind, after every view has been found, which is what backs the NonNull
   * fields.
   */
  private ActivityFreetrialPassBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonTermsAndConditions, @NonNull ProgressBar freeTrialPassProgressBar,
      @NonNull ImageView imageViewLogo, @NonNull MiGymPrimaryButton migymButtonCheckIn,
      @NonNull TextView textViewFirstName, @NonNull TextView textViewFreeTrialPassGymAddress,
      @NonNull TextView textViewPhoneNumber, @NonNull TextView textViewValidFromDate) {
    this.rootView = rootView;
    this.buttonTermsAndConditions = buttonTermsAndConditions;
    this.freeTrialPassProgressBar = freeTrialPassProgressBar;
    this.imageViewLogo = imageViewLogo;
    this.migymButtonCheckIn = migymButtonCheckIn;
    this.textViewFirstName = textViewFirstName;
    this.textViewFreeTrialPassGymAddress = textViewFreeTrialPassGymAddress;
    this.textViewPhoneNumber = textViewPhoneNumber;
    this.textViewValidFromDate = textViewValidFromDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreetrialPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreetrialPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the call returns the layout's own root instead of the
    // parent; the root is attached by hand below, and bind always receives the inflated view.
    View root = inflater.inflate(R.layout.activity_freetrial_pass, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreetrialPassBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // A labelled block: each failed lookup breaks out with id still holding the missing view's id,
    // and only a complete set reaches the return.
    missingId: {
      // The lookups run in a fixed order, so when the logo and the phone number are both missing,
      // the error names the logo, which is checked first.
      id = R.id.button_terms_and_conditions;
      // ViewBindings.findChildViewById searches the root's descendants, so views inside included
      // layouts are found as well.
      Button buttonTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (buttonTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.free_trial_pass_progress_bar;
      ProgressBar freeTrialPassProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialPassProgressBar == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.migym_button_check_in;
      MiGymPrimaryButton migymButtonCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (migymButtonCheckIn == null) {
        break missingId;
      }

      id = R.id.text_view_first_name;
      TextView textViewFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstName == null) {
        break missingId;
      }

      id = R.id.text_view_free_trial_pass_gym_address;
      TextView textViewFreeTrialPassGymAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewFreeTrialPassGymAddress == null) {
        break missingId;
      }

      id = R.id.text_view_phone_number;
      TextView textViewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.text_view_valid_from_date;
      TextView textViewValidFromDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewValidFromDate == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new ActivityFreetrialPassBinding((LinearLayout) rootView, buttonTermsAndConditions,
          freeTrialPassProgressBar, imageViewLogo, migymButtonCheckIn, textViewFirstName,
          textViewFreeTrialPassGymAddress, textViewPhoneNumber, textViewValidFromDate);
    }
    // getResourceName gives the full name in package:type/entry form, which names the layout id
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
