/*
 * Turns the system's default-network callbacks into one online/offline signal for an
 * InternetConnectionListener. register subscribes at most once, guarded by the registered flag,
 * and reports the current state at once; onAvailable and onLost report later changes; unregister
 * undoes the subscription. Every report is posted through the main-looper Handler, so the listener
 * runs on the main thread whichever thread the callback came on.
 */
package com.syterel.com.android.migym.util.app.network.internetlistener;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import com.syterel.com.android.migym.util.app.network.NetworkUtil;

/**
 * Watches the device's default network and tells its listener, on the main thread, whether the
 * device is online: once at start and then on each change.
 */
public class InternetConnectionChecker extends ConnectivityManager.NetworkCallback {

    private final Context context;
    private final InternetConnectionListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean registered;

    public InternetConnectionChecker(Context context, InternetConnectionListener listener) {
        // Only the application context is kept, so the checker does not keep a screen alive while
        // it is registered.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public void register() {
        ConnectivityManager connectivityManager = connectivityManager();
        if (connectivityManager != null && !registered) {
            connectivityManager.registerDefaultNetworkCallback(this);
            registered = true;
        }
        notifyListener(NetworkUtil.isInternetAvailable(context));
    }

    public void unregister() {
        ConnectivityManager connectivityManager = connectivityManager();
        if (connectivityManager != null && registered) {
            connectivityManager.unregisterNetworkCallback(this);
            registered = false;
        }
        // Drops reports still queued, so that after unregister the listener hears nothing more.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onAvailable(Network network) {
        notifyListener(true);
    }

    @Override
    public void onLost(Network network) {
        notifyListener(NetworkUtil.isInternetAvailable(context));
    }

    private void notifyListener(boolean isConnected) {
        mainHandler.post(() -> listener.onInternetConnectionChanged(isConnected));
    }

    private ConnectivityManager connectivityManager() {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
