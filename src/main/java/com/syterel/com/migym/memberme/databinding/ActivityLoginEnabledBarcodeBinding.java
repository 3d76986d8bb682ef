/*
 * Wraps the inflated member card layout in typed final fields, so screen code can switch between
 * the login panel, the two card variants, the placeholder and the loading overlay without
 * searching by id. The inflate() overloads build the tree from
 * R.layout.activity_login_enabled_barcode and pass it to bind(). bind() first casts the root to
 * LinearLayout, then finds thirty-one views by id in field order and wraps the offline banner and
 * toolbar includes in their own bindings. Many views come in pairs whose names differ only by a
 * WithoutUserImage part. Each member of a pair has its own id, so they are found and stored
 * separately. Every field is set once, in the private constructor.
 */
package com.syterel.com.migym.memberme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syterel.com.migym.memberme.R;

/**
 * Holds the member card screen. The login panel, the card without a photo, the card with a photo,
 * the placeholder and the loading overlay are siblings that the screen shows or hides.
 */
public final class ActivityLoginEnabledBarcodeBinding implements ViewBinding {
  /**
   * The same object as activityLoginEnabledBarcodeMainLayout; getRoot() returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: bind() casts the root view into it. A root of another class therefore fails
   * with ClassCastException before any child lookup runs.
   */
  @NonNull
  public final LinearLayout activityLoginEnabledBarcodeMainLayout;

  /**
   * Built from the view found under activity_login_enabled_barcode_network_offline_layout; the
   * banner's inner views are reached through this binding.
   */
  @NonNull
  public final BannerAlertNetworkOfflineBinding activityLoginEnabledBarcodeNetworkOfflineLayout;

  /**
   * One of two pay buttons. The other is memberCardWithoutUserImageAndroidPayButton, whose
   * WithoutUserImage part sits in the middle of the name, not at the end.
   */
  @NonNull
  public final Button androidPayButton;

  /**
   * A different view from memberCardBarcodeView, with its own id. Both are ImageViews, so mixing
   * them up in the constructor call would still compile.
   */
  @NonNull
  public final ImageView memberCardBarcodeImage;

  @NonNull
  public final ImageView memberCardBarcodeView;

  @NonNull
  public final ImageView memberCardBarcodeViewWithoutUserImage;

  @NonNull
  public final ImageView memberCardCameraImage;

  /**
   * Required alongside memberCardDisplayLayoutWithoutUserImage: bind() fails unless both card
   * layouts exist in the tree, whichever one the screen shows.
   */
  @NonNull
  public final LinearLayout memberCardDisplayLayoutWithUserImage;

  @NonNull
  public final LinearLayout memberCardDisplayLayoutWithoutUserImage;

  @NonNull
  public final Button memberCardDoneButton;

  @NonNull
  public final Button memberCardDoneButtonWithoutUserImage;

  @NonNull
  public final TextView memberCardInstructions;

  @NonNull
  public final TextView memberCardInstructionsWithoutUserImage;

  @NonNull
  public final ImageView memberCardLockIcon;

  @NonNull
  public final ImageView memberCardLockIconWithoutUserImage;

  @NonNull
  public final TextView memberCardLogin;

  @NonNull
  public final TextView memberCardLoginAccount;

  @NonNull
  public final TextView memberCardLoginInstruction;

  /**
   * Found by member_card_login_layout anywhere below the root, so the login views may sit inside
   * it or elsewhere without changing this binding.
   */
  @NonNull
  public final LinearLayout memberCardLoginLayout;

  /**
   * Typed as FrameLayout. If the layout changes this view to another class, bind() throws
   * ClassCastException at its lookup.
   */
  @NonNull
  public final FrameLayout memberCardPhotoLayout;

  @NonNull
  public final TextView memberCardUploadPhoto;

  @NonNull
  public final TextView memberCardUserCardName;

  @NonNull
  public final TextView memberCardUserCardNameWithoutUserImage;

  @NonNull
  public final ImageView memberCardUserImage;

  @NonNull
  public final TextView memberCardUserName;

  @NonNull
  public final TextView memberCardUserNameWithoutUserImage;

  /**
   * Pairs with androidPayButton; note the word order in the name, which differs from the other
   * WithoutUserImage fields.
   */
  @NonNull
  public final Button memberCardWithoutUserImageAndroidPayButton;

  @NonNull
  public final ImageView placeholderImage;

  @NonNull
  public final LinearLayout placeholderLayout;

  @NonNull
  public final TextView placeholderText;

  /**
   * A FrameLayout like memberCardPhotoLayout. The two are distinguished only by name and id, not
   * by type.
   */
  @NonNull
  public final FrameLayout progressLoadingLayout;

  @NonNull
  public final ToolbarBinding toolbarView;

  /**
   * Takes thirty-three arguments in field order, including eleven TextViews, eight ImageViews, six
   * LinearLayouts and four Buttons. Because of that, a swapped pair of same-typed arguments in the
   * call from bind() compiles silently and binds the wrong view to a field.
   */
  private ActivityLoginEnabledBarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityLoginEnabledBarcodeMainLayout,
      @NonNull BannerAlertNetworkOfflineBinding activityLoginEnabledBarcodeNetworkOfflineLayout,
      @NonNull Button androidPayButton, @NonNull ImageView memberCardBarcodeImage,
      @NonNull ImageView memberCardBarcodeView,
      @NonNull ImageView memberCardBarcodeViewWithoutUserImage,
      @NonNull ImageView memberCardCameraImage,
      @NonNull LinearLayout memberCardDisplayLayoutWithUserImage,
      @NonNull LinearLayout memberCardDisplayLayoutWithoutUserImage,
      @NonNull Button memberCardDoneButton, @NonNull Button memberCardDoneButtonWithoutUserImage,
      @NonNull TextView memberCardInstructions,
      @NonNull TextView memberCardInstructionsWithoutUserImage,
      @NonNull ImageView memberCardLockIcon, @NonNull ImageView memberCardLockIconWithoutUserImage,
      @NonNull TextView memberCardLogin, @NonNull TextView memberCardLoginAccount,
      @NonNull TextView memberCardLoginInstruction, @NonNull LinearLayout memberCardLoginLayout,
      @NonNull FrameLayout memberCardPhotoLayout, @NonNull TextView memberCardUploadPhoto,
      @NonNull TextView memberCardUserCardName,
      @NonNull TextView memberCardUserCardNameWithoutUserImage,
      @NonNull ImageView memberCardUserImage, @NonNull TextView memberCardUserName,
      @NonNull TextView memberCardUserNameWithoutUserImage,
      @NonNull Button memberCardWithoutUserImageAndroidPayButton,
      @NonNull ImageView placeholderImage, @NonNull LinearLayout placeholderLayout,
      @NonNull TextView placeholderText, @NonNull FrameLayout progressLoadingLayout,
      @NonNull ToolbarBinding toolbarView) {
    // Assignments follow the parameters one to one. Each field is final, so this is the only place
    // it is ever set.
    this.rootView = rootView;
    this.activityLoginEnabledBarcodeMainLayout = activityLoginEnabledBarcodeMainLayout;
    this.activityLoginEnabledBarcodeNetworkOfflineLayout = activityLoginEnabledBarcodeNetworkOfflineLayout;
    this.androidPayButton = androidPayButton;
    this.memberCardBarcodeImage = memberCardBarcodeImage;
    this.memberCardBarcodeView = memberCardBarcodeView;
    this.memberCardBarcodeViewWithoutUserImage = memberCardBarcodeViewWithoutUserImage;
    this.memberCardCameraImage = memberCardCameraImage;
    this.memberCardDisplayLayoutWithUserImage = memberCardDisplayLayoutWithUserImage;
    this.memberCardDisplayLayoutWithoutUserImage = memberCardDisplayLayoutWithoutUserImage;
    this.memberCardDoneButton = memberCardDoneButton;
    this.memberCardDoneButtonWithoutUserImage = memberCardDoneButtonWithoutUserImage;
    this.memberCardInstructions = memberCardInstructions;
    this.memberCardInstructionsWithoutUserImage = memberCardInstructionsWithoutUserImage;
    this.memberCardLockIcon = memberCardLockIcon;
    this.memberCardLockIconWithoutUserImage = memberCardLockIconWithoutUserImage;
    this.memberCardLogin = memberCardLogin;
    this.memberCardLoginAccount = memberCardLoginAccount;
    this.memberCardLoginInstruction = memberCardLoginInstruction;
    this.memberCardLoginLayout = memberCardLoginLayout;
    this.memberCardPhotoLayout = memberCardPhotoLayout;
    this.memberCardUploadPhoto = memberCardUploadPhoto;
    this.memberCardUserCardName = memberCardUserCardName;
    this.memberCardUserCardNameWithoutUserImage = memberCardUserCardNameWithoutUserImage;
    this.memberCardUserImage = memberCardUserImage;
    this.memberCardUserName = memberCardUserName;
    this.memberCardUserNameWithoutUserImage = memberCardUserNameWithoutUserImage;
    this.memberCardWithoutUserImageAndroidPayButton = memberCardWithoutUserImageAndroidPayButton;
    this.placeholderImage = placeholderImage;
    this.placeholderLayout = placeholderLayout;
    this.placeholderText = placeholderText;
    this.progressLoadingLayout = progressLoadingLayout;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginEnabledBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no ViewGroup to build params from and
    // are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginEnabledBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent, which bind()
    // needs. Parent, if given, still supplies layout params, and the add happens below only on
    // request.
    View root = inflater.inflate(R.layout.activity_login_enabled_barcode, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginEnabledBarcodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Any failed check breaks to the code after this block with id holding the missing view's id.
    // Reaching the return means all thirty-one lookups succeeded.
    missingId: {
      // This cast runs before any lookup, so a wrong root type is reported as ClassCastException,
      // never as a missing id.
      LinearLayout activityLoginEnabledBarcodeMainLayout = (LinearLayout) rootView;

      id = R.id.activity_login_enabled_barcode_network_offline_layout;
      View activityLoginEnabledBarcodeNetworkOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginEnabledBarcodeNetworkOfflineLayout == null) {
        break missingId;
      }
      // Hands the found include root to the banner's own binding class. The order here matches
      // field order, not the order of views in the layout.
      BannerAlertNetworkOfflineBinding binding_activityLoginEnabledBarcodeNetworkOfflineLayout = BannerAlertNetworkOfflineBinding.bind(activityLoginEnabledBarcodeNetworkOfflineLayout);

      id = R.id.android_pay_button;
      Button androidPayButton = ViewBindings.findChildViewById(rootView, id);
      if (androidPayButton == null) {
        break missingId;
      }

      id = R.id.member_card_barcode_image;
      ImageView memberCardBarcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (memberCardBarcodeImage == null) {
        break missingId;
      }

      id = R.id.member_card_barcode_view;
      ImageView memberCardBarcodeView = ViewBindings.findChildViewById(rootView, id);
      if (memberCardBarcodeView == null) {
        break missingId;
      }

      id = R.id.member_card_barcode_view_without_user_image;
      ImageView memberCardBarcodeViewWithoutUserImage = ViewBindings.findChildViewById(rootView,
          id);
      if (memberCardBarcodeViewWithoutUserImage == null) {
        break missingId;
      }

      id = R.id.member_card_camera_image;
      ImageView memberCardCameraImage = ViewBindings.findChildViewById(rootView, id);
      if (memberCardCameraImage == null) {
        break missingId;
      }

      // The with-image and without-image card layouts are looked up one after the other. A missing
      // with-image layout is reported first, even if the other is missing too.
      id = R.id.member_card_display_layout_with_user_image;
      LinearLayout memberCardDisplayLayoutWithUserImage = ViewBindings.findChildViewById(rootView,
          id);
      if (memberCardDisplayLayoutWithUserImage == null) {
        break missingId;
      }

      id = R.id.member_card_display_layout_without_user_image;
      LinearLayout memberCardDisplayLayoutWithoutUserImage = ViewBindings.findChildViewById(rootView, id);
      if (memberCardDisplayLayoutWithoutUserImage == null) {
        break missingId;
      }

      id = R.id.member_card_done_button;
      Button memberCardDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (memberCardDoneButton == null) {
        break missingId;
      }

      id = R.id.member_card_done_button_without_user_image;
      Button memberCardDoneButtonWithoutUserImage = ViewBindings.findChildViewById(rootView, id);
      if (memberCardDoneButtonWithoutUserImage == null) {
        break missingId;
      }

      id = R.id.member_card_instructions;
      TextView memberCardInstructions = ViewBindings.findChildViewById(rootView, id);
      if (memberCardInstructions == null) {
        break missingId;
      }

      id = R.id.member_card_instructions_without_user_image;
      TextView memberCardInstructionsWithoutUserImage = ViewBindings.findChildViewById(rootView,
          id);
      if (memberCardInstructionsWithoutUserImage == null) {
        break missingId;
      }

      id = R.id.member_card_lock_icon;
      ImageView memberCardLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberCardLockIcon == null) {
        break missingId;
      }

      id = R.id.member_card_lock_icon_without_user_image;
      ImageView memberCardLockIconWithoutUserImage = ViewBindings.findChildViewById(rootView, id);
      if (memberCardLockIconWithoutUserImage == null) {
        break missingId;
      }

      id = R.id.member_card_login;
      TextView memberCardLogin = ViewBindings.findChildViewById(rootView, id);
      if (memberCardLogin == null) {
        break missingId;
      }

      id = R.id.member_card_login_account;
      TextView memberCardLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (memberCardLoginAccount == null) {
        break missingId;
      }

      id = R.id.member_card_login_instruction;
      TextView memberCardLoginInstruction = ViewBindings.findChildViewById(rootView, id);
      if (memberCardLoginInstruction == null) {
        break missingId;
      }

      id = R.id.member_card_login_layout;
      LinearLayout memberCardLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberCardLoginLayout == null) {
        break missingId;
      }

      id = R.id.member_card_photo_layout;
      FrameLayout memberCardPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberCardPhotoLayout == null) {
        break missingId;
      }

      id = R.id.member_card_upload_photo;
      TextView memberCardUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (memberCardUploadPhoto == null) {
        break missingId;
      }

      id = R.id.member_card_user_card_name;
      TextView memberCardUserCardName = ViewBindings.findChildViewById(rootView, id);
      if (memberCardUserCardName == null) {
        break missingId;
      }

      id = R.id.member_card_user_card_name_without_user_image;
      TextView memberCardUserCardNameWithoutUserImage = ViewBindings.findChildViewById(rootView,
          id);
      if (memberCardUserCardNameWithoutUserImage == null) {
        break missingId;
      }

      id = R.id.member_card_user_image;
      ImageView memberCardUserImage = ViewBindings.findChildViewById(rootView, id);
      if (memberCardUserImage == null) {
        break missingId;
      }

      id = R.id.member_card_user_name;
      TextView memberCardUserName = ViewBindings.findChildViewById(rootView, id);
      if (memberCardUserName == null) {
        break missingId;
      }

      id = R.id.member_card_user_name_without_user_image;
      TextView memberCardUserNameWithoutUserImage = ViewBindings.findChildViewById(rootView, id);
      if (memberCardUserNameWithoutUserImage == null) {
        break missingId;
      }

      id = R.id.member_card_without_user_image_android_pay_button;
      Button memberCardWithoutUserImageAndroidPayButton = ViewBindings.findChildViewById(rootView,
          id);
      if (memberCardWithoutUserImageAndroidPayButton == null) {
        break missingId;
      }

      id = R.id.placeholder_image;
      ImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.placeholder_layout;
      LinearLayout placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }

      id = R.id.placeholder_text;
      TextView placeholderText = ViewBindings.findChildViewById(rootView, id);
      if (placeholderText == null) {
        break missingId;
      }

      id = R.id.progress_loading_layout;
      FrameLayout progressLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingLayout == null) {
        break missingId;
      }

      // Uses the same R.id.toolbar_view as the other screens' bindings. The search is limited to
      // this root, so other screens' toolbars cannot be matched.
      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarView = ToolbarBinding.bind(toolbarView);

      // Positional call that must stay in step with the constructor's parameter list. Both the
      // cast root and activityLoginEnabledBarcodeMainLayout are the same view.
      return new ActivityLoginEnabledBarcodeBinding((LinearLayout) rootView,
          activityLoginEnabledBarcodeMainLayout,
          binding_activityLoginEnabledBarcodeNetworkOfflineLayout, androidPayButton,
          memberCardBarcodeImage, memberCardBarcodeView, memberCardBarcodeViewWithoutUserImage,
          memberCardCameraImage, memberCardDisplayLayoutWithUserImage,
          memberCardDisplayLayoutWithoutUserImage, memberCardDoneButton,
          memberCardDoneButtonWithoutUserImage, memberCardInstructions,
          memberCardInstructionsWithoutUserImage, memberCardLockIcon,
          memberCardLockIconWithoutUserImage, memberCardLogin, memberCardLoginAccount,
          memberCardLoginInstruction, memberCardLoginLayout, memberCardPhotoLayout,
          memberCardUploadPhoto, memberCardUserCardName, memberCardUserCardNameWithoutUserImage,
          memberCardUserImage, memberCardUserName, memberCardUserNameWithoutUserImage,
          memberCardWithoutUserImageAndroidPayButton, placeholderImage, placeholderLayout,
          placeholderText, progressLoadingLayout, binding_toolbarView);
    }
    // Example: if member_card_login_layout and placeholder_text are both absent, only
    // member_card_login_layout is named, because its check comes first and the break stops all
    // later lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
