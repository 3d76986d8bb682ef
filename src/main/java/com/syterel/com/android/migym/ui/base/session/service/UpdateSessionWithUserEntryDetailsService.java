/*
 * Sends a PUT that updates the device session with the chain, the selected gym and whether a
 * member is logged in there. The session is named by the id StartDeviceSessionTask saved, so that
 * task must have succeeded first. Observers get the raw reply unchanged.
 */
package com.syterel.com.android.migym.ui.base.session.service;

import android.content.Context;
import android.net.Uri;

import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.remote.network.ApiClient;
import com.syterel.com.android.migym.util.app.ChainHelper;
import com.syterel.com.android.migym.util.app.other.AuthTokenHelper;
import com.syterel.com.android.migym.util.app.reactive.Observable;
import com.syterel.com.android.migym.util.serviceproviders.crashlogger.util.CrashLogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells the backend where the user entered: the chain, the selected location and whether a
 * member is logged in there. Observers are told once the reply is in, whether it succeeded or
 * not, with the reply.
 */
public class UpdateSessionWithUserEntryDetailsService extends Observable {

    private final Context context;

    public UpdateSessionWithUserEntryDetailsService(Context context) {
        this.context = context;
    }

    public void updateUserEntryDetails() {
        // Read once, so gym_id and the login check both use the same gym.
        String gymId = Preferences.getSelectedGymIDFromPreference(context);
        JSONObject body = new JSONObject();
        try {
            body.put("chain_id", ChainHelper.getCurrentChainId(context));
            body.put("gym_id", gymId);
            // Login state is checked for this gym alone, so a member logged in at another location
            // counts as false.
            body.put("member_logged_in", AuthTokenHelper.isUserLoggedIn(context, gymId));
        } catch (JSONException e) {
            // If a field cannot be added, the error is logged and the update is still sent with
            // what was built.
            CrashLogHelper.recordException(e);
        }
        // The stored session id is turned into text and encoded as the path segment.
        String path = "device_sessions/" + Uri.encode(String.valueOf(Preferences.getDeviceSessionId(context)));
        // The false argument is the flag Repository passes as showErrors, so this background
        // update does not show errors itself.
        ApiClient.request(context, ApiClient.PUT, path, body, false, response -> {
            setChanged();
            notifyObservers(response);
            clearChanged();
        });
    }
}
