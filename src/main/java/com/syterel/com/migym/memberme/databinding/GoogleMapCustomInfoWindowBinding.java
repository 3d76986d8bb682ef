/*
 * Binds the google_map_custom_info_window layout to typed fields; its LinearLayout root holds an
 * icon, two TextViews, an inner LinearLayout and a divider view. inflate builds the view tree and
 * passes its root to bind. bind finds the five children by id in order, throws on the first
 * missing one, and reuses the root itself for mainBackground.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syterel.com.migym.memberme.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoogleMapCustomInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView locationDirectionIcon;

  @NonNull
  public final TextView locationDirections;

  @NonNull
  public final LinearLayout locationDirectionsLayout;

  @NonNull
  public final View locationDividerView;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final LinearLayout mainBackground;

  @NonNull
  public static GoogleMapCustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleMapCustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is this layout's root and bind can cast it;
    // attaching, when asked for, is done next by addView.
    View root = inflater.inflate(R.layout.google_map_custom_info_window, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private GoogleMapCustomInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView locationDirectionIcon, @NonNull TextView locationDirections,
      @NonNull LinearLayout locationDirectionsLayout, @NonNull View locationDividerView,
      @NonNull TextView locationName, @NonNull LinearLayout mainBackground) {
    this.rootView = rootView;
    this.locationDirectionIcon = locationDirectionIcon;
    this.locationDirections = locationDirections;
    this.locationDirectionsLayout = locationDirectionsLayout;
    this.locationDividerView = locationDividerView;
    this.locationName = locationName;
    this.mainBackground = mainBackground;
  }

  @NonNull
  public static GoogleMapCustomInfoWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.location_direction_icon;
      ImageView locationDirectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationDirectionIcon == null) {
        break missingId;
      }

      id = R.id.location_directions;
      TextView locationDirections = ViewBindings.findChildViewById(rootView, id);
      if (locationDirections == null) {
        break missingId;
      }

      id = R.id.location_directions_layout;
      LinearLayout locationDirectionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationDirectionsLayout == null) {
        break missingId;
      }

      id = R.id.location_divider_view;
      // Looked up as a plain View, so the divider may be any view type in the layout.
      View locationDividerView = ViewBindings.findChildViewById(rootView, id);
      if (locationDividerView == null) {
        break missingId;
      }

      id = R.id.location_name;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      // No lookup is done because the root is the view with this id, so the same object fills both
      // rootView and mainBackground; a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout mainBackground = (LinearLayout) rootView;

      return new GoogleMapCustomInfoWindowBinding((LinearLayout) rootView, locationDirectionIcon,
          locationDirections, locationDirectionsLayout, locationDividerView, locationName,
          mainBackground);
    }
    // id holds the last id tried, which is the one not found; for example, if only location_name
    // is absent, its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
