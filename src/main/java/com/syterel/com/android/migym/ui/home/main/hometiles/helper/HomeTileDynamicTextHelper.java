/*
 * Builds the middle captions the home tiles show. Each one comes from a string resource with "{n}"
 * placeholders, filled from a count, the stored events, the "My schedule" preference or the login
 * state of the selected gym. Every method reads the current state afresh and keeps nothing between
 * calls, so a caller that wants a fresh caption just calls again. Methods that need the selected
 * gym read its id from the preferences each time.
 */
package com.syterel.com.android.migym.ui.home.main.hometiles.helper;

import android.content.Context;

import com.syterel.com.android.migym.data.local.business.GymConfig;
import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.local.room.entity.Event;
import com.syterel.com.android.migym.data.repository.injection.Injection;
import com.syterel.com.android.migym.util.app.other.AuthTokenHelper;
import com.syterel.com.migym.memberme.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The dynamic captions of the home tiles, from the stored rows and the preferences.
 */
public class HomeTileDynamicTextHelper {

    /**
     * Used only to reach string resources, the preferences, the repository and the login check.
     */
    private final Context context;

    public HomeTileDynamicTextHelper(Context context) {
        this.context = context;
    }

    /**
     * @param badgeCount the stored notifications of the gym
     */
    public String getNotificationTileDynamicText(int badgeCount, String gymResultId) {
        // Any positive count fills "{1}" of the count text, so a count of 3 puts "3" in its place;
        // zero or a negative count gives the "none" text.
        return badgeCount > 0
                ? context.getString(R.string.home_tile_notifications_count).replace("{1}", String.valueOf(badgeCount))
                : context.getString(R.string.home_tile_notifications_none);
    }

    /**
     * @param badgeCount the running promotions of the gym
     */
    public String getPromotionTileDynamicText(String gymResultId, int badgeCount) {
        // Same rule as the notifications caption: a count of 5 puts "5" in "{1}", while 0 or below
        // shows the "none" text.
        return badgeCount > 0
                ? context.getString(R.string.home_tile_promotions_count).replace("{1}", String.valueOf(badgeCount))
                : context.getString(R.string.home_tile_promotions_none);
    }

    /**
     * The selected gym's next class among its stored events: the earliest one that has not
     * started yet in the gym's time zone.
     */
    public String getScheduleTileDynamicText() {
        Event next = null;
        for (Event event : Injection.provideMiGymRepository(context)
                .getAllEventsFromDb(Preferences.getSelectedGymIDFromPreference(context))) {
            // A new format is made per event because each event can carry its own time zone; an
            // event with no zone id keeps the device's default zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            if (event.getTimezoneId() != null && !event.getTimezoneId().isEmpty()) {
                format.setTimeZone(TimeZone.getTimeZone(event.getTimezoneId()));
            }
            // "Now" is rendered as text in the event's zone so it can be compared with the stored
            // start, which must use the same fixed-width pattern for a text comparison to order
            // times correctly.
            String now = format.format(new Date());
            // A later start is kept only if it comes before the best found so far; on equal starts
            // the first event in the list stays.
            if (event.getStartDateInDb().compareTo(now) > 0
                    && (next == null || event.getStartDateInDb().compareTo(next.getStartDateInDb()) < 0)) {
                next = event;
            }
        }
        if (next == null) {
            return context.getString(R.string.home_tile_no_next_class);
        }
        // "{1}" takes the title and "{2}" the start date and time joined by a space.
        return context.getString(R.string.home_tile_next_class).replace("{1}", next.getTitle())
                .replace("{2}", next.getStartDate() + " " + next.getStartTime());
    }

    /**
     * The number of favourite classes of the "My schedule" selection.
     */
    public String getFavoriteTileDynamicText(GymConfig gymConfig) {
        Map<String, String[]> mySchedule = Preferences.getMyScheduleObjects(context);
        // A missing preference map and a missing "events" entry both count as no favourites.
        String[] events = mySchedule == null ? null : mySchedule.get("events");
        if (events == null || events.length == 0) {
            return context.getString(R.string.home_tile_favorites_none);
        }
        return context.getString(R.string.home_tile_favorites_count).replace("{1}", String.valueOf(events.length));
    }

    /**
     * The member's bookings need a login at the selected gym.
     */
    public String getMyScheduleTileDynamicText() {
        // The result depends only on the login state; nothing about the bookings themselves is
        // read here.
        return AuthTokenHelper.isUserLoggedIn(context, Preferences.getSelectedGymIDFromPreference(context))
                ? context.getString(R.string.home_tile_my_schedule)
                : context.getString(R.string.home_tile_my_schedule_login);
    }
}
