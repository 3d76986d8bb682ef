/*
 * Fetches the current chain's feature list and, on a successful reply, replaces the stored rows
 * twice: once under the chain id and once under the selected gym id, with the same name and value
 * pairs each time. GymConfig is reloaded through StartUpManager only after both saves, so the
 * reload sees the new rows. The broadcast and the observer notification run on every reply, so
 * listeners must check the stored data or the passed response rather than assume success.
 * UpdateLocationConfigService reuses getFeatureListFromJson to build its location rows.
 */
package com.syterel.com.android.migym.ui.splashscreen.main.service;

import android.content.Context;
import android.net.Uri;

import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.local.room.MiGymDatabase;
import com.syterel.com.android.migym.data.local.room.dao.ChainFeatureDao;
import com.syterel.com.android.migym.data.local.room.entity.ChainFeature;
import com.syterel.com.android.migym.data.remote.network.ApiClient;
import com.syterel.com.android.migym.data.remote.network.ApiReply;
import com.syterel.com.android.migym.util.app.ChainHelper;
import com.syterel.com.android.migym.util.app.json.JsonUtil;
import com.syterel.com.android.migym.util.app.other.BroadcastHelper;
import com.syterel.com.android.migym.util.app.other.StartUpManager;
import com.syterel.com.android.migym.util.app.reactive.Observable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the current chain's features. They are stored under the chain's id, which the location
 * features start from, and under the selected location, which GymConfig is read from; GymConfig
 * is then read again. "read_chainfeatures_async_completed" is sent once the reply is in, whether
 * it succeeded or not, and its observers are told too.
 */
public class ChainFeatureService extends Observable {

    public static final String ACTION_COMPLETED = "read_chainfeatures_async_completed";

    private final Context context;

    public ChainFeatureService(Context context) {
        this.context = context;
    }

    public void getChainFeatureFromApi() {
        // Read once before the request, so the same id forms the request path and keys the chain
        // rows in the callback, even if the chain preference changes while the request is in
        // flight.
        String chainId = ChainHelper.getCurrentChainId(context);
        ApiClient.request(context, ApiClient.GET, "chains/" + Uri.encode(chainId) + "/features", null, false, response -> {
            JSONObject body = ApiReply.successBody(response);
            if (body != null) {
                ChainFeatureDao chainFeatureDao = MiGymDatabase.getInstance(context).chainFeatureDao();
                // Deleting and then saving for each key makes that key's rows match the reply,
                // which drops features the server no longer lists. A fresh list is built for each
                // key because every row carries its own gym id. If the selected gym id equals the
                // chain id, the second pass just rewrites the same rows.
                for (String gymId : new String[]{chainId, Preferences.getSelectedGymIDFromPreference(context)}) {
                    chainFeatureDao.deleteChainFeaturesOfCurrentGym(gymId);
                    chainFeatureDao.saveChainFeatureData(getFeatureListFromJson(body, gymId));
                }
                new StartUpManager(context).readGymConfigurationsFromPlist();
            }
            BroadcastHelper.sendLocalBroadcast(context, ACTION_COMPLETED);
            setChanged();
            notifyObservers(response);
            clearChanged();
        });
    }

    /**
     * The {"features":[{"name","value"}]} reply as rows of the given gym id.
     */
    public static List<ChainFeature> getFeatureListFromJson(JSONObject body, String gymId) {
        List<ChainFeature> features = new ArrayList<>();
        JSONArray featureArray = JsonUtil.getJsonArrayFromObject(body, "features");
        // Rows keep the reply's order. For example, {"features":[{"name":"a","value":"1"}]} with
        // gym id "7" gives one row, a = 1, for gym 7. An empty features array gives an empty list,
        // which after the delete leaves no rows for that key.
        for (int i = 0; i < featureArray.length(); i++) {
            JSONObject featureObject = JsonUtil.getJsonObjectFromArray(featureArray, i);
            ChainFeature feature = new ChainFeature();
            feature.setFeatureName(JsonUtil.getStringFromJson(featureObject, "name"));
            feature.setFeatureValue(JsonUtil.getStringFromJson(featureObject, "value"));
            feature.setGymId(gymId);
            features.add(feature);
        }
        return features;
    }
}
