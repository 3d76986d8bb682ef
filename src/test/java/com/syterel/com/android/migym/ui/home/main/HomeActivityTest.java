/*
 * Tests the home screen against StandInBackend after a start-up like the app's own. Setup clears
 * the GymConfig singleton, reads the bundled configuration, overrides the base URL and stores
 * chain 101 and gym 1001. It then fetches chain features, chain gyms and home tiles, and waits
 * until all three are in the database. openHome waits for the events, notifications and promotions
 * loaded by the first resume, then pauses and resumes so the grid shows them. Tests find tiles by
 * tile_type in the view tree and check captions, started intents, the SSO login round trip, a
 * stored feature setting and the offline banner.
 */
package com.syterel.com.android.migym.ui.home.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syterel.com.android.migym.data.local.business.GymConfig;
import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.local.room.MiGymDatabaseTest;
import com.syterel.com.android.migym.data.repository.Repository;
import com.syterel.com.android.migym.data.repository.injection.Injection;
import com.syterel.com.android.migym.ui.StandInApp;
import com.syterel.com.android.migym.ui.home.main.hometiles.service.GetHomeTilesFromAPIService;
import com.syterel.com.android.migym.ui.home.main.hometiles.tiles.AbstractTile;
import com.syterel.com.android.migym.ui.schedules.service.LoginService;
import com.syterel.com.android.migym.ui.splashscreen.main.service.ChainFeatureService;
import com.syterel.com.android.migym.ui.splashscreen.main.service.ChainGymsService;
import com.syterel.com.android.migym.util.app.constants.GymConstants;
import com.syterel.com.android.migym.util.app.other.AuthTokenHelper;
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

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.backend.StandInBackend;

/**
 * The home screen against the backend stand-in, after the start has stored the chain's features
 * and gyms and the selected gym's tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private static final String GYM_ID = "1001";
    private static final String UI = "com.syterel.com.android.migym.ui.";
    private final Application context = RuntimeEnvironment.getApplication();
    private final Repository repository = Injection.provideMiGymRepository(context);
    private StandInBackend backend;
    private ConnectivityManager connectivityManager;

    @Before
    public void setUp() throws Exception {
        // GymConfig's static instance is cleared by reflection so each test reads the
        // configuration afresh. Otherwise a base URL set by an earlier test would carry over.
        Field instance = GymConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        backend = StandInBackend.start(0);
        connectivityManager = context.getSystemService(ConnectivityManager.class);
        StandInApp.online(context);
        Preferences.saveCurrentChainIDToPreference(context, "101");
        Preferences.setSelectedGymIDInPreference(context, GYM_ID);
        new StartUpManager(context).readGymConfigurationsFromPlist();
        // The base URL is set after the configuration is read and before any service call, so all
        // three services talk to the server started above.
        GymConfig.getInstance().setProductionBaseURL(backend.getBaseUrl());
        // The three fetches start back to back with no broadcast waits. The waitFor below instead
        // checks that the gym, the chain features and the home tiles have all reached the
        // database.
        new ChainFeatureService(context).getChainFeatureFromApi();
        new ChainGymsService(context, new ArrayList<>()).getChainGymFromApi();
        new GetHomeTilesFromAPIService(context).getUpdatedHomeTilesFromAPI();
        waitFor(() -> repository.getSelectedGymFromDb(GYM_ID) != null && !repository.getOfflineChainFeatures(GYM_ID).isEmpty()
                && !repository.getAllOfflineHomeTileList(GYM_ID).isEmpty());
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        MiGymDatabaseTest.closeDatabase();
    }

    /** Runs the main looper, its clock included, until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 300 rounds of 100 ms looper time plus a 20 ms sleep, about six seconds of
        // sleeping. The looper clock moves ten times further per round than in StandInApp.waitFor,
        // so scheduled delays pass in fewer rounds.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Opens home as the start does; its resume loads the gym's events, notifications and
     * promotions, which the next resume shows.
     */
    private HomeActivity openHome() throws InterruptedException {
        // The intent names GymConstants.HOME_CLASS_NAME, the class name the app uses to address
        // home.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent().setClassName(context, GymConstants.HOME_CLASS_NAME)).setup();
        waitFor(() -> !repository.getAllEventsFromDb(GYM_ID).isEmpty() && !repository.getAllNotificationsFromDb(GYM_ID).isEmpty()
                && !repository.getValidPromotionsFromDb(GYM_ID).isEmpty());
        // The second resume displays what the first one loaded, and the idle runs the work it
        // posted.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Removes any intent the start-up launched, so tap() later reads only the intent its own
        // click started.
        shadowOf(controller.get()).getNextStartedActivity();
        return controller.get();
    }

    /**
     * Keys each AbstractTile by its tile_type. A tile's children are not searched, and a later
     * tile with the same type replaces an earlier one.
     */
    private static Map<String, AbstractTile> tiles(View view, Map<String, AbstractTile> found) {
        if (view instanceof AbstractTile) {
            found.put(((AbstractTile) view).getTileData().get("tile_type"), (AbstractTile) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tiles(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /**
     * Collects TextView texts in tree order without descending into a TextView.
     */
    private static List<String> texts(View view, List<String> found) {
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /**
     * Returns the intent the click started, or null if it started none. Taking the intent also
     * removes it, so each tap sees only its own.
     */
    private static Intent tap(HomeActivity home, AbstractTile tile) {
        tile.performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void theGridShowsTheStoredTilesWithTheTitlesAndDynamicCaptions() throws Exception {
        HomeActivity home = openHome();
        View root = home.getWindow().getDecorView();
        Map<String, AbstractTile> tiles = tiles(root, new HashMap<>());

        // Every stored tile must be on screen, and the count only matches if no two tiles share a
        // tile_type, since the map would merge them.
        assertEquals(repository.getAllOfflineHomeTileList(GYM_ID).size(), tiles.size());
        List<String> screenTexts = texts(root, new ArrayList<>());
        assertTrue(screenTexts.contains("Sample Fitness"));
        assertTrue(screenTexts.contains("Midtown"));
        List<String> schedule = texts(tiles.get("schedule"), new ArrayList<>());
        assertTrue(schedule.contains("Schedules"));
        // The rest of the schedule caption depends on the next event, so only the "Next: " prefix
        // is checked.
        assertTrue(schedule.stream().anyMatch(text -> text.startsWith("Next: ")));
        assertTrue(texts(tiles.get("notification"), new ArrayList<>()).contains("2 new notifications"));
        assertTrue(texts(tiles.get("promo"), new ArrayList<>()).contains("2 promotions running"));
        assertTrue(texts(tiles.get("favorite"), new ArrayList<>()).contains("No favourite classes yet"));
        // With no login, the bookings tile asks the user to log in instead of listing bookings.
        assertTrue(texts(tiles.get("my_schedule"), new ArrayList<>()).contains("Log in to see your bookings"));
    }

    @Test
    public void tappingEachKindOfTileOpensItsScreenOrLink() throws Exception {
        HomeActivity home = openHome();
        Map<String, AbstractTile> tiles = tiles(home.getWindow().getDecorView(), new HashMap<>());
        Map<String, String> screens = new HashMap<>();
        screens.put("schedule", UI + "schedules.activities.SchedulesActivity");
        screens.put("notification", UI + "notification.list.NotificationsActivity");
        screens.put("favorite", UI + "favorites.activities.FavoritesEventListActivity");
        screens.put("barcode", UI + "barcode.login.LoginEnabledBarcodeActivity");
        screens.put("trial_pass", UI + "tryus.main.TryUsActivity");
        screens.put("locations", UI + "locations.main.LocationActivity");
        for (Map.Entry<String, String> screen : screens.entrySet()) {
            // The tile type is the assertion message, so a failure names the tile that opened the
            // wrong screen.
            assertEquals(screen.getKey(), screen.getValue(), tap(home, tiles.get(screen.getKey())).getComponent().getClassName());
        }

        Intent bookings = tap(home, tiles.get("my_schedule"));
        assertEquals(UI + "schedules.activities.ReservationBaseActivity", bookings.getComponent().getClassName());
        // Bookings open ReservationBaseActivity with isReservationList set, the same activity that
        // serves as the login screen in the SSO test.
        assertTrue(bookings.getBooleanExtra("isReservationList", false));
        Intent web = tap(home, tiles.get("web_link"));
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.sample-fitness.example", web.getDataString());
        Intent phone = tap(home, tiles.get("phone"));
        assertEquals(Intent.ACTION_DIAL, phone.getAction());
        assertEquals("tel:+12125550100", phone.getDataString());
        Intent email = tap(home, tiles.get("email"));
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertArrayEquals(new String[]{"info@sample-fitness.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        Intent map = tap(home, tiles.get("map"));
        // The map tile starts a geo URI at 0,0 whose q carries the coordinates followed by a label
        // in parentheses.
        assertEquals("geo:0,0?q=40.7569,-73.9881 (Sample Fitness Midtown)", map.getDataString());
        // The blank tile starts nothing.
        assertNull(tap(home, tiles.get("blank")));
    }

    @Test
    public void theSsoTileAsksForALoginFirstThenOpensItsLinkWithAToken() throws Exception {
        HomeActivity home = openHome();
        AbstractTile sso = tiles(home.getWindow().getDecorView(), new HashMap<>()).get("sso_web_link");

        // Without a login, the SSO tile first starts the login screen for a result.
        Intent login = tap(home, sso);
        assertEquals(UI + "schedules.activities.ReservationBaseActivity", login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("finishOnBackNavigation", false));

        // The login is done through LoginService directly, and home is then handed an OK result as
        // if the login screen had returned it.
        new LoginService(context).authenticateUser("member@example.com", "1234", GYM_ID, false);
        waitFor(() -> AuthTokenHelper.isUserLoggedIn(context, GYM_ID));
        shadowOf(home).receiveResult(login, Activity.RESULT_OK, new Intent());
        // Home fetches a token before opening the link, so the wait peeks at the queue without
        // removing the intent.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().matches("https://www\\.sample-fitness\\.example/account\\?token=.+"));

        // Logged in, the tile opens the link straight away.
        assertNull(tap(home, sso));
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().startsWith("https://www.sample-fitness.example/account?token="));
    }

    @Test
    public void theHomeRefreshKeepsTheLocationsOwnSettingsOverTheChains() throws Exception {
        openHome();
        // The home refresh must leave event_end_time_style at "time". The 20 extra rounds give
        // later refreshes a chance to run, and the value is checked again afterwards.
        waitFor(() -> "time".equals(repository.getOfflineChainFeatures(GYM_ID).get("event_end_time_style")));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("time", repository.getOfflineChainFeatures(GYM_ID).get("event_end_time_style"));
    }

    @Test
    public void goingOfflineShowsTheOfflineBanner() throws Exception {
        HomeActivity home = openHome();
        View banner = home.findViewById(R.id.home_activity_network_offline_alert);
        assertEquals(View.GONE, banner.getVisibility());
        // The resume rebuilt the screen; only its new checker listens.
        assertEquals(1, shadowOf(connectivityManager).getNetworkCallbacks().size());

        // Marks the default network inactive and calls onLost on every registered callback, as a
        // dropped connection would. null is passed because the test has no Network object.
        shadowOf(connectivityManager).setDefaultNetworkActive(false);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivityManager).getNetworkCallbacks()) {
            callback.onLost(null);
        }
        // The idle runs the UI updates the callbacks posted before the banner is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("You are offline.", ((TextView) banner.findViewById(R.id.offline_alert_text)).getText().toString());
    }
}
