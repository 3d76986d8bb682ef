/*
 * Immutable holder that MapUtils sets as each marker's tag; the coordinates are the String.valueOf
 * text of the gym's doubles, so 51.5 is stored as "51.5".
 */
package com.syterel.com.android.migym.util.externallibraries.google.map.model;

/**
 * The gym behind a map marker, kept as the marker's tag: its id and its coordinates as text.
 */
public class InfoWindowModel {

    private final String gymId;
    private final String locationLatitude;
    private final String locationLongitude;

    public InfoWindowModel(String gymId, String locationLatitude, String locationLongitude) {
        this.gymId = gymId;
        this.locationLatitude = locationLatitude;
        this.locationLongitude = locationLongitude;
    }

    public String getGymId() {
        return gymId;
    }

    public String getLocationLatitude() {
        return locationLatitude;
    }

    public String getLocationLongitude() {
        return locationLongitude;
    }
}
