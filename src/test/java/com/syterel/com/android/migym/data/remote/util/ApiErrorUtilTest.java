/*
 * Tests ApiErrorUtil from both ends. It parses error JSON into an ErrorDialogObject with fallback
 * values, wraps a server error object into a failure JSON that the same parser reads back, and
 * decides whether a response counts as an error. It also shows an error as a dialog, a toast or a
 * separate Error404AlertActivity. The 404 path sets a global flag in GymConstants that blocks a
 * second error screen, and the @After method resets that flag so one test's screen cannot suppress
 * another's. Under Robolectric, dialogs, toasts and started intents are read from its shadows.
 */
package com.syterel.com.android.migym.data.remote.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.syterel.com.android.migym.data.remote.model.ErrorDialogObject;
import com.syterel.com.android.migym.ui.base.activities.Error404AlertActivity;
import com.syterel.com.android.migym.util.app.constants.GymConstants;
import com.syterel.com.migym.memberme.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ApiErrorUtilTest {

    @After
    public void resetFlag() {
        // Runs after every test, passed or failed. Without this reset, a test that left the flag
        // true would make later 404 calls start no screen at all.
        GymConstants.setIs404ErrorActivityShowing(false);
    }

    /**
     * Builds the ErrorDialogObject that showAPIErrorMessage takes, so the display tests do not
     * depend on JSON parsing.
     */
    private static ErrorDialogObject error(String title, String message, String code) {
        ErrorDialogObject error = new ErrorDialogObject();
        error.setTitle(title);
        error.setMessage(message);
        error.setCode(code);
        return error;
    }

    @Test
    public void errorJsonGivesTitleMessageAndCodeWithDefaults() {
        ErrorDialogObject full = ApiErrorUtil.getErrorMessage(
                "{\"error_title\":\"Login Failed\",\"error_message\":\"Wrong PIN\",\"error_code\":\"mg_invalid_login\"}");
        assertEquals("Login Failed", full.getTitle());
        assertEquals("Wrong PIN", full.getMessage());
        assertEquals("mg_invalid_login", full.getCode());

        // Missing keys fall back field by field: with only error_message present, the given
        // message is kept while the title becomes "Whoops" and the code "0".
        ErrorDialogObject partial = ApiErrorUtil.getErrorMessage("{\"error_message\":\"Wrong PIN\"}");
        assertEquals("Whoops", partial.getTitle());
        assertEquals("Wrong PIN", partial.getMessage());
        assertEquals("0", partial.getCode());

        // Input that is not JSON yields defaults for every field, the message "Error" included,
        // and no exception reaches the caller.
        ErrorDialogObject broken = ApiErrorUtil.getErrorMessage("not json");
        assertEquals("Whoops", broken.getTitle());
        assertEquals("Error", broken.getMessage());
        assertEquals("0", broken.getCode());
    }

    @Test
    public void serverErrorBecomesFailureJsonThatParsesBack() throws Exception {
        // The default locale is switched to France so the choice of message language can be
        // checked. The finally block restores it because Locale.setDefault is JVM-wide and would
        // leak into later tests.
        Locale original = Locale.getDefault();
        Locale.setDefault(Locale.FRANCE);
        try {
            JSONObject error = new JSONObject("{\"code\":\"mg_unknown\",\"message\":{\"en\":\"Try later\"}}");
            // retrieveAPIErrorResponse returns a String, so it is parsed again here to check the
            // flags it adds: API_RESPONSE_FAILED true and status_code FAILURE.
            JSONObject failure = new JSONObject(ApiErrorUtil.retrieveAPIErrorResponse(error));
            assertTrue(failure.getBoolean("API_RESPONSE_FAILED"));
            assertEquals("FAILURE", failure.getString("status_code"));

            // In the round trip, the failure JSON gives back the server's code and its en message.
            // The title "Request Failed" belongs to code mg_unknown, while the next case with
            // mg_invalid_login gets a different title, so the title is chosen by the code.
            ErrorDialogObject parsed = ApiErrorUtil.getErrorMessage(failure.toString());
            assertEquals("Request Failed", parsed.getTitle());
            assertEquals("Try later", parsed.getMessage());
            assertEquals("mg_unknown", parsed.getCode());

            // With an fr entry present and a French default locale, the message comes from fr
            // ("Mauvais") rather than en.
            JSONObject french = new JSONObject("{\"code\":\"mg_invalid_login\",\"message\":{\"en\":\"Bad\",\"fr\":\"Mauvais\"}}");
            ErrorDialogObject translated = ApiErrorUtil.getErrorMessage(ApiErrorUtil.retrieveAPIErrorResponse(french));
            assertEquals("Login Failed", translated.getTitle());
            assertEquals("Mauvais", translated.getMessage());
        } finally {
            Locale.setDefault(original);
        }
    }

    @Test
    public void errorKeyCountsUnlessStatusIs402() throws Exception {
        // An error key makes a response count as an error at status 400 but not at 402, and
        // without an error key even status 400 is not an error.
        assertTrue(ApiErrorUtil.isResponseContainsError(new JSONObject("{\"status_code\":\"400\",\"error\":{}}")));
        assertFalse(ApiErrorUtil.isResponseContainsError(new JSONObject("{\"status_code\":\"402\",\"error\":{}}")));
        assertFalse(ApiErrorUtil.isResponseContainsError(new JSONObject("{\"status_code\":\"400\"}")));
    }

    @Test
    public void otherCodesShowTheDialogOrTheToast() {
        // A plain Activity set up by Robolectric is enough to host the dialog and the toast.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // With the third argument true, the call shows an AlertDialog carrying the error's title
        // and message, and no toast appears alongside it.
        ApiErrorUtil.showAPIErrorMessage(activity, error("Session Expired", "Log in again", "mg_invalid_auth_token"), true, true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Session Expired", shadowOf(dialog).getTitle().toString());
        assertEquals("Log in again", shadowOf(dialog).getMessage().toString());
        assertNull(ShadowToast.getLatestToast());

        // With the third argument false, the same call shows a custom toast instead. Its text is
        // read by id text_view_toast_message from the toast's own view, and no activity is
        // started.
        ApiErrorUtil.showAPIErrorMessage(activity, error("Whoops", "Saved offline", "0"), false, true);
        TextView toastText = ShadowToast.getLatestToast().getView().findViewById(R.id.text_view_toast_message);
        assertEquals("Saved offline", toastText.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void code404OpensOneErrorScreenThatClearsTheFlagWhenClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Code "404" takes neither the dialog nor the toast: it starts Error404AlertActivity,
        // finishes the calling activity and sets the GymConstants flag.
        ApiErrorUtil.showAPIErrorMessage(activity, error("Not Found", "This club has moved", "404"), true, false);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Error404AlertActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(GymConstants.isIs404ErrorActivityShowing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // While the flag is set, a 404 from another activity starts nothing and leaves that
        // activity open, so only one error screen exists at a time.
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        ApiErrorUtil.showAPIErrorMessage(second, error("Not Found", "Again", "404"), true, false);
        assertNull(shadowOf(second).getNextStartedActivity());
        assertFalse(second.isFinishing());

        // The captured intent launches the real error screen, which shows the title and message
        // the intent carries.
        ActivityController<Error404AlertActivity> controller = Robolectric.buildActivity(Error404AlertActivity.class, started).setup();
        Error404AlertActivity errorScreen = controller.get();
        assertEquals("Not Found", ((TextView) errorScreen.findViewById(R.id.error_404_title)).getText().toString());
        assertEquals("This club has moved", ((TextView) errorScreen.findViewById(R.id.error_404_message)).getText().toString());
        errorScreen.findViewById(R.id.error_404_ok_button).performClick();
        // The looper is idled so work posted by the click runs before finishing is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(errorScreen.isFinishing());
        // The flag is checked only after the screen is driven through pause, stop and destroy, and
        // at that point it reads false.
        controller.pause().stop().destroy();
        assertFalse(GymConstants.isIs404ErrorActivityShowing());
    }
}
