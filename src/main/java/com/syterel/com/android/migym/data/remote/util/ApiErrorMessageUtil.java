/*
 * Maps the API's error codes to the titles shown in error dialogs. Several codes share a title, so
 * the dialog wording can differ from the code.
 */
package com.syterel.com.android.migym.data.remote.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Dialog titles of the API's error codes. "mg_forbidden_request" is also the title of any code
 * not listed here.
 */
public class ApiErrorMessageUtil {

    /**
     * Package-private and read-only. Calling put on it throws UnsupportedOperationException, so
     * titles can only be added in the static block.
     */
    static final Map<String, String> apiErrorTitleMap;

    static {
        Map<String, String> titles = new HashMap<>();
        titles.put("mg_invalid_login", "Login Failed");
        titles.put("mg_empty_credentials", "Login Failed");
        titles.put("mg_invalid_auth_token", "Session Expired");
        titles.put("mg_empty_auth_token", "Session Expired");
        titles.put("mg_not_found_user", "Member Not Found");
        titles.put("mg_not_found_gym", "Location Not Available");
        titles.put("mg_not_found_chain", "Club Not Available");
        titles.put("mg_forbidden_request", "Request Failed");
        // Wrapping the map only after every put fills it completely before it is exposed.
        apiErrorTitleMap = Collections.unmodifiableMap(titles);
    }

    /**
     * Throwing here blocks instantiation, even through reflection.
     */
    private ApiErrorMessageUtil() {
        throw new IllegalStateException("ApiErrorMessageUtil Utility class");
    }
}
