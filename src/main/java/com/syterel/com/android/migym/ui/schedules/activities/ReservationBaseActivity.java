/*
 * Picks the first reservation screen on a fresh creation and routes the back key among fragments
 * in a single frame built in code. The login check against the selected gym decides between the
 * login form and the booking content; the IS_RESERVATION_LIST extra then picks the bookings list
 * or the class details. The frame's id has to be set before anything is added, because the add,
 * the restore and every back-key lookup find fragments by that id.
 */
package com.syterel.com.android.migym.ui.schedules.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.ui.bookings.main.BookingsFragment;
import com.syterel.com.android.migym.ui.schedules.fragment.ClassDetailsFragment;
import com.syterel.com.android.migym.ui.schedules.fragment.LoginFragment;
import com.syterel.com.android.migym.util.app.other.AuthTokenHelper;
import com.syterel.com.migym.memberme.R;

/**
 * Hosts the reservation screens in one frame: the login form when the member is not logged in at
 * the selected gym, else the member's bookings or the selected class. Callers that wait for a
 * login get RESULT_OK when the form finishes this screen after a successful login.
 */
public class ReservationBaseActivity extends AppCompatActivity {

    /**
     * Intent extra keys read in onCreate; each defaults to false when the caller leaves it out.
     */
    public static final String FINISH_ON_BACK_NAVIGATION = "finishOnBackNavigation";
    public static final String AUTO_RECOVERY_FAILED_SCENARIO = "autoRecoveryFailedScenario";
    public static final String IS_RESERVATION_LIST = "isReservationList";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(R.id.reservation_frame);
        setContentView(frame);
        // After recreation the fragment manager restores the frame's fragments itself, and adding
        // again would stack a second copy over them.
        if (savedInstanceState != null) {
            return;
        }
        boolean isReservationList = getIntent().getBooleanExtra(IS_RESERVATION_LIST, false);
        Fragment fragment;
        // The login state is checked for the gym in the preference, so being logged in at another
        // gym still shows the form.
        if (!AuthTokenHelper.isUserLoggedIn(this, Preferences.getSelectedGymIDFromPreference(this))) {
            fragment = new LoginFragment(null, isReservationList, getIntent().getBooleanExtra(FINISH_ON_BACK_NAVIGATION, false),
                    false, false, false, getIntent().getBooleanExtra(AUTO_RECOVERY_FAILED_SCENARIO, false));
        } else if (isReservationList) {
            fragment = new BookingsFragment();
        } else {
            fragment = new ClassDetailsFragment(false, false, false, false, false);
        }
        // The first screen is not put on the back stack, so back from it leaves the activity
        // through super.onBackPressed.
        getSupportFragmentManager().beginTransaction().add(R.id.reservation_frame, fragment).commit();
    }

    /**
     * Back on the login form goes where the form sends it; elsewhere it goes back one screen, and
     * leaves this screen when that would show the form again after its login.
     */
    @Override
    public void onBackPressed() {
        // The frame holds stacked fragments, and findFragmentById returns the one added last, the
        // one on screen.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.reservation_frame);
        if (current instanceof LoginFragment) {
            ((LoginFragment) current).onGoBackKeyPressed();
        } else {
            // The superclass pops the fragment back stack when it has entries, otherwise it
            // finishes the activity.
            super.onBackPressed();
            // Checked after the pop: when it uncovered a login form while the member is now logged
            // in at the selected gym, the activity closes instead of showing the form again.
            if (getSupportFragmentManager().findFragmentById(R.id.reservation_frame) instanceof LoginFragment
                    && AuthTokenHelper.isUserLoggedIn(this, Preferences.getSelectedGymIDFromPreference(this))) {
                finish();
            }
        }
    }
}
