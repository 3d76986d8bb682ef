/*
 * Sends a DELETE for a wait-list entry and hands observers the reply parsed by the wait-list
 * packages parser. It matches CancelClassDAO in shape, but passes true where PromotionsService
 * passes its show-errors flag.
 */
package com.syterel.com.android.migym.ui.schedules.dao;

import android.content.Context;
import android.net.Uri;

import com.syterel.com.android.migym.data.remote.helper.WaitListPackagesHelper;
import com.syterel.com.android.migym.data.remote.network.ApiClient;
import com.syterel.com.android.migym.util.app.reactive.Observable;

import java.lang.ref.WeakReference;

/**
 * Takes the member off a class's wait list; each reply reaches the observers as a
 * WaitListDetailsModel.
 */
public class RemoveFromWaitListDAO extends Observable {

    /**
     * Weak so that a pending call does not keep a finished screen alive.
     */
    private final WeakReference<Context> context;

    public RemoveFromWaitListDAO(Context context) {
        this.context = new WeakReference<>(context);
    }

    public void removeFromWaitList(String facilityGuid, String bookingGuid) {
        Context currentContext = context.get();
        // A screen already collected gets no reply.
        if (currentContext == null) {
            return;
        }
        // The booking id fills the segment after "waitlist", and both ids are URI-encoded.
        ApiClient.request(currentContext, ApiClient.DELETE, "gyms/" + Uri.encode(facilityGuid) + "/waitlist/"
                + Uri.encode(bookingGuid), null, true, response -> {
            setChanged();
            notifyObservers(WaitListPackagesHelper.parseWaitListPackagesResponse(currentContext, response));
            clearChanged();
        });
    }
}
