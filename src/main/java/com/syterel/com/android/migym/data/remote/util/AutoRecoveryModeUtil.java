/*
 * Logs the user back in after a request fails for login or token reasons.
 * shouldProcessAutoRecovery judges the failed response. triggerAutoRecoveryMode then starts
 * LoginAutoRecoveryService, but only while the stored retry count is 0. processAutoRecoveryResult
 * handles the login reply. On an error reply it resets the count, clears saved login data and
 * shows an alert that leads to ReservationBaseActivity. On SUCCESS it resets a non-zero count and
 * asks the user to try again. The retry count kept in Preferences is the state these steps share.
 */
package com.syterel.com.android.migym.data.remote.util;

import android.content.Context;
import android.content.DialogInterface;

import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.local.room.entity.Gym;
import com.syterel.com.android.migym.data.remote.network.ApiClient;
import com.syterel.com.android.migym.data.remote.service.LoginAutoRecoveryService;
import com.syterel.com.android.migym.data.repository.injection.Injection;
import com.syterel.com.android.migym.ui.schedules.activities.ReservationBaseActivity;
import com.syterel.com.android.migym.ui.schedules.model.LoginModel;
import com.syterel.com.android.migym.util.BaseUtil;
import com.syterel.com.android.migym.util.app.activity.ActivityTransitionHelper;
import com.syterel.com.android.migym.util.app.json.JsonUtil;
import com.syterel.com.android.migym.util.app.login.LoginUtil;
import com.syterel.com.android.migym.util.views.alertdialog.AlertDialogController;
import com.syterel.com.android.migym.util.views.toast.ToastController;
import com.syterel.com.migym.memberme.R;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoRecoveryModeUtil extends BaseUtil {

    private static final String API_ERROR_CODE = "code";
    /**
     * The retry count at which recovery may start, and the value that every reset writes back.
     */
    private static final int AUTO_RECOVERY_HIT_FIRST_TIME = 0;
    private static final String ERROR_TITLE = "error_title";
    private static final String ERROR_MESSAGE = "error_message";
    private static final String DEFAULT_ERROR_TITLE = "Whoops";
    private static final String DEFAULT_ERROR_MESSAGE = "Error";
    private static final String PLEASE_TRY_AGAIN_MESSAGE = "Please try again";

    private AutoRecoveryModeUtil() {
        // Throwing here makes an instance impossible even through reflection; all members are
        // static.
        throw new IllegalStateException("AutoRecoveryMode Utility class");
    }

    private static void processAlertDialogClicked(Context context) {
        // Opens ReservationBaseActivity with extras marking the failed-recovery case and asking it
        // to finish on back navigation, sliding up from the bottom.
        new ActivityTransitionHelper()
                .setActivities(context, ReservationBaseActivity.class)
                .setIntentExtra("finishOnBackNavigation", true)
                .setIntentExtra("autoRecoveryFailedScenario", true)
                .setAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top)
                .start();
    }

    private static void processAutoRecoveryFailure(Context context, String response) {
        // Clearing happens before parsing, so stored login data is gone even if parsing fails or
        // the alert is dismissed without OK.
        clearUserDetailsFromPreference(context);
        String errorTitle = DEFAULT_ERROR_TITLE;
        String errorMessage = DEFAULT_ERROR_MESSAGE;
        try {
            JSONObject jsonObject = JsonUtil.getNewJsonObject(response);
            errorTitle = JsonUtil.getStringFromJson(jsonObject, ERROR_TITLE, DEFAULT_ERROR_TITLE);
            errorMessage = JsonUtil.getStringFromJson(jsonObject, ERROR_MESSAGE, DEFAULT_ERROR_MESSAGE);
        } catch (JSONException e) {
            recordException(e);
        }

        // Appends the please_login_again text. "Invalid PIN" becomes "Invalid PIN. " plus that
        // text, and "Invalid PIN." gets only a space before it. An empty or null message is
        // replaced by that text alone.
        if (errorMessage == null || errorMessage.isEmpty()) {
            errorMessage = context.getResources().getString(R.string.please_login_again);
        } else if (!errorMessage.endsWith(".")) {
            errorMessage = errorMessage + ". " + context.getResources().getString(R.string.please_login_again);
        } else {
            errorMessage = errorMessage + " " + context.getResources().getString(R.string.please_login_again);
        }

        new AlertDialogController.Builder(context,
                errorTitle,
                errorMessage,
                context.getResources().getString(R.string.ok))
                .setListener(which -> {
                    // Only the positive button navigates; other dismissals leave the user on the
                    // current screen.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        processAlertDialogClicked(context);
                    }
                }).build().show();
    }

    private static void clearUserDetailsFromPreference(Context context) {
        Preferences.setAutoRecoveryRetryCount(AUTO_RECOVERY_HIT_FIRST_TIME, context);
        // The gym is looked up by the selected ID in preferences. Login data is cleared only when
        // that gym has a non-null ID.
        Gym gym = Injection.provideMiGymRepository(context).getSelectedGymFromDb(Preferences.getSelectedGymIDFromPreference(context));
        if (gym.getId() != null) {
            LoginUtil.clearLoginData(context, gym.getId());
        }
    }

    public static void processAutoRecoveryResult(Context context, String response, String memberId, String email, String pin) {
        // Parses the login reply and saves its data. A reply that is neither an error nor a
        // "SUCCESS" status, in any letter case, triggers nothing.
        LoginModel loginModel = LoginUtil.generateLoginModelAndSaveLoginData(context, response, memberId, email, pin);
        if (loginModel.isErrorResponse()) {
            processAutoRecoveryFailure(context, response);
        } else if ("SUCCESS".equalsIgnoreCase(loginModel.getStatusCode())) {
            processAutoRecoverySuccess(context);
        }
    }

    public static void processAutoRecoverySuccess(Context context) {
        // A count of 0 means nothing needs undoing, so no toast is shown. Any higher count is
        // reset to 0 before the user is asked to retry.
        if (Preferences.getAutoRecoveryRetryCount(context) > 0) {
            Preferences.setAutoRecoveryRetryCount(AUTO_RECOVERY_HIT_FIRST_TIME, context);
            ToastController.showToast(context, PLEASE_TRY_AGAIN_MESSAGE);
        }
    }

    /**
     * Checks if the current request should process the auto recovery mode.
     * Auto recovery mode shall be triggered if the API is failed due to
     * invalid auth token (or) not valid credentials
     *
     * @param isAutoRecoveryModeAvailable whether Gym Auto recovery set or not
     * @param responseObject              API Response failure object
     * @param requestMethod               HTTP Request method
     * @param isRetryRequested            Is retry operation already running
     * @return true : it indicates that the request should trigger auto recovery mode
     * false : it indicates that the auto recovery can't be performed for the current request
     */
    public static boolean shouldProcessAutoRecovery(boolean isAutoRecoveryModeAvailable, JSONObject responseObject, String requestMethod, boolean isRetryRequested) {
        String errorCode = JsonUtil.getStringFromJson(responseObject, API_ERROR_CODE);
        String statusCode = JsonUtil.getStringFromJson(responseObject, "status_code");
        // Because && binds tighter than ||, a status_code of "USER_NOT_FOUND" returns true on its
        // own, even for GET. Otherwise every condition must hold: a POST with retry requested,
        // recovery enabled and code "mg_invalid_auth_token" returns true, but the same code on GET
        // returns false.
        return requestMethod != null && !requestMethod.equals(ApiClient.GET) && isRetryRequested &&
                isAutoRecoveryModeAvailable && !errorCode.isEmpty() &&
                (errorCode.equals("mg_invalid_login") ||
                        errorCode.equals("mg_empty_credentials") ||
                        errorCode.equals("mg_invalid_auth_token") ||
                        errorCode.equals("mg_empty_auth_token") ||
                        errorCode.equals("mg_forbidden_request") ||
                        errorCode.equals("mg_not_found_user"))
                || statusCode.equals("USER_NOT_FOUND");
    }

    /**
     * Method used to initiate auto recovery mode
     *
     * @param activityContext activity context
     */
    public static void triggerAutoRecoveryMode(Context activityContext) {
        // Any non-zero count skips starting the service, so recovery only begins from the
        // first-hit state.
        int retryCount = Preferences.getAutoRecoveryRetryCount(activityContext);
        if (retryCount == AUTO_RECOVERY_HIT_FIRST_TIME)
            new LoginAutoRecoveryService(activityContext).execute();
    }
}
