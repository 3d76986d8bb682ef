package com.syterel.com.android.migym.data.local.room.helper;

import com.syterel.com.android.migym.data.remote.util.ApiErrorUtil;
import com.syterel.com.android.migym.data.remote.util.ApiUtil;
import com.syterel.com.android.migym.ui.ssoweblink.main.model.SsoTokenDetails;
import com.syterel.com.android.migym.util.BaseUtil;
import com.syterel.com.android.migym.util.app.json.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to provide static methods to fetch SingleSignOn Token and Error related data
 */
@SuppressWarnings("WeakerAccess")
public class SingleSignOnHelper extends BaseUtil {

    private static final String API_TOKEN = "token";
    private static final String API_EXPIRED = "expired";

    private SingleSignOnHelper() {
        throw new IllegalStateException("SingleSignOnHelper Utility class");
    }

    /**
     * This method will fetch the data required from json response to create SsoTokenDetails object
     * Add error details also if its error response
     *
     * @param jsonData sso token response
     * @return object generated with data
     */
    public static SsoTokenDetails getSingleSignOnDetailsFromJson(String jsonData) {
        SsoTokenDetails ssoTokenDetails = new SsoTokenDetails();
        // A null input returns an empty details object with success, code and token all unset.
        if (jsonData != null) {
            try {
                JSONObject rootObject = JsonUtil.getNewJsonObject(jsonData);
                boolean isErrorPresent = ApiErrorUtil.isResponseContainsError(rootObject);
                // Error and token fields are read from the object returned here. status_code is
                // read from the root.
                JSONObject jsonObject = ApiUtil.generateJsonObjectFromResult(rootObject, isErrorPresent);
                // The status code is recorded for both success and error responses.
                ssoTokenDetails.setCode(JsonUtil.getStringFromJson(rootObject, "status_code"));
                if (isErrorPresent) {
                    ssoTokenDetails.setSuccess(false);
                    ssoTokenDetails.setErrorMessage(JsonUtil.getStringFromJson(jsonObject, "error_message"));
                    ssoTokenDetails.setErrorTitle(JsonUtil.getStringFromJson(jsonObject, "error_title"));
                } else {
                    ssoTokenDetails.setSuccess(true);
                    ssoTokenDetails.setToken(JsonUtil.getStringFromJson(jsonObject, API_TOKEN));
                    // The expired value is kept as the raw string from the response.
                    ssoTokenDetails.setExpired(JsonUtil.getStringFromJson(jsonObject, API_EXPIRED));
                }
            } catch (JSONException e) {
                recordException(e);
            }
        }
        return ssoTokenDetails;
    }

}
