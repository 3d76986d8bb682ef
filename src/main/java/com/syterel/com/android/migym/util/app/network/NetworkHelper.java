/*
 * Ties a screen's lifetime to an InternetConnectionChecker: setup creates and registers one,
 * remove unregisters it, and the banner helper turns the connected flag into visibility. The
 * screen keeps the returned checker between the two calls.
 */
package com.syterel.com.android.migym.util.app.network;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.syterel.com.android.migym.util.app.network.internetlistener.InternetConnectionChecker;
import com.syterel.com.android.migym.util.app.network.internetlistener.InternetConnectionListener;

/**
 * Connects screens (activities and fragments) to the connection watcher and its offline banner.
 */
public final class NetworkHelper {

    private NetworkHelper() {
    }

    /**
     * Starts telling the screen about connection changes; the returned watcher is handed back to
     * {@link #removeInternetConnectionListener} when the screen goes away.
     */
    public static InternetConnectionChecker setupInternetConnectionListener(InternetConnectionListener screen) {
        // A fragment must be attached, because requireContext throws otherwise. Any other listener
        // is cast to Activity, so a listener that is neither fails with ClassCastException.
        Context context = screen instanceof Fragment ? ((Fragment) screen).requireContext() : (Activity) screen;
        InternetConnectionChecker checker = new InternetConnectionChecker(context, screen);
        checker.register();
        return checker;
    }

    public static void removeInternetConnectionListener(InternetConnectionListener screen, InternetConnectionChecker checker) {
        // A null checker, such as one never set up, is ignored.
        if (checker != null) {
            checker.unregister();
        }
    }

    public static void showOrHideOfflineBanner(View banner, boolean isConnected) {
        // GONE rather than INVISIBLE, so the banner gives up its space while online.
        banner.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }
}
