/*
 * Requests the current chain's gym list, parses the whole response with GymHelper, optionally
 * narrows it to the ids given at construction, and saves it through the gym DAO. The running flag
 * in GymConstants is cleared in the callback after both success and failure, so a caller that set
 * it before the request never sees it stay set. A failed reply saves nothing, so the gyms stored
 * earlier remain.
 */
package com.syterel.com.android.migym.ui.splashscreen.main.service;

import android.content.Context;
import android.net.Uri;

import com.syterel.com.android.migym.data.local.room.MiGymDatabase;
import com.syterel.com.android.migym.data.local.room.entity.Gym;
import com.syterel.com.android.migym.data.local.room.helper.GymHelper;
import com.syterel.com.android.migym.data.remote.network.ApiClient;
import com.syterel.com.android.migym.data.remote.network.ApiReply;
import com.syterel.com.android.migym.util.app.ChainHelper;
import com.syterel.com.android.migym.util.app.constants.GymConstants;
import com.syterel.com.android.migym.util.app.other.BroadcastHelper;
import com.syterel.com.android.migym.util.app.reactive.Observable;

import java.util.List;

/**
 * Loads the locations of the current chain and stores them. When result ids are given, only those
 * locations are stored. Once the reply is in, whether it succeeded or not, the chain gyms load is
 * marked as no longer running and "read_chain_gyms_async_task_finished" is sent.
 */
public class ChainGymsService extends Observable {

    public static final String ACTION_COMPLETED = "read_chain_gyms_async_task_finished";

    private final Context context;
    /**
     * Null or empty means no filter, and every gym in the reply is saved.
     */
    private final List<String> resultIds;

    public ChainGymsService(Context context, List<String> resultIds) {
        this.context = context;
        this.resultIds = resultIds;
    }

    public void getChainGymFromApi() {
        String path = "chains/" + Uri.encode(ChainHelper.getCurrentChainId(context)) + "/gyms";
        ApiClient.request(context, ApiClient.GET, path, null, false, response -> {
            if (ApiReply.successBody(response) != null) {
                // The full response is passed rather than the success body, so parsing follows
                // GymHelper's own reading of the reply shape.
                List<Gym> gyms = GymHelper.getGymListFromJson(response);
                if (resultIds != null && !resultIds.isEmpty()) {
                    gyms = GymHelper.getFilteredGymsForResultIds(gyms, resultIds);
                }
                MiGymDatabase.getInstance(context).gymDao().saveAllGymsData(gyms);
            }
            GymConstants.setIsChainGymsAsyncRunning(false);
            BroadcastHelper.sendLocalBroadcast(context, ACTION_COMPLETED);
        });
    }
}
