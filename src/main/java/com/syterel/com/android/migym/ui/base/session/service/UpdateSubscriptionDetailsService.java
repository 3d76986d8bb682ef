/*
 * Sends a PUT that updates the subscriptions of the device session with the current chain, the
 * selected location and the system notification setting. It uses the session id
 * StartDeviceSessionTask saved. Observers get the raw reply whether it succeeded or not.
 */
package com.syterel.com.android.migym.ui.base.session.service;

import android.content.Context;
import android.net.Uri;

import androidx.core.app.NotificationManagerCompat;

import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.remote.network.ApiClient;
import com.syterel.com.android.migym.util.app.ChainHelper;
import com.syterel.com.android.migym.util.app.reactive.Observable;
import com.syterel.com.android.migym.util.serviceproviders.crashlogger.util.CrashLogHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells the backend which chain and location this device's session follows and whether it may
 * show notifications. Observers are told once the reply is in, whether it succeeded or not, with
 * the reply.
 */
public class UpdateSubscriptionDetailsService extends Observable {

    private final Context context;

    public UpdateSubscriptionDetailsService(Context context) {
        this.context = context;
    }

    public void updateSubscriptionDetails() {
        JSONObject body = new JSONObject();
        try {
            body.put("chain_id", ChainHelper.getCurrentChainId(context));
            // The array always holds one entry, the selected gym, so the selected gym replaces any
            // earlier one in the subscription.
            body.put("gym_ids", new JSONArray().put(Preferences.getSelectedGymIDFromPreference(context)));
            // Read at call time, so calling again after the user changes the system setting
            // reports the new state.
            body.put("notifications_enabled", NotificationManagerCompat.from(context).areNotificationsEnabled());
        } catch (JSONException e) {
            // If a field cannot be added, the error is logged and the update is still sent with
            // what was built.
            CrashLogHelper.recordException(e);
        }
        // The session segment is encoded and followed by the fixed "subscriptions" part.
        String path = "device_sessions/" + Uri.encode(String.valueOf(Preferences.getDeviceSessionId(context))) + "/subscriptions";
        ApiClient.request(context, ApiClient.PUT, path, body, false, response -> {
            setChanged();
            notifyObservers(response);
            clearChanged();
        });
    }
}
