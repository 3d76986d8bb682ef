/*
 * Wraps the inflated try-us layout in typed final fields so the form's inputs, spinner, consent
 * box and submit button can be read and wired by the screen. The inflate() overloads build the
 * tree from R.layout.activity_try_us and pass it to bind(). bind() finds each view by id in field
 * order, and wraps the free trial pass, toolbar and offline banner includes in their own binding
 * classes before calling the private constructor. A missing view stops bind() with a
 * NullPointerException naming that view's id.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.android.migym.util.views.button.MiGymPrimaryButton;
import com.syterel.com.migym.memberme.R;

/**
 * Holds the try-us screen: the registration form in its scroll view and the included free trial
 * pass, which stays hidden until a pass is shown.
 */
public final class ActivityTryUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required like every other field: a layout without checkbox_consent makes bind() fail instead
   * of returning a binding with a null field.
   */
  @NonNull
  public final CheckBox checkboxConsent;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextFirstName;

  @NonNull
  public final EditText editTextLastName;

  @NonNull
  public final EditText editTextPhoneNumber;

  /**
   * Despite its name this is the binding of the included pass layout, not a LinearLayout. Its own
   * views are reached through it.
   */
  @NonNull
  public final ActivityFreetrialPassBinding linearLayoutFreeTrialpass;

  /**
   * Typed as MiGymPrimaryButton. If the layout declares a plain Button under migym_button_submit,
   * bind() throws ClassCastException at its lookup.
   */
  @NonNull
  public final MiGymPrimaryButton migymButtonSubmit;

  /**
   * Found by its own id below the root, so the form views inside it are also reached directly
   * through the other fields.
   */
  @NonNull
  public final ScrollView scrollViewTrialpass;

  @NonNull
  public final Spinner spinnerGymLocations;

  @NonNull
  public final Button termsAndConditionsButton;

  @NonNull
  public final ToolbarBinding toolbarView;

  @NonNull
  public final TextView trialPassHeaderText;

  @NonNull
  public final TextView trialPassInstructions;

  @NonNull
  public final BannerAlertNetworkOfflineBinding tryUsPageNetworkOfflineAlert;

  @NonNull
  public final FrameLayout tryUsPageTopFrame;

  /**
   * Sixteen positional arguments, four of them EditTexts and two TextViews. Swapping two
   * same-typed arguments in the call from bind() still compiles, for example editTextFirstName and
   * editTextLastName.
   */
  private ActivityTryUsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkboxConsent,
      @NonNull EditText editTextEmail, @NonNull EditText editTextFirstName,
      @NonNull EditText editTextLastName, @NonNull EditText editTextPhoneNumber,
      @NonNull ActivityFreetrialPassBinding linearLayoutFreeTrialpass,
      @NonNull MiGymPrimaryButton migymButtonSubmit, @NonNull ScrollView scrollViewTrialpass,
      @NonNull Spinner spinnerGymLocations, @NonNull Button termsAndConditionsButton,
      @NonNull ToolbarBinding toolbarView, @NonNull TextView trialPassHeaderText,
      @NonNull TextView trialPassInstructions,
      @NonNull BannerAlertNetworkOfflineBinding tryUsPageNetworkOfflineAlert,
      @NonNull FrameLayout tryUsPageTopFrame) {
    this.rootView = rootView;
    this.checkboxConsent = checkboxConsent;
    this.editTextEmail = editTextEmail;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.linearLayoutFreeTrialpass = linearLayoutFreeTrialpass;
    this.migymButtonSubmit = migymButtonSubmit;
    this.scrollViewTrialpass = scrollViewTrialpass;
    this.spinnerGymLocations = spinnerGymLocations;
    this.termsAndConditionsButton = termsAndConditionsButton;
    this.toolbarView = toolbarView;
    this.trialPassHeaderText = trialPassHeaderText;
    this.trialPassInstructions = trialPassInstructions;
    this.tryUsPageNetworkOfflineAlert = tryUsPageNetworkOfflineAlert;
    this.tryUsPageTopFrame = tryUsPageTopFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTryUsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied until it is added to a
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTryUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root, not parent, comes back for bind(). Parent only
    // supplies layout params here, and the add happens below on request.
    View root = inflater.inflate(R.layout.activity_try_us, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTryUsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The label block lets any failed lookup jump straight to the error path below, with id left
    // naming that view.
    missingId: {
      id = R.id.checkbox_consent;
      CheckBox checkboxConsent = ViewBindings.findChildViewById(rootView, id);
      if (checkboxConsent == null) {
        break missingId;
      }

      id = R.id.edit_text_email;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.edit_text_first_name;
      EditText editTextFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirstName == null) {
        break missingId;
      }

      id = R.id.edit_text_last_name;
      EditText editTextLastName = ViewBindings.findChildViewById(rootView, id);
      if (editTextLastName == null) {
        break missingId;
      }

      id = R.id.edit_text_phone_number;
      EditText editTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.linear_layout_free_trialpass;
      View linearLayoutFreeTrialpass = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFreeTrialpass == null) {
        break missingId;
      }
      // The include root is found first and then handed to the pass binding class, so a missing
      // include is reported by this method's own error path.
      ActivityFreetrialPassBinding binding_linearLayoutFreeTrialpass = ActivityFreetrialPassBinding.bind(linearLayoutFreeTrialpass);

      id = R.id.migym_button_submit;
      MiGymPrimaryButton migymButtonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (migymButtonSubmit == null) {
        break missingId;
      }

      id = R.id.scroll_view_trialpass;
      ScrollView scrollViewTrialpass = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewTrialpass == null) {
        break missingId;
      }

      id = R.id.spinner_gym_locations;
      Spinner spinnerGymLocations = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGymLocations == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_button;
      Button termsAndConditionsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsButton == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar is wrapped as soon as it is found, before the remaining text views and banner
      // are looked up.
      ToolbarBinding binding_toolbarView = ToolbarBinding.bind(toolbarView);

      id = R.id.trial_pass_header_text;
      TextView trialPassHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (trialPassHeaderText == null) {
        break missingId;
      }

      id = R.id.trial_pass_instructions;
      TextView trialPassInstructions = ViewBindings.findChildViewById(rootView, id);
      if (trialPassInstructions == null) {
        break missingId;
      }

      id = R.id.try_us_page_network_offline_alert;
      View tryUsPageNetworkOfflineAlert = ViewBindings.findChildViewById(rootView, id);
      if (tryUsPageNetworkOfflineAlert == null) {
        break missingId;
      }
      BannerAlertNetworkOfflineBinding binding_tryUsPageNetworkOfflineAlert = BannerAlertNetworkOfflineBinding.bind(tryUsPageNetworkOfflineAlert);

      id = R.id.try_us_page_top_frame;
      FrameLayout tryUsPageTopFrame = ViewBindings.findChildViewById(rootView, id);
      if (tryUsPageTopFrame == null) {
        break missingId;
      }

      // The root cast happens here, after all fifteen lookups, so a non-LinearLayout root fails
      // only once every child has been found.
      return new ActivityTryUsBinding((LinearLayout) rootView, checkboxConsent, editTextEmail,
          editTextFirstName, editTextLastName, editTextPhoneNumber,
          binding_linearLayoutFreeTrialpass, migymButtonSubmit, scrollViewTrialpass,
          spinnerGymLocations, termsAndConditionsButton, binding_toolbarView, trialPassHeaderText,
          trialPassInstructions, binding_tryUsPageNetworkOfflineAlert, tryUsPageTopFrame);
    }
    // Example: with both edit_text_email and try_us_page_top_frame absent, only edit_text_email is
    // named, because its check is the second one run and the break skips the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
