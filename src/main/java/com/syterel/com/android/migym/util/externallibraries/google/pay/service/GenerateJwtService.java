/*
 * Posts the card details to the backend's wallet_jwt endpoint for a gym and, when the response
 * arrives, notifies observers with the parsed JWTModel or null. The result is delivered once and
 * not kept, so observers must be added before generateJwt.
 */
package com.syterel.com.android.migym.util.externallibraries.google.pay.service;

import android.content.Context;
import android.net.Uri;

import com.syterel.com.android.migym.data.remote.network.ApiClient;
import com.syterel.com.android.migym.util.app.json.JsonUtil;
import com.syterel.com.android.migym.util.app.reactive.Observable;
import com.syterel.com.android.migym.util.externallibraries.google.pay.model.JWTModel;
import com.syterel.com.android.migym.util.serviceproviders.logs.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has the backend sign the member's card for the wallet. Observers get a JWTModel, or null when no
 * token came back.
 */
public class GenerateJwtService extends Observable {

    private final Context context;

    public GenerateJwtService(Context context) {
        this.context = context;
    }

    private JWTModel parseJwtResponse(String response) {
        try {
            // A token counts only when status_code is SUCCESS in any letter case and jwt is
            // non-empty; any other response, or malformed JSON, gives null.
            JSONObject jsonObject = JsonUtil.getNewJsonObject(response);
            String jwt = JsonUtil.getStringFromJson(jsonObject, "jwt");
            if ("SUCCESS".equalsIgnoreCase(JsonUtil.getStringFromJson(jsonObject, "status_code")) && !jwt.isEmpty()) {
                return new JWTModel(jwt);
            }
        } catch (JSONException e) {
            LogUtil.d(context, "JWTModel Error: " + e);
        }
        return null;
    }

    public void generateJwt(String gymId, String objectId, String accountId, String accountName, String barcodeValue) {
        JSONObject body = new JSONObject();
        try {
            body.put("object_id", objectId);
            body.put("account_id", accountId);
            body.put("account_name", accountName);
            body.put("barcode_value", barcodeValue);
        } catch (JSONException e) {
            // put throws JSONException for a null key or a non-finite number, neither of which
            // these literal keys and string values can cause.
            throw new IllegalStateException(e);
        }
        // The gym id is URL-encoded so that characters such as '/' or spaces cannot change the
        // path.
        ApiClient.request(context, ApiClient.POST, "gyms/" + Uri.encode(gymId) + "/wallet_jwt", body, true, response -> {
            // setChanged must come first, or notifyObservers returns without calling anyone.
            setChanged();
            notifyObservers(parseJwtResponse(response));
            clearChanged();
        });
    }
}
