/*
 * Drives the services and tasks the screens start through real requests to a StandInBackend on the
 * loopback address, with chain 101 and gym 1001 selected in preferences. It then checks what lands
 * in preferences, in the Room database and in GymConfig. There are two ways to wait. Observable
 * services are wrapped in notified, which registers an observer, makes the call and waits for its
 * payload. Services that end with an ACTION_COMPLETED broadcast go through
 * StandInApp.afterBroadcast, and repository callbacks are waited on with await. Each test starts
 * its own server and closes the database afterwards.
 */
package com.syterel.com.android.migym.data.remote.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.syterel.com.android.migym.data.local.business.GymConfig;
import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.local.room.MiGymDatabase;
import com.syterel.com.android.migym.data.local.room.MiGymDatabaseTest;
import com.syterel.com.android.migym.data.local.room.entity.Gym;
import com.syterel.com.android.migym.data.local.room.entity.MembershipCard;
import com.syterel.com.android.migym.data.local.room.entity.User;
import com.syterel.com.android.migym.data.local.room.helper.ApplicationHelper;
import com.syterel.com.android.migym.data.remote.service.EventsService;
import com.syterel.com.android.migym.data.remote.service.MembershipCardService;
import com.syterel.com.android.migym.data.remote.service.NotificationsService;
import com.syterel.com.android.migym.data.repository.Repository;
import com.syterel.com.android.migym.data.repository.injection.Injection;
import com.syterel.com.android.migym.ui.StandInApp;
import com.syterel.com.android.migym.ui.barcode.list.dao.BarcodeUpdateDAO;
import com.syterel.com.android.migym.ui.base.session.service.UpdateSessionWithUserEntryDetailsService;
import com.syterel.com.android.migym.ui.base.session.service.UpdateSubscriptionDetailsService;
import com.syterel.com.android.migym.ui.base.session.task.StartDeviceSessionTask;
import com.syterel.com.android.migym.ui.chainsearch.list.service.SearchChainGymsService;
import com.syterel.com.android.migym.ui.contactus.main.service.GymContactNumbersService;
import com.syterel.com.android.migym.ui.home.main.hometiles.service.GetHomeTilesFromAPIService;
import com.syterel.com.android.migym.ui.home.main.hometiles.service.HomeScreenImagesService;
import com.syterel.com.android.migym.ui.promotions.main.service.PromotionsService;
import com.syterel.com.android.migym.ui.splashscreen.main.service.ChainFeatureService;
import com.syterel.com.android.migym.ui.splashscreen.main.service.ChainGymsService;
import com.syterel.com.android.migym.ui.splashscreen.main.service.UpdateLocationConfigService;
import com.syterel.com.android.migym.util.app.login.LoginUtil;
import com.syterel.com.android.migym.util.app.other.AuthTokenHelper;
import com.syterel.com.android.migym.util.app.reactive.Observable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import standin.backend.StandInBackend;

/**
 * The app's backend calls against the stand-in server, through the services the screens start.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendCallsTest {

    /**
     * The application context is enough here, because none of these calls shows UI that the tests
     * check.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private StandInBackend backend;
    private Repository repository;

    @Before
    public void setUp() throws Exception {
        backend = StandInBackend.start(0);
        // Every request the services make goes to the local server through this base URL.
        GymConfig.getInstance().setProductionBaseURL("http://127.0.0.1:" + backend.getPort() + "/");
        Preferences.saveCurrentChainIDToPreference(context, "101");
        Preferences.setSelectedGymIDInPreference(context, "1001");
        // The repository is used to read stored data back after each call.
        repository = Injection.provideMiGymRepository(context);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        MiGymDatabaseTest.closeDatabase();
    }

    /** Runs the main looper until the value is set, as the app's main thread would. */
    private static <T> T await(AtomicReference<T> result) throws InterruptedException {
        // A callback that delivers null cannot be told apart from no callback, so await only suits
        // calls that report a non-null value.
        StandInApp.waitFor(() -> result.get() != null);
        return result.get();
    }

    /**
     * Returns the payload of the observable's notification, which is what the service passes to
     * its observers.
     */
    private static <T extends Observable> Object notified(T observable, Consumer<T> call) throws InterruptedException {
        AtomicReference<Object> data = new AtomicReference<>();
        // The observer is added before the call, so a notification sent during the call itself is
        // still caught.
        observable.addObserver((o, arg) -> data.set(arg));
        call.accept(observable);
        return await(data);
    }

    @Test
    public void theSessionIsStartedThenUpdatedUnderItsId() throws Exception {
        // The session is started first, and the device session id it stores is what the two update
        // calls that follow run under.
        notified(new StartDeviceSessionTask(context), task -> task.start("SPLASH_SCREEN"));
        assertNotNull(Preferences.getDeviceSessionId(context));
        // Each update counts as passing when ApplicationHelper.isSuccessResponse accepts the
        // payload it sent out.
        assertTrue(ApplicationHelper.isSuccessResponse(
                notified(new UpdateSubscriptionDetailsService(context), UpdateSubscriptionDetailsService::updateSubscriptionDetails)));
        assertTrue(ApplicationHelper.isSuccessResponse(
                notified(new UpdateSessionWithUserEntryDetailsService(context), UpdateSessionWithUserEntryDetailsService::updateUserEntryDetails)));
    }

    @Test
    public void theChainItsLocationsAndALocationsFeaturesAreStoredAndConfigureTheApp() throws Exception {
        // Loading the chain's features sets the display chain name in GymConfig.
        StandInApp.afterBroadcast(context, ChainFeatureService.ACTION_COMPLETED, () -> new ChainFeatureService(context).getChainFeatureFromApi());
        assertEquals("Sample Fitness", GymConfig.getInstance().getDisplayChainName());
        // Loading the chain's gyms, with an empty starting list, stores three gyms for chain 101
        // and renames gym 1001 from the server data.
        StandInApp.afterBroadcast(context, ChainGymsService.ACTION_COMPLETED, () -> new ChainGymsService(context, new ArrayList<>()).getChainGymFromApi());
        assertEquals(3, repository.getAllGymsFromDb("101").size());
        assertEquals("Sample Fitness Midtown", repository.getSelectedGymFromDb("1001").getName());
        // Loading gym 1001's location config stores its features as a key-value map and also sets
        // GymConfig's class-slot flag.
        StandInApp.afterBroadcast(context, UpdateLocationConfigService.ACTION_COMPLETED,
                () -> new UpdateLocationConfigService(context, "1001").getUpdatedLocationConfigFromAPI());
        Map<String, String> features = repository.getOfflineChainFeatures("1001");
        assertEquals("time", features.get("event_end_time_style"));
        assertEquals("CODE_128", features.get("barcode_type"));
        assertTrue(GymConfig.getInstance().isLocationFeatureShowClassSlots());
    }

    @Test
    public void theHomeContentOfALocationIsStored() throws Exception {
        StandInApp.afterBroadcast(context, GetHomeTilesFromAPIService.ACTION_COMPLETED, () -> new GetHomeTilesFromAPIService(context).getUpdatedHomeTilesFromAPI());
        // Home tiles are stored per gym as maps; the first tile's top_caption is checked.
        assertEquals("Schedules", repository.getAllOfflineHomeTileList("1001").get(0).get("top_caption"));
        MiGymDatabase database = MiGymDatabase.getInstance(context);
        notified(new HomeScreenImagesService(context), service -> service.getHomeScreenImages("1001"));
        // Home-screen images are stored under both the gym id and the chain id.
        assertFalse(database.homeScreenImageDao().getAllHomeScreenImageList("1001", "101").isEmpty());
        notified(new PromotionsService(context), service -> service.getPromotionsDataFromAPI("1001", false));
        assertEquals(2, database.promotionDao().getAllPromotionsData("1001").size());
        notified(new GymContactNumbersService(context, "1001"), GymContactNumbersService::getGymContactNumbers);
        assertEquals(2, database.gymContactNumbersDao().getAllGymContactNumbers("1001").size());
        AtomicReference<Object> schema = new AtomicReference<>();
        // This repository call takes the context wrapped in a WeakReference and reports through
        // the given observer rather than through a broadcast.
        repository.getMemberContactInfoSchema(new WeakReference<>(context), (o, data) -> schema.set(data), "1001", false);
        await(schema);
        // The stored schema for gym 1001 keeps the source the server sent.
        assertEquals("club", database.memberContactInfoSchemaDao().getMemberContactInfoSchema("1001").getSource());
        notified(new EventsService(context), service -> service.getEventsFromAPI("1001"));
        assertEquals("Morning Yoga", repository.getAllEventsFromDb("1001").get(0).getTitle());
        // Each load writes to its own table, so every check reads back only what its service
        // stored.
        notified(new NotificationsService(context), service -> service.getNotificationsFromAPI("1001"));
        assertEquals(2, repository.getAllNotificationsFromDb("1001").size());
    }

    @Test
    public void anUnknownLocationStillCompletesTheLoadsAndStoresNothing() throws Exception {
        // For an unknown gym the config service still broadcasts completion, so the wait ends, but
        // no features are stored.
        StandInApp.afterBroadcast(context, UpdateLocationConfigService.ACTION_COMPLETED,
                () -> new UpdateLocationConfigService(context, "9999").getUpdatedLocationConfigFromAPI());
        assertTrue(repository.getOfflineChainFeatures("9999").isEmpty());
        Object reply = notified(new GymContactNumbersService(context, "9999"), GymContactNumbersService::getGymContactNumbers);
        // The contact-number reply carries the API_RESPONSE_FAILED key, and nothing is stored for
        // 9999.
        assertTrue(new JSONObject(reply.toString()).has("API_RESPONSE_FAILED"));
        assertTrue(MiGymDatabase.getInstance(context).gymContactNumbersDao().getAllGymContactNumbers("9999").isEmpty());
    }

    @Test
    public void theSearchStoresMatchingLocationsOfEveryChainNearestFirst() throws Exception {
        // "it" is in the names of chain 101's gyms and in the city of chain 202's Jersey City gym.
        StandInApp.afterBroadcast(context, SearchChainGymsService.ACTION_COMPLETED,
                () -> new SearchChainGymsService(context).searchChainGyms("IT", "40.7178", "-74.0431"));
        // Builds "chain/gym" keys in the order the repository returns the stored search results.
        List<String> ids = new ArrayList<>();
        for (Gym gym : repository.getAllChainGymsFromDb()) {
            ids.add(gym.getChainId() + "/" + gym.getId());
        }
        // Gyms from both chains are stored, not only gyms from the selected chain 101. The
        // upper-case query "IT" matches the lower-case text named in the comment above, and the
        // gym nearest the given coordinates comes first.
        assertEquals(Arrays.asList("202/2002", "101/1002", "101/1001", "101/1003"), ids);
    }

    @Test
    public void theMembersBarcodeUpdateShowsInTheStoredProfile() throws Exception {
        AtomicReference<String> login = new AtomicReference<>();
        // Logs in with a direct POST through ApiClient, so a real token from the server is needed
        // before the barcode update.
        ApiClient.request(context, ApiClient.POST, "gyms/1001/login",
                new JSONObject().put("user_name", "member@example.com").put("password", "1234"), false, login::set);
        // Saves the login reply as the app's login data; the auth token for gym 1001 is then read
        // back from there.
        LoginUtil.generateLoginModelAndSaveLoginData(context, await(login), null, "member@example.com", "1234");
        String authToken = AuthTokenHelper.getAuthToken(context, "1001");

        BarcodeUpdateDAO barcodeUpdateDAO = new BarcodeUpdateDAO(context, repository);
        // The barcode update's payload is JSON text, and a success has status_code SUCCESS.
        Object reply = notified(barcodeUpdateDAO, dao -> dao.updateBarcodeInServer("1001", "M-1001", "B-777", authToken));
        assertEquals("SUCCESS", new JSONObject(reply.toString()).getString("status_code"));
        AtomicReference<Object> profile = new AtomicReference<>();
        // The profile fetch stores the user row again, so the new barcode can be read back from
        // the database.
        repository.getMemberProfileInfo(new WeakReference<>(context), (o, data) -> profile.set(data), authToken, true);
        await(profile);
        // The stored user is looked up by the encrypted auth token, not by gym or email.
        User user = repository.getMemberDataFromDb(AuthTokenHelper.getEncryptedAuthToken(context));
        assertEquals("Alex", user.getFirstName());
        // The stored membership number is the barcode that was just sent.
        assertEquals("B-777", user.getMembershipNumber());

        // The card sync sends the list of MembershipCard rows as its payload, and the first card
        // carries the updated number.
        Object cards = notified(new MembershipCardService(context), MembershipCardService::syncMembershipCards);
        assertEquals("B-777", ((List<MembershipCard>) cards).get(0).getMembershipCardNumber());
    }
}
