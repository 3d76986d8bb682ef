/*
 * Binds the user_profile_placeholder layout. The root doubles as the mainLayout field, and a
 * single child, tv_text, is looked up under it. inflate creates the root and defers to bind, which
 * throws naming tv_text if that child is absent.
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

public final class UserProfilePlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView tvText;

  /**
   * Only bind calls this, after the tv_text lookup succeeded.
   */
  private UserProfilePlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfilePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfilePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done on the next line, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.user_profile_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfilePlaceholderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast rather than looked up, so rootView, mainLayout and getRoot all refer to
      // one ConstraintLayout; a root of another class throws ClassCastException.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.tv_text;
      // findChildViewById skips the root, so tv_text must be a descendant.
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new UserProfilePlaceholderBinding((ConstraintLayout) rootView, mainLayout, tvText);
    }
    // Reached only when tv_text is absent; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
