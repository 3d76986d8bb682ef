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

    /** The first row the favourites list showed when last left; 0 after a reset. */
    private static int favoriteListScrollPosition = 0;

    private FavoriteController() {
        throw new IllegalStateException("FavoriteController Utility class");
    }

    /**
     * Adds the favourite location ids to the given list and returns it; unchanged when none are
     * saved.
     */
    public static List<String> getFavoriteGymIdListFromPreference(Context context, List<String> favoriteGymIds) {
        Map<String, String[]> mySchedule = Preferences.getMyScheduleObjects(context);
        if (mySchedule != null && mySchedule.get("location_ids") != null) {
            favoriteGymIds.addAll(Arrays.asList(mySchedule.get("location_ids")));
        }
        return favoriteGymIds;
    }

    /**
     * The favourites list opens at its top next time.
     */
    public static void resetFavoriteListViewScrollingState() {
        favoriteListScrollPosition = 0;
    }
}
