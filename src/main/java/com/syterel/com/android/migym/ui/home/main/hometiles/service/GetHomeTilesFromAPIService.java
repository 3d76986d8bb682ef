/*
 * Fetches the home tile list of the selected gym and hands the "home_tiles" array to the
 * repository to store under that gym. It then broadcasts ACTION_COMPLETED locally so the home
 * screen can reload from storage. Listeners must read the stored tiles after the broadcast, since
 * the broadcast itself carries no tile data.
 */
package com.syterel.com.android.migym.ui.home.main.hometiles.service;

import android.content.Context;
import android.net.Uri;

import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.remote.network.ApiClient;
import com.syterel.com.android.migym.data.remote.network.ApiReply;
import com.syterel.com.android.migym.data.repository.injection.Injection;
import com.syterel.com.android.migym.util.app.json.JsonUtil;
import com.syterel.com.android.migym.util.app.other.BroadcastHelper;
import com.syterel.com.android.migym.util.app.reactive.Observable;

import org.json.JSONObject;


/**
 * Loads the home tiles of the selected location and stores them as the reply lists them.
 * "read_hometiles_async_completed" is sent once the reply is in, whether it succeeded or not.
 */
public class GetHomeTilesFromAPIService extends Observable {

    public static final String ACTION_COMPLETED = "read_hometiles_async_completed";

    private final Context context;

    public GetHomeTilesFromAPIService(Context context) {
        this.context = context;
    }

    public void getUpdatedHomeTilesFromAPI() {
        // Read once before the request, so the reply is stored under the gym that was asked for
        // even if the selection changes while the request is in flight.
        String gymId = Preferences.getSelectedGymIDFromPreference(context);
        ApiClient.request(context, ApiClient.GET, "gyms/" + Uri.encode(gymId) + "/home_tiles", null, false, response -> {
            JSONObject body = ApiReply.successBody(response);
            // A failed reply leaves the stored tiles untouched.
            if (body != null) {
                Injection.provideMiGymRepository(context).saveAllHomeTileListToDb(gymId, JsonUtil.getJsonArrayFromObject(body, "home_tiles"));
            }
            // Sent on every reply, so a waiting screen is not left without a signal when the call
            // fails.
            BroadcastHelper.sendLocalBroadcast(context, ACTION_COMPLETED);
        });
    }
}
