/*
 * Asks the system's ConnectivityManager whether the currently active network offers internet
 * capability, answering false at the first missing piece: no manager, no active network, or no
 * capabilities for it.
 */
package com.syterel.com.android.migym.util.app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Tells whether the device is online.
 */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    /**
     * Only the active network is checked, and the internet capability means the network claims to
     * reach the internet, not that it has been validated or that a request will succeed.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        Network network = connectivityManager.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
