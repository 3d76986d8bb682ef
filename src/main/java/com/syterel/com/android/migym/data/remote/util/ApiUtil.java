/*
 * Pulls the useful object out of a wrapped API response. The caller decides which branch applies
 * by passing whether an error is present.
 */
package com.syterel.com.android.migym.data.remote.util;

import com.syterel.com.android.migym.util.app.json.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the wrapped response shape {"status_code": ..., "result": {...}}.
 */
public class ApiUtil {

    private static final String API_RESULT = "result";

    private ApiUtil() {
        throw new IllegalStateException("ApiUtil Utility class");
    }

    /**
     * For an error response, the client-side failure object (error_code, error_message,
     * error_title) built from the response's "error"; otherwise the "result" object, empty when it
     * is missing. Never null.
     */
    public static JSONObject generateJsonObjectFromResult(JSONObject responseObject, boolean isErrorPresent) throws JSONException {
        // The error branch ignores "result" entirely; it rebuilds a failure object from the
        // response's "error" entry.
        if (isErrorPresent) {
            return JsonUtil.getNewJsonObject(ApiErrorUtil.retrieveAPIErrorResponse(
                    JsonUtil.getJsonObjectFromObject(responseObject, ApiErrorUtil.API_ERROR)));
        }
        // Reached only when the caller reports no error.
        return JsonUtil.getJsonObjectFromObject(responseObject, API_RESULT);
    }
}
