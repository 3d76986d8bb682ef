/*
 * Exercises TryUsActivity and TermsAndConditionsActivity against the data of a StandInApp that
 * setUp builds fresh for each test and tearDown stops. submit fills the whole form, ticks consent,
 * clicks submit and returns the message of the latest alert, so each validation rule is checked by
 * leaving out one field. The other tests follow a valid submit through the email intent and its
 * result to the stored and shown pass, check that a stored pass replaces the form on a later
 * visit, and check that the terms screen and back navigation form a loop.
 */
package com.syterel.com.android.migym.ui.tryus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.syterel.com.android.migym.data.local.room.entity.FreeTrialPass;
import com.syterel.com.android.migym.data.repository.injection.Injection;
import com.syterel.com.android.migym.ui.StandInApp;
import com.syterel.com.android.migym.ui.tryus.main.TryUsActivity;
import com.syterel.com.android.migym.ui.tryus.terms.TermsAndConditionsActivity;
import com.syterel.com.migym.memberme.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/**
 * Try Us as the home tile opens it, at gym 1001 of the stand-in's chain 101.
 */
@RunWith(RobolectricTestRunner.class)
public class TryUsActivityTest {

    /**
     * Its context is used to seed a free trial pass in aSecondVisit....
     */
    private StandInApp app;

    @Before
    public void setUp() throws Exception {
        app = new StandInApp();
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    /**
     * Fills all four fields and ticks consent, so a test leaves out exactly one field by passing
     * an empty string for it.
     */
    private static String submit(Activity tryUs, String first, String last, String email, String phone) {
        ((TextView) tryUs.findViewById(R.id.edit_text_first_name)).setText(first);
        ((TextView) tryUs.findViewById(R.id.edit_text_last_name)).setText(last);
        ((TextView) tryUs.findViewById(R.id.edit_text_email)).setText(email);
        ((TextView) tryUs.findViewById(R.id.edit_text_phone_number)).setText(phone);
        ((CheckBox) tryUs.findViewById(R.id.checkbox_consent)).setChecked(true);
        tryUs.findViewById(R.id.migym_button_submit).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no alert has been shown yet in this test; otherwise returns the text
        // of the latest alert's message.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theFormListsTheChainsGymsAndEachMissingFieldAndABadEmailShowTheirMessage() {
        // setup runs create, start and resume, so the form and the spinner are already filled.
        TryUsActivity tryUs = Robolectric.buildActivity(TryUsActivity.class).setup().get();
        Spinner gyms = tryUs.findViewById(R.id.spinner_gym_locations);
        // The chain's three gyms are listed, with Sample Fitness Midtown selected first.
        assertEquals(3, gyms.getCount());
        assertEquals("Sample Fitness Midtown", ((TextView) gyms.getSelectedView()).getText().toString());
        String required = tryUs.getString(R.string.required_fields_message);
        // Each of the next four calls leaves out a different field, and each must give the same
        // required-fields message.
        assertEquals(required, submit(tryUs, "Jo", "Doe", "", "2125550100"));
        assertEquals(required, submit(tryUs, "", "Doe", "jo@example.com", "2125550100"));
        assertEquals(required, submit(tryUs, "Jo", "", "jo@example.com", "2125550100"));
        assertEquals(required, submit(tryUs, "Jo", "Doe", "jo@example.com", ""));
        // An email address with no dot after the @ gives the invalid-email message instead.
        assertEquals(tryUs.getString(R.string.referral_enter_valid_email),
                submit(tryUs, "Jo", "Doe", "jo@example", "2125550100"));
        // None of the invalid submits may start another activity.
        assertTrue(shadowOf(tryUs).getNextStartedActivity() == null);
    }

    @Test
    public void aGoodFormStoresThePassOpensTheEmailAndShowsThePass() {
        TryUsActivity tryUs = Robolectric.buildActivity(TryUsActivity.class).setup().get();
        submit(tryUs, "Jo", "Doe", "jo@example.com", "2125550100");

        // A valid submit starts an ACTION_SENDTO intent for a result. Its body names the selected
        // gym, and its first recipient is the trial address of that gym.
        ShadowActivity.IntentForResult email = shadowOf(tryUs).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_SENDTO, email.intent.getAction());
        assertTrue(email.intent.getStringExtra(Intent.EXTRA_TEXT).contains("Location: Sample Fitness Midtown"));
        assertEquals("trials.midtown@sample-fitness.example", email.intent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Delivering RESULT_OK back to the activity is the step after which the pass is stored and
        // shown.
        shadowOf(tryUs).receiveResult(email.intent, Activity.RESULT_OK, null);

        // The pass is stored under gym 1001, with the first and last names joined by a space.
        List<FreeTrialPass> passes = Injection.provideMiGymRepository(tryUs).getFreeTrialPassesFromDb("1001");
        assertEquals("Jo Doe", passes.get(0).getNameOfUser());
        assertEquals(View.VISIBLE, tryUs.findViewById(R.id.linear_layout_free_trialpass).getVisibility());
        assertEquals("Jo Doe", text(tryUs, R.id.text_view_first_name));
        assertEquals("Sample Fitness Midtown", text(tryUs, R.id.text_view_free_trial_pass_gym_address));
    }

    @Test
    public void aSecondVisitOffersTheStoredPass() {
        // The pass is saved before the screen is built, so onCreate already finds it.
        Injection.provideMiGymRepository(app.context).saveAllFreeTrialPassDataToDb("01-02-2027", "1001",
                "Sample Fitness Midtown", "Jo Doe", "2125550100");
        TryUsActivity tryUs = Robolectric.buildActivity(TryUsActivity.class).setup().get();
        // The form's scroll view is hidden and the stored pass is shown in its place.
        assertEquals(View.GONE, tryUs.findViewById(R.id.scroll_view_trialpass).getVisibility());
        assertEquals("Jo Doe", text(tryUs, R.id.text_view_first_name));
        // The valid-from text is the label string, a space, and the stored date.
        assertEquals(tryUs.getString(R.string.try_us_valid_from) + " 01-02-2027",
                text(tryUs, R.id.text_view_valid_from_date));
    }

    @Test
    public void theTermsScreenShowsTheGymsTermsAndGoesBackToTryUs() {
        TryUsActivity tryUs = Robolectric.buildActivity(TryUsActivity.class).setup().get();
        // The terms button starts TermsAndConditionsActivity and finishes Try Us.
        tryUs.findViewById(R.id.terms_and_conditions_button).performClick();
        Intent next = shadowOf(tryUs).getNextStartedActivity();
        assertEquals(TermsAndConditionsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(tryUs.isFinishing());

        // The terms screen is built from the same intent, so it gets whatever extras Try Us put in
        // it.
        TermsAndConditionsActivity terms = Robolectric.buildActivity(TermsAndConditionsActivity.class, next).setup().get();
        assertEquals("Sample Fitness Midtown", text(terms, R.id.text_terms_and_conditions_gym_name));
        assertEquals("Members follow the house rules of the club.", text(terms, R.id.text_terms_and_conditions_details));
        // Because Try Us was finished, back must start TryUsActivity again.
        terms.onBackPressed();
        assertEquals(TryUsActivity.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
    }
}
