/*
 * Shows a gym member's scannable membership card, or a login prompt when no auth token is stored
 * for the current gym. activityInitialization inflates and colors the layout, hides all card
 * layouts, then calls displayLoginOrMemberCardView. That method picks one of four states: the
 * login view, a card built from locally stored member data, a server fetch followed by the card,
 * or an offline placeholder. The same choice runs again after a successful login result and on
 * every connectivity change. Drawing the barcode sets full screen brightness, which onPause
 * removes. The card also supports a profile photo through the camera permission and image picker,
 * and a Google Pay save through a JWT service.
 */
package com.syterel.com.android.migym.ui.barcode.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.syterel.com.android.migym.data.local.business.GymManager;
import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.local.room.entity.User;
import com.syterel.com.android.migym.data.repository.Repository;
import com.syterel.com.android.migym.data.repository.injection.Injection;
import com.syterel.com.android.migym.ui.base.activities.BaseSherlockActivity;
import com.syterel.com.android.migym.ui.notification.process.util.NotificationUtil;
import com.syterel.com.android.migym.ui.schedules.activities.ReservationBaseActivity;
import com.syterel.com.android.migym.util.app.RunTimePermissionsUtil;
import com.syterel.com.android.migym.util.app.animation.TransitionAnimBuilder;
import com.syterel.com.android.migym.util.app.color.schemes.button.SecondaryButtonColorScheme;
import com.syterel.com.android.migym.util.app.color.util.MiGymColorUtil;
import com.syterel.com.android.migym.util.app.device.DeviceHelper;
import com.syterel.com.android.migym.util.app.image.ImageLoadingUtil;
import com.syterel.com.android.migym.util.app.image.ImagePicker;
import com.syterel.com.android.migym.util.app.network.NetworkHelper;
import com.syterel.com.android.migym.util.app.network.NetworkUtil;
import com.syterel.com.android.migym.util.app.network.internetlistener.InternetConnectionChecker;
import com.syterel.com.android.migym.util.app.network.internetlistener.InternetConnectionListener;
import com.syterel.com.android.migym.util.app.other.AuthTokenHelper;
import com.syterel.com.android.migym.util.app.other.BarcodeUtil;
import com.syterel.com.android.migym.util.externallibraries.google.pay.model.JWTModel;
import com.syterel.com.android.migym.util.externallibraries.google.pay.service.GenerateJwtService;
import com.syterel.com.android.migym.util.externallibraries.google.pay.util.GooglePayUtility;
import com.syterel.com.android.migym.util.views.progressbar.ProgressBarController;
import com.syterel.com.migym.memberme.R;
import com.syterel.com.migym.memberme.databinding.ActivityLoginEnabledBarcodeBinding;
import com.google.zxing.BarcodeFormat;

import java.lang.ref.WeakReference;

public class LoginEnabledBarcodeActivity extends BaseSherlockActivity implements InternetConnectionListener {

    /**
     * The member data's type is compared to this value ignoring case. A match means the stored
     * data is not used for the card: the card is fetched again when online, and the offline
     * placeholder is shown otherwise.
     */
    private static final String TEMPORAL_MEMBERSHIP_NUMBER = "temporal";

    //region Data Bindings
    private ActivityLoginEnabledBarcodeBinding binding;
    //endregion

    private Repository repository;
    /**
     * Selected gym ID, read from preferences on each onResume. It is the key under which the
     * profile image is saved and loaded.
     */
    private String gymResultID;
    private ProgressBarController mProgressBarController;

    //Network
    private InternetConnectionChecker internetConnectionChecker;
    private RunTimePermissionsUtil permissionsUtil;
    /**
     * Snapshot of the selected gym's ID, taken in activityInitialization. While it is null,
     * displayLoginOrMemberCardView does nothing.
     */
    private String currentGymId;

    //region Activity Result Launchers

    /***
     * Register for result - Callback for login activity result
     ***/
    ActivityResultLauncher loginActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Any other result code, such as a cancelled login, leaves the current view as it
                // is. RESULT_OK reruns the state choice so that a newly stored token switches the
                // screen from the login view to the card.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    displayLoginOrMemberCardView();
                }
            });

    /***
     * Register for result - Callback for user profile image activity result
     ***/
    ActivityResultLauncher cameraAndGalleryResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // A null bitmap is ignored by setUserProfileImageToView, so a failed pick
                    // leaves the current image in place.
                    Bitmap imageBitmap = ImagePicker.getImageFromResult(LoginEnabledBarcodeActivity.this,
                            result.getData());
                    setUserProfileImageToView(imageBitmap);
                }
            });

    // Register the permissions callback, which handles the user's response to the system permissions dialog.
    private final ActivityResultLauncher requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                        // A granted permission goes straight on to the picker, the same path the
                        // camera icon takes when permission is already held. A denial shows either
                        // a justification alert or a toast, depending on what permissionsUtil
                        // reports.
                        if (isGranted) {
                            // Permission is granted, continue with the image picker
                            Intent pickImageIntent = ImagePicker.getPickImageIntent(LoginEnabledBarcodeActivity.this);
                            cameraAndGalleryResultLauncher.launch(pickImageIntent);
                        } else if (permissionsUtil.shouldDisplayPermissionJustification()) {
                            permissionsUtil.showAlertToEnablePermission(null);
                        } else {
                            permissionsUtil.showToastToEnablePermission();
                        }
                    }
            );
    //endregion

    //region Activity LifeCycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(this);
        // Must exist before the camera icon click or the permission callback runs, because both
        // use it.
        permissionsUtil = new RunTimePermissionsUtil(this, "android.permission.CAMERA");

        GymManager.setCurrentOpenActivity(getClass().getName());

        //Init Toolbar
        createToolbarWithSingleTitle(binding.toolbarView.appbarLayout, getResources().getString(R.string.title_bar_code_login), this);
        // Redirect to app notification list activity if "Gym_Id" & "Notification_Id" passed
        NotificationUtil.redirectToNotificationsPageIfAny(this);
    }

    @Override
    public void refreshScreen() {

    }

    @Override
    public void activityInitialization() {
        // selectedGym must be set before this point. Its ID is kept so that later token lookups
        // and the JWT request all use the same gym.
        currentGymId = selectedGym.getId();
        binding = ActivityLoginEnabledBarcodeBinding.inflate(getLayoutInflater());
        // Adds the passed view to this ViewGroup.
        mDrawerLayout.addView(binding.getRoot(), 0);
        repository = Injection.provideMiGymRepository(this);

        int appBackgroundColor = MiGymColorUtil.getBackgroundColor();
        int brandColor = MiGymColorUtil.brandColor();
        mProgressBarController = new ProgressBarController(this);
        binding.activityLoginEnabledBarcodeMainLayout.setBackgroundColor(appBackgroundColor);
        internetConnectionChecker = NetworkHelper.setupInternetConnectionListener(this);

        binding.progressLoadingLayout.setBackgroundColor(appBackgroundColor);
        // The loading layout stays visible until one of the display methods hides it.
        binding.progressLoadingLayout.setVisibility(View.VISIBLE);
        binding.placeholderLayout.setBackgroundColor(appBackgroundColor);

        // Google android pay button setup
        GooglePayUtility.setupGooglePayButton(this, binding.memberCardWithoutUserImageAndroidPayButton,
                SecondaryButtonColorScheme.getSecondaryButtonBackgroundColor(gymConfig),
                SecondaryButtonColorScheme.getSecondaryButtonForegroundColor(gymConfig));
        GooglePayUtility.setupGooglePayButton(this, binding.androidPayButton,
                SecondaryButtonColorScheme.getSecondaryButtonBackgroundColor(gymConfig),
                SecondaryButtonColorScheme.getSecondaryButtonForegroundColor(gymConfig));

        // Hide android pay buttons in aggregate app and if android pay is disabled
        if (Preferences.isAggregateApp(this) || gymConfig.isAndroidPayDisabled()) {
            binding.memberCardWithoutUserImageAndroidPayButton.setVisibility(View.GONE);
            binding.androidPayButton.setVisibility(View.GONE);
        }

        binding.placeholderText.setTextColor(appTextColor);
        binding.placeholderImage.setColorFilter(appTextColor);
        binding.memberCardCameraImage.setVisibility(View.GONE);
        binding.memberCardLockIcon.setColorFilter(appTextColor);
        binding.memberCardLockIconWithoutUserImage.setColorFilter(appTextColor);
        binding.memberCardBarcodeImage.setColorFilter(appTextColor);
        binding.memberCardLoginInstruction.setTextColor(appTextColor);
        binding.memberCardPhotoLayout.setBackgroundColor(appTextColor);
        binding.memberCardUploadPhoto.setTextColor(appTextColor);
        binding.memberCardUploadPhoto.setVisibility(View.GONE);
        binding.memberCardUserImage.setBackgroundColor(appBackgroundColor);
        binding.memberCardLoginAccount.setTextColor(appTextColor);
        // The literal placeholder "{%1s}" in the resource text is replaced with the gym's short
        // name. For example, a short name "Downtown" turns "{%1s} account" into "Downtown
        // account".
        String loginAccount = getResources().getString(R.string.bar_code_login_account)
                .replace("{%1s}", selectedGym.getShortName());
        binding.memberCardLoginAccount.setText(loginAccount);
        binding.memberCardCameraImage.setColorFilter(brandColor);
        binding.memberCardLogin.setTextColor(brandColor);
        binding.memberCardLogin.setOnClickListener(view -> {
            // The selected event is reset to "-1" before the reservation screen opens. Its result
            // returns through loginActivityResultLauncher, and the finishOnBackNavigation extra is
            // passed to that screen.
            Preferences.setSelectedEventIdToPreference(this, "-1");
            Intent intent = new Intent(LoginEnabledBarcodeActivity.this, ReservationBaseActivity.class);
            intent.putExtra("finishOnBackNavigation", true);
            loginActivityResultLauncher.launch(intent);
            // The transition is applied after launch so the slide animation covers the screen that
            // just started.
            new TransitionAnimBuilder()
                    .setActivity(this)
                    .setAnimations(R.anim.slide_left_in, R.anim.slide_left_out)
                    .apply();
        });
        binding.memberCardInstructions.setTextColor(appTextColor);
        binding.memberCardInstructionsWithoutUserImage.setTextColor(appTextColor);
        binding.memberCardUserName.setTextColor(appTextColor);
        binding.memberCardUserNameWithoutUserImage.setTextColor(appTextColor);
        binding.memberCardUserCardName.setTextColor(appTextColor);
        binding.memberCardUserCardNameWithoutUserImage.setTextColor(appTextColor);
        MiGymColorUtil.setColorToDrawables(binding.memberCardUserCardName, appTextColor);
        MiGymColorUtil.setColorToDrawables(binding.memberCardUserCardNameWithoutUserImage, appTextColor);

        // Set Visibility
        binding.memberCardLoginLayout.setVisibility(View.GONE);
        binding.memberCardDisplayLayoutWithoutUserImage.setVisibility(View.GONE);
        binding.memberCardDisplayLayoutWithUserImage.setVisibility(View.GONE);

        displayLoginOrMemberCardView();
    }
    //endregion

    //region UI Interaction Handler Methods

    /**
     * This method used to display login or member screen based on user got login or not
     */
    private void displayLoginOrMemberCardView() {
        // This runs from late callbacks such as login results and connectivity changes, so it
        // stops once the activity is finishing.
        if (isFinishing()) {
            return;
        }

        if (currentGymId == null) {
            return;
        }
        // The token is looked up by the current gym ID. The member data, however, is looked up by
        // the encrypted token alone (see getMemberShipData).
        String authTokenHash = AuthTokenHelper.getAuthToken(this, currentGymId);
        User memberShipData = getMemberShipData(repository);
        // An empty default keeps equalsIgnoreCase working when there is no member data or the data
        // has no type.
        String currentMembershipNumber = "";
        if (memberShipData != null && memberShipData.getMembershipNumberType() != null) {
            currentMembershipNumber = memberShipData.getMembershipNumberType();
        }
        boolean isInternetAvailable = NetworkUtil.isInternetAvailable(this);
        boolean isTemporaryMembership = currentMembershipNumber.equalsIgnoreCase(TEMPORAL_MEMBERSHIP_NUMBER);
        // The branches run in this order. An empty token shows the login view even if member data
        // is stored. Stored non-temporary data shows the card without using the network. Otherwise
        // the card is fetched when online, and the offline placeholder is shown when not. For
        // example, a token with stored type "TEMPORAL" counts as temporary, so it is fetched when
        // online.
        if (authTokenHash.isEmpty()) {
            displayLoginView();
        } else if ((memberShipData != null) && !isTemporaryMembership) {
            displayMemberCardView(memberShipData);
        } else if (isInternetAvailable) {
            retrieveMemberProfileInfoFromAPI(authTokenHash, repository);
        } else {
            displayNetworkOfflinePlaceholderView();
        }
    }

    /**
     * This method used to display login view
     */
    private void displayLoginView() {
        triggerPageViewAnalytics("View_Login_Enabled_Membership_Login");
        binding.progressLoadingLayout.setVisibility(View.GONE);
        binding.memberCardLoginLayout.setVisibility(View.VISIBLE);
        // Set visibility
        binding.memberCardDisplayLayoutWithoutUserImage.setVisibility(View.GONE);
        binding.memberCardDisplayLayoutWithUserImage.setVisibility(View.GONE);
    }

    /**
     * This method used to display login enabled member number
     */
    private void displayMemberCardView(User memberShipData) {
        binding.memberCardLoginLayout.setVisibility(View.GONE);
        if (memberShipData != null) {
            String userName = memberShipData.getFirstName();
            String photoUrl = memberShipData.getPhotoUrl();
            String membershipNumber = memberShipData.getMembershipNumber();
            // A non-empty first name is put into the "user's card" resource text. An empty name
            // stays empty and is shown as is.
            if (!userName.isEmpty()) {
                userName = getResources().getString(R.string.bar_code_users_card)
                        .replace("{%1s}", userName);
            }

            // Without a membership number there is nothing to encode, so the placeholder replaces
            // the card.
            if (membershipNumber.isEmpty()) {
                displayPlaceholderView();
            } else {
                hidePlaceholderView();
                triggerPageViewAnalytics("View_Login_Enabled_Membership_Card");
                // An empty photo URL selects the layout without a user image. Any other URL
                // selects the photo layout and loads the image into it.
                if (photoUrl.isEmpty()) {
                    binding.memberCardDisplayLayoutWithoutUserImage.setVisibility(View.VISIBLE);
                    binding.memberCardDisplayLayoutWithUserImage.setVisibility(View.GONE);
                    binding.memberCardUserNameWithoutUserImage.setText(userName);
                    binding.memberCardUserCardNameWithoutUserImage.setText(membershipNumber);
                    binding.memberCardBarcodeViewWithoutUserImage.setImageBitmap(getMemberCardBitmap(membershipNumber));
                    binding.memberCardDoneButtonWithoutUserImage.setOnClickListener(v -> startHomeActivity());
                    //Setup android pay button click
                    binding.memberCardWithoutUserImageAndroidPayButton.setOnClickListener(v ->
                            setupWalletObjects(membershipNumber, memberShipData.getFirstName())
                    );
                } else {
                    binding.memberCardDisplayLayoutWithoutUserImage.setVisibility(View.GONE);
                    binding.memberCardDisplayLayoutWithUserImage.setVisibility(View.VISIBLE);
                    binding.memberCardUserName.setText(userName);
                    binding.memberCardUserCardName.setText(membershipNumber);
                    binding.memberCardBarcodeView.setImageBitmap(getMemberCardBitmap(membershipNumber));
                    binding.memberCardPhotoLayout.setVisibility(View.VISIBLE);
                    int placeHolderImage = R.drawable.generic_placeholder_image_one_width;
                    // The placeholder drawable shows while the remote photo loads.
                    ImageLoadingUtil.displayImage(this, photoUrl, binding.memberCardUserImage, placeHolderImage, null, 5);
                    binding.memberCardDoneButton.setOnClickListener(v -> startHomeActivity());
                    //Setup android pay button click
                    binding.androidPayButton.setOnClickListener(v ->
                            setupWalletObjects(membershipNumber, memberShipData.getFirstName())
                    );
                }

                // When permission is already granted, the picker opens directly. Otherwise the
                // request goes through requestPermissionLauncher, whose callback opens the picker
                // once permission is granted.
                binding.memberCardCameraImage.setOnClickListener(v -> {
                    if (permissionsUtil.isPermissionAlreadyGranted(this)) {
                        Intent pickImageIntent = ImagePicker.getPickImageIntent(LoginEnabledBarcodeActivity.this);
                        cameraAndGalleryResultLauncher.launch(pickImageIntent);
                    } else {
                        //Request the permission through the activity result contract
                        permissionsUtil.askPermission(requestPermissionLauncher, "android.permission.CAMERA");
                    }
                });

            }
        } else {
            displayPlaceholderView();
        }
        // Runs in every branch, including null data, so the loading layout never stays over the
        // result.
        binding.progressLoadingLayout.setVisibility(View.GONE);
    }

    /**
     * This method used to display offline network view
     */
    private void displayNetworkOfflinePlaceholderView() {
        binding.placeholderLayout.setVisibility(View.VISIBLE);
        // Only the text is set. The card layouts keep whatever visibility they already had.
        binding.placeholderText.setText(getResources().getString(R.string.temporal_membership_card_unavailable_during_offline));
        binding.progressLoadingLayout.setVisibility(View.GONE);
    }

    /**
     * This method used to display placeholder view
     */
    private void displayPlaceholderView() {
        binding.placeholderLayout.setVisibility(View.VISIBLE);
        // With no selected gym, the gym name stays empty. A null full name falls back to the short
        // name.
        String gymName = "";
        if (selectedGym != null) {
            gymName = selectedGym.getName() != null ? selectedGym.getName() : selectedGym.getShortName();
        }
        binding.placeholderText.setText(getResources().getString(R.string.membership_number_unavailable_placeholder));
        // The text is set first, then read back so that "{location_full_name}" can be replaced
        // with the gym name.
        binding.placeholderText.setText(binding.placeholderText.getText().toString()
                .replace("{location_full_name}", gymName));
        binding.progressLoadingLayout.setVisibility(View.GONE);
    }

    /**
     * This method used to convert String to barcode bitmap based on user need
     */
    private Bitmap getMemberCardBitmap(String memberCardNumber) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The barcode spans the screen width minus 100 pixels at a fixed height of 300. For
        // example, a 1080-pixel-wide display gives a 980x300 bitmap.
        int width = displayMetrics.widthPixels - 100;
        int height = 300;
        //Generate Bar Code Image
        BarcodeFormat barcodeFormat = BarcodeUtil.getBarcodeFormat(gymConfig.getBarcodeType());
        Bitmap barCodeBitmap = null;
        try {
            // Full brightness is set only when encoding succeeds. onPause removes the override.
            barCodeBitmap = BarcodeUtil.encodeAsBitmap(memberCardNumber, barcodeFormat, width, height);
            //Set Screen brightness to Bar Code brightness
            DeviceHelper.setScreenBrightnessTo(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, this);
        } catch (Exception e) {
            // The error is recorded and brightness is left unchanged, because the brightness call
            // is skipped when encoding throws.
            recordException(e);
        }

        //If Barcode bitmap not getting generated, then generating blank bitmap and return it
        if (barCodeBitmap == null) {
            // A blank bitmap of the same size means callers always receive a non-null image with
            // the barcode's dimensions.
            barCodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        return barCodeBitmap;
    }

    /**
     * This method used to get user data which user used to login.
     */
    private User getMemberShipData(Repository repository) {
        // The lookup is keyed by the encrypted auth token, not by gym ID.
        String encryptedTokenHash = AuthTokenHelper.getEncryptedAuthToken(this);
        return repository.getMemberDataFromDb(encryptedTokenHash);
    }

    /**
     * This method used to hide placeholder view
     */
    private void hidePlaceholderView() {
        binding.placeholderLayout.setVisibility(View.GONE);
    }

    /**
     * This method used to get user detail(s) from server.
     */
    private void retrieveMemberProfileInfoFromAPI(final String authTokenHash, Repository repository) {
        //Display Loading view
        binding.progressLoadingLayout.setVisibility(View.VISIBLE);

        repository.getMemberProfileInfo(
                new WeakReference<>(this),
                (observable, data) -> {
                    // The callback ignores its data argument. After the request it reads the
                    // member data back from the local database, and it skips this work if the
                    // activity is finishing.
                    if (!isFinishing()) {
                        User memberShipData = null;
                        // A null or empty token gives null data, which displayMemberCardView turns
                        // into the placeholder.
                        if (authTokenHash != null && !authTokenHash.isEmpty()) {
                            memberShipData = getMemberShipData(repository);
                        }
                        displayMemberCardView(memberShipData);
                    }
                },
                authTokenHash,
                true
        );
    }

    /**
     * This method used to display user profile image to view
     */
    private void setUserProfileImageToView(Bitmap imageBitmap) {
        // A null bitmap returns early, so nothing is saved and the view keeps its current image.
        if (imageBitmap == null) {
            return;
        }

        // The image is saved under the same gymResultID key that onResume reads, so it reappears
        // on the next resume.
        Preferences.saveCurrentUserImage(LoginEnabledBarcodeActivity.this, gymResultID, imageBitmap);
        binding.memberCardUserImage.setImageBitmap(imageBitmap);
        // INVISIBLE hides the upload prompt but keeps its layout space, which GONE would not.
        binding.memberCardUploadPhoto.setVisibility(View.INVISIBLE);
    }

    /**
     * This method used to setup google pay objects
     *
     * @param membershipNumber Membership number
     * @param firstName        First name
     */
    private void setupWalletObjects(String membershipNumber, String firstName) {

        // The progress bar is dismissed when the observer fires, whatever the data type. Only a
        // JWTModel goes on to the Google Pay save.
        mProgressBarController.show(getResources().getString(R.string.please_wait));
        GenerateJwtService generateJwtService = new GenerateJwtService(this);
        // Makes sure the lambda below is the only observer before the request starts.
        if (generateJwtService.countObservers() > 0) {
            generateJwtService.deleteObservers();
        }
        generateJwtService.addObserver((observable, data) -> {
            mProgressBarController.dismiss();
            if (data instanceof JWTModel) {
                JWTModel jwtModel = (JWTModel) data;
                GooglePayUtility.saveCardToAndroidPay(jwtModel, this);
            }
        });
        // The membership number fills three of the argument positions. The gym ID is the one
        // captured in activityInitialization.
        generateJwtService.generateJwt(currentGymId, membershipNumber, membershipNumber, firstName, membershipNumber);

    }

    //endregion

    //region Menu Handler Methods
    @Override
    protected boolean shouldGoHomeOnBackPress() {
        // Back navigation returns to the home screen instead of the previous activity.
        return true;
    }
    //endregion

    //region Network Handler Methods
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the connectivity listener that was registered in activityInitialization.
        NetworkHelper.removeInternetConnectionListener(this, internetConnectionChecker);
    }
    @Override
    public void onInternetConnectionChanged(final boolean isConnected) {
        // The banner is updated first, then the state choice reruns. For example, coming back
        // online with a temporary membership triggers the fetch, while losing the connection
        // without stored data shows the offline placeholder.
        NetworkHelper.showOrHideOfflineBanner(binding.activityLoginEnabledBarcodeNetworkOfflineLayout.getRoot(), isConnected);
        // Update UI based on connection (online - offline)
        displayLoginOrMemberCardView();
    }
    //endregion

    //region Other Event Callbacks
    @Override
    protected void onResume() {
        super.onResume();
        // The gym ID is read again on every resume, so the image key follows the currently
        // selected gym.
        gymResultID = Preferences.getSelectedGymIDFromPreference(LoginEnabledBarcodeActivity.this);
        Bitmap imageBitmap = Preferences.getCurrentUserImage(LoginEnabledBarcodeActivity.this, gymResultID);
        setUserProfileImageToView(imageBitmap);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Undoes the full brightness set when a barcode was drawn, so brightness returns to normal
        // when the screen is left.
        DeviceHelper.setScreenBrightnessTo(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    //endregion
}
