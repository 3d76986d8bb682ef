/*
 * POSTs the package id to the event's bookings path with the error flag set and forwards the raw
 * reply. Unlike AddToWaitListService it parses nothing, so each observer must tell a booking, a
 * purchase list or a failure apart from the text.
 */
package com.syterel.com.android.migym.ui.schedules.service;

import android.content.Context;
import android.net.Uri;

import com.syterel.com.android.migym.data.remote.network.ApiClient;
import com.syterel.com.android.migym.util.app.reactive.Observable;

import java.util.Collections;

import org.json.JSONObject;

/**
 * Books a class with one of the member's packages and passes the reply body on: the booking, the
 * purchase items when a package must be bought first, or the failure JSON.
 */
public class PackageClassService extends Observable
{
    private final Context context;

    public PackageClassService(Context context)
    {
        this.context = context;
    }

    public void bookClassWithSelectedPackage(String eventId, String classPackageId, String gymId)
    {
        JSONObject body = new JSONObject(Collections.singletonMap("package_id", classPackageId));
        ApiClient.request(context, ApiClient.POST, "gyms/" + Uri.encode(gymId) + "/events/" + Uri.encode(eventId) + "/bookings",
                body, true, response ->
                {
                    setChanged();
                    notifyObservers(response);
                    clearChanged();
                });
    }
}
