/*
 * Wraps org.json so that parse failures come out as JSONException while field reads fall back to
 * defaults. Callers parse text inside a try, then chain the opt-based getters without null checks.
 */
package com.syterel.com.android.migym.util.app.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static org.json helpers. Only the two parsing methods throw JSONException; every reader returns
 * a default instead: "" for a missing string, 0 or false for a missing number or flag, and an
 * empty object or array, never null, for a missing child.
 */
public class JsonUtil {

    private JsonUtil() {
        throw new IllegalStateException("JsonUtil Utility class");
    }

    public static JSONObject getNewJsonObject() {
        return new JSONObject();
    }

    /**
     * A null text throws JSONException like any other bad text, so callers keep their
     * "empty result on failure" path.
     */
    public static JSONObject getNewJsonObject(String json) throws JSONException {
        if (json == null) {
            // Turns null into the same checked exception as malformed text, so one catch block
            // handles both.
            throw new JSONException("null JSON text");
        }
        return new JSONObject(json);
    }

    /**
     * The child object under key; throws when it is missing or not an object.
     */
    public static JSONObject getNewJsonObject(JSONObject parent, String key) throws JSONException {
        // Use getJsonObjectFromObject where an empty object is the wanted fallback.
        return parent.getJSONObject(key);
    }

    public static JSONArray getJsonArrayFromString(String json) throws JSONException {
        if (json == null) {
            throw new JSONException("null JSON text");
        }
        return new JSONArray(json);
    }

    public static boolean doesJsonKeyExist(JSONObject jsonObject, String key) {
        // True even when the stored value is JSON null, because only the key is checked.
        return jsonObject.has(key);
    }

    /**
     * "" when the key is missing. Numbers come back as text and a JSON null as the text "null".
     */
    public static String getStringFromJson(JSONObject jsonObject, String key) {
        return jsonObject.optString(key);
    }

    public static String getStringFromJson(JSONObject jsonObject, String key, String defaultValue) {
        return jsonObject.optString(key, defaultValue);
    }

    public static int getIntFromJson(JSONObject jsonObject, String key) {
        // optInt gives 0 for a missing key or for text that is not a number. A numeric string such
        // as "12" reads as 12, and 12.9 is truncated to 12.
        return jsonObject.optInt(key);
    }

    public static boolean getBooleanFromJson(JSONObject jsonObject, String key) {
        // optBoolean accepts true or the string "true" in any case; anything else, including a
        // missing key, gives false.
        return jsonObject.optBoolean(key);
    }

    /**
     * 0.0 when the key is missing or not a number.
     */
    public static double getDoubleFromJson(JSONObject jsonObject, String key) {
        return jsonObject.optDouble(key, 0.0);
    }

    public static double getDoubleFromJson(JSONObject jsonObject, String key, double defaultValue) {
        return jsonObject.optDouble(key, defaultValue);
    }

    public static JSONArray getJsonArrayFromObject(JSONObject jsonObject, String key) {
        JSONArray jsonArray = jsonObject.optJSONArray(key);
        // A key holding something other than an array also gives the empty array, so callers can
        // loop without a check.
        return jsonArray != null ? jsonArray : new JSONArray();
    }

    public static JSONObject getJsonObjectFromObject(JSONObject jsonObject, String key) {
        JSONObject childObject = jsonObject.optJSONObject(key);
        return childObject != null ? childObject : new JSONObject();
    }

    public static JSONObject getJsonObjectFromArray(JSONArray jsonArray, int index) {
        JSONObject childObject = jsonArray.optJSONObject(index);
        // An index out of range and an element that is not an object both give an empty object.
        return childObject != null ? childObject : new JSONObject();
    }

    public static String getStringFromJsonArray(JSONArray jsonArray, int index) {
        // Gives "" for an index out of range.
        return jsonArray.optString(index);
    }
}
