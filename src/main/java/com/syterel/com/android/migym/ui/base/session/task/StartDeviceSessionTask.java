/*
 * Opens the device session with a POST carrying the device id, the caller's source, the platform
 * and the app version code. On a successful reply with a non-empty session id, the id is saved to
 * Preferences. The two session update services name their path with that id, so they depend on
 * this task having succeeded first. Observers get the application details parsed from the reply,
 * not the reply itself.
 */
package com.syterel.com.android.migym.ui.base.session.task;

import android.content.Context;

import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.local.room.helper.ApplicationHelper;
import com.syterel.com.android.migym.data.remote.network.ApiClient;
import com.syterel.com.android.migym.util.app.device.DeviceHelper;
import com.syterel.com.android.migym.util.app.reactive.Observable;
import com.syterel.com.android.migym.util.app.version.VersionHelper;
import com.syterel.com.android.migym.util.serviceproviders.crashlogger.util.CrashLogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the device's session with the backend and keeps its id for the later session updates.
 * Observers are told once the reply is in, whether it succeeded or not, with the application
 * details it carried.
 */
public class StartDeviceSessionTask extends Observable {

    private static final String PATH_DEVICE_SESSIONS = "device_sessions";

    private final Context context;

    public StartDeviceSessionTask(Context context) {
        this.context = context;
    }

    /**
     * @param source where the session starts, such as "SPLASH_SCREEN"
     */
    public void start(String source) {
        JSONObject body = new JSONObject();
        try {
            body.put("device_id", DeviceHelper.getDeviceId(context));
            body.put("source", source);
            body.put("platform", "android");
            // The version code is sent as a string, for example "42" rather than the number 42.
            body.put("app_version", String.valueOf(VersionHelper.getAppVersionCode()));
        } catch (JSONException e) {
            // If a field cannot be added, the error is logged and the request is still sent with
            // what was built.
            CrashLogHelper.recordException(e);
        }
        ApiClient.request(context, ApiClient.POST, PATH_DEVICE_SESSIONS, body, false, response -> {
            // The id is read before success is checked, but it is used only if both checks below
            // pass.
            String sessionId = ApplicationHelper.getDeviceSessionId(response);
            // A failed reply or a missing or empty id leaves the previously saved session id in
            // place.
            if (ApplicationHelper.isSuccessResponse(response) && sessionId != null && !sessionId.isEmpty()) {
                Preferences.setDeviceSessionId(context, sessionId);
            }
            setChanged();
            // Observers are notified after the id is saved, so an observer that starts a session
            // update already finds the new id.
            notifyObservers(ApplicationHelper.getApplicationDetailsFromJson(response));
            clearChanged();
        });
    }
}
