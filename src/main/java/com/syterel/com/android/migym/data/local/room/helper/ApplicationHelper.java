/*
 * Static parsers that turn raw JSON response strings into app values: an ApplicationDetails
 * object, a device session id string, and a true or false success flag. Each public method checks
 * for null input and parses the string into a JSONObject through JsonUtil. The first two skip
 * field reading when the literal key "API_RESPONSE_FAILED" is present. A JSONException is passed
 * to the inherited recordException rather than thrown, so callers always get a result: an empty or
 * partly filled object, null, or false.
 */
package com.syterel.com.android.migym.data.local.room.helper;

import com.syterel.com.android.migym.ui.base.session.model.ApplicationDetails;
import com.syterel.com.android.migym.util.BaseUtil;
import com.syterel.com.android.migym.util.app.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class to process the Application details.
 *
 */

public class ApplicationHelper extends BaseUtil {

    /**
     * Throwing here means even a reflective call to this constructor fails, so the class is used
     * only through its static methods.
     */
    private ApplicationHelper() {
        throw new IllegalStateException("ApplicationHelper Utility class");
    }

    private static final String API_ID = "id";
    private static final String API_NAME = "name";
    private static final String API_TYPE = "type";
    private static final String API_STATUS = "status";
    private static final String API_ANDROID = "android";
    private static final String API_STATUS_CODE = "status_code";
    private static final String API_SUPPORTED_VERSIONS = "supported_versions";
    private static final String API_MIGYM_DEVICE_SESSION_ID = "migym_device_session_id";

    /**
     * Method to get the Application details from Json String
     *
     * @param jsonResponse Json Response String
     * @return Required parsed object
     */
    public static ApplicationDetails getApplicationDetailsFromJson(String jsonResponse) {
        ApplicationDetails applicationDetails = new ApplicationDetails();
        // On null input, or a response flagged as failed, the caller gets a new ApplicationDetails
        // with none of its setters called.
        if (jsonResponse != null) {
            try {
                JSONObject jsonObject = JsonUtil.getNewJsonObject(jsonResponse);
                // Created empty and filled by getSupportedVersions, so the android list is empty
                // rather than null when no versions are sent.
                List<String> versions = new ArrayList<>();
                // The key checked is the literal text "API_RESPONSE_FAILED", not one of the API_
                // constants above.
                if (!JsonUtil.doesJsonKeyExist(jsonObject, "API_RESPONSE_FAILED")) {
                    applicationDetails.setId(JsonUtil.getIntFromJson(jsonObject, API_ID));
                    applicationDetails.setName(JsonUtil.getStringFromJson(jsonObject, API_NAME));
                    applicationDetails.setType(JsonUtil.getStringFromJson(jsonObject, API_TYPE));
                    applicationDetails.setStatus(JsonUtil.getStringFromJson(jsonObject, API_STATUS));
                    applicationDetails.setAndroid(getSupportedVersions(versions, jsonObject));
                }
            } catch (JSONException jsonException) {
                // Setters that already ran keep their values, so a parse error partway through
                // returns a partly filled object.
                recordException(jsonException);
            }
        }
        return applicationDetails;
    }

    /**
     * Returns the device session id string, or null when the input is null, the response is
     * flagged as failed, or parsing throws.
     */
    public static String getDeviceSessionId(String jsonResponse) {
        String sessionId = null;
        if (jsonResponse != null) {
            try {
                JSONObject jsonObject = JsonUtil.getNewJsonObject(jsonResponse);
                if (!JsonUtil.doesJsonKeyExist(jsonObject, "API_RESPONSE_FAILED")) {
                    sessionId = JsonUtil.getStringFromJson(jsonObject, API_MIGYM_DEVICE_SESSION_ID);
                }
            } catch (JSONException jsonException) {
                recordException(jsonException);
            }
        }
        return sessionId;
    }

    /**
     * Method to parse and get all the supported versions
     *
     * @param versions   List to add entries
     * @param jsonObject Object to be processed
     * @return List of versions
     */
    private static List<String> getSupportedVersions(List<String> versions, JSONObject jsonObject) throws JSONException {
        // Both the supported_versions object and its android array must be present; otherwise the
        // list comes back unchanged.
        if (JsonUtil.doesJsonKeyExist(jsonObject, API_SUPPORTED_VERSIONS)) {
            JSONObject supportedVersionsObject = JsonUtil.getNewJsonObject(jsonObject, API_SUPPORTED_VERSIONS);
            if (JsonUtil.doesJsonKeyExist(supportedVersionsObject, API_ANDROID)) {
                JSONArray jsonArray = JsonUtil.getJsonArrayFromObject(supportedVersionsObject, API_ANDROID);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element is stored through toString, so an array such as [5, "6.1"]
                    // yields the strings "5" and "6.1".
                    versions.add(jsonArray.get(i).toString());
                }
            }
        }
        return versions;
    }

    /**
     * Success is decided only by status_code: a string response of {"status_code":"200"} gives
     * true, while null, unparseable text or any other code gives false.
     */
    public static boolean isSuccessResponse(Object response) {
        String statusCode = null;
        if (response != null) {
            try {
                JSONObject jsonObject = JsonUtil.getNewJsonObject(response.toString());
                statusCode = JsonUtil.getStringFromJson(jsonObject, API_STATUS_CODE);
            } catch (JSONException jsonException) {
                recordException(jsonException);
            }
        }
        // The null check comes first, so a missing status code returns false instead of throwing
        // from equals.
        return statusCode != null && statusCode.equals("200");
    }
}
