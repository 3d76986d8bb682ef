/*
 * requestLogin builds a body with user_name and password, POSTs it to the gym's login path and
 * hands the raw reply to the given listener. authenticateUser calls it with a listener that lets
 * LoginUtil turn the reply into a LoginModel and save the login data, then notifies observers. A
 * caller that uses requestLogin directly gets no observers and no saved data.
 */
package com.syterel.com.android.migym.ui.schedules.service;

import android.content.Context;
import android.net.Uri;

import com.syterel.com.android.migym.data.remote.network.ApiClient;
import com.syterel.com.android.migym.ui.schedules.model.LoginModel;
import com.syterel.com.android.migym.util.app.login.LoginUtil;
import com.syterel.com.android.migym.util.app.reactive.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs the member in at a gym. Each attempt is passed on as a LoginModel; on success the
 * credentials and auth token are kept for that gym.
 */
public class LoginService extends Observable
{
    private final Context context;

    public LoginService(Context context)
    {
        this.context = context;
    }

    /**
     * Sends the login request and hands the raw reply to the listener.
     */
    public static void requestLogin(Context context, String userName, String password, String gymId, boolean showErrors,
                                    ApiClient.ResponseListener listener)
    {
        JSONObject body = new JSONObject();
        try
        {
            body.put("user_name", userName);
            body.put("password", password);
        }
        catch (JSONException e)
        {
            // As with the other JSON bodies here, a failing put becomes an unchecked exception
            // rather than a partial request.
            throw new IllegalStateException(e);
        }
        // The credentials travel in the POST body. Only the gym id is in the path, encoded as a
        // single segment.
        ApiClient.request(context, ApiClient.POST, "gyms/" + Uri.encode(gymId) + "/login", body, showErrors, listener);
    }

    /**
     * @param showErrors whether a failed login is shown in an alert
     */
    public void authenticateUser(String userName, String password, String gymId, boolean showErrors)
    {
        requestLogin(context, userName, password, gymId, showErrors, response ->
        {
            // The login data is saved before observers are told, so an observer that reads the
            // stored data during the notification sees this login.
            LoginModel loginModel = LoginUtil.generateLoginModelAndSaveLoginData(context, gymId, response, userName,
                    userName, password);
            setChanged();
            notifyObservers(loginModel);
            clearChanged();
        });
    }
}
