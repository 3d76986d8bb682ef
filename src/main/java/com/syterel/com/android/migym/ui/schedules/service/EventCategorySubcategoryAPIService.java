/*
 * Makes one GET per call to the gym's event_categories path, with no error alert, and passes the
 * raw reply straight to observers. GymConfigLoadingActivity uses the notification only as the cue
 * for its next step.
 */
package com.syterel.com.android.migym.ui.schedules.service;

import android.content.Context;
import android.net.Uri;

import com.syterel.com.android.migym.data.remote.network.ApiClient;
import com.syterel.com.android.migym.util.app.reactive.Observable;

/**
 * Loads the event categories and subcategories of a location. Nothing in the app reads them
 * from storage, so observers get the reply itself, once it is in, whether it succeeded or not.
 */
public class EventCategorySubcategoryAPIService extends Observable {

    private final Context context;

    public EventCategorySubcategoryAPIService(Context context) {
        this.context = context;
    }

    public void getEventCategories(String gymId) {
        ApiClient.request(context, ApiClient.GET, "gyms/" + Uri.encode(gymId) + "/event_categories", null, false, response -> {
            setChanged();
            notifyObservers(response);
            clearChanged();
        });
    }
}
