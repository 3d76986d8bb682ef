/*
 * Binds the splash screen layout: a launch ImageView, a FrameLayout, a ProgressBar and a nested
 * toolbar binding under a LinearLayout root. Both inflate methods end in bind. bind looks up the
 * four IDs in order, wraps the toolbar view in its own binding, and throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView launchImageview;

  @NonNull
  public final FrameLayout splashScreenMainLayout;

  @NonNull
  public final ProgressBar splashScreenProgressBar;

  /**
   * Made by ToolbarBinding.bind from the toolbar_view include, so that binding's own checks run
   * while this one is built.
   */
  @NonNull
  public final ToolbarBinding toolbarView;

  private ActivitySplashScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView launchImageview, @NonNull FrameLayout splashScreenMainLayout,
      @NonNull ProgressBar splashScreenProgressBar, @NonNull ToolbarBinding toolbarView) {
    this.rootView = rootView;
    this.launchImageview = launchImageview;
    this.splashScreenMainLayout = splashScreenMainLayout;
    this.splashScreenProgressBar = splashScreenProgressBar;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root. When attachToParent is
    // true, the root is added to parent afterward, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.launch_imageview;
      ImageView launchImageview = ViewBindings.findChildViewById(rootView, id);
      if (launchImageview == null) {
        break missingId;
      }

      id = R.id.splash_screen_main_layout;
      FrameLayout splashScreenMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenMainLayout == null) {
        break missingId;
      }

      id = R.id.splash_screen_progress_bar;
      ProgressBar splashScreenProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      // Found as a plain View and only then bound, because the included layout's contents belong
      // to ToolbarBinding.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarView = ToolbarBinding.bind(toolbarView);

      return new ActivitySplashScreenBinding((LinearLayout) rootView, launchImageview,
          splashScreenMainLayout, splashScreenProgressBar, binding_toolbarView);
    }
    // Names the ID that failed. For example, if only splash_screen_progress_bar is absent, the
    // first two lookups pass and that ID is reported, because id is reassigned before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
