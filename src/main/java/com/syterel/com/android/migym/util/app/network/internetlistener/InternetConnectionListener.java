/*
 * The contract through which InternetConnectionChecker reports each online or offline change.
 */
package com.syterel.com.android.migym.util.app.network.internetlistener;

/**
 * Told on the main thread whenever the device goes online or offline.
 */
public interface InternetConnectionListener {
    void onInternetConnectionChanged(boolean isConnected);
}
