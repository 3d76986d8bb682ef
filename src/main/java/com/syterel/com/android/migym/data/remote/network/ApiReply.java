/*
 * Classifies a reply string given to a ResponseListener: the text is parsed, and the presence of
 * the API_RESPONSE_FAILED key marks failure JSON.
 */
package com.syterel.com.android.migym.data.remote.network;

import com.syterel.com.android.migym.util.BaseUtil;
import com.syterel.com.android.migym.util.app.json.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells a success body handed on by ApiClient from the failure JSON.
 */
public final class ApiReply extends BaseUtil {

    private ApiReply() {
    }

    /**
     * The success body as JSON; null for the failure JSON or a reply that is not a JSON object.
     */
    public static JSONObject successBody(String response) {
        try {
            JSONObject root = JsonUtil.getNewJsonObject(response);
            return JsonUtil.doesJsonKeyExist(root, "API_RESPONSE_FAILED") ? null : root;
        } catch (JSONException e) {
            // Text that fails to parse is recorded and gives null, the same result as failure
            // JSON.
            recordException(e);
            return null;
        }
    }
}
