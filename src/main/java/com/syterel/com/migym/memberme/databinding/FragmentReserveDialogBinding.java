/*
 * Turns the fragment_reserve_dialog view tree into a holder of typed references. inflate creates
 * the tree and passes it to bind, which finds each child by id and either returns a binding
 * holding all of them or throws, naming the first absent one. Nothing here loads pages into the
 * WebView or drives the progress bar.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;

/**
 * Holds the reserve dialog: the cancel and done buttons, the progress bar and the web view.
 * reserveWebTopLayout is the root itself.
 */
public final class FragmentReserveDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReserveWebCancel;

  @NonNull
  public final Button btnReserveWebDone;

  @NonNull
  public final ProgressBar progressReserveWeb;

  /**
   * The same RelativeLayout as rootView, taken by a cast rather than a lookup.
   */
  @NonNull
  public final RelativeLayout reserveWebTopLayout;

  @NonNull
  public final WebView webViewReserveWeb;

  private FragmentReserveDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnReserveWebCancel, @NonNull Button btnReserveWebDone,
      @NonNull ProgressBar progressReserveWeb, @NonNull RelativeLayout reserveWebTopLayout,
      @NonNull WebView webViewReserveWeb) {
    this.rootView = rootView;
    this.btnReserveWebCancel = btnReserveWebCancel;
    this.btnReserveWebDone = btnReserveWebDone;
    this.progressReserveWeb = progressReserveWeb;
    this.reserveWebTopLayout = reserveWebTopLayout;
    this.webViewReserveWeb = webViewReserveWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReserveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached view whose root layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReserveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so the returned binding wraps the inflated
    // root whatever the flag.
    View root = inflater.inflate(R.layout.fragment_reserve_dialog, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReserveDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // id is reassigned before every lookup so that a break leaves it holding the id that failed;
    // with both buttons missing, the message names btn_reserve_web_cancel because it is checked
    // first.
    missingId: {
      id = R.id.btn_reserve_web_cancel;
      Button btnReserveWebCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnReserveWebCancel == null) {
        break missingId;
      }

      id = R.id.btn_reserve_web_done;
      Button btnReserveWebDone = ViewBindings.findChildViewById(rootView, id);
      if (btnReserveWebDone == null) {
        break missingId;
      }

      id = R.id.progress_reserve_web;
      ProgressBar progressReserveWeb = ViewBindings.findChildViewById(rootView, id);
      if (progressReserveWeb == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after the three earlier children were found.
      RelativeLayout reserveWebTopLayout = (RelativeLayout) rootView;

      id = R.id.web_view_reserve_web;
      WebView webViewReserveWeb = ViewBindings.findChildViewById(rootView, id);
      if (webViewReserveWeb == null) {
        break missingId;
      }

      return new FragmentReserveDialogBinding((RelativeLayout) rootView, btnReserveWebCancel,
          btnReserveWebDone, progressReserveWeb, reserveWebTopLayout, webViewReserveWeb);
    }
    // Converts the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
