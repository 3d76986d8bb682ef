/*
 * Runs the app's start-up screen. It applies theme and environment settings, starts a device
 * session, then either waits and opens a search or club screen (aggregate apps) or walks a chain
 * of fetches that ends on a home, locations or notifications screen. Each step reports back
 * through an Observer callback or through a local broadcast caught by one of the four receivers
 * registered in onCreate, and each callback starts the next step, so the order of calls is fixed
 * by these hand-offs. The steps share the gymconfig singleton, the selected gym ID in Preferences
 * and the one pending CountDownTimer.
 */
package com.syterel.com.android.migym.ui.splashscreen.main;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.syterel.com.android.migym.data.local.business.GymConfig;
import com.syterel.com.android.migym.data.local.business.GymManager;
import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.local.room.entity.Gym;
import com.syterel.com.android.migym.data.repository.injection.Injection;
import com.syterel.com.android.migym.ui.base.activities.BaseSherlockActivity;
import com.syterel.com.android.migym.ui.base.session.service.UpdateSessionWithUserEntryDetailsService;
import com.syterel.com.android.migym.ui.base.session.service.UpdateSubscriptionDetailsService;
import com.syterel.com.android.migym.ui.base.session.task.StartDeviceSessionTask;
import com.syterel.com.android.migym.ui.chainsearch.list.SearchScreenActivity;
import com.syterel.com.android.migym.ui.contactus.main.service.GymContactNumbersService;
import com.syterel.com.android.migym.ui.feedback.main.FeedbackActivity;
import com.syterel.com.android.migym.ui.home.main.hometiles.service.GetHomeTilesFromAPIService;
import com.syterel.com.android.migym.ui.home.main.hometiles.service.HomeScreenImagesService;
import com.syterel.com.android.migym.ui.home.main.toggleproductionandqa.controller.ToggleProductionQAController;
import com.syterel.com.android.migym.ui.locations.main.LocationActivity;
import com.syterel.com.android.migym.ui.myclubs.main.MyClubsActivity;
import com.syterel.com.android.migym.ui.notification.list.NotificationsActivity;
import com.syterel.com.android.migym.ui.promotions.main.service.PromotionsService;
import com.syterel.com.android.migym.ui.schedules.service.EventCategorySubcategoryAPIService;
import com.syterel.com.android.migym.ui.splashscreen.main.service.ChainFeatureService;
import com.syterel.com.android.migym.ui.splashscreen.main.service.ChainGymsService;
import com.syterel.com.android.migym.ui.splashscreen.main.service.UpdateLocationConfigService;
import com.syterel.com.android.migym.util.app.ChainHelper;
import com.syterel.com.android.migym.util.app.activity.ActivityTransitionHelper;
import com.syterel.com.android.migym.util.app.color.util.MiGymColorUtil;
import com.syterel.com.android.migym.util.app.constants.GymConstants;
import com.syterel.com.android.migym.util.app.file.FileUtil;
import com.syterel.com.android.migym.util.app.image.ImageLoadingUtil;
import com.syterel.com.android.migym.util.app.other.BroadcastHelper;
import com.syterel.com.android.migym.util.app.other.DefaultScreensUtil;
import com.syterel.com.android.migym.util.app.other.StartUpManager;
import com.syterel.com.android.migym.util.app.other.TestUtil;
import com.syterel.com.android.migym.util.app.other.Utilities;
import com.syterel.com.android.migym.util.app.version.VersionHelper;
import com.syterel.com.android.migym.util.playstore.PlayStoreHelper;
import com.syterel.com.android.migym.util.views.alertdialog.AlertDialogController;
import com.syterel.com.android.migym.util.views.progressbar.ProgressBarController;
import com.syterel.com.android.migym.util.views.toolbar.controller.ToolbarController;
import com.syterel.com.android.migym.util.views.window.WindowInsetsUtil;
import com.syterel.com.migym.memberme.R;
import com.syterel.com.migym.memberme.databinding.ActivitySplashScreenBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SplashScreenActivity extends BaseSherlockActivity {
    /**
     * Launch counts that trigger the rating prompt. appLaunched compares the stored count with the
     * constant minus one, so the prompt comes at 5 for an unchanged version and at 2 after an
     * upgrade.
     */
    private static final int UPGRADE_LAUNCH_NUMBER = 3;
    private static final int TOTAL_APP_LAUNCH = 6;
    /**
     * Read in initActivity and read again when chain features arrive, so later steps use the
     * current singleton after that fetch.
     */
    private GymConfig gymconfig;
    /**
     * Read once in initActivity; getCurrentGym and shouldOpenHomePage use it to choose a gym when
     * the chain has more than one.
     */
    private String lastSelectedGymID;
    /**
     * Theme background colour, also used to tint the progress bar; setupDynamicLaunchScreen may
     * repaint the layout with its own colour instead.
     */
    private int backgroundColor;
    private ProgressBar progressBar;
    /**
     * Same object as this, kept so code inside the anonymous receivers and lambdas can reach the
     * activity without a qualified this.
     */
    private SplashScreenActivity splashScreenActivityInstance;
    /**
     * Filled by checkForUpdate; 0 is treated as no stored version and takes the plain launch-count
     * path.
     */
    private int versionCodePreference = 0;

    private ActivitySplashScreenBinding binding;
    /**
     * Only the latest timer is kept: startTimer replaces it and onDestroy cancels it.
     */
    private CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(this);
        splashScreenActivityInstance = this;
        // Selects app settings from the plist before the colour and config reads that follow.
        this.selectApp(SplashScreenActivity.this);
        backgroundColor = MiGymColorUtil.getBackgroundColor();
        // Clears any admin notification held from earlier before the start runs.
        GymConstants.setAdminNotification(null);
        binding = ActivitySplashScreenBinding.inflate(getLayoutInflater());
        WindowInsetsUtil.applyWindowInsets(binding.getRoot());
        setContentView(binding.getRoot());
        // Hidden by default; setupDynamicLaunchScreen shows it again only when a dynamic launch
        // image is configured.
        binding.toolbarView.getRoot().setVisibility(View.GONE);
        // The receivers stay registered until onDestroy, so broadcasts that arrive while the
        // splash is stopped still drive the chain forward.
        BroadcastHelper.registerLocalBroadcastReceiver(this, readChainFeaturesAsyncListener, new IntentFilter(ChainFeatureService.ACTION_COMPLETED));
        BroadcastHelper.registerLocalBroadcastReceiver(this, readChainGymsListAsyncListener, new IntentFilter(ChainGymsService.ACTION_COMPLETED));
        BroadcastHelper.registerLocalBroadcastReceiver(this, readLocationFeaturesAsyncListener, new IntentFilter(UpdateLocationConfigService.ACTION_COMPLETED));
        BroadcastHelper.registerLocalBroadcastReceiver(this, readHomeTilesAsyncListener, new IntentFilter(GetHomeTilesFromAPIService.ACTION_COMPLETED));
        // Runs after the receivers are registered, so no completion broadcast from the chain it
        // starts can arrive before a receiver is listening.
        initActivity();

    }

    @Override
    public void activityInitialization() {

    }

    @Override
    public void refreshScreen() {
    }

    @Override
    protected boolean shouldGoHomeOnBackPress() {
        return false;
    }

    private void initActivity() {
        gymManager = GymManager.getInstance();
        gymconfig = GymConfig.getInstance();
        GymConstants.setKey("FIRST_TIME");
        lastSelectedGymID = Preferences.getLastSelectedGymIDFromPreference(splashScreenActivityInstance);
        FileUtil.setLanguageToFiles(splashScreenActivityInstance);
        // The theme colour is set before setupDynamicLaunchScreen so that a dynamic background,
        // when enabled, overwrites it.
        binding.splashScreenMainLayout.setBackgroundColor(backgroundColor);
        setupDynamicLaunchScreen();
        progressBar = ProgressBarController.progressBarWithInputColorAsBackground(backgroundColor, binding.splashScreenProgressBar);

        // Restores the QA or production environment saved in preferences before the device session
        // makes any call.
        if (Preferences.isCurrentDevelopmentSettingsInQA(splashScreenActivityInstance)) {
            ToggleProductionQAController.setCurrentEnvironmentAsQA(splashScreenActivityInstance);
        } else {
            ToggleProductionQAController.setCurrentEnvironmentAsProduction(splashScreenActivityInstance);
        }

        // Under tests the session starts after 2 seconds and the progress bar is not made visible
        // here; otherwise the bar is shown and the session starts at once.
        if (TestUtil.isRunningTest()) {
            new Handler(Looper.getMainLooper()).postDelayed(this::startDeviceSession, 2000);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            startDeviceSession();
        }
    }

    private void checkForUpdate() {
        // With no stored version (0) the total launch count is compared with 5; otherwise
        // checkVersionCodeDifference chooses which count to use.
        versionCodePreference = Preferences.getVersionCodeFromPreference(splashScreenActivityInstance);
        if (versionCodePreference == 0) {
            appLaunched(TOTAL_APP_LAUNCH - 1, Preferences.getLaunchCount(splashScreenActivityInstance));
        } else {
            checkVersionCodeDifference();
        }

    }

    /**
     * Shows the rating prompt after a 2 second timer only outside tests, when the count equals
     * launchNumber and the saved default screen is not MemberCard; otherwise the start continues
     * at once through onNewIntent with the launch intent. Example: launchNumber 5 with
     * updatedLaunch 5 prompts, with 4 or 6 it does not.
     */
    public void appLaunched(int launchNumber, long updatedLaunch) {
        String defaultScreenFromPreference = DefaultScreensUtil.getSavedDefaultScreenFromPreference(splashScreenActivityInstance);
        if (!TestUtil.isRunningTest() && updatedLaunch == launchNumber && !defaultScreenFromPreference.equalsIgnoreCase("MemberCard")) //number of times the app should be launched before prompting user
            startTimer(2000, 600, true, "");
        else {
            onNewIntent(getIntent());
        }
    }

    /**
     * Only the total duration matters, since ticks do nothing. When it ends, an empty value
     * chooses between the rating prompt and the feedback check by rateDialog, and any other value
     * goes to startNotificationViews.
     */
    private void startTimer(final long millis, final long intervalMillis, final boolean rateDialog, final String value) {
        timer = new CountDownTimer(millis, intervalMillis) {

            @Override
            public void onFinish() {
                runOnUiThread(() -> {
                    if ("".equalsIgnoreCase(value)) {
                        if (rateDialog) {
                            dismissProgressBar();
                            // Errors from the package lookup in showRateAlertDialog are recorded
                            // instead of crashing the splash.
                            try {
                                showRateAlertDialog(splashScreenActivityInstance);
                            } catch (Exception e) {
                                recordException(e);
                            }
                        } else {
                            checkFeedbackFlowExist();
                        }
                    } else {
                        startNotificationViews(value);
                    }
                });
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }

    private void checkVersionCodeDifference() {
        // An upgrade means the installed version code is above the stored one; then the upgrade
        // count is compared with 2, after resetting it to 0 and reading it again if it is above 2.
        // Example: an upgrade count of 2 prompts, 1 does not. Without an upgrade the total count
        // is compared with 5.
        if (VersionHelper.getAppVersionCode() > versionCodePreference) {
            long updatedLaunch = Preferences.getUpdatedLaunch(splashScreenActivityInstance);
            if (updatedLaunch > 2) {
                Preferences.setUpgradeLaunchNumber(splashScreenActivityInstance, 0);
                updatedLaunch = Preferences.getUpdatedLaunch(splashScreenActivityInstance);
            }
            appLaunched(UPGRADE_LAUNCH_NUMBER - 1, updatedLaunch);
        } else
            appLaunched(TOTAL_APP_LAUNCH - 1, Preferences.getLaunchCount(splashScreenActivityInstance));
    }


    private void startDeviceSession() {
        // Clears observers on the new task so resumeActivityInitialisationTask is the only
        // callback, then starts the session tagged SPLASH_SCREEN.
        StartDeviceSessionTask startDeviceSessionTask = new StartDeviceSessionTask(this);
        if (startDeviceSessionTask.countObservers() > 0) startDeviceSessionTask.deleteObservers();
        startDeviceSessionTask.addObserver((o, arg) -> resumeActivityInitialisationTask());
        startDeviceSessionTask.start("SPLASH_SCREEN");
    }

    /**
     * Branch point after the device session: aggregate apps wait 3 seconds and go to
     * startNextScreen, other apps start the chain feature fetch. Exceptions are recorded rather
     * than thrown out of the callback.
     */
    private void resumeActivityInitialisationTask() {
        try {
            if (Preferences.isAggregateApp(splashScreenActivityInstance)) {
                new Handler(Looper.getMainLooper()).postDelayed(this::startNextScreen, 3000);
            } else {
                getChainFeatureData();
            }
        } catch (Exception e) {
            recordException(e);
        }
    }

    private void getChainFeatureData() {
        if (!Preferences.isAggregateApp(splashScreenActivityInstance))
            Preferences.saveCurrentChainIDToPreference(splashScreenActivityInstance, gymconfig.getChainId());
        // No observer is added: completion arrives as the ACTION_COMPLETED broadcast handled by
        // readChainFeaturesAsyncListener.
        ChainFeatureService chainFeatureService = new ChainFeatureService(this);
        if (chainFeatureService.countObservers() > 0) {
            chainFeatureService.deleteObservers();
        }
        chainFeatureService.getChainFeatureFromApi();

    }

    /**
     * These receivers are registered in onCreate and unregistered in onDestroy.
     */
    private final BroadcastReceiver readChainFeaturesAsyncListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Takes the singleton again after chain features arrive, then fetches the chain's
            // gyms; that fetch also reports by broadcast, to readChainGymsListAsyncListener.
            gymconfig = GymConfig.getInstance();
            getChainGymsData();
        }

        private void getChainGymsData() {
            GymConstants.setIsChainGymsAsyncRunning(true);
            ChainGymsService chainGymsService = new ChainGymsService(splashScreenActivityInstance, new ArrayList<>());
            if (chainGymsService.countObservers() > 0) {
                chainGymsService.deleteObservers();
            }
            chainGymsService.getChainGymFromApi();
        }
    };

    private final BroadcastReceiver readChainGymsListAsyncListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only while the splash is the current activity, so a broadcast after it has
            // moved on does nothing. Single-chain apps wait 1 second and run the feedback check;
            // aggregate apps open a gym page straight from the stored gyms, and with no gyms
            // nothing happens.
            if (Utilities.getCurrentActivity() == splashScreenActivityInstance) {
                if (!Preferences.isAggregateApp(SplashScreenActivity.this)) {
                    startTimer(1000, 400, false, "");
                } else {
                    List<Gym> gyms = Injection.provideMiGymRepository(SplashScreenActivity.this).getAllGymsFromDb(ChainHelper.getCurrentChainId(splashScreenActivityInstance));
                    if (gyms != null && gyms.size() > 0) openHomeOrLocationsPage(gyms);
                }
            }
        }
    };

    private final BroadcastReceiver readLocationFeaturesAsyncListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Location config has arrived; the next steps run only while the splash is not
            // finishing.
            if (!splashScreenActivityInstance.isFinishing())
                startUpdatingSessionWithSubscriptionData();
        }

        // Subscription details report through their observer; home tiles then report by broadcast
        // to readHomeTilesAsyncListener, since getHomeTilesData adds no observer.
        private void startUpdatingSessionWithSubscriptionData() {
            UpdateSubscriptionDetailsService subscriptionDetailsService = new UpdateSubscriptionDetailsService(SplashScreenActivity.this);
            if (subscriptionDetailsService.countObservers() > 0) subscriptionDetailsService.deleteObservers();
            subscriptionDetailsService.addObserver((o, arg) -> {
                if (!SplashScreenActivity.this.isFinishing())
                    getHomeTilesData();
            });
            subscriptionDetailsService.updateSubscriptionDetails();
        }

        private void getHomeTilesData() {
            GetHomeTilesFromAPIService getHomeTilesFromAPIService = new GetHomeTilesFromAPIService(SplashScreenActivity.this);
            if (getHomeTilesFromAPIService.countObservers() > 0)
                getHomeTilesFromAPIService.deleteObservers();
            getHomeTilesFromAPIService.getUpdatedHomeTilesFromAPI();
        }
    };

    /**
     * Continues after home tiles: event categories, contact numbers, promotions, home screen
     * images, member contact schema, session entry details, then the default home page. Each step
     * starts the next from its observer and stops once the splash is finishing, except contact
     * numbers, which go on only while the splash is the current activity.
     */
    private final BroadcastReceiver readHomeTilesAsyncListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!splashScreenActivityInstance.isFinishing()) {
                getEventCategoriesListFromAPI();
            }
        }

        private void getEventCategoriesListFromAPI() {
            EventCategorySubcategoryAPIService eventCategorySubcategoryAPIService = new EventCategorySubcategoryAPIService(splashScreenActivityInstance);
            if (eventCategorySubcategoryAPIService.countObservers() > 0)
                eventCategorySubcategoryAPIService.deleteObservers();
            eventCategorySubcategoryAPIService.addObserver((observable, o) -> {
                if (!splashScreenActivityInstance.isFinishing()) {
                    getGymContactNumbersFromAPI();
                }
            });
            // Each fetch in this chain uses the gym ID saved in preferences by
            // openHomeOrLocationsPage or getLocationFeaturesData.
            eventCategorySubcategoryAPIService.getEventCategories(Preferences.getSelectedGymIDFromPreference(splashScreenActivityInstance));
        }

        private void getGymContactNumbersFromAPI() {
            GymContactNumbersService gymContactNumbersService = new GymContactNumbersService(splashScreenActivityInstance, Preferences.getSelectedGymIDFromPreference(splashScreenActivityInstance));
            if (gymContactNumbersService.countObservers() > 0) gymContactNumbersService.deleteObservers();
            gymContactNumbersService.addObserver((observable, o) -> {
                if (Utilities.getCurrentActivity() == splashScreenActivityInstance) {
                    getPromotionsData();
                }
            });
            gymContactNumbersService.getGymContactNumbers();
        }

        private void getPromotionsData() {
            if (!Preferences.isAggregateApp(SplashScreenActivity.this)) {
                // Falls back to the singleton if the field is null before reading the chain ID.
                gymconfig = gymconfig == null ? GymConfig.getInstance() : gymconfig;
                Preferences.saveCurrentChainIDToPreference(SplashScreenActivity.this, gymconfig.getChainId());
            }
            PromotionsService promotionsService = new PromotionsService(SplashScreenActivity.this);
            if (promotionsService.countObservers() > 0)
                promotionsService.deleteObservers();
            promotionsService.addObserver((observable, o) -> {
                if (!splashScreenActivityInstance.isFinishing())
                    getHomeScreenImages();
            });
            promotionsService.getPromotionsDataFromAPI(Preferences.getSelectedGymIDFromPreference(SplashScreenActivity.this), false);
        }

        private void getHomeScreenImages() {
            if (!Preferences.isAggregateApp(splashScreenActivityInstance)) {
                Preferences.saveCurrentChainIDToPreference(splashScreenActivityInstance, gymconfig.getChainId());
            }
            HomeScreenImagesService homeScreenImagesService = new HomeScreenImagesService(SplashScreenActivity.this);
            if (homeScreenImagesService.countObservers() > 0) homeScreenImagesService.deleteObservers();
            // Aggregate apps stop here: the observer goes on to the contact schema only for a
            // non-aggregate app.
            homeScreenImagesService.addObserver((observable, o) -> {
                if (!splashScreenActivityInstance.isFinishing()) {
                    if (!Preferences.isAggregateApp(splashScreenActivityInstance)) {
                        getMemberContactInfoSchema();
                    }
                }
            });
            homeScreenImagesService.getHomeScreenImages(Preferences.getSelectedGymIDFromPreference(splashScreenActivityInstance));
        }

        private void getMemberContactInfoSchema() {
            // Passes a weak reference to the activity and the selected gym ID; the callback runs
            // the entry-details update only for a non-aggregate app that is not finishing.
            Injection.provideMiGymRepository(SplashScreenActivity.this).getMemberContactInfoSchema(new WeakReference<>(SplashScreenActivity.this), (observable, data) -> {
                if (!splashScreenActivityInstance.isFinishing()) {
                    if (!Preferences.isAggregateApp(splashScreenActivityInstance))
                        updateDeviceSessionWithUserEntranceDetails();
                }
            }, Preferences.getSelectedGymIDFromPreference(SplashScreenActivity.this), false);
        }

        private void updateDeviceSessionWithUserEntranceDetails() {
            UpdateSessionWithUserEntryDetailsService updateSessionWithUserEntryDetailsService = new UpdateSessionWithUserEntryDetailsService(SplashScreenActivity.this);
            if (updateSessionWithUserEntryDetailsService.countObservers() > 0)
                updateSessionWithUserEntryDetailsService.deleteObservers();
            // Last step of the chain: redirects to the default home page with the config and
            // progress bar.
            updateSessionWithUserEntryDetailsService.addObserver((observable, o) -> {
                if (!splashScreenActivityInstance.isFinishing()) {
                    if (!Preferences.isAggregateApp(splashScreenActivityInstance))
                        DefaultScreensUtil.redirectToDefaultHomePage(splashScreenActivityInstance, gymconfig, progressBar);
                }
            });
            updateSessionWithUserEntryDetailsService.updateUserEntryDetails();
        }
    };

    /**
     * Registered as a field so it exists before the activity starts, as the Activity Result API
     * requires. When the user returns from the Play Store the start continues through onNewIntent
     * with the launch intent, whatever the result.
     */
    ActivityResultLauncher<Intent> playStoreActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                onNewIntent(getIntent());
            });

    /**
     * Saves the current version code before the prompt appears, whichever button is chosen later.
     * The chain name comes from the display name, or from the plist name with underscores turned
     * into spaces when that is empty.
     */
    private void showRateAlertDialog(final Context context) throws PackageManager.NameNotFoundException {
        Preferences.saveVersion(VersionHelper.getAppVersionCode(), context);
        String chainName = gymconfig.getDisplayChainName();
        if (TextUtils.isEmpty(chainName)) {
            chainName = gymconfig.getChainNameFromPlist().replace("_", " ");
        }

        String packageName = getPackageManager().getPackageInfo(getPackageName(), 0).packageName;
        String message = chainName + " " + getResources().getString(R.string.feedback_flow_content);
        AlertDialog alertDialog = new AlertDialogController.Builder(context, "", message, getResources().getString(R.string.feedback_flow_contact_us)).setNegativeButton(getResources().getString(R.string.feedback_flow_play)).setNeutralButton(getResources().getString(R.string.feedback_flow_ask_me_later)).setListener(value -> {
            // The positive, negative and neutral buttons here are contact us, Play Store and ask me later.
            if (value == DialogInterface.BUTTON_POSITIVE) {
                // Contact us finishes the splash and opens feedback. Both it and the Play Store
                // choice store a launch number of 6 and an upgrade number of 3, one above the 5
                // and 2 that appLaunched compares against.
                finish();
                startFeedBackActivity(context);
                setLaunchCountInPreference(TOTAL_APP_LAUNCH, UPGRADE_LAUNCH_NUMBER, context);
            } else if (value == DialogInterface.BUTTON_NEGATIVE) {
                playStoreActivityResultLauncher.launch(PlayStoreHelper.getPlayStoreIntent(packageName));
                setLaunchCountInPreference(TOTAL_APP_LAUNCH, UPGRADE_LAUNCH_NUMBER, context);
            } else if (value == DialogInterface.BUTTON_NEUTRAL) {
                // Ask me later continues the start at once and stores -15 (6 minus 21) and 0, both
                // below those trigger values.
                onNewIntent(getIntent());
                setLaunchCountInPreference(TOTAL_APP_LAUNCH - 21, 0, context);
            }
        }).build();
        // Only its buttons close the prompt, so the start always goes on from one of them.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    private void startFeedBackActivity(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    private void dismissDialog(AlertDialog ad) {
        if (ad != null && ad.isShowing()) {
            ad.dismiss();
        }
    }

    private void dismissProgressBar() {
        if (progressBar != null && progressBar.isShown()) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void checkFeedbackFlowExist() {
        // Reached after the chain gyms arrive: with the feedback flow on, the launch counts decide
        // whether to prompt; otherwise the start continues through onNewIntent.
        boolean isFeedbackflowEnabled = GymConfig.getInstance().isFeedbackFlowEnabled();
        if (isFeedbackflowEnabled) {
            checkForUpdate();

        } else {
            onNewIntent(getIntent());
        }
    }

    private void setLaunchCountInPreference(int setLaunchNumber, int setUpgradeLaunchNumber, Context context) {
        Preferences.setLaunchNumber(context, setLaunchNumber);
        Preferences.setUpgradeLaunchNumber(context, setUpgradeLaunchNumber);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Continues the start from an intent, here called with the launch intent. A notification
        // extra waits 2 seconds and goes to startNotificationViews. Without it, a single-chain app
        // saves its chain ID and opens a gym page from the stored gyms, and an aggregate app does
        // nothing here.
        Bundle bundle = intent.getExtras();
        Context context = splashScreenActivityInstance;
        if (bundle != null && bundle.containsKey("notification")) {
            startTimer(2000, 400, false, bundle.getString("notification"));
        } else {
            if (!Preferences.isAggregateApp(context)) {
                // The chain ID is saved with the context returned by getRunningActivity, which
                // need not be this splash.
                Context runningActivity = BaseSherlockActivity.getRunningActivity();
                Preferences.saveCurrentChainIDToPreference(runningActivity, gymconfig.getChainId());
                List<Gym> gyms = Injection.provideMiGymRepository(SplashScreenActivity.this).getAllGymsFromDb(ChainHelper.getCurrentChainId(splashScreenActivityInstance));
                if (gyms != null && gyms.size() > 0) openHomeOrLocationsPage(gyms);

            }

        }
    }

    private void startNotificationViews(String activityString) {
        // Resets both stored notification counters to 0; only the NotificationMessage value opens
        // NotificationsActivity and finishes the splash, any other value leaves the splash on
        // screen.
        FileUtil.saveStringsToFile(String.valueOf(0), "notificationnumber", splashScreenActivityInstance);
        FileUtil.saveStringsToFile(String.valueOf(0), "adminNotificationNumber", splashScreenActivityInstance);
        if ("NotificationMessage".equalsIgnoreCase(activityString)) {
            new ActivityTransitionHelper().setActivities(splashScreenActivityInstance, NotificationsActivity.class).setFinishCurrentActivity(true).setAnimations(R.anim.fade_in, R.anim.fade_out).start();
        }

    }

    /**
     * Either selects a gym and starts the location config fetch, which leads on through
     * readLocationFeaturesAsyncListener, or hides the progress bar and replaces the splash with
     * LocationActivity.
     */
    private void openHomeOrLocationsPage(List<Gym> gyms) {
        try {
            if (shouldOpenHomePage(gyms)) {
                Preferences.setCurrentChainName(splashScreenActivityInstance, gymconfig.getChainNameFromPlist());
                saveGymIdInPreference(getCurrentGym(gyms).getId());
                getLocationFeaturesData();
            } else {
                dismissProgressBar();

                new ActivityTransitionHelper().setActivities(splashScreenActivityInstance, LocationActivity.class).setAnimations(R.anim.fade_in, R.anim.fade_out).setFinishCurrentActivity(true).start();
            }
        } catch (Exception e) {
            recordException(e);
        }
    }

    private void saveGymIdInPreference(String gymID) {
        Preferences.setSelectedGymIDInPreference(splashScreenActivityInstance, gymID);
    }

    private Gym getCurrentGym(List<Gym> gyms) {
        // Defaults to the first gym and looks for the last selected ID only when there is more
        // than one. Example: gyms A, B, C with last ID B gives B, with last ID Z gives A. Expects
        // a non-empty list, which both callers check.
        Gym currentGym = gyms.get(0);
        if (lastSelectedGymID != null && gyms.size() > 1) {
            for (int i = 0; i < gyms.size(); i++) {
                String gymID = gyms.get(i).getId();
                if (gymID.equals(lastSelectedGymID)) {
                    currentGym = gyms.get(i);
                    break;
                }

            }

        }
        return currentGym;
    }

    private void getLocationFeaturesData() {
        if (gymManager == null) gymManager = GymManager.getInstance();
        // Reloads the gyms; with exactly one gym its ID is saved again before the service reads
        // the selected ID. Completion arrives as a broadcast to readLocationFeaturesAsyncListener,
        // as no observer is added.
        List<Gym> gyms = Injection.provideMiGymRepository(SplashScreenActivity.this).getAllGymsFromDb(ChainHelper.getCurrentChainId(splashScreenActivityInstance));
        if (gyms != null && gyms.size() == 1) {
            saveGymIdInPreference(gyms.get(0).getId());
        }
        UpdateLocationConfigService updateLocationConfigService = new UpdateLocationConfigService(this, Preferences.getSelectedGymIDFromPreference(this));
        if (updateLocationConfigService.countObservers() > 0) updateLocationConfigService.deleteObservers();
        updateLocationConfigService.getUpdatedLocationConfigFromAPI();
    }

    /**
     * One gym always opens home; with several, home opens only if a non-empty last selected ID is
     * stored; a null list gives false. Example: 3 gyms and no saved ID goes to the locations page.
     */
    private boolean shouldOpenHomePage(List<Gym> gyms) {
        if (gyms != null) {
            if (gyms.size() == 1) return true;
            else
                return lastSelectedGymID != null && !lastSelectedGymID.isEmpty();
        }
        return false;
    }

    private void selectApp(Context ctx) {
        StartUpManager startUpManager = new StartUpManager(ctx);
        startUpManager.selectAppSettingsFromPlist(ctx);
    }

    private void setupDynamicLaunchScreen() {
        // Applies only when enabled and with a non-empty image URL: the toolbar is shown in its
        // own colour, the layout takes the dynamic background (this local shadows the field), and
        // the image is centred inside its view.
        boolean isDynamicLaunchScreenEnabled = Preferences.isDynamicLaunchScreenEnabled(splashScreenActivityInstance);
        String dynamicLaunchScreenImageUrl = Preferences.getDynamicLaunchScreenImageUrl(splashScreenActivityInstance);
        int backgroundColor = Preferences.getSplashScreenDynamicBackgroundColor(splashScreenActivityInstance);
        int launchScreenToolbarColor = Preferences.getDynamicLaunchScreenToolbarColor(splashScreenActivityInstance);
        if (isDynamicLaunchScreenEnabled && !dynamicLaunchScreenImageUrl.isEmpty()) {
            binding.toolbarView.getRoot().setVisibility(View.VISIBLE);
            ToolbarController.createBlankToolbar(binding.toolbarView.appbarLayout, launchScreenToolbarColor, splashScreenActivityInstance, true);
            binding.splashScreenMainLayout.setBackgroundColor(backgroundColor);
            binding.launchImageview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ImageLoadingUtil.displayImage(splashScreenActivityInstance, dynamicLaunchScreenImageUrl, binding.launchImageview, 0, null, 0);

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left during the delay does not go on when the timer would have finished.
        if (timer != null) {
            timer.cancel();
        }
        BroadcastHelper.unRegisterBroadcastReceiver(this, readChainFeaturesAsyncListener);
        BroadcastHelper.unRegisterBroadcastReceiver(this, readChainGymsListAsyncListener);
        BroadcastHelper.unRegisterBroadcastReceiver(this, readLocationFeaturesAsyncListener);
        BroadcastHelper.unRegisterBroadcastReceiver(this, readHomeTilesAsyncListener);
    }

    private void startNextScreen() {
        // Destination for aggregate apps. The one-time search flag wins and is cleared; otherwise
        // the club list, stored as one string split on ///, decides. Example: a///b gives two
        // clubs and opens MyClubsActivity; an empty string gives one empty entry and /// alone
        // gives none, and both open search.
        String myClubsFromPreference = Preferences.getMyClubsFromPreference(splashScreenActivityInstance);
        String[] mClubsList = myClubsFromPreference.split("///");
        ActivityTransitionHelper activityTransitionHelper = new ActivityTransitionHelper();
        if (Preferences.getSearchScreen(splashScreenActivityInstance)) {
            Preferences.setSearchScreen(false, splashScreenActivityInstance);
            activityTransitionHelper.setActivities(splashScreenActivityInstance, SearchScreenActivity.class);
        } else if (mClubsList.length < 1 || mClubsList[0].isEmpty()) {
            activityTransitionHelper.setActivities(splashScreenActivityInstance, SearchScreenActivity.class);
        } else {
            activityTransitionHelper.setActivities(splashScreenActivityInstance, MyClubsActivity.class).setIntentExtra("My_Clubs", "My_Clubs");
        }
        activityTransitionHelper.setAnimations(R.anim.fade_in, R.anim.fade_out).setFinishCurrentActivity(true).start();

    }
}
