/*
 * Wraps the fragment_login view tree in typed references: the username and password fields, the
 * login and cancel buttons, the prompt and header labels, and two included sub-layouts, each
 * wrapped by its own binding. inflate builds the tree and hands it to bind, which looks up each
 * child by id in a fixed order and stops at the first absent one. The fields are final and set
 * once in the private constructor, which only bind calls, so a binding always holds a full set of
 * views or is never created.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;

/**
 * Holds the login form. loginFragmentTopLayout is the root itself.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView changePasswordTextview;

  @NonNull
  public final TextView changeUsernameTextview;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editUsername;

  @NonNull
  public final Button loginButton;

  /**
   * Wrapper around the included offline banner, built by BannerAlertNetworkOfflineBinding.bind on
   * the child found under login_fragment_network_offline_alert.
   */
  @NonNull
  public final BannerAlertNetworkOfflineBinding loginFragmentNetworkOfflineAlert;

  /**
   * Same object as the one getRoot returns, so a change made through either reference affects the
   * other.
   */
  @NonNull
  public final LinearLayout loginFragmentTopLayout;

  @NonNull
  public final TextView loginPromptLabel;

  @NonNull
  public final TextView loginpageHeader;

  @NonNull
  public final ToolbarBinding toolbarView;

  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull TextView changePasswordTextview, @NonNull TextView changeUsernameTextview,
      @NonNull EditText editPassword, @NonNull EditText editUsername, @NonNull Button loginButton,
      @NonNull BannerAlertNetworkOfflineBinding loginFragmentNetworkOfflineAlert,
      @NonNull LinearLayout loginFragmentTopLayout, @NonNull TextView loginPromptLabel,
      @NonNull TextView loginpageHeader, @NonNull ToolbarBinding toolbarView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.changePasswordTextview = changePasswordTextview;
    this.changeUsernameTextview = changeUsernameTextview;
    this.editPassword = editPassword;
    this.editUsername = editUsername;
    this.loginButton = loginButton;
    this.loginFragmentNetworkOfflineAlert = loginFragmentNetworkOfflineAlert;
    this.loginFragmentTopLayout = loginFragmentTopLayout;
    this.loginPromptLabel = loginPromptLabel;
    this.loginpageHeader = loginpageHeader;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attachment, when asked for, happens by
    // addView, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Each step stores the id before searching, so a break leaves id naming the view that was not
    // found. The checks run in field-name order, so only the first missing view is reported; for
    // example, with both edit fields absent the message names edit_password.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.change_password_textview;
      TextView changePasswordTextview = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordTextview == null) {
        break missingId;
      }

      id = R.id.change_username_textview;
      TextView changeUsernameTextview = ViewBindings.findChildViewById(rootView, id);
      if (changeUsernameTextview == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_username;
      EditText editUsername = ViewBindings.findChildViewById(rootView, id);
      if (editUsername == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_fragment_network_offline_alert;
      View loginFragmentNetworkOfflineAlert = ViewBindings.findChildViewById(rootView, id);
      if (loginFragmentNetworkOfflineAlert == null) {
        break missingId;
      }
      // The included root is found first and only then handed to the nested binding; if that call
      // throws, the exception comes from it and not from the missingId path.
      BannerAlertNetworkOfflineBinding binding_loginFragmentNetworkOfflineAlert = BannerAlertNetworkOfflineBinding.bind(loginFragmentNetworkOfflineAlert);

      // No lookup is needed because the root is this layout; a root of another type fails here
      // with ClassCastException after the earlier children were already found.
      LinearLayout loginFragmentTopLayout = (LinearLayout) rootView;

      id = R.id.login_prompt_label;
      TextView loginPromptLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginPromptLabel == null) {
        break missingId;
      }

      id = R.id.loginpage_header;
      TextView loginpageHeader = ViewBindings.findChildViewById(rootView, id);
      if (loginpageHeader == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarView = ToolbarBinding.bind(toolbarView);

      return new FragmentLoginBinding((LinearLayout) rootView, cancelButton,
          changePasswordTextview, changeUsernameTextview, editPassword, editUsername, loginButton,
          binding_loginFragmentNetworkOfflineAlert, loginFragmentTopLayout, loginPromptLabel,
          loginpageHeader, binding_toolbarView);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in a form like
    // ":id/cancel_button" after the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
