/*
 * Static helpers for the favourites kept in the My schedule preference map; the class cannot be
 * instantiated.
 */
package com.syterel.com.android.migym.ui.favorites.controller;

import android.content.Context;

import com.syterel.com.android.migym.data.local.preference.Preferences;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The member's favourite locations, kept with the "My schedule" settings.
 */
public class FavoriteController {

    private FavoriteController() {
        // Throws even when the constructor is reached through reflection, so the class is only
        // used through its static methods.
        throw new IllegalStateException("FavoriteController Utility class");
    }

    /**
     * Adds the favourite location ids to the given list and returns it; unchanged when none are
     * saved.
     */
    public static List<String> getFavoriteGymIdListFromPreference(Context context, List<String> favoriteGymIds) {
        Map<String, String[]> mySchedule = Preferences.getMyScheduleObjects(context);
        // A missing map and a missing "location_ids" key both leave the list as it was passed in.
        if (mySchedule != null && mySchedule.get("location_ids") != null) {
            // Appends without removing duplicates: passing ["3"] when ["3","5"] is saved returns
            // ["3","3","5"]. The caller's list is changed, so it must be modifiable.
            favoriteGymIds.addAll(Arrays.asList(mySchedule.get("location_ids")));
        }
        return favoriteGymIds;
    }

    /**
     * The favourites list keeps no scroll position: it always opens at its top, so there is
     * nothing to reset.
     */
    public static void resetFavoriteListViewScrollingState() {
    }
}
