/*
 * Gives typed access to the text view of the contact_info_spinner_item layout; its structure
 * matches the dropdown item binding. inflate creates the root and hands it to bind. bind reuses
 * the root as mainLayout and finds value_text_view by id. The root must be a ConstraintLayout, and
 * value_text_view must exist, or bind throws.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;

public final class ContactInfoSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view again, because bind assigns the same cast root here.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView valueTextView;

  private ContactInfoSpinnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactInfoSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, giving a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactInfoSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item root, not the parent. A null parent with
    // attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.contact_info_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactInfoSpinnerItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its id for the error below.
    int id;
    missingId: {
      // The cast happens before the lookup, so a root of another type throws ClassCastException
      // rather than reaching the missing-view error.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.value_text_view;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new ContactInfoSpinnerItemBinding((ConstraintLayout) rootView, mainLayout,
          valueTextView);
    }
    // value_text_view is the single looked-up id, so this message always ends in
    // id/value_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
