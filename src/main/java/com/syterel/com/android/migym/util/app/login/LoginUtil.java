/*
 * Turns a login response into a LoginModel and, on success, stores the user name, password and
 * auth token under the gym id through Preferences and AuthTokenHelper. The overload without a gym
 * id uses the gym saved as selected and hands off to the general one. Clearing a login is the same
 * save with nulls, so both paths write all three values in the same order.
 */
package com.syterel.com.android.migym.util.app.login;

import android.content.Context;

import com.syterel.com.android.migym.data.local.business.GymConfig;
import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.ui.schedules.model.LoginModel;
import com.syterel.com.android.migym.util.BaseUtil;
import com.syterel.com.android.migym.util.app.json.JsonUtil;
import com.syterel.com.android.migym.util.app.other.AuthTokenHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads login responses and keeps each gym's credentials and auth token.
 */
public class LoginUtil extends BaseUtil {

    private static final String API_STATUS_CODE = "status_code";
    private static final String API_STATUS_MESSAGE = "status_message";
    private static final String API_AUTH_TOKEN = "auth_token";
    private static final String API_ERROR_MESSAGE = "error_message";
    private static final String API_ERROR_TITLE = "error_title";
    private static final String API_RESPONSE_FAILED = "API_RESPONSE_FAILED";
    private static final String STATUS_SUCCESS = "SUCCESS";

    private LoginUtil() {
        throw new IllegalStateException("LoginUtil Utility class");
    }

    public static void saveLoginData(Context context, String gymId, String userName, String password, String authToken) {
        Preferences.setEZFacilityUserName(context, gymId, userName);
        Preferences.setEZFacilityUserPassword(context, gymId, password);
        AuthTokenHelper.saveAuthToken(context, gymId, authToken);
    }

    /**
     * Afterwards nobody counts as logged in at the gym.
     */
    public static void clearLoginData(Context context, String gymId) {
        // Writes null for the user name, password and token alike, so no stale token survives a
        // cleared login.
        saveLoginData(context, gymId, null, null, null);
    }

    public static boolean isLoginEnabledForLocation() {
        // Reads a flag from the GymConfig singleton, so the answer follows whatever configuration
        // was loaded last.
        return GymConfig.getInstance().isLocationFeatureLoginEnabled();
    }

    /**
     * Reads a login response, either the success body {"status_code":"SUCCESS","auth_token":...}
     * or the client-side failure object, which carries "API_RESPONSE_FAILED". On success the
     * credentials and token are saved for the selected gym; the user name is the member id, or the
     * e-mail when there is no member id, and the password is the pin. A response that can't be
     * read counts as an error.
     */
    public static LoginModel generateLoginModelAndSaveLoginData(Context context, String response, String memberId,
                                                                String email, String pin) {
        // The gym id is read when the response is handled, not when the request was sent.
        return generateLoginModelAndSaveLoginData(context, Preferences.getSelectedGymIDFromPreference(context), response,
                memberId, email, pin);
    }

    /**
     * The same, saving for the given gym.
     */
    public static LoginModel generateLoginModelAndSaveLoginData(Context context, String gymId, String response,
                                                                String memberId, String email, String pin) {
        LoginModel loginModel = new LoginModel();
        try {
            JSONObject jsonObject = JsonUtil.getNewJsonObject(response);
            // Status code and message are read before the branch, so a failure object fills them
            // too, with "" when absent.
            loginModel.setStatusCode(JsonUtil.getStringFromJson(jsonObject, API_STATUS_CODE));
            loginModel.setStatusMessage(JsonUtil.getStringFromJson(jsonObject, API_STATUS_MESSAGE));
            // The failure marker is checked first, so it wins even when the status code also says
            // SUCCESS.
            if (JsonUtil.doesJsonKeyExist(jsonObject, API_RESPONSE_FAILED)) {
                loginModel.setErrorResponse(true);
                loginModel.setErrorMessage(JsonUtil.getStringFromJson(jsonObject, API_ERROR_MESSAGE));
                loginModel.setErrorTitle(JsonUtil.getStringFromJson(jsonObject, API_ERROR_TITLE));
            } else if (STATUS_SUCCESS.equalsIgnoreCase(loginModel.getStatusCode())) {
                loginModel.setUserAuthToken(JsonUtil.getStringFromJson(jsonObject, API_AUTH_TOKEN));
                // For example, an empty or null memberId together with an e-mail gives the e-mail
                // as the user name.
                String userName = memberId != null && !memberId.isEmpty() ? memberId : email;
                saveLoginData(context, gymId, userName, pin, loginModel.getUserAuthToken());
            }
        } catch (JSONException e) {
            // Only the parse can throw here, so nothing has been saved and the model carries just
            // the error flag.
            recordException(e);
            loginModel.setErrorResponse(true);
        }
        return loginModel;
    }
}
