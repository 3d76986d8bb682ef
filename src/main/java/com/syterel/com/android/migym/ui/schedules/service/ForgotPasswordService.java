/*
 * Reads the gym id from preferences when the method is called, not when the service is built, so
 * the request is for the gym saved at that moment. The GET runs without an error alert, and
 * observers get the raw body.
 */
package com.syterel.com.android.migym.ui.schedules.service;

import android.content.Context;
import android.net.Uri;

import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.remote.network.ApiClient;
import com.syterel.com.android.migym.util.app.reactive.Observable;

/**
 * Reads the selected gym's links for resetting the password and recovering the user name, and
 * passes the reply body on as it came.
 */
public class ForgotPasswordService extends Observable
{
    private final Context context;

    public ForgotPasswordService(Context context)
    {
        this.context = context;
    }

    public void getForgetPasswordDetails()
    {
        String gymId = Preferences.getSelectedGymIDFromPreference(context);
        ApiClient.request(context, ApiClient.GET, "gyms/" + Uri.encode(gymId) + "/forgot_password", null, false, response ->
        {
            setChanged();
            notifyObservers(response);
            clearChanged();
        });
    }
}
