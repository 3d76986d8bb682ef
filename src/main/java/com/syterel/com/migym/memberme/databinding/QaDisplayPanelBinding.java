/*
 * Binds qa_display_panel, a ConstraintLayout root holding one required text view, so callers can
 * set the panel's text through qaDisplayText. inflate creates the tree and passes its root to
 * bind, which either returns the binding or throws.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syterel.com.migym.memberme.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QaDisplayPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout cardViewToast;

  @NonNull
  public final TextView qaDisplayText;

  private QaDisplayPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardViewToast, @NonNull TextView qaDisplayText) {
    this.rootView = rootView;
    this.cardViewToast = cardViewToast;
    this.qaDisplayText = qaDisplayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaDisplayPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the panel detached, like passing a null parent and false; the caller must attach
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaDisplayPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, reaches bind. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.qa_display_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaDisplayPanelBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when qa_display_text is present.
    ConstraintLayout cardViewToast = (ConstraintLayout) rootView;

    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is the only child looked up. If it is absent, the NullPointerException message
      // carries its full resource name.
      id = R.id.qa_display_text;
      TextView qaDisplayText = ViewBindings.findChildViewById(rootView, id);
      if (qaDisplayText == null) {
        break missingId;
      }

      return new QaDisplayPanelBinding((ConstraintLayout) rootView, cardViewToast, qaDisplayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
