/*
 * Binds the socialize layout under a LinearLayout root: seven pairs of a LinearLayout and a
 * TextView, one pair each for email, facebook, forsquare, instagram, phone, sms and twitter. Both
 * inflate methods end in bind, which checks all fourteen IDs in that order, each layout before its
 * text view. It calls the private constructor only after every lookup succeeds. The first missing
 * ID stops the search and becomes a NullPointerException naming it, so a partial binding is never
 * returned.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;

public final class ActivitySocializeImplementationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields come in layout and text view pairs, listed in the same order that bind looks them
   * up.
   */
  @NonNull
  public final LinearLayout popUpEmailLayout;

  @NonNull
  public final TextView popUpEmailTextview;

  @NonNull
  public final LinearLayout popUpFacebookLayout;

  @NonNull
  public final TextView popUpFacebookTextview;

  @NonNull
  public final LinearLayout popUpForsquareLayout;

  @NonNull
  public final TextView popUpForsquareTextview;

  @NonNull
  public final LinearLayout popUpInstagramLayout;

  @NonNull
  public final TextView popUpInstagramTextview;

  @NonNull
  public final LinearLayout popUpPhoneLayout;

  @NonNull
  public final TextView popUpPhoneTextview;

  @NonNull
  public final LinearLayout popUpSmsLayout;

  @NonNull
  public final TextView popUpSmsTextview;

  @NonNull
  public final LinearLayout popUpTwitterLayout;

  @NonNull
  public final TextView popUpTwitterTextview;

  /**
   * Takes the fourteen views in field order. Only bind calls it, after every lookup has passed, so
   * no field is ever null.
   */
  private ActivitySocializeImplementationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popUpEmailLayout, @NonNull TextView popUpEmailTextview,
      @NonNull LinearLayout popUpFacebookLayout, @NonNull TextView popUpFacebookTextview,
      @NonNull LinearLayout popUpForsquareLayout, @NonNull TextView popUpForsquareTextview,
      @NonNull LinearLayout popUpInstagramLayout, @NonNull TextView popUpInstagramTextview,
      @NonNull LinearLayout popUpPhoneLayout, @NonNull TextView popUpPhoneTextview,
      @NonNull LinearLayout popUpSmsLayout, @NonNull TextView popUpSmsTextview,
      @NonNull LinearLayout popUpTwitterLayout, @NonNull TextView popUpTwitterTextview) {
    this.rootView = rootView;
    this.popUpEmailLayout = popUpEmailLayout;
    this.popUpEmailTextview = popUpEmailTextview;
    this.popUpFacebookLayout = popUpFacebookLayout;
    this.popUpFacebookTextview = popUpFacebookTextview;
    this.popUpForsquareLayout = popUpForsquareLayout;
    this.popUpForsquareTextview = popUpForsquareTextview;
    this.popUpInstagramLayout = popUpInstagramLayout;
    this.popUpInstagramTextview = popUpInstagramTextview;
    this.popUpPhoneLayout = popUpPhoneLayout;
    this.popUpPhoneTextview = popUpPhoneTextview;
    this.popUpSmsLayout = popUpSmsLayout;
    this.popUpSmsTextview = popUpSmsTextview;
    this.popUpTwitterLayout = popUpTwitterLayout;
    this.popUpTwitterTextview = popUpTwitterTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocializeImplementationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the returned root has
    // no container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocializeImplementationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that the call returns the layout's own root rather than the parent.
    // Attaching happens by hand afterward, so a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_socialize_implementation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocializeImplementationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.pop_up_email_layout;
      // findChildViewById is generic, so a view of the wrong type under a matching ID fails with
      // ClassCastException on assignment, not with the missing-ID error.
      LinearLayout popUpEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (popUpEmailLayout == null) {
        break missingId;
      }

      id = R.id.pop_up_email_textview;
      TextView popUpEmailTextview = ViewBindings.findChildViewById(rootView, id);
      if (popUpEmailTextview == null) {
        break missingId;
      }

      id = R.id.pop_up_facebook_layout;
      LinearLayout popUpFacebookLayout = ViewBindings.findChildViewById(rootView, id);
      if (popUpFacebookLayout == null) {
        break missingId;
      }

      id = R.id.pop_up_facebook_textview;
      TextView popUpFacebookTextview = ViewBindings.findChildViewById(rootView, id);
      if (popUpFacebookTextview == null) {
        break missingId;
      }

      id = R.id.pop_up_forsquare_layout;
      LinearLayout popUpForsquareLayout = ViewBindings.findChildViewById(rootView, id);
      if (popUpForsquareLayout == null) {
        break missingId;
      }

      id = R.id.pop_up_forsquare_textview;
      TextView popUpForsquareTextview = ViewBindings.findChildViewById(rootView, id);
      if (popUpForsquareTextview == null) {
        break missingId;
      }

      id = R.id.pop_up_instagram_layout;
      LinearLayout popUpInstagramLayout = ViewBindings.findChildViewById(rootView, id);
      if (popUpInstagramLayout == null) {
        break missingId;
      }

      id = R.id.pop_up_instagram_textview;
      TextView popUpInstagramTextview = ViewBindings.findChildViewById(rootView, id);
      if (popUpInstagramTextview == null) {
        break missingId;
      }

      id = R.id.pop_up_phone_layout;
      LinearLayout popUpPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (popUpPhoneLayout == null) {
        break missingId;
      }

      id = R.id.pop_up_phone_textview;
      TextView popUpPhoneTextview = ViewBindings.findChildViewById(rootView, id);
      if (popUpPhoneTextview == null) {
        break missingId;
      }

      id = R.id.pop_up_sms_layout;
      LinearLayout popUpSmsLayout = ViewBindings.findChildViewById(rootView, id);
      if (popUpSmsLayout == null) {
        break missingId;
      }

      id = R.id.pop_up_sms_textview;
      TextView popUpSmsTextview = ViewBindings.findChildViewById(rootView, id);
      if (popUpSmsTextview == null) {
        break missingId;
      }

      id = R.id.pop_up_twitter_layout;
      LinearLayout popUpTwitterLayout = ViewBindings.findChildViewById(rootView, id);
      if (popUpTwitterLayout == null) {
        break missingId;
      }

      id = R.id.pop_up_twitter_textview;
      TextView popUpTwitterTextview = ViewBindings.findChildViewById(rootView, id);
      if (popUpTwitterTextview == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root cast assumes a LinearLayout and
      // throws ClassCastException otherwise.
      return new ActivitySocializeImplementationBinding((LinearLayout) rootView, popUpEmailLayout,
          popUpEmailTextview, popUpFacebookLayout, popUpFacebookTextview, popUpForsquareLayout,
          popUpForsquareTextview, popUpInstagramLayout, popUpInstagramTextview, popUpPhoneLayout,
          popUpPhoneTextview, popUpSmsLayout, popUpSmsTextview, popUpTwitterLayout,
          popUpTwitterTextview);
    }
    // id holds the ID that failed, because it is set before each search. For example, if only
    // pop_up_sms_textview is absent, the eleven lookups before it pass and the message names that
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
