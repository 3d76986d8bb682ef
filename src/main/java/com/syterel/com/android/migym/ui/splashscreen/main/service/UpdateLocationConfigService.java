/*
 * Builds a location's feature rows by copying every stored row of the current chain, relabelling
 * each with the location's gym id, and appending the location's own features from the reply. The
 * location's old rows are deleted and the merged list is saved. StartUpManager then reloads
 * GymConfig from the stored data and reads the preference config with the flag set to true. A
 * failed reply writes nothing, but the completion broadcast still goes out.
 */
package com.syterel.com.android.migym.ui.splashscreen.main.service;

import android.content.Context;
import android.net.Uri;

import com.syterel.com.android.migym.data.local.room.MiGymDatabase;
import com.syterel.com.android.migym.data.local.room.dao.ChainFeatureDao;
import com.syterel.com.android.migym.data.local.room.entity.ChainFeature;
import com.syterel.com.android.migym.data.remote.network.ApiClient;
import com.syterel.com.android.migym.data.remote.network.ApiReply;
import com.syterel.com.android.migym.util.app.ChainHelper;
import com.syterel.com.android.migym.util.app.other.BroadcastHelper;
import com.syterel.com.android.migym.util.app.other.StartUpManager;
import com.syterel.com.android.migym.util.app.reactive.Observable;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the features of one location. They are stored for that location on top of the chain's
 * features, and GymConfig is read again, its location flags included. "read_location_features_async_completed" is sent once
 * the reply is in, whether it succeeded or not.
 */
public class UpdateLocationConfigService extends Observable {

    public static final String ACTION_COMPLETED = "read_location_features_async_completed";

    private final Context context;
    private final String gymId;

    public UpdateLocationConfigService(Context context, String gymId) {
        this.context = context;
        this.gymId = gymId;
    }

    public void getUpdatedLocationConfigFromAPI() {
        ApiClient.request(context, ApiClient.GET, "gyms/" + Uri.encode(gymId) + "/features", null, false, response -> {
            JSONObject body = ApiReply.successBody(response);
            if (body != null) {
                ChainFeatureDao chainFeatureDao = MiGymDatabase.getInstance(context).chainFeatureDao();
                List<ChainFeature> features = new ArrayList<>();
                // The chain's rows must already be stored under the chain id, which
                // ChainFeatureService does. If none are stored, only the location's own features
                // are saved. For example, chain rows a=1 and b=2 plus a reply of b=3 give the list
                // a=1, b=2, b=3, all for this gym.
                for (ChainFeature chainFeature : chainFeatureDao.getChainFeatures(ChainHelper.getCurrentChainId(context))) {
                    chainFeature.setGymId(gymId);
                    features.add(chainFeature);
                }
                // Saved after the chain's rows, so a location feature replaces the chain's one of that name.
                features.addAll(ChainFeatureService.getFeatureListFromJson(body, gymId));
                // The delete runs after the chain rows have been read into the list. If the gym id
                // equals the chain id, the chain rows are deleted and then saved back under it
                // together with the location's features.
                chainFeatureDao.deleteChainFeaturesOfCurrentGym(gymId);
                chainFeatureDao.saveChainFeatureData(features);
                StartUpManager startUpManager = new StartUpManager(context);
                startUpManager.readGymConfigurationsFromPlist();
                startUpManager.readGymConfigFromPreference(true);
            }
            BroadcastHelper.sendLocalBroadcast(context, ACTION_COMPLETED);
        });
    }
}
