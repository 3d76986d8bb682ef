/*
 * Calls the reservation and wallet services directly, with no screens, against a StandInBackend
 * whose port is put into the production base URL. Each service reports through an Observable:
 * reply registers an observer, starts the request and waits on the looper until a notification
 * arrives. get reads backend state with a raw ApiClient GET, so tests can check spot counts and
 * bookings after each call. A plain Activity serves as the context, with gym 1001 selected before
 * any call, and each test except the last logs in first.
 */
package com.syterel.com.android.migym.ui.schedules.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.util.Base64;

import com.syterel.com.android.migym.data.local.business.GymConfig;
import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.local.room.MiGymDatabaseTest;
import com.syterel.com.android.migym.data.remote.network.ApiClient;
import com.syterel.com.android.migym.ui.StandInApp;
import com.syterel.com.android.migym.ui.home.main.toggleproductionandqa.controller.ToggleProductionQAController;
import com.syterel.com.android.migym.ui.schedules.model.CancelDetailsModel;
import com.syterel.com.android.migym.ui.schedules.model.LoginModel;
import com.syterel.com.android.migym.ui.schedules.model.WaitListDetailsModel;
import com.syterel.com.android.migym.util.app.login.LoginUtil;
import com.syterel.com.android.migym.util.app.reactive.Observable;
import com.syterel.com.android.migym.util.externallibraries.google.pay.model.JWTModel;
import com.syterel.com.android.migym.util.externallibraries.google.pay.service.GenerateJwtService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

import standin.backend.StandInBackend;

/**
 * The reservation and wallet calls against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservationCallsTest {

    private static final String GYM = "1001";
    private static final String MEMBER = "member@example.com";

    private StandInBackend backend;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        backend = StandInBackend.start(0);
        // The trailing slash lets the relative paths used by get, such as gyms/1001/..., be
        // appended directly.
        GymConfig.getInstance().setProductionBaseURL("http://127.0.0.1:" + backend.getPort() + "/");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Preferences.setSelectedGymIDInPreference(activity, GYM);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        MiGymDatabaseTest.closeDatabase();
    }

    /** Starts the request and returns what the service hands its observer. */
    private static Object reply(Observable service, Runnable request) throws InterruptedException {
        AtomicReference<Optional<Object>> reply = new AtomicReference<>();
        service.addObserver((observable, data) -> reply.set(Optional.ofNullable(data)));
        request.run();
        StandInApp.waitFor(() -> reply.get() != null);
        return reply.get().orElse(null);
    }

    /**
     * Sends a GET with no body and keeps the raw reply string, which is parsed as JSON once it
     * arrives.
     */
    private JSONObject get(String path) throws Exception {
        AtomicReference<String> reply = new AtomicReference<>();
        ApiClient.request(activity, ApiClient.GET, path, null, false, reply::set);
        StandInApp.waitFor(() -> reply.get() != null);
        return new JSONObject(reply.get());
    }

    private LoginModel login(String userName, String password, String gymId) throws InterruptedException {
        LoginService service = new LoginService(activity);
        return (LoginModel) reply(service, () -> service.authenticateUser(userName, password, gymId, true));
    }

    /**
     * Reads slots_available of the event from the backend, the count the booking and cancel
     * assertions compare.
     */
    private int slots(String eventId) throws Exception {
        return get("gyms/" + GYM + "/events/" + eventId).getInt("slots_available");
    }

    @Test
    public void bookingWithAPackageTakesASpotAndCancellingGivesItBack() throws Exception {
        login(MEMBER, "1234", GYM);
        PackageClassService booking = new PackageClassService(activity);
        // The booking reply is turned back into JSON through toString, and its booking_id is used
        // to cancel.
        JSONObject booked = new JSONObject(reply(booking,
                () -> booking.bookClassWithSelectedPackage("E100", "PK-10", GYM)).toString());

        assertEquals("SUCCESS", booked.getString("status_code"));
        // The worked counts: E100 drops to 2 spots after the booking and returns to 3 after the
        // cancel.
        assertEquals(2, slots("E100"));

        CancelClassService cancel = new CancelClassService(activity);
        CancelDetailsModel cancelled = (CancelDetailsModel) reply(cancel,
                () -> cancel.cancelClass(GYM, booked.optString("booking_id")));
        assertEquals("SUCCESS", cancelled.getStatusCode());
        assertEquals(3, slots("E100"));

        // Cancelling the same booking again must come back as an error with a non-empty message
        // rather than a second success.
        CancelDetailsModel again = (CancelDetailsModel) reply(cancel,
                () -> cancel.cancelClass(GYM, booked.optString("booking_id")));
        assertTrue(again.isErrorResponse());
        assertFalse(again.getErrorMessage().isEmpty());
    }

    @Test
    public void waitListPackagesThenAddAndRemove() throws Exception {
        login(MEMBER, "1234", GYM);
        WaitListPackagesService packages = new WaitListPackagesService(activity);
        WaitListDetailsModel offered = (WaitListDetailsModel) reply(packages,
                () -> packages.getEZFacilityWaitListPackages("E101", GYM));
        // The first package offered for E101 is PK-10, the package then used to join its wait
        // list.
        assertEquals("PK-10", offered.getWaitListPackageModels().get(0).getItemId());

        AddToWaitListService add = new AddToWaitListService(activity);
        WaitListDetailsModel added = (WaitListDetailsModel) reply(add, () -> add.addToWaitList("E101", "PK-10", GYM));
        assertTrue(added.isNotAnErrorResponse());
        assertEquals("SUCCESS", added.getStatusCode());
        // The first entry of the member's bookings must be the wait-list entry; its booking_id is
        // what removeFromWaitList takes.
        JSONObject waitListed = get("gyms/" + GYM + "/member/bookings").getJSONArray("bookings").getJSONObject(0);
        assertEquals("WAITLISTED", waitListed.getString("booking_status"));

        RemoveFromWaitListService remove = new RemoveFromWaitListService(activity);
        WaitListDetailsModel removed = (WaitListDetailsModel) reply(remove,
                () -> remove.removeFromWaitList(GYM, waitListed.optString("booking_id")));
        assertEquals("SUCCESS", removed.getStatusCode());
        // An empty list after removal shows that nothing else was booked in this test.
        assertEquals(0, get("gyms/" + GYM + "/member/bookings").getJSONArray("bookings").length());
    }

    @Test
    public void walletTokenForALoggedInMemberOnly() throws Exception {
        login(MEMBER, "1234", GYM);
        GenerateJwtService service = new GenerateJwtService(activity);
        JWTModel jwt = (JWTModel) reply(service, () -> service.generateJwt(GYM, "M-1001", "M-1001", "Alex", "M-1001"));

        // The JWT's middle segment is the URL-safe Base64 payload; it is decoded and searched as
        // text, not parsed.
        String payload = new String(Base64.decode(jwt.getJwt().split("\\.")[1], Base64.URL_SAFE));
        assertTrue(payload.contains("M-1001"));
        // The payload must name gym 1001 as iss and CODE_128 as type; the payload itself is the
        // failure message.
        assertTrue(payload, payload.contains("\"iss\":\"1001\"") && payload.contains("\"type\":\"CODE_128\""));

        LoginUtil.clearLoginData(activity, GYM);
        // After the login data for the gym is cleared, the same call hands its observer null.
        assertNull(reply(service, () -> service.generateJwt(GYM, "M-1001", "M-1001", "Alex", "M-1001")));
    }

    @Test
    public void theToggleSwitchesTheBaseUrl() {
        // Port 1 is only compared with ApiClient.getBaseUrl; no request is made to it.
        GymConfig.getInstance().setQABaseURL("http://127.0.0.1:1/");
        ToggleProductionQAController.setCurrentEnvironmentAsQA(activity);
        assertEquals("http://127.0.0.1:1/", ApiClient.getBaseUrl(activity));

        ToggleProductionQAController.createProductionQaToggleAlert(activity);
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(alert);
        // The alert's positive button switches the environment back, and idling runs any posted
        // work before the base URL is read.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(GymConfig.getInstance().getProductionBaseURL(), ApiClient.getBaseUrl(activity));
    }
}
