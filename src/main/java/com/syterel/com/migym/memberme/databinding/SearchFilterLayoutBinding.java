/*
 * Binds the search filter layout to typed fields so callers reach its cancel text and input
 * without further lookups. Both inflate variants inflate R.layout.search_filter_layout and pass
 * the root to bind. bind finds the two children by id and builds the binding, or throws naming the
 * first id it could not find. getRoot then returns that same root.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;

/**
 * Holds the search filter row: the input, the cancel text, and searchFilterMainLayout, which is
 * the root itself.
 */
public final class SearchFilterLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the constructor receives the same object
   * both here and as searchFilterMainLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchFilterCancelText;

  @NonNull
  public final EditText searchFilterInputTextView;

  @NonNull
  public final LinearLayout searchFilterMainLayout;

  private SearchFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchFilterCancelText, @NonNull EditText searchFilterInputTextView,
      @NonNull LinearLayout searchFilterMainLayout) {
    this.rootView = rootView;
    this.searchFilterCancelText = searchFilterCancelText;
    this.searchFilterInputTextView = searchFilterInputTextView;
    this.searchFilterMainLayout = searchFilterMainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent, which bind needs; attaching, when asked for, happens through the explicit
    // addView.
    View root = inflater.inflate(R.layout.search_filter_layout, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.search_filter_cancel_text;
      TextView searchFilterCancelText = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterCancelText == null) {
        break missingId;
      }

      id = R.id.search_filter_input_text_view;
      EditText searchFilterInputTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterInputTextView == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, so a root that is not a LinearLayout
      // fails here with ClassCastException instead of the missing-view exception.
      LinearLayout searchFilterMainLayout = (LinearLayout) rootView;

      return new SearchFilterLayoutBinding((LinearLayout) rootView, searchFilterCancelText,
          searchFilterInputTextView, searchFilterMainLayout);
    }
    // id still holds the last id tried, so the message names the view that was missing: if the
    // cancel text is found but the input is not, it names the input's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
