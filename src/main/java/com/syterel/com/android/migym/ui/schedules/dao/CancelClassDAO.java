/*
 * Sends a DELETE for one booking through ApiClient and turns the reply string into a
 * CancelDetailsModel before notifying observers. The context is held weakly and read once per
 * call; the strong local then stays captured by the reply callback until the reply has been
 * parsed. The request passes false where PromotionsService passes its show-errors flag, so the
 * model's error fields are what the caller has to show.
 */
package com.syterel.com.android.migym.ui.schedules.dao;

import android.content.Context;
import android.net.Uri;

import com.syterel.com.android.migym.data.remote.network.ApiClient;
import com.syterel.com.android.migym.data.remote.util.ApiErrorUtil;
import com.syterel.com.android.migym.ui.schedules.model.CancelDetailsModel;
import com.syterel.com.android.migym.util.app.json.JsonUtil;
import com.syterel.com.android.migym.util.app.reactive.Observable;
import com.syterel.com.android.migym.util.serviceproviders.logs.LogUtil;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cancels a booking; each reply reaches the observers as a CancelDetailsModel, which carries the
 * error's title and message for the caller to show.
 */
public class CancelClassDAO extends Observable {

    /**
     * Weak so that this object does not keep a finished screen alive while it is still referenced.
     */
    private final WeakReference<Context> context;

    public CancelClassDAO(Context context) {
        this.context = new WeakReference<>(context);
    }

    /**
     * Every outcome yields a model, never null, so observers can cast and read it without a null
     * check.
     */
    private static CancelDetailsModel parseCancelResponse(Context context, String response) {
        CancelDetailsModel model = new CancelDetailsModel();
        try {
            JSONObject jsonObject = JsonUtil.getNewJsonObject(response);
            // A reply holding this key is treated as a failure, and its title and message are
            // copied under ApiErrorUtil's keys.
            if (JsonUtil.doesJsonKeyExist(jsonObject, "API_RESPONSE_FAILED")) {
                model.setErrorResponse(true);
                model.setErrorTitle(JsonUtil.getStringFromJson(jsonObject, ApiErrorUtil.ERROR_TITLE));
                model.setErrorMessage(JsonUtil.getStringFromJson(jsonObject, ApiErrorUtil.ERROR_MESSAGE));
            } else {
                // A normal reply fills only the status code and message, and the error flag stays
                // unset.
                model.setStatusCode(JsonUtil.getStringFromJson(jsonObject, "status_code"));
                model.setMessage(JsonUtil.getStringFromJson(jsonObject, "status_message"));
            }
        } catch (JSONException e) {
            LogUtil.d(context, "CancelDetailsModel Error: " + e);
            // Unparsable JSON becomes an error model with no title or message set, so a caller
            // that needs a title to raise an alert has none.
            model.setErrorResponse(true);
        }
        return model;
    }

    public void cancelClass(String facilityGuid, String bookingGuid) {
        Context currentContext = context.get();
        // A screen already collected gets no reply.
        if (currentContext == null) {
            return;
        }
        ApiClient.request(currentContext, ApiClient.DELETE, "gyms/" + Uri.encode(facilityGuid) + "/bookings/"
                + Uri.encode(bookingGuid), null, false, response -> {
            setChanged();
            notifyObservers(parseCancelResponse(currentContext, response));
            clearChanged();
        });
    }
}
