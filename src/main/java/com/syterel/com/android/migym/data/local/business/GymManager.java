/*
 * Keeps process-wide location state in memory through a lazily created singleton; nothing here is
 * saved, so the values reset when the process restarts.
 */
package com.syterel.com.android.migym.data.local.business;

/**
 * Holds the device's last location fix and the name of the screen that is open.
 */
public class GymManager {

    private static GymManager instance;
    /**
     * Static and set without an instance, so it belongs to the whole process rather than to the
     * singleton; writes to it are not synchronized.
     */
    private static String currentOpenActivity;

    /**
     * 0 means unknown.
     */
    private double latitude;
    private double longitude;

    private GymManager() {
    }

    public static synchronized GymManager getInstance() {
        if (instance == null) {
            instance = new GymManager();
        }
        return instance;
    }

    /**
     * Stores the class name of the screen now open.
     */
    public static void setCurrentOpenActivity(String activityName) {
        currentOpenActivity = activityName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
