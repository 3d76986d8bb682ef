/*
 * Inflates the spinner_item_feedback layout and holds typed references to its LinearLayout root
 * and the TextView with id spinner_text_view. Both inflate overloads end in bind. bind looks up
 * the TextView and either builds the holder through the private constructor or throws, naming the
 * absent id.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syterel.com.migym.memberme.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpinnerItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spinnerTextView;

  @NonNull
  public static SpinnerItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams from a parent, and the
    // view is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from parent without adding
    // the view; adding happens just below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.spinner_item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private SpinnerItemFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView spinnerTextView) {
    this.rootView = rootView;
    this.spinnerTextView = spinnerTextView;
  }

  @NonNull
  public static SpinnerItemFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the search, so a break leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.spinner_text_view;
      TextView spinnerTextView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTextView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new SpinnerItemFeedbackBinding((LinearLayout) rootView, spinnerTextView);
    }
    // getResourceName turns the numeric id into its full resource name, such as
    // package:id/spinner_text_view, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
