/*
 * Drives the reservation screens end to end under Robolectric against a StandInBackend. setUp
 * points the production base URL at the backend, selects chain 101 and gym 1001, and loads that
 * chain's gyms and events, so the schedules list has rows before any test runs. Tests then log in
 * through LoginService or the login form and open ReservationBaseActivity, either by tapping a
 * class row in SchedulesActivity or with an intent. The screen currently shown is always read as
 * the fragment in R.id.reservation_frame. Service replies arrive asynchronously, so every check
 * that depends on a reply goes through await, which runs the main looper until a condition holds.
 */
package com.syterel.com.android.migym.ui.schedules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syterel.com.android.migym.data.local.business.GymConfig;
import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.local.room.MiGymDatabaseTest;
import com.syterel.com.android.migym.data.remote.service.EventsService;
import com.syterel.com.android.migym.ui.StandInApp;
import com.syterel.com.android.migym.ui.schedules.activities.ReservationBaseActivity;
import com.syterel.com.android.migym.ui.schedules.activities.SchedulesActivity;
import com.syterel.com.android.migym.ui.schedules.service.AddToWaitListService;
import com.syterel.com.android.migym.ui.schedules.service.LoginService;
import com.syterel.com.android.migym.ui.schedules.service.PackageClassService;
import com.syterel.com.android.migym.ui.splashscreen.main.service.ChainGymsService;
import com.syterel.com.android.migym.util.app.other.AuthTokenHelper;
import com.syterel.com.migym.memberme.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import standin.backend.StandInBackend;

/**
 * The reservation screens as the schedules open them, against the stand-in backend: login, class
 * details, booking, packages, wait list, bookings list, calendar and the reserve page.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservationScreensTest {

    /**
     * The Robolectric application context is shared by preferences, services and AuthTokenHelper,
     * so login state written by one call is read by the others.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private StandInBackend backend;
    /**
     * Holds the controller of the last activity openClass built, so a test can recreate that same
     * activity later; it stays null until openClass runs.
     */
    private ActivityController<ReservationBaseActivity> reservation;

    @Before
    public void setUp() throws Exception {
        StandInApp.online(context);
        // The address is read back from the backend rather than fixed, so the production base URL
        // follows whatever port it listens on.
        backend = StandInBackend.start(0);
        GymConfig.getInstance().setProductionBaseURL(backend.getBaseUrl());
        // The chain and gym must be saved before the gyms and events requests below; gym 1001 is
        // also the gym every login and booking in these tests uses.
        Preferences.saveCurrentChainIDToPreference(context, "101");
        Preferences.setSelectedGymIDInPreference(context, "1001");
        // The chain gyms request is run through StandInApp.afterBroadcast with
        // ChainGymsService.ACTION_COMPLETED, so setUp goes on only after that broadcast and the
        // gyms are stored before events load.
        StandInApp.afterBroadcast(context, ChainGymsService.ACTION_COMPLETED,
                () -> new ChainGymsService(context, new ArrayList<>()).getChainGymFromApi());
        AtomicBoolean eventsStored = new AtomicBoolean();
        EventsService eventsService = new EventsService(context);
        // The observer sets the flag on the first notification, whatever data it carries; waiting
        // on it makes sure the stored events exist before SchedulesActivity builds its list.
        eventsService.addObserver((o, data) -> eventsStored.set(true));
        eventsService.getEventsFromAPI("1001");
        await(eventsStored::get);
    }

    @After
    public void tearDown() throws Exception {
        // The backend is stopped first and the database closed afterwards, so the next test starts
        // with a new backend and reopens the database.
        backend.stop();
        MiGymDatabaseTest.closeDatabase();
    }

    /** Runs the main looper until the condition holds, as the app's main thread would. */
    private static void await(BooleanSupplier condition) {
        try {
            StandInApp.waitFor(condition);
        } catch (InterruptedException e) {
            // On interrupt, the flag is restored and await returns without the condition holding,
            // so the assertions that follow fail instead of the test hanging.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Returns on the first observer notification whether or not the login succeeded, so a rejected
     * user name only shows up in later assertions.
     */
    private void logIn(String userName) {
        AtomicBoolean done = new AtomicBoolean();
        LoginService loginService = new LoginService(context);
        loginService.addObserver((o, data) -> done.set(true));
        loginService.authenticateUser(userName, "1234", "1001", false);
        await(done::get);
    }

    /** Opens the schedules, taps the class with this title and opens the screen the tap starts. */
    private FragmentActivity openClass(String title) {
        // setup() takes the activity through create, start and resume so the list is laid out; the
        // looper is then idled so the adapter has bound its rows before the view holders are read.
        SchedulesActivity schedules = Robolectric.buildActivity(SchedulesActivity.class).setup().get();
        RecyclerView list = findList(schedules.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();
        // Every row whose R.id.row_title matches is clicked, with no break, so two rows with the
        // same title would each start an activity while only the first started intent is used
        // below.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (title.equals(((TextView) row.findViewById(R.id.row_title)).getText().toString())) {
                row.performClick();
            }
        }
        // Under Robolectric the tap only records the intent; it must target
        // ReservationBaseActivity, and the same intent, extras included, then builds the activity
        // the test drives.
        Intent next = shadowOf(schedules).getNextStartedActivity();
        assertEquals(ReservationBaseActivity.class.getName(), next.getComponent().getClassName());
        reservation = Robolectric.buildActivity(ReservationBaseActivity.class, next).setup();
        return reservation.get();
    }

    /**
     * Depth-first search in child order; returns the first RecyclerView found, or null when the
     * tree has none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The reservation screens replace one another in R.id.reservation_frame, so the fragment found
     * there is the one on screen; it is null while nothing has been added.
     */
    private static Fragment top(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.reservation_frame);
    }

    private static String text(FragmentActivity activity, int id) {
        // requireView throws if the top fragment has no view yet, so this is only called once a
        // screen is known to be showing.
        return ((TextView) top(activity).requireView().findViewById(id)).getText().toString();
    }

    private static void click(FragmentActivity activity, int id) {
        View view = top(activity).requireView().findViewById(id);
        // Checking visibility first makes a tap on a hidden button fail the test, because
        // performClick would still run the listener of an invisible view.
        assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
    }

    /** Waits for the class details, then taps the given button. */
    private static void whenDetailsShown(FragmentActivity activity, String className, int buttonId) {
        // Waiting until the name shows this class means the reply has filled the details and set
        // the buttons before one is tapped.
        await(() -> className.equals(text(activity, R.id.class_details_name)));
        click(activity, buttonId);
    }

    private static void tapPackage(FragmentActivity activity, int position) {
        // Idling first lets the package list bind its rows, since findViewHolderForAdapterPosition
        // only finds rows that have been bound.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView packages = top(activity).requireView().findViewById(R.id.packages_recycler_view);
        packages.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The text of the app's last toast, which has its own layout. */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown; otherwise it reads the message from
        // R.id.text_view_toast_message, because the app's toasts use their own layout.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.text_view_toast_message)).getText().toString();
    }

    @Test
    public void theLoginFormRejectsEmptyAndWrongCredentialsThenLogsInAndShowsTheClass() {
        // Nobody is logged in, so opening the class shows the login form, and its fields are read
        // from the top fragment.
        FragmentActivity activity = openClass("Morning Yoga");
        View form = top(activity).requireView();
        EditText userName = form.findViewById(R.id.edit_username);
        EditText password = form.findViewById(R.id.edit_password);

        // Only the user name is filled in, so the form rejects the empty password with the
        // required-fields dialog before any request is made.
        userName.setText("member@example.com");
        form.findViewById(R.id.login_button).performClick();
        assertEquals(context.getString(R.string.required_fields_header),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        password.setText("wrong");
        form.findViewById(R.id.login_button).performClick();
        // The form clears the password after a rejected login, so an empty field is the sign that
        // the reply has arrived and the error dialog can be read.
        await(() -> password.getText().length() == 0);
        assertEquals("The user name or password is not correct.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(AuthTokenHelper.isUserLoggedIn(context, "1001"));

        password.setText("1234");
        form.findViewById(R.id.login_button).performClick();
        // Success needs three things: a token for gym 1001, a fragment in the frame, which is null
        // while screens swap, and a fragment tagged ClassDetailsFragment; the null check keeps
        // getTag from being called on nothing.
        await(() -> AuthTokenHelper.isUserLoggedIn(context, "1001") && top(activity) != null
                && "ClassDetailsFragment".equals(top(activity).getTag()));
        assertEquals("You are logged in to Sample Fitness Midtown booking system.", toast());
        await(() -> "Morning Yoga".equals(text(activity, R.id.class_details_name)));

        // Back from the details finishes the activity instead of returning to the login form it
        // replaced.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLoginForAnotherScreenFinishesWithItsResult() {
        // Selected event -1 and the finishOnBackNavigation extra open the activity as a login for
        // another screen, which must finish with RESULT_OK once the login succeeds.
        Preferences.setSelectedEventIdToPreference(context, "-1");
        Intent intent = new Intent(context, ReservationBaseActivity.class).putExtra("finishOnBackNavigation", true);
        // The login form is re-created, as when the phone turns, before the member logs in.
        FragmentActivity activity = Robolectric.buildActivity(ReservationBaseActivity.class, intent).setup().recreate().get();
        View form = top(activity).requireView();
        ((EditText) form.findViewById(R.id.edit_username)).setText("member@example.com");
        ((EditText) form.findViewById(R.id.edit_password)).setText("1234");
        form.findViewById(R.id.login_button).performClick();
        // The activity finishing is the only sign that the login reply was handled; the result
        // code is read after that.
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void forgotPasswordOpensItsLink() {
        FragmentActivity activity = openClass("Morning Yoga");
        // The link is hidden at first, so the test waits for it; otherwise the visibility
        // assertion in click would fail.
        await(() -> top(activity).requireView().findViewById(R.id.change_password_textview).getVisibility() == View.VISIBLE);
        click(activity, R.id.change_password_textview);
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // Only the scheme of the link is checked, not the full address.
        assertTrue(link.getDataString().startsWith("http"));
    }

    @Test
    public void bookingWithTheMembersPackageShowsTheSuccessViewWhichAddsTheClassToTheCalendar() {
        // Logging in through the service first makes opening the class go straight to its details
        // instead of the login form.
        logIn("member@example.com");
        FragmentActivity activity = openClass("HIIT Circuit");
        whenDetailsShown(activity, "HIIT Circuit", R.id.class_details_book_button);
        // findViewById stays null until the success view replaces the details, so a non-null view
        // means the booking reply arrived.
        await(() -> top(activity).requireView().findViewById(R.id.booking_confirmed_text) != null);
        assertEquals(context.getString(R.string.booking_confirmed), text(activity, R.id.booking_confirmed_text));
        assertEquals("4 spots left", text(activity, R.id.booking_success_spots_remain));

        // The calendar intent is an ACTION_EDIT whose title joins the class name and the gym name
        // with " @ ".
        click(activity, R.id.add_to_calendar_button);
        Intent calendar = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, calendar.getAction());
        assertEquals("HIIT Circuit @ Sample Fitness Midtown", calendar.getStringExtra(CalendarContract.Events.TITLE));
    }

    @Test
    public void aPurchaseRequiredReplyListsThePackagesToBuyAndAPackageBooksTheClass() {
        // This member's booking reply asks for a purchase, so tapping Book leads to the package
        // list instead of a success view.
        logIn("guest@example.com");
        FragmentActivity activity = openClass("Morning Yoga");
        whenDetailsShown(activity, "Morning Yoga", R.id.class_details_book_button);
        await(() -> "PackageDetailsFragment".equals(top(activity).getTag()));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView packages = top(activity).requireView().findViewById(R.id.packages_recycler_view);
        // The reply offers two packages, and the first row is the package the recreated screen
        // books with.
        assertEquals(2, packages.getAdapter().getItemCount());
        assertEquals("10 Class Pass", ((TextView) packages.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.row_title)).getText().toString());

        // A re-created screen still books this class.
        FragmentActivity recreated = reservation.recreate().get();
        tapPackage(recreated, 0);
        await(() -> top(recreated).requireView().findViewById(R.id.booking_confirmed_text) != null);
        assertEquals(context.getString(R.string.booking_confirmed), text(recreated, R.id.booking_confirmed_text));
        assertEquals("2 spots left", text(recreated, R.id.booking_success_spots_remain));
    }

    @Test
    public void aFullClassJoinsTheWaitListWithAPackage() {
        logIn("member@example.com");
        // This class is full, so Book also leads to the package list, and choosing a package joins
        // the wait list instead of booking.
        FragmentActivity activity = openClass("Spin Express");
        whenDetailsShown(activity, "Spin Express", R.id.class_details_book_button);
        await(() -> "PackageDetailsFragment".equals(top(activity).getTag()));
        tapPackage(activity, 0);
        await(() -> top(activity).requireView().findViewById(R.id.booking_confirmed_text) != null);
        assertEquals("You have been added to the waitlist for Spin Express.", toast());
        assertEquals(context.getString(R.string.waitlist_confirmed), text(activity, R.id.booking_confirmed_text));
    }

    @Test
    public void aBookingIsCancelledAndAWaitListLeftFromTheBookingsList() {
        logIn("member@example.com");
        // One counter serves both services; waiting for 1 and then 2 makes the wait-list call
        // start only after the booking reply.
        AtomicInteger replies = new AtomicInteger();
        PackageClassService booking = new PackageClassService(context);
        booking.addObserver((o, data) -> replies.incrementAndGet());
        booking.bookClassWithSelectedPackage("E102", "PK-10", "1001");
        await(() -> replies.get() == 1);
        AddToWaitListService waitList = new AddToWaitListService(context);
        waitList.addObserver((o, data) -> replies.incrementAndGet());
        waitList.addToWaitList("E101", "PK-10", "1001");
        await(() -> replies.get() == 2);

        // The isReservationList extra opens the member's bookings list instead of a class.
        Intent intent = new Intent(context, ReservationBaseActivity.class).putExtra("isReservationList", true);
        FragmentActivity activity = Robolectric.buildActivity(ReservationBaseActivity.class, intent).setup().get();
        RecyclerView bookings = top(activity).requireView().findViewById(R.id.bookings_recycler_view);
        // The list fills from a reply, so the test waits for both entries and then idles the
        // looper so their rows are bound.
        await(() -> bookings.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        // The first row is the booked HIIT Circuit and opens its class details, where Cancel is
        // tapped.
        bookings.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> "ClassDetailsFragment".equals(top(activity).getTag()));
        whenDetailsShown(activity, "HIIT Circuit", R.id.class_details_cancel_button);
        await(() -> "Booking cancelled".equals(toast()));
        // A cancelled booking shows the Book button again on the same details screen.
        await(() -> top(activity).requireView().findViewById(R.id.class_details_book_button).getVisibility() == View.VISIBLE);

        // Back returns to the bookings list, whose view is looked up again and should now hold
        // only the wait-list entry.
        activity.onBackPressed();
        RecyclerView reloaded = top(activity).requireView().findViewById(R.id.bookings_recycler_view);
        await(() -> reloaded.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        reloaded.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> "ClassDetailsFragment".equals(top(activity).getTag()));
        whenDetailsShown(activity, "Spin Express", R.id.class_details_cancel_button);
        await(() -> "Removed from the wait list".equals(toast()));
    }

    @Test
    public void theReserveDialogLoadsTheClassesReserveUrl() {
        logIn("member@example.com");
        FragmentActivity activity = openClass("Morning Yoga");
        // Reserve opens ReserveDialogFragment, found by tag, whose WebView loads the reserve page
        // of event E100.
        whenDetailsShown(activity, "Morning Yoga", R.id.class_details_reserve_button);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ReserveDialogFragment");
        assertNotNull(dialog);
        WebView webView = dialog.getDialog().findViewById(R.id.web_view_reserve_web);
        assertEquals("https://www.sample-fitness.example/reserve/E100", shadowOf(webView).getLastLoadedUrl());

        // A script alert on the page is answered, so the script goes on.
        AtomicBoolean answered = new AtomicBoolean();
        // The JsResult reports its result to the receiver; onJsAlert returning true means the
        // chrome client handled the alert, and a true result means it confirmed it so the page's
        // script goes on.
        JsResult alert = new JsResult(result -> answered.set(result.getResult()));
        assertTrue(shadowOf(webView).getWebChromeClient().onJsAlert(webView, "https://www.sample-fitness.example/reserve/E100", "Reserved", alert));
        assertTrue(answered.get());
    }
}
