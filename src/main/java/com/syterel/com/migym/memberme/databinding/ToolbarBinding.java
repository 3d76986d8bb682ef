/*
 * Inflates or wraps the toolbar layout and holds typed references to its AppBarLayout root and
 * three required descendants, so callers can reach them without doing their own lookups. Both
 * inflate overloads end in bind, which is the one place where views are found and checked, so a
 * binding is returned only once every required view has been located.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarBinding implements ViewBinding {
  /**
   * This is the same object as appbarLayout, because bind casts the one root view for both.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ConstraintLayout qaDisplayLayout;

  @NonNull
  public final TextView qaDisplayText;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull ConstraintLayout qaDisplayLayout, @NonNull TextView qaDisplayText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.qaDisplayLayout = qaDisplayLayout;
    this.qaDisplayText = qaDisplayText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached and the inflater has no
    // parent from which to build its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the view is
    // added by hand below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not an AppBarLayout throws
      // ClassCastException rather than the missing-view error.
      AppBarLayout appbarLayout = (AppBarLayout) rootView;

      // id is stored before each lookup so that, after a break, it names the view that failed. For
      // example, if qa_display_layout is found but qa_display_text is not, id holds
      // R.id.qa_display_text.
      id = R.id.qa_display_layout;
      ConstraintLayout qaDisplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (qaDisplayLayout == null) {
        break missingId;
      }

      id = R.id.qa_display_text;
      TextView qaDisplayText = ViewBindings.findChildViewById(rootView, id);
      if (qaDisplayText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarBinding((AppBarLayout) rootView, appbarLayout, qaDisplayLayout,
          qaDisplayText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
