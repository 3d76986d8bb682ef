/*
 * POSTs the chosen package id to the event's waitlist path and hands the reply to
 * WaitListPackagesHelper. The WaitListDetailsModel it returns goes to every observer, once per
 * reply.
 */
package com.syterel.com.android.migym.ui.schedules.service;

import android.content.Context;
import android.net.Uri;

import com.syterel.com.android.migym.data.remote.helper.WaitListPackagesHelper;
import com.syterel.com.android.migym.data.remote.network.ApiClient;
import com.syterel.com.android.migym.util.app.reactive.Observable;

import java.util.Collections;

import org.json.JSONObject;

/**
 * Puts the member on a class's wait list with one of their packages; each reply is passed on as a
 * WaitListDetailsModel.
 */
public class AddToWaitListService extends Observable
{
    private final Context context;

    public AddToWaitListService(Context context)
    {
        this.context = context;
    }

    public void addToWaitList(String eventId, String classPackageId, String gymId)
    {
        JSONObject body = new JSONObject(Collections.singletonMap("package_id", classPackageId));
        // Both ids are encoded as separate path segments. The true flag sits where LoginService
        // passes showErrors.
        ApiClient.request(context, ApiClient.POST, "gyms/" + Uri.encode(gymId) + "/events/" + Uri.encode(eventId) + "/waitlist",
                body, true, response ->
                {
                    setChanged();
                    // The reply is parsed inside the listener, so observers receive the model
                    // rather than the raw text, unlike PackageClassService.
                    notifyObservers(WaitListPackagesHelper.parseWaitListPackagesResponse(context, response));
                    clearChanged();
                });
    }
}
