/*
 * Binds the views of the user_profile layout to typed final fields so callers reach each widget
 * without their own id lookups. A caller gets an instance through either inflate overload, which
 * inflates the layout and hands the new root to bind. A caller that already holds an inflated root
 * calls bind directly. bind looks up every required id in a fixed order and builds the instance
 * only when all are found; otherwise it throws, naming the first missing id. Three of the fields
 * are nested bindings for included layouts, and their own lookups are delegated to those classes'
 * bind methods.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;

/**
 * Instances cannot change after construction: every field is final and set once in the private
 * constructor. So the only way to get one is through inflate or bind, which check the view tree
 * first.
 */
public final class UserProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root for userContactInfoMainLayout, so both
   * refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Group fields are ConstraintLayout helpers that apply visibility and elevation to the views
   * they reference as a set, so toggling one shows or hides a whole row of label and value
   * together.
   */
  @NonNull
  public final Group groupMembershipDetailsNumber;

  @NonNull
  public final Group groupMembershipDetailsStatus;

  @NonNull
  public final Group groupMembershipDetailsType;

  @NonNull
  public final Group groupPersonalDetailsDob;

  @NonNull
  public final Group groupPersonalDetailsEmail;

  @NonNull
  public final Group groupPersonalDetailsGender;

  @NonNull
  public final Group groupPersonalDetailsName;

  /**
   * Guidelines are invisible positioning anchors; other views in the layout constrain against
   * them, so they hold no content to set.
   */
  @NonNull
  public final Guideline guidStart;

  @NonNull
  public final Guideline guidelineTopEditable;

  @NonNull
  public final ImageView ivUserProfileImage;

  /**
   * Like the per-row groups, these two are found by id under the root and must exist, or bind
   * throws before construction.
   */
  @NonNull
  public final Group membershipDetailsGroup;

  /**
   * Unlike userContactInfoMainLayout, this ConstraintLayout is a descendant found by id, not the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout outerLayer;

  @NonNull
  public final Group personalDetailsGroup;

  @NonNull
  public final ScrollView profileDetailsLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found by id like the other widgets, so bind fails if the layout drops it even when a screen
   * never shows loading.
   */
  @NonNull
  public final FrameLayout progressLoadingLayout;

  /**
   * A nested binding rather than a View: bind looks up the included layout's root and passes it to
   * ToolbarBinding.bind, so callers reach the toolbar's children through this field.
   */
  @NonNull
  public final ToolbarBinding toolbarView;

  @NonNull
  public final TextView tvDobLabel;

  @NonNull
  public final TextView tvDobValue;

  @NonNull
  public final TextView tvEmailLabel;

  @NonNull
  public final TextView tvEmailValue;

  @NonNull
  public final TextView tvGenderLabel;

  @NonNull
  public final TextView tvGenderValue;

  @NonNull
  public final TextView tvMembershipDetailsTitle;

  @NonNull
  public final TextView tvMembershipNumberLabel;

  @NonNull
  public final TextView tvMembershipNumberValue;

  @NonNull
  public final TextView tvMembershipPlaceholder;

  @NonNull
  public final TextView tvMembershipStatusLabel;

  @NonNull
  public final TextView tvMembershipStatusValue;

  @NonNull
  public final TextView tvMembershipTypeLabel;

  @NonNull
  public final TextView tvMembershipTypeValue;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvPersonalDetailsPlaceholder;

  @NonNull
  public final TextView tvPersonalDetailsTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Nested binding for an included banner, built by BannerAlertToolbarMessageViewBinding.bind from
   * the view found under user_account_activity_alert_view.
   */
  @NonNull
  public final BannerAlertToolbarMessageViewBinding userAccountActivityAlertView;

  @NonNull
  public final AppCompatImageView userAccountImageRing;

  /**
   * Nested binding for a second included banner, built by BannerAlertNetworkOfflineBinding.bind
   * from the view found under user_account_network_offline_banner.
   */
  @NonNull
  public final BannerAlertNetworkOfflineBinding userAccountNetworkOfflineBanner;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout userContactInfoMainLayout;

  @NonNull
  public final ConstraintLayout userProfileHeader;

  /**
   * Only bind calls this, and only after every lookup succeeded, so within this class no null ever
   * reaches these parameters.
   */
  private UserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupMembershipDetailsNumber, @NonNull Group groupMembershipDetailsStatus,
      @NonNull Group groupMembershipDetailsType, @NonNull Group groupPersonalDetailsDob,
      @NonNull Group groupPersonalDetailsEmail, @NonNull Group groupPersonalDetailsGender,
      @NonNull Group groupPersonalDetailsName, @NonNull Guideline guidStart,
      @NonNull Guideline guidelineTopEditable, @NonNull ImageView ivUserProfileImage,
      @NonNull Group membershipDetailsGroup, @NonNull ConstraintLayout outerLayer,
      @NonNull Group personalDetailsGroup, @NonNull ScrollView profileDetailsLayout,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout progressLoadingLayout,
      @NonNull ToolbarBinding toolbarView, @NonNull TextView tvDobLabel,
      @NonNull TextView tvDobValue, @NonNull TextView tvEmailLabel, @NonNull TextView tvEmailValue,
      @NonNull TextView tvGenderLabel, @NonNull TextView tvGenderValue,
      @NonNull TextView tvMembershipDetailsTitle, @NonNull TextView tvMembershipNumberLabel,
      @NonNull TextView tvMembershipNumberValue, @NonNull TextView tvMembershipPlaceholder,
      @NonNull TextView tvMembershipStatusLabel, @NonNull TextView tvMembershipStatusValue,
      @NonNull TextView tvMembershipTypeLabel, @NonNull TextView tvMembershipTypeValue,
      @NonNull TextView tvNameLabel, @NonNull TextView tvNameValue,
      @NonNull TextView tvPersonalDetailsPlaceholder, @NonNull TextView tvPersonalDetailsTitle,
      @NonNull TextView tvUserName,
      @NonNull BannerAlertToolbarMessageViewBinding userAccountActivityAlertView,
      @NonNull AppCompatImageView userAccountImageRing,
      @NonNull BannerAlertNetworkOfflineBinding userAccountNetworkOfflineBanner,
      @NonNull ConstraintLayout userContactInfoMainLayout,
      @NonNull ConstraintLayout userProfileHeader) {
    this.rootView = rootView;
    this.groupMembershipDetailsNumber = groupMembershipDetailsNumber;
    this.groupMembershipDetailsStatus = groupMembershipDetailsStatus;
    this.groupMembershipDetailsType = groupMembershipDetailsType;
    this.groupPersonalDetailsDob = groupPersonalDetailsDob;
    this.groupPersonalDetailsEmail = groupPersonalDetailsEmail;
    this.groupPersonalDetailsGender = groupPersonalDetailsGender;
    this.groupPersonalDetailsName = groupPersonalDetailsName;
    this.guidStart = guidStart;
    this.guidelineTopEditable = guidelineTopEditable;
    this.ivUserProfileImage = ivUserProfileImage;
    this.membershipDetailsGroup = membershipDetailsGroup;
    this.outerLayer = outerLayer;
    this.personalDetailsGroup = personalDetailsGroup;
    this.profileDetailsLayout = profileDetailsLayout;
    this.progressBar = progressBar;
    this.progressLoadingLayout = progressLoadingLayout;
    this.toolbarView = toolbarView;
    this.tvDobLabel = tvDobLabel;
    this.tvDobValue = tvDobValue;
    this.tvEmailLabel = tvEmailLabel;
    this.tvEmailValue = tvEmailValue;
    this.tvGenderLabel = tvGenderLabel;
    this.tvGenderValue = tvGenderValue;
    this.tvMembershipDetailsTitle = tvMembershipDetailsTitle;
    this.tvMembershipNumberLabel = tvMembershipNumberLabel;
    this.tvMembershipNumberValue = tvMembershipNumberValue;
    this.tvMembershipPlaceholder = tvMembershipPlaceholder;
    this.tvMembershipStatusLabel = tvMembershipStatusLabel;
    this.tvMembershipStatusValue = tvMembershipStatusValue;
    this.tvMembershipTypeLabel = tvMembershipTypeLabel;
    this.tvMembershipTypeValue = tvMembershipTypeValue;
    this.tvNameLabel = tvNameLabel;
    this.tvNameValue = tvNameValue;
    this.tvPersonalDetailsPlaceholder = tvPersonalDetailsPlaceholder;
    this.tvPersonalDetailsTitle = tvPersonalDetailsTitle;
    this.tvUserName = tvUserName;
    this.userAccountActivityAlertView = userAccountActivityAlertView;
    this.userAccountImageRing = userAccountImageRing;
    this.userAccountNetworkOfflineBanner = userAccountNetworkOfflineBanner;
    this.userContactInfoMainLayout = userContactInfoMainLayout;
    this.userProfileHeader = userProfileHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Satisfies ViewBinding; the declared return type is narrowed to ConstraintLayout, so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false returns a root that has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attachment is always false here. Any attaching happens on the next line, so bind sees the
    // same root either way.
    View root = inflater.inflate(R.layout.user_profile, parent, false);
    // attachToParent true requires a non-null parent, since the root is added to it with addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root still goes through bind, so a layout that lacks any required id
    // fails here rather than on first use.
    return bind(root);
  }

  /**
   * Accepts any already inflated root whose tree matches user_profile, for example a view from a
   * fragment or adapter. The root itself must be a ConstraintLayout, because it is cast twice
   * below.
   */
  @NonNull
  public static UserProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id holding exactly the failed id. Control then falls to the throw below. The only
    // normal exit is the return at the end of the block.
    missingId: {
      id = R.id.group_membership_details_number;
      // ViewBindings.findChildViewById searches the descendants of rootView for the id and skips
      // rootView itself. The result is cast to the declared type, so a view of the wrong class
      // raises ClassCastException instead of reaching the null check.
      Group groupMembershipDetailsNumber = ViewBindings.findChildViewById(rootView, id);
      if (groupMembershipDetailsNumber == null) {
        break missingId;
      }

      id = R.id.group_membership_details_status;
      Group groupMembershipDetailsStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupMembershipDetailsStatus == null) {
        break missingId;
      }

      id = R.id.group_membership_details_type;
      Group groupMembershipDetailsType = ViewBindings.findChildViewById(rootView, id);
      if (groupMembershipDetailsType == null) {
        break missingId;
      }

      id = R.id.group_personal_details_dob;
      Group groupPersonalDetailsDob = ViewBindings.findChildViewById(rootView, id);
      if (groupPersonalDetailsDob == null) {
        break missingId;
      }

      id = R.id.group_personal_details_email;
      Group groupPersonalDetailsEmail = ViewBindings.findChildViewById(rootView, id);
      if (groupPersonalDetailsEmail == null) {
        break missingId;
      }

      id = R.id.group_personal_details_gender;
      Group groupPersonalDetailsGender = ViewBindings.findChildViewById(rootView, id);
      if (groupPersonalDetailsGender == null) {
        break missingId;
      }

      id = R.id.group_personal_details_name;
      Group groupPersonalDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (groupPersonalDetailsName == null) {
        break missingId;
      }

      id = R.id.guid_start;
      // Guidelines are checked like visible widgets; removing guid_start from the layout makes
      // bind throw here with its resource name.
      Guideline guidStart = ViewBindings.findChildViewById(rootView, id);
      if (guidStart == null) {
        break missingId;
      }

      id = R.id.guideline_top_editable;
      Guideline guidelineTopEditable = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopEditable == null) {
        break missingId;
      }

      id = R.id.iv_user_profile_image;
      ImageView ivUserProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfileImage == null) {
        break missingId;
      }

      id = R.id.membership_details_group;
      Group membershipDetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (membershipDetailsGroup == null) {
        break missingId;
      }

      id = R.id.outer_layer;
      ConstraintLayout outerLayer = ViewBindings.findChildViewById(rootView, id);
      if (outerLayer == null) {
        break missingId;
      }

      id = R.id.personal_details_group;
      Group personalDetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsGroup == null) {
        break missingId;
      }

      id = R.id.profile_details_layout;
      ScrollView profileDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_loading_layout;
      FrameLayout progressLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      // The lookup is done as a plain View because the id names an included layout's root; its
      // typed children are resolved by the nested bind call.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Runs only after the null check, so ToolbarBinding.bind always receives a found view; any
      // failure inside it comes from that class's own checks.
      ToolbarBinding binding_toolbarView = ToolbarBinding.bind(toolbarView);

      id = R.id.tv_dob_label;
      TextView tvDobLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDobLabel == null) {
        break missingId;
      }

      id = R.id.tv_dob_value;
      TextView tvDobValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDobValue == null) {
        break missingId;
      }

      id = R.id.tv_email_label;
      TextView tvEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLabel == null) {
        break missingId;
      }

      id = R.id.tv_email_value;
      TextView tvEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailValue == null) {
        break missingId;
      }

      id = R.id.tv_gender_label;
      TextView tvGenderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderLabel == null) {
        break missingId;
      }

      id = R.id.tv_gender_value;
      TextView tvGenderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderValue == null) {
        break missingId;
      }

      id = R.id.tv_membership_details_title;
      TextView tvMembershipDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_membership_number_label;
      TextView tvMembershipNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_membership_number_value;
      TextView tvMembershipNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_membership_placeholder;
      TextView tvMembershipPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_membership_status_label;
      TextView tvMembershipStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipStatusLabel == null) {
        break missingId;
      }

      id = R.id.tv_membership_status_value;
      TextView tvMembershipStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipStatusValue == null) {
        break missingId;
      }

      id = R.id.tv_membership_type_label;
      TextView tvMembershipTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipTypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_membership_type_value;
      TextView tvMembershipTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_name_value;
      TextView tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tv_personal_details_placeholder;
      TextView tvPersonalDetailsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalDetailsPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_personal_details_title;
      TextView tvPersonalDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Same include pattern as the toolbar: a plain View lookup, a null check, then the nested
      // binding's bind.
      id = R.id.user_account_activity_alert_view;
      View userAccountActivityAlertView = ViewBindings.findChildViewById(rootView, id);
      if (userAccountActivityAlertView == null) {
        break missingId;
      }
      // If the included banner is missing children that its binding needs, the exception comes
      // from the nested bind, not from the missing-id path here.
      BannerAlertToolbarMessageViewBinding binding_userAccountActivityAlertView = BannerAlertToolbarMessageViewBinding.bind(userAccountActivityAlertView);

      id = R.id.user_account_image_ring;
      AppCompatImageView userAccountImageRing = ViewBindings.findChildViewById(rootView, id);
      if (userAccountImageRing == null) {
        break missingId;
      }

      id = R.id.user_account_network_offline_banner;
      View userAccountNetworkOfflineBanner = ViewBindings.findChildViewById(rootView, id);
      if (userAccountNetworkOfflineBanner == null) {
        break missingId;
      }
      BannerAlertNetworkOfflineBinding binding_userAccountNetworkOfflineBanner = BannerAlertNetworkOfflineBinding.bind(userAccountNetworkOfflineBanner);

      // No lookup or null check is needed because the root is already in hand. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, before the remaining lookup for
      // user_profile_header runs.
      ConstraintLayout userContactInfoMainLayout = (ConstraintLayout) rootView;

      id = R.id.user_profile_header;
      // This is the last required lookup; passing it means all thirty-eight id lookups succeeded
      // and construction can proceed.
      ConstraintLayout userProfileHeader = ViewBindings.findChildViewById(rootView, id);
      if (userProfileHeader == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, and the nested bindings, not their
      // raw include roots, are passed for the three included layouts.
      return new UserProfileBinding((ConstraintLayout) rootView, groupMembershipDetailsNumber,
          groupMembershipDetailsStatus, groupMembershipDetailsType, groupPersonalDetailsDob,
          groupPersonalDetailsEmail, groupPersonalDetailsGender, groupPersonalDetailsName, guidStart,
          guidelineTopEditable, ivUserProfileImage, membershipDetailsGroup, outerLayer,
          personalDetailsGroup, profileDetailsLayout, progressBar, progressLoadingLayout,
          binding_toolbarView, tvDobLabel, tvDobValue, tvEmailLabel, tvEmailValue, tvGenderLabel,
          tvGenderValue, tvMembershipDetailsTitle, tvMembershipNumberLabel,
          tvMembershipNumberValue, tvMembershipPlaceholder, tvMembershipStatusLabel,
          tvMembershipStatusValue, tvMembershipTypeLabel, tvMembershipTypeValue, tvNameLabel,
          tvNameValue, tvPersonalDetailsPlaceholder, tvPersonalDetailsTitle, tvUserName,
          binding_userAccountActivityAlertView, userAccountImageRing,
          binding_userAccountNetworkOfflineBanner, userContactInfoMainLayout, userProfileHeader);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the missing view rather than a bare number. For example, a missing tv_user_name is reported
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view. Since lookups run in field order, only the
    // first absent id is reported even if several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
