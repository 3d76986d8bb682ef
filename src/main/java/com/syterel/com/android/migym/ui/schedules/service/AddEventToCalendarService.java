/*
 * Builds a JSON body from the class's details and the device id, then POSTs it to the gym's
 * calendar_events path. The gym id goes in the path, not in the body.
 */
package com.syterel.com.android.migym.ui.schedules.service;

import android.content.Context;
import android.net.Uri;

import com.syterel.com.android.migym.data.remote.network.ApiClient;
import com.syterel.com.android.migym.util.app.reactive.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells the server which class this device added to its calendar. The reply is not used.
 */
public class AddEventToCalendarService extends Observable
{
    private final Context context;

    public AddEventToCalendarService(Context context)
    {
        this.context = context;
    }

    public void addEventToCalendar(String gymId, String deviceId, String title, String category, String instructorName,
                                   String startDate, String startTime)
    {
        JSONObject body = new JSONObject();
        try
        {
            body.put("device_id", deviceId);
            body.put("title", title);
            body.put("category", category);
            body.put("instructor_name", instructorName);
            body.put("start_date", startDate);
            body.put("start_time", startTime);
        }
        catch (JSONException e)
        {
            // The keys are fixed names, so a failing put is not a case this call handles. It
            // becomes an unchecked exception instead of sending a partial body.
            throw new IllegalStateException(e);
        }
        // Uri.encode keeps the gym id a single path segment, so "a/b" becomes "a%2Fb". The false
        // flag sits where LoginService passes showErrors, and the empty listener drops the reply.
        ApiClient.request(context, ApiClient.POST, "gyms/" + Uri.encode(gymId) + "/calendar_events", body, false, response ->
        {
        });
    }
}
