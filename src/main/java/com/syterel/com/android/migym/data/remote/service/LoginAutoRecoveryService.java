/*
 * Runs one silent re-login. execute raises the stored retry count, reads the user name and
 * password kept for the selected gym, and passes LoginService's reply to AutoRecoveryModeUtil,
 * which judges the result.
 */
package com.syterel.com.android.migym.data.remote.service;

import android.content.Context;

import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.remote.util.AutoRecoveryModeUtil;
import com.syterel.com.android.migym.ui.schedules.service.LoginService;

/**
 * Logs the member in again, silently, at the selected gym with the credentials kept from the last
 * login, after a request failed for want of a valid login. The retry count stays above 0 while it
 * runs, so no second recovery starts.
 */
public class LoginAutoRecoveryService {

    private final Context context;

    /**
     * The context is kept and later used by the login callback, so an activity context stays
     * referenced until the reply arrives.
     */
    public LoginAutoRecoveryService(Context activityContext) {
        this.context = activityContext;
    }

    public void execute() {
        Preferences.setAutoRecoveryRetryCount(Preferences.getAutoRecoveryRetryCount(context) + 1, context);
        String gymId = Preferences.getSelectedGymIDFromPreference(context);
        String userName = Preferences.getEZFacilityUserName(context, gymId);
        String password = Preferences.getEZFacilityUserPassword(context, gymId);
        // The reply is handled in the callback after execute has returned, so callers of execute
        // cannot see whether the login worked.
        LoginService.requestLogin(context, userName, password, gymId, false, response ->
                AutoRecoveryModeUtil.processAutoRecoveryResult(context, response, userName, userName, password));
    }
}
