/*
 * Fetches one location's announcements with a GET through ApiClient and, when the reply has a
 * success body, rewrites the stored promotions from it. Observers then receive the raw reply
 * string, so the caller decides what to show on failure.
 */
package com.syterel.com.android.migym.ui.promotions.main.service;

import android.content.Context;
import android.net.Uri;

import com.syterel.com.android.migym.data.local.room.MiGymDatabase;
import com.syterel.com.android.migym.data.local.room.dao.PromotionDao;
import com.syterel.com.android.migym.data.local.room.helper.PromotionHelper;
import com.syterel.com.android.migym.data.remote.network.ApiClient;
import com.syterel.com.android.migym.data.remote.network.ApiReply;
import com.syterel.com.android.migym.util.app.reactive.Observable;

/**
 * Loads the promotions (announcements) of a location; they replace the stored ones. Observers
 * are told once the reply is in, whether it succeeded or not, with the reply.
 */
public class PromotionsService extends Observable {

    private final Context context;

    public PromotionsService(Context context) {
        this.context = context;
    }

    /**
     * @param showErrors whether an error reply is shown in an alert
     */
    public void getPromotionsDataFromAPI(String gymId, boolean showErrors) {
        // The gym id is URI-encoded so that an id with slashes or spaces stays one path segment.
        ApiClient.request(context, ApiClient.GET, "gyms/" + Uri.encode(gymId) + "/announcements", null, showErrors, response -> {
            if (ApiReply.successBody(response) != null) {
                PromotionDao promotionDao = MiGymDatabase.getInstance(context).promotionDao();
                // Clearing first and then saving the parsed list makes the stored set match this
                // reply; a failed reply skips both steps, so the old rows stay.
                promotionDao.deleteAllPromotions();
                promotionDao.saveAllPromotionsData(PromotionHelper.getPromotionsListFromJson(response, gymId));
            }
            // Observers are notified in both the success and failure case, with the same unparsed
            // reply, so each must check it itself.
            setChanged();
            notifyObservers(response);
            clearChanged();
        });
    }
}
