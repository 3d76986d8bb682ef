/*
 * Drives SplashScreenActivity and LocationActivity under Robolectric against a StandInBackend, and
 * checks which screen each kind of start opens and what it stores. setUp clears the static
 * instance fields of GymConfig and GymManager, grants fine location and enables the GPS provider.
 * Every activity controller is recorded in screens so that tearDown can pause, stop and destroy it
 * before the backend stops and the database closes. waitFor is the single loop that advances the
 * main looper and feeds a GPS fix whenever a location listener is registered; nextScreen,
 * startSplash and openLocations all build on it. Each test seeds preferences or database rows
 * first, then starts a screen and waits for the next intent it starts.
 */
package com.syterel.com.android.migym.ui.splashscreen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syterel.com.android.migym.data.local.business.GymConfig;
import com.syterel.com.android.migym.data.local.business.GymManager;
import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.local.room.MiGymDatabaseTest;
import com.syterel.com.android.migym.data.local.room.entity.Gym;
import com.syterel.com.android.migym.data.repository.Repository;
import com.syterel.com.android.migym.data.repository.injection.Injection;
import com.syterel.com.android.migym.ui.StandInApp;
import com.syterel.com.android.migym.ui.home.main.HomeActivity;
import com.syterel.com.android.migym.ui.locations.main.LocationActivity;
import com.syterel.com.android.migym.util.app.constants.GymConstants;
import com.syterel.com.android.migym.util.app.other.StartUpManager;
import com.syterel.com.migym.memberme.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.backend.StandInBackend;

/**
 * The start against the backend stand-in: the device is online, location is granted and the GPS
 * gives a fix near the seeded gyms once the app asks for one.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The Robolectric application used for every preference read and write, every repository
     * lookup and every check of started intents.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    private StandInBackend backend;
    /**
     * Holds every controller a test builds, so that tearDown can wind each one down; a new test
     * that builds an activity must add its controller here.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * waitFor reads this shadow's registered listeners and pushes the simulated fixes through it.
     */
    private final ShadowLocationManager locationManager = shadowOf(context.getSystemService(LocationManager.class));

    @Before
    public void setUp() throws Exception {
        // A fresh start: no config read and no position known yet.
        for (Class<?> singleton : new Class<?>[]{GymConfig.class, GymManager.class}) {
            // Reflection sets the static field named instance to null on each class, so the next
            // getInstance call builds a new object instead of reusing one from an earlier test.
            // Renaming that field makes setUp throw NoSuchFieldException.
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // The splash reads the config file and sends its first request at once, so the stand-in
        // listens where the config file points.
        backend = StandInBackend.start(StandInBackend.configuredPort());
        // The permission is granted before any screen is built, because each test's first screen
        // runs its whole setup at once.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        StandInApp.online(context);
        // The provider must be enabled, because the fixes that waitFor simulates are all
        // GPS_PROVIDER fixes.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() throws Exception {
        // Stopped screens let go of their broadcast receivers, which outlive the test otherwise.
        for (ActivityController<?> screen : screens) {
            // The order pause, stop, destroy follows the activity lifecycle. The splash that
            // aStartLeftForAnotherApp... stops is restarted and resumed there, so pausing it here
            // is still valid.
            screen.pause().stop().destroy();
        }
        backend.stop();
        // Runs last, after every screen that could still use the database has been destroyed.
        MiGymDatabaseTest.closeDatabase();
    }

    /**
     * Runs the main looper, its clock included, until the condition holds; the GPS gives its fix
     * while the app listens for one.
     */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked once before the loop, so a condition that already holds costs
        // no looper time.
        boolean holds = condition.getAsBoolean();
        // At most 300 rounds of 100 ms of looper time, which is 30 seconds on the simulated clock
        // and about 6 seconds of real sleep, before the assertTrue below fails.
        for (int i = 0; i < 300 && !holds; i++) {
            // idleFor moves the main looper's simulated clock forward and runs every task posted
            // or delayed within that span.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives other threads time to run, because idleFor moves only the
            // simulated clock.
            Thread.sleep(20);
            // A fix is sent only while the app holds a listener, so it arrives as an answer to a
            // request. Each round sends a fresh fix stamped with the current time.
            if (!locationManager.getLocationUpdateListeners().isEmpty()) {
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                // Every round uses the same point. firstStart... relies on Sample Fitness Midtown
                // being the nearest gym to this point.
                fix.setLatitude(40.75);
                fix.setLongitude(-73.99);
                fix.setTime(System.currentTimeMillis());
                locationManager.simulateLocation(fix);
            }
            holds = condition.getAsBoolean();
        }
        // Fails the test with no message if the condition never held within the 300 rounds.
        assertTrue(holds);
    }

    /** Starts the splash and returns the screen it opens. */
    private Intent startSplash() throws InterruptedException {
        // The controller is added to screens before setup, so tearDown also winds it down if setup
        // or the wait below fails.
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class);
        screens.add(splash);
        splash.setup();
        return nextScreen();
    }

    /** Waits for the screen the app opens next. */
    private Intent nextScreen() throws InterruptedException {
        // A one-element array lets the lambda keep the intent it found, because a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns from the queue, so the loop ends on
        // the first start and a later call returns a later start.
        waitFor(() -> (next[0] = shadowOf(context).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Expects a first start to open LocationActivity, builds that screen from the splash's own
     * intent so its extras carry over, and waits until the list has rows. Those rows may depend on
     * the GPS fix that waitFor feeds in.
     */
    private RecyclerView openLocations() throws InterruptedException {
        Intent next = startSplash();
        assertEquals(LocationActivity.class.getName(), next.getComponent().getClassName());
        Activity locations = start(Robolectric.buildActivity(LocationActivity.class, next));
        RecyclerView list = locations.findViewById(R.id.locations_activity_recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private <T extends Activity> T start(ActivityController<T> controller) {
        screens.add(controller);
        // setup takes the activity through create, start, post-create, resume and visible before
        // it is returned.
        return controller.setup().get();
    }

    /**
     * Reads the text of one TextView inside the row view that StandInApp.row returns for the given
     * position.
     */
    private static String rowText(RecyclerView list, int position, int viewId) {
        return ((TextView) StandInApp.row(list, position).findViewById(viewId)).getText().toString();
    }

    @Test
    public void firstStartShowsTheChainsGymsNearestFirst() throws Exception {
        RecyclerView list = openLocations();

        // The first start must leave a device session id in the preferences.
        assertNotNull(Preferences.getDeviceSessionId(context));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Sample Fitness Midtown", rowText(list, 0, R.id.location_item_name));
        // Starts at 0, so the first row's distance only has to be non-negative.
        double previous = 0;
        for (int row = 0; row < 3; row++) {
            // Parses the part of the label before the first space, so a label of 1.2 followed by a
            // unit gives 1.2. Each row must be no nearer than the row before it.
            double distance = Double.parseDouble(rowText(list, row, R.id.location_item_distance).split(" ")[0]);
            assertTrue(distance >= previous);
            previous = distance;
        }
    }

    @Test
    public void choosingAGymStoresItWithItsFeaturesAndTilesAndGoesOn() throws Exception {
        RecyclerView list = openLocations();
        // Row 1 is the second nearest gym, so the check cannot pass merely because the first row
        // was chosen by default.
        String chosen = rowText(list, 1, R.id.location_item_name);

        StandInApp.row(list, 1).findViewById(R.id.location_item_go_button).performClick();
        // The first choice is confirmed in an alert.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Confirming the alert must lead to HomeActivity.
        assertEquals(HomeActivity.class.getName(), nextScreen().getComponent().getClassName());

        Repository repository = Injection.provideMiGymRepository(context);
        // The chosen gym must be stored three ways: as the selected id, as the last selected id,
        // and as a database row whose name matches the tapped row. Its chain features and home
        // tiles must also be saved offline.
        String gymId = Preferences.getSelectedGymIDFromPreference(context);
        assertEquals(chosen, repository.getSelectedGymFromDb(gymId).getName());
        assertEquals(gymId, Preferences.getLastSelectedGymIDFromPreference(context));
        assertFalse(repository.getOfflineChainFeatures(gymId).isEmpty());
        assertFalse(repository.getAllOfflineHomeTileList(gymId).isEmpty());
    }

    @Test
    public void aLaterStartOpensTheDefaultScreenOfTheLastGym() throws Exception {
        // A last selected gym stored before the splash runs is what makes this a later start.
        Preferences.setLastSelectedGymIDToPreference(context, "1002");

        Intent next = startSplash();

        // The default screen is the one named by GymConstants.HOME_CLASS_NAME, and the last gym
        // becomes the selected gym again.
        assertEquals(GymConstants.HOME_CLASS_NAME, next.getComponent().getClassName());
        assertEquals("1002", Preferences.getSelectedGymIDFromPreference(context));
    }

    @Test
    public void aStartLeftForAnotherAppGoesOnWhenItsStepsComplete() throws Exception {
        Preferences.setLastSelectedGymIDToPreference(context, "1002");
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class);
        screens.add(splash);
        // The splash is paused and stopped right after setup, before any next screen is chosen, as
        // when the user leaves for another app. The home screen must still be started.
        splash.setup().pause().stop();

        assertEquals(GymConstants.HOME_CLASS_NAME, nextScreen().getComponent().getClassName());
        // The screen is brought back to resumed, so that tearDown's pause is a valid step.
        splash.restart().resume();
    }

    @Test
    public void theFifthStartAsksForARatingAndGoesOnWhenAskedLater() throws Exception {
        Preferences.setLastSelectedGymIDToPreference(context, "1002");
        // The launch count is stored as 4 before this start, so the splash counts this start as
        // the fifth.
        Preferences.setLaunchNumber(context, 4);
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class);
        screens.add(splash);
        splash.setup();
        String prompt = context.getString(R.string.feedback_flow_content);
        // Waits for an AlertDialog that is showing and whose message ends with the prompt text;
        // the message may carry other text before it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().endsWith(prompt));

        // Back leaves the prompt up; only its buttons go on.
        ShadowDialog.getLatestDialog().onBackPressed();
        // The prompt must still be showing after back is pressed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();

        // The neutral button dismisses the prompt and lets the start go on to the home screen.
        assertEquals(GymConstants.HOME_CLASS_NAME, nextScreen().getComponent().getClassName());
    }

    @Test
    public void anAggregateAppGoesOnWithTheOnlyGymOfItsChain() throws Exception {
        // The aggregate flag, chain 202 and the config read are set up first, and one gym of chain
        // 202 is saved. LocationActivity then has exactly one gym to go on with.
        Preferences.setIsAggregateApp(context, true);
        Preferences.saveCurrentChainIDToPreference(context, "202");
        new StartUpManager(context).readGymConfigurationsFromPlist();
        Gym gym = new Gym();
        gym.setId("2001");
        gym.setName("Other Gyms Brooklyn");
        gym.setChainId("202");
        Injection.provideMiGymRepository(context).saveCurrentGymDataToDb(gym);

        // LocationActivity is built with no intent, so no splash runs first.
        start(Robolectric.buildActivity(LocationActivity.class));

        assertEquals(GymConstants.HOME_CLASS_NAME, nextScreen().getComponent().getClassName());
        // The chain's only gym becomes the selected gym.
        assertEquals("2001", Preferences.getSelectedGymIDFromPreference(context));
    }

    @Test
    public void theStartFinishesWhenTheBackendCannotBeReached() throws Exception {
        Repository repository = Injection.provideMiGymRepository(context);
        // Two gyms of chain 101 are stored locally and 1002 is marked as the last gym before the
        // backend is stopped. Only local data can then carry the start.
        for (String id : new String[]{"1001", "1002"}) {
            Gym gym = new Gym();
            gym.setId(id);
            gym.setName("Gym " + id);
            gym.setChainId("101");
            repository.saveCurrentGymDataToDb(gym);
        }
        Preferences.setLastSelectedGymIDToPreference(context, "1002");
        backend.stop();

        Intent next = startSplash();

        // With the backend unreachable, the start still ends on the default screen.
        assertEquals(GymConstants.HOME_CLASS_NAME, next.getComponent().getClassName());
    }
}
