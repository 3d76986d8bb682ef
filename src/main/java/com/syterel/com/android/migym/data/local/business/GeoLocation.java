/*
 * Carries one geocoding result as a plain mutable bean: a status string and a latitude and
 * longitude pair, which keep their defaults (null status, 0.0 coordinates) until the setters fill
 * them.
 */
package com.syterel.com.android.migym.data.local.business;

/**
 * A geocoded position; status "OK" marks a usable result, and 0 means no coordinate.
 */
public class GeoLocation {

    private String status;
    private double latitude;
    private double longitude;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
