/*
 * Requests updates from the GPS and network providers, stores the first fix's coordinates in the
 * GymManager singleton and reports once through the watcher. The success path and the timeout both
 * run through finish, which clears the watcher first, so whichever arrives second finds it null
 * and does nothing. The listener and the handler both run on the main looper, so these fields are
 * touched from one thread.
 */
package com.syterel.com.android.migym.util.app.gps.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.syterel.com.android.migym.data.local.business.GymManager;
import com.syterel.com.android.migym.data.local.business.LocationData;
import com.syterel.com.android.migym.util.app.reactive.Observable;

/**
 * Gets one fix of the device's position from Android's location providers and keeps it in
 * GymManager. The watcher is told once, on the main thread: true with a fresh fix, false when no
 * provider can be used or no fix comes in time.
 */
public class GPSLocationServiceImpl {

    private static final long FIX_TIMEOUT_MILLIS = 30000;

    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Observable.Watcher watcher;
    /**
     * A single listener instance, so that removeUpdates can detach it from every provider it was
     * registered with.
     */
    private final LocationListener locationListener = this::onLocation;

    public GPSLocationServiceImpl(LocationData locationData) {
        this.locationManager = (LocationManager) locationData.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Asks the enabled providers for a fix; the caller must hold the location permission.
     */
    @SuppressLint("MissingPermission")
    public void getUserLocation(LocationData locationData, Observable.Watcher callback) {
        // Replaces any earlier watcher; a timeout posted by an earlier call still counts against
        // the new one.
        this.watcher = callback;
        boolean requested = false;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager != null && locationManager.isProviderEnabled(provider)) {
                locationManager.requestLocationUpdates(provider, 0L, 0f, locationListener, Looper.getMainLooper());
                requested = true;
            }
        }
        if (requested) {
            // A 30-second limit: if no fix arrives by then, the watcher gets false and the updates
            // are removed.
            mainHandler.postDelayed(() -> finish(false), FIX_TIMEOUT_MILLIS);
        } else {
            // Posted rather than called directly, so the watcher always hears back later and never
            // from inside this call.
            mainHandler.post(() -> finish(false));
        }
    }

    /**
     * Stops telling the watcher; a result still pending is dropped.
     */
    public void unRegisterListeners() {
        watcher = null;
        // Removes every pending post on this handler, including the timeout.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Stops the providers' updates; safe to call more than once.
     */
    public void removeLocationUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    private void onLocation(Location location) {
        GymManager gymManager = GymManager.getInstance();
        gymManager.setLatitude(location.getLatitude());
        gymManager.setLongitude(location.getLongitude());
        // The first fix wins; a fix delivered afterwards finds the watcher cleared.
        finish(true);
    }

    private void finish(boolean result) {
        Observable.Watcher current = watcher;
        if (current == null) {
            return;
        }
        unRegisterListeners();
        removeLocationUpdates();
        current.update(null, result);
    }
}
