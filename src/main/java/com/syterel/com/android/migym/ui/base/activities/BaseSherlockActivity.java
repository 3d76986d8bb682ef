/*
 * Base of the drawer screens. onCreate wires back presses to shouldGoHomeOnBackPress. init loads
 * the config and the selected gym, inflates the drawer layout, marks the screen as running, and
 * only then calls activityInitialization, so subclasses find their fields ready. A static weak
 * reference remembers the running screen, and onResume updates it. Each refresh method starts a
 * service for the selected gym and does not wait for it. Any result arrives through that service's
 * own observers or storage.
 */
package com.syterel.com.android.migym.ui.base.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.syterel.com.android.migym.data.local.business.GymConfig;
import com.syterel.com.android.migym.data.local.business.GymManager;
import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.local.room.entity.Gym;
import com.syterel.com.android.migym.data.remote.service.EventsService;
import com.syterel.com.android.migym.data.remote.service.MembershipCardService;
import com.syterel.com.android.migym.data.remote.service.NotificationsService;
import com.syterel.com.android.migym.data.repository.injection.Injection;
import com.syterel.com.android.migym.ui.base.interfaces.RefreshInterface;
import com.syterel.com.android.migym.ui.contactus.main.service.GymContactNumbersService;
import com.syterel.com.android.migym.ui.home.main.hometiles.service.HomeScreenImagesService;
import com.syterel.com.android.migym.ui.promotions.main.service.PromotionsService;
import com.syterel.com.android.migym.ui.splashscreen.main.service.ChainFeatureService;
import com.syterel.com.android.migym.ui.splashscreen.main.service.ChainGymsService;
import com.syterel.com.android.migym.ui.splashscreen.main.service.UpdateLocationConfigService;
import com.syterel.com.android.migym.util.app.activity.OnBackPressedUtil;
import com.syterel.com.android.migym.util.app.color.util.MiGymColorUtil;
import com.syterel.com.android.migym.util.app.constants.GymConstants;
import com.syterel.com.android.migym.util.app.other.DefaultScreensUtil;
import com.syterel.com.android.migym.util.app.other.Utilities;
import com.syterel.com.android.migym.util.serviceproviders.analytics.util.AnalyticsHelper;
import com.syterel.com.android.migym.util.serviceproviders.crashlogger.util.CrashLogHelper;
import com.syterel.com.android.migym.util.views.toolbar.controller.ToolbarController;
import com.syterel.com.migym.memberme.databinding.NavigationDrawerMainLayoutBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Base of the screens that live in the side-menu drawer. init(Activity) sets the shared fields,
 * puts the drawer in as the content view and registers the screen as the running one before the
 * subclass builds its own views in activityInitialization(). It also holds the refresh calls that
 * bring the selected gym's data up to date from the backend.
 */
public abstract class BaseSherlockActivity extends AppCompatActivity implements RefreshInterface {

    /**
     * The last of these screens that was initialised or resumed. Held weakly so that a closed
     * screen is not kept alive.
     */
    private static WeakReference<Activity> runningActivity = new WeakReference<>(null);

    /**
     * The fields from gymConfig through appTextColor are set by init. They stay null, or zero for
     * appTextColor, until init runs.
     */
    protected GymConfig gymConfig;
    protected GymManager gymManager;
    /**
     * Null when the saved gym id has no stored Gym row.
     */
    protected Gym selectedGym;
    protected DrawerLayout mDrawerLayout;
    protected NavigationDrawerMainLayoutBinding navigationDrawerMainLayoutBinding;
    protected int appTextColor;

    /**
     * May return null once the screen has been collected or before any screen has run init or
     * onResume.
     */
    public static Activity getRunningActivity() {
        return runningActivity.get();
    }

    /**
     * The subclass puts its views into mDrawerLayout here; init calls it last.
     */
    public abstract void activityInitialization();

    /**
     * True when back should open the home screen; false leaves the back press to the screen's
     * default, closing it.
     */
    protected abstract boolean shouldGoHomeOnBackPress();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses are handled by this callback, so the choice between going home and
        // finishing is made here for every subclass.
        OnBackPressedUtil.register(getOnBackPressedDispatcher(), this, () -> {
            if (shouldGoHomeOnBackPress()) {
                startHomeActivity();
            } else {
                finish();
            }
        });
    }

    /**
     * May run more than once (home runs it on every resume); each run rebuilds the drawer.
     */
    public void init(Activity activity) {
        gymConfig = GymConfig.getInstance();
        // Read from the database on every init, so a change of selected gym shows up the next time
        // init runs.
        selectedGym = Injection.provideMiGymRepository(activity).getSelectedGymFromDb(Preferences.getSelectedGymIDFromPreference(activity));
        appTextColor = MiGymColorUtil.getTextColor();
        navigationDrawerMainLayoutBinding = NavigationDrawerMainLayoutBinding.inflate(getLayoutInflater());
        // Replaces any earlier content view, which is why a second init rebuilds the drawer from
        // scratch.
        setContentView(navigationDrawerMainLayoutBinding.getRoot());
        mDrawerLayout = navigationDrawerMainLayoutBinding.drawerLayout;
        // Set before activityInitialization, so subclass setup code that reads the running screen
        // finds this one.
        setRunningActivity(activity);
        activityInitialization();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming a screen that is returned to makes it the running one again without rerunning
        // init.
        setRunningActivity(this);
    }

    private static void setRunningActivity(Activity activity) {
        // A new reference is created each time, and Utilities is kept pointing at the same screen.
        runningActivity = new WeakReference<>(activity);
        Utilities.setCurrentActivity(activity);
    }

    public Activity getCurrentContext() {
        return this;
    }

    /**
     * A title alone, with the icon that opens the drawer.
     */
    public void createToolbarWithSingleTitle(AppBarLayout appBarLayout, String title, Activity activity) {
        // Passes no second title; the true flag adds the drawer icon.
        ToolbarController.createToolbarWithSingleTitle(appBarLayout, title, null, activity, mDrawerLayout, true);
    }

    public void recordException(Exception e) {
        CrashLogHelper.recordException(e);
    }

    public void triggerPageViewAnalytics(String pageName) {
        AnalyticsHelper.triggerPageViewAnalytics(this, pageName);
    }

    /**
     * Opens the chain's default screen (home unless it is the schedules) by class name over this
     * one.
     */
    public void startHomeActivity() {
        GymConfig config = GymConfig.getInstance();
        // The class name comes from the chain's default-screen setting, so the target is not fixed
        // at compile time.
        Intent intent = new Intent().setClassName(this, DefaultScreensUtil.getDefaultActivity(config.getDefaultScreen(), config, this));
        // CLEAR_TOP reuses an existing instance further down the stack and closes the screens
        // above it. Finishing this screen then stops it from staying behind.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private String getSelectedGymId() {
        return Preferences.getSelectedGymIDFromPreference(this);
    }

    public void triggerMembershipCardSyncTask() {
        new MembershipCardService(this).syncMembershipCards();
    }

    /**
     * The chain's features, then the selected location's once the chain's are stored, so that the
     * location's own settings are not overwritten.
     */
    public void getUpdatedAppConfigFromAPI() {
        ChainFeatureService chainFeatureService = new ChainFeatureService(this);
        // The location request starts only when the chain service notifies, whatever reply it got.
        // It reads the selected gym at that moment.
        chainFeatureService.addObserver((observable, data) ->
                new UpdateLocationConfigService(this, getSelectedGymId()).getUpdatedLocationConfigFromAPI());
        // The observer is added before the request starts, so a quick reply still reaches it.
        chainFeatureService.getChainFeatureFromApi();
    }

    public void getChainGymsFromAPI() {
        // Marks the chain-gyms request as running before it starts, so other code can check the
        // flag while it runs.
        GymConstants.setIsChainGymsAsyncRunning(true);
        new ChainGymsService(this, new ArrayList<>()).getChainGymFromApi();
    }

    public void getGymContactNumbers() {
        new GymContactNumbersService(this, getSelectedGymId()).getGymContactNumbers();
    }

    public void getAllEventsFromAPI(Context context, boolean showProgress) {
        // Uses the given context for both the service and the gym lookup, not this screen.
        new EventsService(context).getEventsFromAPI(Preferences.getSelectedGymIDFromPreference(context));
    }

    public void getPromotionsDataFromAPI() {
        new PromotionsService(this).getPromotionsDataFromAPI(getSelectedGymId(), false);
    }

    public void getHomeScreenImagesFromAPI() {
        new HomeScreenImagesService(this).getHomeScreenImages(getSelectedGymId());
    }

    public void getNotificationFromAPI() {
        // Each call creates a new service with no observers, so the result shows up only in the
        // database.
        new NotificationsService(this).getNotificationsFromAPI(getSelectedGymId());
    }
}
