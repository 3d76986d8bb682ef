/*
 * Looks up the LocationManager once and answers whether the GPS provider is enabled, giving false
 * when the service is unavailable.
 */
package com.syterel.com.android.migym.util.app.gps;

import android.content.Context;
import android.location.LocationManager;

/**
 * Tells whether the device's GPS is switched on.
 */
public class GPSUtilityAgent {

    private final LocationManager locationManager;

    public GPSUtilityAgent(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean isGpsEnabled() {
        // Reports only whether the provider is switched on, not whether a fix is available.
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
