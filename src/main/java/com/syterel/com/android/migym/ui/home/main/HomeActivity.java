/*
 * Builds the gym home screen each time the activity resumes. It reads the selected gym id from
 * preferences, loads that gym and its stored tile rows from the repository, and has a layout
 * factory turn the rows into a grid of tiles. The grid goes into a background frame at the front
 * of the drawer layout, and the toolbar title comes from the chain and gym names. Tiles are
 * collected from the grid and flipped in one per timer tick, and their own timers stop on pause
 * and restart on resume. Resume also starts data fetches, notification topic subscriptions, the
 * notification permission prompt and in-app update listening, while tile clicks and tile text
 * requests are answered by helper objects.
 */
package com.syterel.com.android.migym.ui.home.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.syterel.com.android.migym.data.local.business.GymConfig;
import com.syterel.com.android.migym.data.local.business.GymManager;
import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.repository.Repository;
import com.syterel.com.android.migym.data.repository.injection.Injection;
import com.syterel.com.android.migym.ui.base.activities.BaseSherlockActivity;
import com.syterel.com.android.migym.ui.favorites.controller.FavoriteController;
import com.syterel.com.android.migym.ui.home.main.hometiles.factory.HomeTileLayoutFactory;
import com.syterel.com.android.migym.ui.home.main.hometiles.helper.HomeTileClickEventHandler;
import com.syterel.com.android.migym.ui.home.main.hometiles.helper.HomeTileDynamicTextHelper;
import com.syterel.com.android.migym.ui.home.main.hometiles.tiles.AbstractTile;
import com.syterel.com.android.migym.ui.notification.process.util.NotificationUtil;
import com.syterel.com.android.migym.ui.schedules.controller.ScheduleController;
import com.syterel.com.android.migym.ui.ssoweblink.main.SsoWebLinkTileBuilder;
import com.syterel.com.android.migym.util.app.AppUtil;
import com.syterel.com.android.migym.util.app.RunTimePermissionsUtil;
import com.syterel.com.android.migym.util.app.activity.InAppUpdateUtil;
import com.syterel.com.android.migym.util.app.color.util.MiGymColorUtil;
import com.syterel.com.android.migym.util.app.device.DeviceHelper;
import com.syterel.com.android.migym.util.app.image.ImageLoadingUtil;
import com.syterel.com.android.migym.util.app.network.NetworkHelper;
import com.syterel.com.android.migym.util.app.network.internetlistener.InternetConnectionChecker;
import com.syterel.com.android.migym.util.app.network.internetlistener.InternetConnectionListener;
import com.syterel.com.android.migym.util.app.other.TestUtil;
import com.syterel.com.android.migym.util.serviceproviders.logs.LogUtil;
import com.syterel.com.android.migym.util.serviceproviders.pushnotification.util.PushNotificationHelper;
import com.syterel.com.android.migym.util.views.toast.ToastController;
import com.syterel.com.android.migym.util.views.toolbar.controller.ToolbarController;
import com.syterel.com.migym.memberme.R;
import com.syterel.com.migym.memberme.databinding.ActivityHomeBinding;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends BaseSherlockActivity implements View.OnClickListener,
        View.OnLongClickListener, AbstractTile.DataRequestListener,
        OnSuccessListener<AppUpdateInfo>, InstallStateUpdatedListener, InternetConnectionListener {
    /**
     * Flexible Play in-app updates download in the background while the app stays usable, so
     * completion is signalled later through onStateUpdate and a snackbar.
     */
    private static final int IN_APP_UPDATE_TYPE = AppUpdateType.FLEXIBLE;
    /**
     * The first tile flips in this many milliseconds after the timer is scheduled.
     */
    private static final int ANIMATE_IN_DELAY = 800;
    /**
     * Each later tile follows this many milliseconds after the previous one, so 10 tiles finish at
     * 800 + 9 × 75 = 1475 ms.
     */
    private static final int ANIMATE_IN_PERIOD = 75;
    /**
     * Registered as a field initializer because AndroidX allows registerForActivityResult only
     * before the activity is started. The update flow's result is only logged, and RESULT_OK
     * counts as success.
     */
    private final ActivityResultLauncher<IntentSenderRequest> inAppUpdateResult =
            registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    LogUtil.i(HomeActivity.class.getSimpleName(),
                            "Update flow completed! Result code: " + result.getResultCode());
                } else {
                    LogUtil.e(HomeActivity.class.getSimpleName(),
                            "Update flow failed! Result code: " + result.getResultCode());
                }
            });
    /**
     * Tile rows for the selected gym, replaced on each resume; the first row also carries the
     * screen's background image and colour.
     */
    List<Map<String, String>> homeTiles = null;
    /**
     * Holds the running flip-in timer so a new animation or a pause can cancel it.
     */
    private Timer animateTimer;
    private ActivityHomeBinding binding;
    private GridLayout tileLayout;
    private List<AbstractTile> tiles;
    private InternetConnectionChecker internetConnectionChecker;
    private HomeTileClickEventHandler homeTileClickEventHandler;
    private HomeTileDynamicTextHelper homeTileDynamicTextHelper;
    private InAppUpdateUtil inAppUpdateUtil;
    /**
     * Set when no action bar height has been stored (stored value below 1); onPause then saves the
     * measured height once and clears the flag.
     */
    private boolean storeActionBarHeight = false;
    /**
     * When the login screen returns RESULT_OK, the SSO web-link tile is built and handled.
     */
    ActivityResultLauncher<Intent> loginActivityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    new SsoWebLinkTileBuilder.Builder(HomeActivity.this).build().handleTile();
                }
            });
    /**
     * Selected gym id read from preferences on every resume; used to load the gym and to build
     * notification and promotion tile texts.
     */
    String gymResultId;
    private RunTimePermissionsUtil permissionsUtil;

    /**
     * A denial shows an explanatory alert when the system says a justification should be shown,
     * and a toast otherwise; a grant needs no further action.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (!isGranted) {
                    if (permissionsUtil.shouldDisplayPermissionJustification()) {
                        permissionsUtil.showAlertToEnablePermission(null);
                    } else {
                        permissionsUtil.showToastToEnablePermission();
                    }
                }
            });

    @Override
    public void onStateUpdate(InstallState state) {
        // The callback passed here shows the snackbar that finishes the update.
        inAppUpdateUtil.handleStateUpdate(state, this::showCompleteUpdateSnackBar);
    }

    private void showCompleteUpdateSnackBar() {
        inAppUpdateUtil.showSnackBarAfterUpdate(binding.mainLayout);
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        // Called with the update info once the listeners registered in onResume report success.
        inAppUpdateUtil.handleUpdateSuccess(appUpdateInfo, IN_APP_UPDATE_TYPE, this::showCompleteUpdateSnackBar);
    }

    /**
     * Assigns the necessary initializations as per the variables' requirements.
     */
    private void activityOnCreateTasks() {
        // Base initialisation runs first, because the code below uses fields it sets up, such as
        // the drawer binding and gymConfig.
        super.init(this);
        GymManager.setCurrentOpenActivity(getClass().getName());
        gymResultId = Preferences.getSelectedGymIDFromPreference(this);
        Repository repository = Injection.provideMiGymRepository(this);
        // May be null when no stored gym matches the id; later steps check for null before using
        // it.
        selectedGym = repository.getSelectedGymFromDb(gymResultId);
        homeTiles = new ArrayList<>();
        homeTileDynamicTextHelper = new HomeTileDynamicTextHelper(this);
        homeTileClickEventHandler = new HomeTileClickEventHandler(this);
        if (Preferences.isAggregateApp(this)) {
            Preferences.savePreviousChainNameToPreference(this, GymConfig.getInstance().getChainNameFromPlist());
        }

        // Replaces the empty list assigned above with the stored rows for the selected gym.
        homeTiles = repository.getAllOfflineHomeTileList(Preferences.getSelectedGymIDFromPreference(this));
        if (Preferences.getSelectedGymIDFromPreference(this).equals("0") && selectedGym != null) {
            saveGymIdInPreference(gymResultId);
        }
        mDrawerLayout = navigationDrawerMainLayoutBinding.drawerLayout;
        // With tileLayout null, createTilesAndAnimate skips its teardown branch and builds a fresh
        // grid.
        tileLayout = null;

        createTilesAndAnimate();

        NotificationUtil.redirectToNotificationsPageIfAny(this);
        runSubscriptionTaskForCurrentAndFavoriteLocations();
        ScheduleController.resetSchedulesRecyclerviewScrollingState();
        FavoriteController.resetFavoriteListViewScrollingState();

        // Runs last, so the toast names the gym that has just been loaded.
        showSnackBarMessage();
    }

    @Override
    public void activityInitialization() {
    }

    /**
     * Each tick of the new timer flips in the next tile; with no tiles nothing is scheduled.
     */
    private void animateTiles() {
        if (tiles != null && !tiles.isEmpty()) {
            // A flip-in that is still running stops before the next one starts.
            if (animateTimer != null) {
                animateTimer.cancel();
            }
            animateTimer = new Timer();
            animateTimer.scheduleAtFixedRate(new AnimateTilesTask(tiles, true), ANIMATE_IN_DELAY, ANIMATE_IN_PERIOD);
        }
    }

    /**
     * Creates Home Screen Tiles Layout and animates them on the screen.
     */
    private void createTilesAndAnimate() {
        if (Preferences.getSupportActionBarHeight(this) < 1) {
            storeActionBarHeight = true;
        }
        // Teardown: stops the tile timers, empties the grid and detaches the grid and its parent
        // before a new grid is built.
        if (tileLayout != null) {
            stopAllTileTimers();
            tileLayout.removeAllViews();
            mDrawerLayout.removeView((View) tileLayout.getParent());
            ((ViewGroup) tileLayout.getParent()).removeView(tileLayout);
            tileLayout = null;
        }
        HomeTileLayoutFactory factory = new HomeTileLayoutFactory(this);
        // If the factory throws, the exception is recorded and an empty grid is used, so the rest
        // of the screen is still built.
        try {
            tileLayout = factory.layoutForHomeTiles(this, homeTiles);
        } catch (Exception exception) {
            recordException(exception);
            tileLayout = new GridLayout(this);
        }
        // The binding is re-inflated on every build, so later uses of it (offline banner, update
        // snackbar, toolbar) refer to the newest layout.
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        FrameLayout layout = new FrameLayout(this);
        // The background image is added to the frame before the binding root, and a FrameLayout
        // draws children in the order they were added, so the tiles draw over the image.
        setupMainHomeScreenBackground(homeTiles, layout);
        LinearLayout outerLayout = new LinearLayout(this);
        outerLayout.setOrientation(LinearLayout.VERTICAL);
        if (tileLayout != null) {
            binding.homeScreenScroll.getRoot().addView(tileLayout);
            layout.addView(binding.getRoot());
            // Index 0 puts the frame first among the drawer layout's children, where DrawerLayout
            // keeps its main content.
            mDrawerLayout.addView(layout, 0);
            // A new checker replaces the one of the last rebuild, which is removed first, so
            // onDestroy removes the only one left.
            NetworkHelper.removeInternetConnectionListener(this, internetConnectionChecker);
            internetConnectionChecker = NetworkHelper.setupInternetConnectionListener(this);
            // The tile list must be rebuilt from the new grid before animating, or the animation
            // would use the views of the old grid.
            tiles = getListOfTiles(tileLayout);
            animateTiles();
        }

        // The title is the configured display chain name when it is non-empty, otherwise the app's
        // name as shown on the phone.
        String chainName = "";
        if (gymConfig.getDisplayChainName() != null && !gymConfig.getDisplayChainName().isEmpty()) {
            chainName = gymConfig.getDisplayChainName();
        } else {
            chainName = AppUtil.getAppDisplayNameOnPhone(HomeActivity.this);
        }

        String subTitle = "";

        // A subtitle is set only when a gym is loaded and has a short name or a full name.
        if (selectedGym != null && (selectedGym.getShortName() != null || selectedGym.getName() != null)) {
            if (gymConfig != null) {
                if (gymConfig.getDisplayChainName() != null && !gymConfig.getDisplayChainName().isEmpty()) {
                    chainName = gymConfig.getDisplayChainName();
                } else {
                    chainName = AppUtil.getAppDisplayNameOnPhone(HomeActivity.this);
                }
            }

            String name = "";
            // The short name takes priority, and the full name is used when the short name is null
            // or empty.
            if (selectedGym.getShortName() != null && !selectedGym.getShortName().isEmpty()) {
                name = selectedGym.getShortName();
            } else {
                name = selectedGym.getName();
            }
            saveGymIdInPreference(gymResultId);

            // Example: chain "City Gym" and gym short name "City Gym" give an empty subtitle, so
            // the name is not shown twice.
            if (chainName.equals(name)) {
                name = "";
            }
            subTitle = name;
        }

        // Set subTitle to empty string if found to be repeating
        if (chainName != null && subTitle != null) {
            // Comparison is after trimming, so "City Gym " as title and "City Gym" as subtitle
            // also clear the subtitle.
            if (chainName.trim().equals(subTitle.trim())) {
                subTitle = "";
            }
        }

        ToolbarController.createToolbarWithFloatingTitles(binding.toolbarView.appbarLayout,
                chainName, subTitle, this, mDrawerLayout, true);
    }

    /**
     * Initializes the in-app update support, except when running under tests.
     */
    private void inAppUpdateManagerInitialise() {
        // Under tests inAppUpdateUtil stays null, and onResume applies the same check before
        // registering listeners.
        if (!(TestUtil.isRunningTest())) {
            inAppUpdateUtil = new InAppUpdateUtil(this, inAppUpdateResult);
        }
    }

    /**
     * Keeps only the direct children of the grid that are tiles, in child order, which sets the
     * flip-in order. The result is also stored in the tiles field.
     */
    protected List<AbstractTile> getListOfTiles(ViewGroup tileLayout) {
        tiles = new ArrayList<>();
        for (int i = 0; i < tileLayout.getChildCount(); i++) {
            if (tileLayout.getChildAt(i) instanceof AbstractTile) {
                tiles.add((AbstractTile) tileLayout.getChildAt(i));
            }
        }
        return tiles;
    }

    /**
     * Subscribe or unsubscribe to notification topics
     * based on currently selected location and its geofence.
     */
    private void runSubscriptionTaskForCurrentAndFavoriteLocations() {
        String locationGeofenceArray[] = NotificationUtil.getCurrentAndFavoriteLocationsAsStringArray(this);
        // Passes the current and favourite locations with gymConfig so the push helper can
        // subscribe or unsubscribe the matching topics.
        PushNotificationHelper.subscribeOrUnsubscribeNotification(this, gymConfig, locationGeofenceArray, true);
    }

    @Override
    public void onClick(View view) {
        // The click handler decides the tile action; the login launcher is passed so that a login
        // started from a tile returns to this activity.
        homeTileClickEventHandler.handle(view, gymConfig, selectedGym, loginActivityResultLauncher);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The screen is not built here; onResume builds it through activityOnCreateTasks.
        super.onCreate(savedInstanceState);
        inAppUpdateManagerInitialise();
        permissionsUtil = new RunTimePermissionsUtil(this, "android.permission.POST_NOTIFICATIONS");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps Android from showing an options menu.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the checker created by the last rebuild of the screen.
        NetworkHelper.removeInternetConnectionListener(this, internetConnectionChecker);
    }

    @Override
    public void onInternetConnectionChanged(boolean isInternetAvailable) {
        // Shows the offline banner when the connection is lost and hides it when it returns.
        NetworkHelper.showOrHideOfflineBanner(binding.homeActivityNetworkOfflineAlert.getRoot(), isInternetAvailable);
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning false leaves long clicks unconsumed.
        return false;
    }

    @Override
    protected void onPause() {
        if (storeActionBarHeight) {
            if (getSupportActionBar() != null) {
                // Saved only when the action bar exists, so the flag stays set and the save is
                // tried again on a later pause.
                Preferences.setActionBarHeight(this, getSupportActionBar().getHeight());
                storeActionBarHeight = false;
            }
        }
        // Stops the flip-in timer and every tile timer while the screen is not visible.
        stopAllTileTimers();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The screen is rebuilt first, so the fetches and tile timers below work with the current
        // gym and tiles.
        activityOnCreateTasks();
        triggerMembershipCardSyncTask();
        triggerPostNotificationPermissionCheck();
        getUpdatedAppConfigFromAPI();
        getChainGymsFromAPI();
        //Prefetch contact details for all gyms if any
        getGymContactNumbers();
        getAllEventsFromAPI(this, false);
        getPromotionsDataFromAPI();
        getHomeScreenImagesFromAPI();
        getNotificationFromAPI();
        if (tileLayout != null) {
            startAllTileTimers();
            // Cancels the flip-in timer started during the rebuild and starts a new one, so the
            // flip-in runs once from the first tile.
            animateTiles();
        }
        if (!(TestUtil.isRunningTest())) {
            inAppUpdateUtil.registerListeners(this, this);
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Records a page view each time the activity becomes visible.
        triggerPageViewAnalytics("View_Home_Tiles");
    }

    @Override
    public String primaryStringForTile(AbstractTile.TileType tileType, int badgeCount) {
        String primaryString = "";
        switch (tileType) {
            case NOTIFICATION:
                primaryString = homeTileDynamicTextHelper.getNotificationTileDynamicText(badgeCount, gymResultId);
                break;
            case PROMO:
                primaryString = homeTileDynamicTextHelper.getPromotionTileDynamicText(gymResultId, badgeCount);
                break;
            case SCHEDULE:
                primaryString = homeTileDynamicTextHelper.getScheduleTileDynamicText();
                break;
            case FAVORITE:
                primaryString = homeTileDynamicTextHelper.getFavoriteTileDynamicText(gymConfig);
                break;
            case MY_SCHEDULE:
                primaryString = homeTileDynamicTextHelper.getMyScheduleTileDynamicText();
                break;
            default:
                break;
        }
        return primaryString;
    }

    @Override
    public void refreshScreen() {
        // stub method
    }

    @Override
    protected boolean shouldGoHomeOnBackPress() {
        return false;
    }

    @Override
    public void tileRequestsUpdate(AbstractTile tile) {
    }

    /**
     * Only the first tile row is read. A non-empty background image URL is loaded into a
     * full-width image. The colour defaults to white and stays white if parsing fails, and an
     * empty or null list leaves the frame without a background.
     */
    private void setupMainHomeScreenBackground(List<Map<String, String>> homeTiles,
                                               FrameLayout frameLayout
    ) {
        if (homeTiles != null && !homeTiles.isEmpty()) {
            Map<String, String> firstRow = homeTiles.get(0);
            if (firstRow.containsKey("background_image") &&
                    firstRow.get("background_image") != null &&
                    !firstRow.get("background_image").isEmpty()
            ) {
                String backGroundImageUrl =
                        firstRow.get("background_image");
                ImageView backImage = new ImageView(this);
                backImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoadingUtil.displayImage(this, backGroundImageUrl, backImage, 0, null, 0);
                frameLayout.addView(backImage);
                backImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT));
            }
            int color = Color.WHITE;
            if (firstRow.containsKey("main_homescreen_background_color")) {
                try {
                    color = MiGymColorUtil.getColorInArgbFormat(firstRow.get("main_homescreen_background_color"));
                } catch (Exception e) {
                    recordException(e);
                }
            }
            frameLayout.setBackgroundColor(color);
        }
    }

    /**
     * Timer task that flips tiles one per tick. Flip-in counts the index up from 0, flip-out
     * counts down from the last tile, and the task cancels itself after passing either end.
     * Example with 3 tiles flipping in: indices 0, 1 and 2 are flipped, then the index reaches 3,
     * which equals the size, so the task stops.
     */
    class AnimateTilesTask extends TimerTask {
        final List<AbstractTile> tileList;
        int iteration = 0;
        final boolean animatesIn;

        public AnimateTilesTask(List<AbstractTile> tileList, boolean animatesIn) {
            this.tileList = tileList;
            this.animatesIn = animatesIn;
            if (animatesIn == false) {
                iteration = tileList.size() - 1;
            }
        }

        @Override
        public boolean cancel() {
            iteration = 0;
            return super.cancel();
        }

        @Override
        public void run() {
            // The timer calls run on its own thread, so the flip is posted to the UI thread, where
            // the tile views must be changed.
            runOnUiThread(() -> {
                if (animatesIn) {
                    tileList.get(iteration).flipInView();
                    iteration++;
                } else {
                    tileList.get(iteration).flipOutView();
                    iteration--;
                }
                if (iteration == tileList.size() || iteration < 0)
                    cancel();
            });
        }
    }

    private void startAllTileTimers() {
        // Called from onResume after the screen has been rebuilt and tiles has been filled.
        for (AbstractTile tile : tiles) {
            tile.startTimer();
        }
    }

    private void stopAllTileTimers() {
        // Both null checks let this run on a pause or rebuild before any tiles or timer exist.
        if (animateTimer != null) {
            animateTimer.cancel();
        }
        if (tiles != null) {
            for (AbstractTile tile : tiles) {
                tile.cancelTimer();
            }
        }
    }

    private void saveGymIdInPreference(String gymId) {
        Preferences.setSelectedGymIDInPreference(this, gymId);
    }

    private void showSnackBarMessage() {
        // Shown only while the stored option is 0; setting it to 1 afterwards keeps the toast from
        // showing again.
        if (Preferences.getCurrentInformationAlertOption(this, "alert_new_location_selected") == 0) {
            String gymName = "";
            if (selectedGym != null) {
                // Uses the full name first, then the short name, else an empty string.
                gymName = (selectedGym.getName() != null) ? selectedGym.getName() : "";
                if (gymName.isEmpty()) {
                    gymName = (selectedGym.getShortName() != null) ? selectedGym.getShortName() : "";
                }
            }
            // The "$gym_name" placeholder in the string resource is replaced by the gym name.
            ToastController.showToast(this, getString(R.string.alert_selected_location).replace("$gym_name", gymName));
            Preferences.setInformationAlertOption(this, "alert_new_location_selected", 1);
        }
    }

    private void triggerPostNotificationPermissionCheck() {
        // The notification permission is requested at runtime only from Android 13 (TIRAMISU)
        // onward.
        if (DeviceHelper.getDeviceApiVersion() >= Build.VERSION_CODES.TIRAMISU) {
            // The permission is asked only when the stored count is a multiple of 15, e.g. at 0
            // and again at 15, and only if it is not already granted.
            if ((Preferences.getNotificationPermissionCount(this) % 15 == 0)
                    && !(permissionsUtil.isPermissionAlreadyGranted(this))) {
                permissionsUtil.askPermission(requestPermissionLauncher, "android.permission.POST_NOTIFICATIONS");
            }
            // The count goes up on every check on Android 13 and later, whether or not the
            // permission was asked.
            Preferences.incrementNotificationPermissionCountInPreference(this);
        }
    }
}
