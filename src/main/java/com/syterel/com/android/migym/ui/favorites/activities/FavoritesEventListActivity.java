/*
 * Reuses the schedules screen but narrows its events to the favourites. loadEvents reads the
 * "events" ids from the saved My schedule settings. It keeps those of the parent's events whose id
 * is among them, in the parent's order.
 */
package com.syterel.com.android.migym.ui.favorites.activities;

import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.local.room.entity.Event;
import com.syterel.com.android.migym.ui.schedules.activities.SchedulesActivity;
import com.syterel.com.migym.memberme.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The member's favourite classes: those of the selected gym's classes whose ids are among the
 * "events" of the saved schedule settings. A tap opens the class as in the schedules.
 */
public class FavoritesEventListActivity extends SchedulesActivity {

    @Override
    protected int getTitleId() {
        return R.string.favorites_title;
    }

    @Override
    protected List<Event> loadEvents() {
        Map<String, String[]> settings = Preferences.getMyScheduleObjects(this);
        List<Event> favorites = new ArrayList<>();
        // With no saved settings, or no "events" key, the list is empty and the parent's events
        // are not loaded at all.
        if (settings == null || !settings.containsKey("events")) {
            return favorites;
        }
        // Example: saved ids "12" and "40" with parent events 40, 7, 12 give 40 then 12. Ids match
        // as exact strings.
        List<String> favoriteIds = Arrays.asList(settings.get("events"));
        for (Event event : super.loadEvents()) {
            if (favoriteIds.contains(event.getEventId())) {
                favorites.add(event);
            }
        }
        return favorites;
    }
}
