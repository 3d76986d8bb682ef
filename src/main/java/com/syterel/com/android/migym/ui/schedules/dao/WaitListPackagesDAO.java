/*
 * Fetches the wait-list packages for one class slot with a GET and passes the parsed
 * WaitListDetailsModel to observers, holding the context weakly and reading it once per call.
 */
package com.syterel.com.android.migym.ui.schedules.dao;

import android.content.Context;
import android.net.Uri;

import com.syterel.com.android.migym.data.remote.helper.WaitListPackagesHelper;
import com.syterel.com.android.migym.data.remote.network.ApiClient;
import com.syterel.com.android.migym.util.app.reactive.Observable;

import java.lang.ref.WeakReference;

/**
 * Reads the packages the member can join a class's wait list with, and the wait list itself; each
 * reply reaches the observers as a WaitListDetailsModel.
 */
public class WaitListPackagesDAO extends Observable {

    private final WeakReference<Context> context;

    public WaitListPackagesDAO(Context context) {
        this.context = new WeakReference<>(context);
    }

    /**
     * Arguments come slot first and gym second, the reverse of their order in the path;
     * ClassDetailsFragment's service call passes (event id, gym id).
     */
    public void getEZFacilityWaitListPackages(String classSlotGuid, String gymResultId) {
        Context currentContext = context.get();
        // A screen already collected gets no reply.
        if (currentContext == null) {
            return;
        }
        ApiClient.request(currentContext, ApiClient.GET, "gyms/" + Uri.encode(gymResultId) + "/events/"
                + Uri.encode(classSlotGuid) + "/waitlist_packages", null, true, response -> {
            setChanged();
            // The same parser as the wait-list removal reply, so both reach observers as the same
            // model type.
            notifyObservers(WaitListPackagesHelper.parseWaitListPackagesResponse(currentContext, response));
            clearChanged();
        });
    }
}
