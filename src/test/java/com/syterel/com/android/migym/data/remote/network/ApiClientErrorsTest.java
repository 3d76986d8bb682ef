/*
 * Runs the app's network stack against a StandInBackend on a local port to check how it handles
 * error replies. setUp points GymConfig's production base URL at that server, builds an Activity
 * so that dialogs and toasts can be shown, selects chain 101 and gym 1001, and saves that gym to
 * the database. One case sends a stale token and expects a silent re-login with the saved
 * password: it succeeds for one password and ends in a log-out alert for another. The other case
 * asks about an unknown gym and expects a single inactive-location alert until that alert is
 * dismissed. tearDown stops the server and closes the database.
 */
package com.syterel.com.android.migym.data.remote.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import com.syterel.com.android.migym.data.local.business.GymConfig;
import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.local.room.MiGymDatabaseTest;
import com.syterel.com.android.migym.data.local.room.entity.Gym;
import com.syterel.com.android.migym.data.remote.util.InactiveChainOrGymUtil;
import com.syterel.com.android.migym.data.repository.injection.Injection;
import com.syterel.com.android.migym.ui.StandInApp;
import com.syterel.com.android.migym.ui.barcode.list.dao.BarcodeUpdateDAO;
import com.syterel.com.android.migym.ui.contactus.main.service.GymContactNumbersService;
import com.syterel.com.android.migym.util.app.login.LoginUtil;
import com.syterel.com.android.migym.util.app.other.AuthTokenHelper;
import com.syterel.com.migym.memberme.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import standin.backend.StandInBackend;

/**
 * What the app does with the backend's error replies: the silent re-login after an auth error and
 * the alert for a gym the backend no longer knows.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientErrorsTest {

    /**
     * The one gym id used for the preferences, the saved Gym row and every request.
     */
    private static final String GYM = "1001";
    private StandInBackend backend;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // The server is started with 0, and its actual port is read back with getPort rather than
        // fixed.
        backend = StandInBackend.start(0);
        GymConfig.getInstance().setProductionBaseURL("http://127.0.0.1:" + backend.getPort() + "/");
        // An Activity rather than the application, because the alerts asserted below need an
        // Activity context on Android.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Preferences.saveCurrentChainIDToPreference(activity, "101");
        Preferences.setSelectedGymIDInPreference(activity, GYM);
        Gym gym = new Gym();
        gym.setId(GYM);
        gym.setChainId("101");
        gym.setName("Midtown");
        // Saves the selected gym in the repository so the calls under test can find the current
        // gym's data.
        Injection.provideMiGymRepository(activity).saveCurrentGymDataToDb(gym);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        MiGymDatabaseTest.closeDatabase();
    }

    /**
     * Saves login data with the given password and a stale token, then sends a barcode update with
     * that token. It returns once the DAO's observer has received any reply. The password decides
     * the re-login result: "1234" succeeds and "0000" does not.
     */
    private void updateBarcodeWithStaleToken(String password) throws InterruptedException {
        LoginUtil.saveLoginData(activity, GYM, "member@example.com", password, "stale-token");
        AtomicReference<Object> reply = new AtomicReference<>();
        BarcodeUpdateDAO dao = new BarcodeUpdateDAO(activity, Injection.provideMiGymRepository(activity));
        dao.addObserver((observable, data) -> reply.set(data));
        dao.updateBarcodeInServer(GYM, "M-1001", "NEW-1", "stale-token");
        // Waits for the reply slot to become non-null; it is not cleared between calls because
        // each call builds a new reference.
        StandInApp.waitFor(() -> reply.get() != null);
    }

    @Test
    public void anAuthErrorLogsInAgainWithTheKeptCredentialsOrAsksForANewLogin() throws Exception {
        updateBarcodeWithStaleToken("1234");
        // The toast comes from the re-login that follows the auth error, not from the barcode
        // reply.
        StandInApp.waitFor(() -> ShadowToast.getLatestToast() != null);
        // The toast uses a custom view, so its text is read from that view's message TextView.
        TextView toastText = ShadowToast.getLatestToast().getView().findViewById(R.id.text_view_toast_message);
        assertEquals("Please try again", toastText.getText().toString());
        // A successful re-login stores a new, non-empty token in place of the stale one.
        String freshToken = AuthTokenHelper.getAuthToken(activity, GYM);
        assertFalse(freshToken.isEmpty());
        assertNotEquals("stale-token", freshToken);
        // The auto-recovery retry count is back to 0 after a successful recovery.
        assertEquals(0, Preferences.getAutoRecoveryRetryCount(activity));

        // The same flow with a password the server rejects, so the re-login fails.
        updateBarcodeWithStaleToken("0000");
        StandInApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // endsWith is used because the alert message has more text before the please-login-again
        // string.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .endsWith(activity.getString(R.string.please_login_again)));
        // A failed recovery logs the user out and still resets the retry count to 0.
        assertFalse(AuthTokenHelper.isUserLoggedIn(activity, GYM));
        assertEquals(0, Preferences.getAutoRecoveryRetryCount(activity));
    }

    @Test
    public void anUnknownGymShowsTheInactiveLocationAlertOnce() throws Exception {
        AtomicReference<Object> reply = new AtomicReference<>();
        // Gym 9999 is unknown to the backend, so its contact-number request gets the error reply.
        GymContactNumbersService service = new GymContactNumbersService(activity, "9999");
        service.addObserver((observable, data) -> reply.set(data));
        service.getGymContactNumbers();
        StandInApp.waitFor(() -> reply.get() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(alert);
        // The expected text comes from InactiveChainOrGymUtil with false as its flag.
        assertEquals(InactiveChainOrGymUtil.getInactiveAlertMessage(activity, false), shadowOf(alert).getMessage().toString());

        // Clears the reply so that the wait below needs the second reply and does not return on
        // the first.
        reply.set(null);
        service.getGymContactNumbers();
        StandInApp.waitFor(() -> reply.get() != null);
        // The second error reply opens no new dialog while the first is still showing.
        assertSame(alert, ShadowAlertDialog.getLatestAlertDialog());

        // Closed with back, the alert comes again with the next such reply.
        alert.cancel();
        // Runs the main looper so the cancel takes effect before the next request is made.
        shadowOf(Looper.getMainLooper()).idle();
        reply.set(null);
        service.getGymContactNumbers();
        StandInApp.waitFor(() -> reply.get() != null);
        // Once the alert has been cancelled, the next error reply shows a new dialog instance.
        assertNotSame(alert, ShadowAlertDialog.getLatestAlertDialog());
    }
}
