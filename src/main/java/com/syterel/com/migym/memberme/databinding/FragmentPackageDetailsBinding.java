/*
 * Wraps the fragment_package_details view tree, including the toolbar and offline banner, each
 * under its own binding. inflate creates the tree and hands it to bind, which resolves every child
 * by id and constructs the binding only when all are present. Callers read the final fields
 * instead of calling findViewById, and the object holds references only, with no other state.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;

/**
 * Holds the package details: the event header texts, a divider and the package list with its
 * placeholder. mainLayoutview is the root itself.
 */
public final class FragmentPackageDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, cast at the start of bind.
   */
  @NonNull
  public final LinearLayout mainLayoutview;

  @NonNull
  public final TextView packageDetailsHeaderTextView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View packageDetailsListDivider;

  @NonNull
  public final BannerAlertNetworkOfflineBinding packageDetailsNetworkOfflineAlert;

  /**
   * Only the view is held here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView packagesRecyclerView;

  @NonNull
  public final TextView packgeDetailsHeader;

  @NonNull
  public final TextView placeholderTextview;

  @NonNull
  public final TextView textEventDurationAndTime;

  @NonNull
  public final TextView textSpotsRemain;

  @NonNull
  public final ToolbarBinding toolbarView;

  private FragmentPackageDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayoutview, @NonNull TextView packageDetailsHeaderTextView,
      @NonNull View packageDetailsListDivider,
      @NonNull BannerAlertNetworkOfflineBinding packageDetailsNetworkOfflineAlert,
      @NonNull RecyclerView packagesRecyclerView, @NonNull TextView packgeDetailsHeader,
      @NonNull TextView placeholderTextview, @NonNull TextView textEventDurationAndTime,
      @NonNull TextView textSpotsRemain, @NonNull ToolbarBinding toolbarView) {
    this.rootView = rootView;
    this.mainLayoutview = mainLayoutview;
    this.packageDetailsHeaderTextView = packageDetailsHeaderTextView;
    this.packageDetailsListDivider = packageDetailsListDivider;
    this.packageDetailsNetworkOfflineAlert = packageDetailsNetworkOfflineAlert;
    this.packagesRecyclerView = packagesRecyclerView;
    this.packgeDetailsHeader = packgeDetailsHeader;
    this.placeholderTextview = placeholderTextview;
    this.textEventDurationAndTime = textEventDurationAndTime;
    this.textSpotsRemain = textSpotsRemain;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so layout_ attributes on the layout's root are dropped and the caller
    // must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the flag is acted on below, so bind receives the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.fragment_package_details, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackageDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Unlike the lookups below, the root cast comes first, so a root that is not a LinearLayout
    // throws ClassCastException before any child is searched.
    missingId: {
      LinearLayout mainLayoutview = (LinearLayout) rootView;

      // Lookups run in field-name order, each setting id first; if both the divider and the
      // recycler view are absent, the break comes at package_details_list_divider and that is the
      // only id reported.
      id = R.id.package_details_header_text_view;
      TextView packageDetailsHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (packageDetailsHeaderTextView == null) {
        break missingId;
      }

      id = R.id.package_details_list_divider;
      View packageDetailsListDivider = ViewBindings.findChildViewById(rootView, id);
      if (packageDetailsListDivider == null) {
        break missingId;
      }

      id = R.id.package_details_network_offline_alert;
      View packageDetailsNetworkOfflineAlert = ViewBindings.findChildViewById(rootView, id);
      if (packageDetailsNetworkOfflineAlert == null) {
        break missingId;
      }
      // The banner's root view is passed to its own binding, which resolves the banner's children;
      // this method does not check them itself.
      BannerAlertNetworkOfflineBinding binding_packageDetailsNetworkOfflineAlert = BannerAlertNetworkOfflineBinding.bind(packageDetailsNetworkOfflineAlert);

      id = R.id.packages_recycler_view;
      RecyclerView packagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (packagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.packge_details_header;
      TextView packgeDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (packgeDetailsHeader == null) {
        break missingId;
      }

      id = R.id.placeholder_textview;
      TextView placeholderTextview = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTextview == null) {
        break missingId;
      }

      id = R.id.text_event_duration_and_time;
      TextView textEventDurationAndTime = ViewBindings.findChildViewById(rootView, id);
      if (textEventDurationAndTime == null) {
        break missingId;
      }

      id = R.id.text_spots_remain;
      TextView textSpotsRemain = ViewBindings.findChildViewById(rootView, id);
      if (textSpotsRemain == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // toolbar_view is the last lookup, so reaching the constructor means all nine children were
      // found.
      ToolbarBinding binding_toolbarView = ToolbarBinding.bind(toolbarView);

      return new FragmentPackageDetailsBinding((LinearLayout) rootView, mainLayoutview,
          packageDetailsHeaderTextView, packageDetailsListDivider,
          binding_packageDetailsNetworkOfflineAlert, packagesRecyclerView, packgeDetailsHeader,
          placeholderTextview, textEventDurationAndTime, textSpotsRemain, binding_toolbarView);
    }
    // Reached only by a break; the id is turned into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
