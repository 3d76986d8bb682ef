/*
 * Wraps one list_item_location row in typed references so a caller can fill it without repeated
 * lookups. inflate builds the row and calls bind, which searches for the five children by id and
 * builds the binding only when every one is present, otherwise throwing with the first absent id.
 * The binding keeps no state beyond these final references.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;

/**
 * Holds a row of the locations list: the gym's name, address and distance, and its directions and
 * Go buttons.
 */
public final class ListItemLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationItemAddress;

  @NonNull
  public final Button locationItemDirectionsButton;

  @NonNull
  public final TextView locationItemDistance;

  @NonNull
  public final Button locationItemGoButton;

  @NonNull
  public final TextView locationItemName;

  private ListItemLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locationItemAddress, @NonNull Button locationItemDirectionsButton,
      @NonNull TextView locationItemDistance, @NonNull Button locationItemGoButton,
      @NonNull TextView locationItemName) {
    this.rootView = rootView;
    this.locationItemAddress = locationItemAddress;
    this.locationItemDirectionsButton = locationItemDirectionsButton;
    this.locationItemDistance = locationItemDistance;
    this.locationItemGoButton = locationItemGoButton;
    this.locationItemName = locationItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row's root layout_ attributes are ignored; the three-argument overload
    // keeps them by passing the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind always receives the row's own root; attachToParent
    // is handled by addView just after.
    View root = inflater.inflate(R.layout.list_item_location, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The five lookups run in alphabetical field order and id is set before each, so a break
    // leaves id at the first missing one. For example, if only location_item_distance is absent,
    // the address and directions button are found and the message names location_item_distance.
    missingId: {
      id = R.id.location_item_address;
      TextView locationItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationItemAddress == null) {
        break missingId;
      }

      id = R.id.location_item_directions_button;
      Button locationItemDirectionsButton = ViewBindings.findChildViewById(rootView, id);
      if (locationItemDirectionsButton == null) {
        break missingId;
      }

      id = R.id.location_item_distance;
      TextView locationItemDistance = ViewBindings.findChildViewById(rootView, id);
      if (locationItemDistance == null) {
        break missingId;
      }

      id = R.id.location_item_go_button;
      Button locationItemGoButton = ViewBindings.findChildViewById(rootView, id);
      if (locationItemGoButton == null) {
        break missingId;
      }

      id = R.id.location_item_name;
      TextView locationItemName = ViewBindings.findChildViewById(rootView, id);
      if (locationItemName == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found; a root of another type raises
      // ClassCastException instead of the missing-view message.
      return new ListItemLocationBinding((LinearLayout) rootView, locationItemAddress,
          locationItemDirectionsButton, locationItemDistance, locationItemGoButton,
          locationItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
