/*
 * Requests the events of one gym through ApiClient without showing errors. The raw body is saved
 * in Preferences only when ApiReply sees a success, and observers are then notified with the reply
 * string in either case.
 */
package com.syterel.com.android.migym.data.remote.service;

import android.content.Context;
import android.net.Uri;

import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.remote.network.ApiClient;
import com.syterel.com.android.migym.data.remote.network.ApiReply;
import com.syterel.com.android.migym.util.app.reactive.Observable;

/**
 * Loads the events of a location and keeps the reply for Repository.getAllEventsFromDb.
 * Observers are told once the reply is in, whether it succeeded or not, with the reply.
 */
public class EventsService extends Observable {

    private final Context context;

    public EventsService(Context context) {
        this.context = context;
    }

    public void getEventsFromAPI(String gymId) {
        // The gym id is percent-encoded, so characters such as a slash cannot change the path.
        ApiClient.request(context, ApiClient.GET, "gyms/" + Uri.encode(gymId) + "/events", null, false, response -> {
            if (ApiReply.successBody(response) != null) {
                Preferences.saveEvents(context, gymId, response);
            }
            // Runs on the main thread, because ApiClient delivers every reply there, so observers
            // are called on the UI thread.
            setChanged();
            notifyObservers(response);
            clearChanged();
        });
    }
}
