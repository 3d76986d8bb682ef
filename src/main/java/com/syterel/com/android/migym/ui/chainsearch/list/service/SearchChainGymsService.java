/*
 * Runs one gym search across all chains and keeps the results in the local database rather than
 * handing them to observers. searchChainGyms sends a GET with the encoded text and coordinates.
 * The reply replaces the stored chain gyms, and then a local broadcast tells receivers to read
 * them.
 */
package com.syterel.com.android.migym.ui.chainsearch.list.service;

import android.content.Context;
import android.net.Uri;

import com.syterel.com.android.migym.data.local.room.MiGymDatabase;
import com.syterel.com.android.migym.data.local.room.dao.GymDao;
import com.syterel.com.android.migym.data.local.room.helper.GymHelper;
import com.syterel.com.android.migym.data.remote.network.ApiClient;
import com.syterel.com.android.migym.util.app.other.BroadcastHelper;
import com.syterel.com.android.migym.util.app.reactive.Observable;

/**
 * Searches the locations of every chain by name, city or zip near a point. The results replace
 * the last search's (a failed search leaves none), then "save_chain_gyms_async_task_finished" is
 * sent.
 */
public class SearchChainGymsService extends Observable {

    /**
     * Receivers register for this action name, so the value must match the name they use.
     */
    public static final String ACTION_COMPLETED = "save_chain_gyms_async_task_finished";

    private final Context context;

    public SearchChainGymsService(Context context) {
        this.context = context;
    }

    public void searchChainGyms(String searchText, String latitude, String longitude) {
        // Each value is URI-encoded, so a search text containing "&" or "=" cannot split into
        // extra query parameters.
        String path = "gym_search?text=" + Uri.encode(searchText) + "&latitude=" + Uri.encode(latitude)
                + "&longitude=" + Uri.encode(longitude);
        ApiClient.request(context, ApiClient.GET, path, null, true, response -> {
            GymDao gymDao = MiGymDatabase.getInstance(context).gymDao();
            // The delete runs before the save, so results of an earlier search never mix with this
            // one's.
            gymDao.deleteAllChainGyms();
            gymDao.saveAllChainGyms(GymHelper.getChainGymListFromJson(response));
            // Sent only after the save, so a receiver that queries the database sees the new
            // results.
            BroadcastHelper.sendLocalBroadcast(context, ACTION_COMPLETED);
        });
    }
}
