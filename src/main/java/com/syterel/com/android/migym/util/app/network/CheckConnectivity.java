/*
 * Gates a request on connectivity: it asks NetworkUtil whether the internet is reachable and, when
 * it is not, shows a one-button alert and returns false so the caller can stop.
 */
package com.syterel.com.android.migym.util.app.network;

import android.content.Context;

import com.syterel.com.android.migym.util.views.alertdialog.AlertDialogController;
import com.syterel.com.migym.memberme.R;

/**
 * Checks the connection before a request, telling the user when there is none.
 */
public final class CheckConnectivity {

    private static final String OFFLINE_MESSAGE = "No internet connection. Please check your connection and try again.";

    private CheckConnectivity() {
    }

    /**
     * True when the device is online; otherwise shows the offline alert and returns false.
     */
    public static boolean ifNetworkConnectedThenReturnTrueElseShowOfflineAlert(Context context) {
        if (NetworkUtil.isInternetAvailable(context)) {
            return true;
        }
        // The dialog is shown before returning, so the caller needs no UI of its own for the
        // offline case.
        new AlertDialogController.Builder(context,
                context.getResources().getString(R.string.title_alert),
                OFFLINE_MESSAGE,
                context.getResources().getString(R.string.ok)).build().show();
        return false;
    }
}
