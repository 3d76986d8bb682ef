/*
 * Wraps the Google Maps calls the gym screens need: moving the camera to a point, and adding a
 * gym's marker with its tag, icon and info window. Each setupMarkerAndInfoWindows call sets the
 * map's single info-window adapter anew, so the colours and directions flag of the last call apply
 * to every marker on the map. Custom icons load asynchronously through ImageLoadingUtil and are
 * swapped onto the marker when ready.
 */
package com.syterel.com.android.migym.util.externallibraries.google.map.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.syterel.com.android.migym.data.local.room.entity.Gym;
import com.syterel.com.android.migym.util.app.image.ImageLoadingUtil;
import com.syterel.com.android.migym.util.externallibraries.google.map.model.InfoWindowModel;
import com.syterel.com.migym.memberme.databinding.GoogleMapCustomInfoWindowBinding;

import java.util.List;

/**
 * Places the gyms on a Google map and moves its camera.
 */
public final class MapUtils {

    /**
     * DEFAULT_ZOOM is used for the plain jump, SELECTED_ZOOM, closer in, for the animated move to
     * a chosen position.
     */
    private static final float DEFAULT_ZOOM = 12f;
    private static final float SELECTED_ZOOM = 14f;

    private MapUtils() {
    }

    /**
     * Centres the map on the position; with isRefreshRequired the camera zooms in with an animation.
     * Does nothing before the map is ready (map null).
     */
    public static void setCenter(Context context, GoogleMap map, double latitude, double longitude, boolean isRefreshRequired) {
        if (map == null) {
            return;
        }
        LatLng position = new LatLng(latitude, longitude);
        // animateCamera moves smoothly and can be cut short by another camera change; moveCamera
        // jumps at once.
        if (isRefreshRequired) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, SELECTED_ZOOM));
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, DEFAULT_ZOOM));
        }
    }

    /**
     * Adds the gym's marker, tagged with an {@link InfoWindowModel}, and the info window that shows
     * its name in the given colours, with the directions row when showDirections is set. The marker
     * uses the given icon, else the gym's custom icon once it has loaded, else the default pin in
     * the tint colour; favourite gyms are drawn above the others.
     */
    public static void setupMarkerAndInfoWindows(Gym gym, BitmapDescriptor markerIcon, Context context, int infoTextColor,
                                                 int infoBackgroundColor, int markerTintColor, GoogleMap map,
                                                 String customIconUrl, List<String> favoriteGymIds, boolean showDirections) {
        if (map == null || gym == null) {
            return;
        }
        // defaultMarker takes only a hue, so the tint colour is converted to HSV and its
        // saturation and value are dropped; pure red 0xFFFF0000 gives hue 0.
        float[] hsv = new float[3];
        Color.colorToHSV(markerTintColor, hsv);
        boolean isFavorite = favoriteGymIds != null && favoriteGymIds.contains(gym.getId());
        MarkerOptions options = new MarkerOptions()
                .position(new LatLng(gym.getLatitude(), gym.getLongitude()))
                .title(gym.getName())
                .snippet(gym.getAddress())
                .zIndex(isFavorite ? 1f : 0f)
                .icon(markerIcon != null ? markerIcon : BitmapDescriptorFactory.defaultMarker(hsv[0]));
        Marker marker = map.addMarker(options);
        // With no marker there is nothing to tag or load an icon for, so the method stops.
        if (marker == null) {
            return;
        }
        marker.setTag(new InfoWindowModel(gym.getId(), String.valueOf(gym.getLatitude()),
                String.valueOf(gym.getLongitude())));
        // A custom icon is fetched only when no explicit icon was given and the URL has non-blank
        // text; until it arrives the marker shows the default pin, and a null bitmap from the
        // loader leaves that pin.
        if (markerIcon == null && customIconUrl != null && !customIconUrl.trim().isEmpty()) {
            ImageLoadingUtil.loadBitmap(customIconUrl.trim(), bitmap -> setIcon(marker, bitmap));
        }
        map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker shown) {
                // A fresh view is inflated each time a window opens; returning a non-null view
                // here replaces the whole default window, so getInfoContents is not consulted.
                GoogleMapCustomInfoWindowBinding binding = GoogleMapCustomInfoWindowBinding.inflate(LayoutInflater.from(context));
                binding.mainBackground.setBackgroundColor(infoBackgroundColor);
                // The title shown is the marker's own, the gym name set in its options.
                binding.locationName.setText(shown.getTitle());
                binding.locationName.setTextColor(infoTextColor);
                binding.locationDirections.setTextColor(infoTextColor);
                binding.locationDirectionIcon.setColorFilter(infoTextColor);
                // One visibility value covers the directions row and each of its children.
                int directionsVisibility = showDirections ? View.VISIBLE : View.GONE;
                binding.locationDirectionsLayout.setVisibility(directionsVisibility);
                binding.locationDirections.setVisibility(directionsVisibility);
                binding.locationDirectionIcon.setVisibility(directionsVisibility);
                binding.locationDividerView.setVisibility(directionsVisibility);
                return binding.getRoot();
            }

            @Override
            public View getInfoContents(Marker shown) {
                return null;
            }
        });
    }

    private static void setIcon(Marker marker, Bitmap bitmap) {
        if (bitmap != null) {
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
        }
    }
}
