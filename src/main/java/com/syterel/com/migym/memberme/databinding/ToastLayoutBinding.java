/*
 * Wraps the toast_layout layout: a ConstraintLayout root holding a CardView with id
 * card_view_toast and a TextView with id text_view_toast_message. bind looks both up in that
 * order, then uses the root as toastRootLayout. The first absent id stops bind with an exception
 * naming that id.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syterel.com.migym.memberme.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToastLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewToast;

  @NonNull
  public final TextView textViewToastMessage;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout toastRootLayout;

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no LayoutParams from a parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams; attaching is done below by addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ToastLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewToast, @NonNull TextView textViewToastMessage,
      @NonNull ConstraintLayout toastRootLayout) {
    this.rootView = rootView;
    this.cardViewToast = cardViewToast;
    this.textViewToastMessage = textViewToastMessage;
    this.toastRootLayout = toastRootLayout;
  }

  @NonNull
  public static ToastLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after the break it names the missing view.
    missingId: {
      id = R.id.card_view_toast;
      // The search covers descendants of the root at any depth, so the TextView may sit inside the
      // CardView.
      CardView cardViewToast = ViewBindings.findChildViewById(rootView, id);
      if (cardViewToast == null) {
        break missingId;
      }

      id = R.id.text_view_toast_message;
      TextView textViewToastMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewToastMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout toastRootLayout = (ConstraintLayout) rootView;

      return new ToastLayoutBinding((ConstraintLayout) rootView, cardViewToast,
          textViewToastMessage, toastRootLayout);
    }
    // Example: with the card present but no message TextView, the message ends in
    // id/text_view_toast_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
