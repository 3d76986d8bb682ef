/*
 * Requests the home screen images for a gym, scoped by the current chain id. On success it
 * replaces the stored images in two steps: delete all, then save the parsed reply. Observers then
 * receive the raw reply and must check it themselves for success.
 */
package com.syterel.com.android.migym.ui.home.main.hometiles.service;

import android.content.Context;
import android.net.Uri;

import com.syterel.com.android.migym.data.local.room.MiGymDatabase;
import com.syterel.com.android.migym.data.local.room.dao.HomeScreenImageDao;
import com.syterel.com.android.migym.data.local.room.helper.HomeScreenImageHelper;
import com.syterel.com.android.migym.data.remote.network.ApiClient;
import com.syterel.com.android.migym.data.remote.network.ApiReply;
import com.syterel.com.android.migym.util.app.ChainHelper;
import com.syterel.com.android.migym.util.app.reactive.Observable;

/**
 * Loads the home screen images of a location of the current chain; they replace the stored ones.
 * Observers are told once the reply is in, whether it succeeded or not, with the reply.
 */
public class HomeScreenImagesService extends Observable {

    private final Context context;

    public HomeScreenImagesService(Context context) {
        this.context = context;
    }

    public void getHomeScreenImages(String gymId) {
        // Both ids are URL-encoded so characters such as "/" or "&" cannot break the path or the
        // query.
        String path = "gyms/" + Uri.encode(gymId) + "/home_screen_images?chain_id=" + Uri.encode(ChainHelper.getCurrentChainId(context));
        ApiClient.request(context, ApiClient.GET, path, null, false, response -> {
            if (ApiReply.successBody(response) != null) {
                HomeScreenImageDao homeScreenImageDao = MiGymDatabase.getInstance(context).homeScreenImageDao();
                // Deleting first means images absent from the new reply do not linger; a failed
                // reply skips both steps and keeps the old set.
                homeScreenImageDao.deleteHomeScreenImagesData();
                homeScreenImageDao.saveHomeScreenImagesData(HomeScreenImageHelper.getHomeScreenImagesFromJson(response));
            }
            // The changed flag is set just before the notify and cleared after it, so every reply,
            // succeeded or not, is passed on to observers.
            setChanged();
            notifyObservers(response);
            clearChanged();
        });
    }
}
