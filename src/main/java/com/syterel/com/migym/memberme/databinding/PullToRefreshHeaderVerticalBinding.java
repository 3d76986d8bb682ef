/*
 * Binds the pull_to_refresh_header_vertical views, which add a main text line and a sub text line
 * to the image, progress bar and inner frame. The tree is not created on its own: inflate adds the
 * layout's views to a caller-supplied parent and then binds that parent. So getRoot() is the
 * caller's view, and the five children are found beneath it. bind finds them in a fixed order and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syterel.com.migym.memberme.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PullToRefreshHeaderVerticalBinding implements ViewBinding {
  /**
   * This is the view passed to bind, which after inflate is the caller's parent, so it is typed as
   * View rather than as a specific layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flInner;

  @NonNull
  public final ImageView pullToRefreshImage;

  @NonNull
  public final ProgressBar pullToRefreshProgress;

  @NonNull
  public final TextView pullToRefreshSubText;

  @NonNull
  public final TextView pullToRefreshText;

  private PullToRefreshHeaderVerticalBinding(@NonNull View rootView, @NonNull FrameLayout flInner,
      @NonNull ImageView pullToRefreshImage, @NonNull ProgressBar pullToRefreshProgress,
      @NonNull TextView pullToRefreshSubText, @NonNull TextView pullToRefreshText) {
    this.rootView = rootView;
    this.flInner = flInner;
    this.pullToRefreshImage = pullToRefreshImage;
    this.pullToRefreshProgress = pullToRefreshProgress;
    this.pullToRefreshSubText = pullToRefreshSubText;
    this.pullToRefreshText = pullToRefreshText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PullToRefreshHeaderVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check runs despite the @NonNull annotation, so a null parent fails here with the
    // message "parent" instead of later inside inflation or lookup.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated views to it, and LayoutInflater then
    // returns parent rather than a new view.
    inflater.inflate(R.layout.pull_to_refresh_header_vertical, parent);
    // Because the parent is bound, the lookups also cover any views the parent already held before
    // this inflation.
    return bind(parent);
  }

  @NonNull
  public static PullToRefreshHeaderVerticalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If, say, both pull_to_refresh_progress and pull_to_refresh_text are missing, the exception
      // names pull_to_refresh_progress, because it is checked earlier in this sequence.
      id = R.id.fl_inner;
      FrameLayout flInner = ViewBindings.findChildViewById(rootView, id);
      if (flInner == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_image;
      ImageView pullToRefreshImage = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshImage == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_progress;
      ProgressBar pullToRefreshProgress = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshProgress == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_sub_text;
      TextView pullToRefreshSubText = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshSubText == null) {
        break missingId;
      }

      // pull_to_refresh_text is the last required view, so reaching the constructor means all five
      // were found.
      id = R.id.pull_to_refresh_text;
      TextView pullToRefreshText = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshText == null) {
        break missingId;
      }

      return new PullToRefreshHeaderVerticalBinding(rootView, flInner, pullToRefreshImage,
          pullToRefreshProgress, pullToRefreshSubText, pullToRefreshText);
    }
    // The failing id is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
