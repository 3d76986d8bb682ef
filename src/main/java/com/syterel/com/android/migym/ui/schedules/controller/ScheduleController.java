/*
 * Holds static state and a feature check shared by the schedule screens: one int scroll position
 * that SchedulesActivity writes on pause and reads on resume.
 */
package com.syterel.com.android.migym.ui.schedules.controller;

import com.syterel.com.android.migym.data.local.business.GymConfig;

/**
 * The schedule list's kept scroll position and whether remaining spots are shown.
 */
public class ScheduleController {

    /**
     * Static, so it outlives screen recreation but not the process, and it starts at 0, the top
     * row.
     */
    private static int schedulesScrollPosition = 0;

    private ScheduleController() {
    }

    /**
     * The first row the schedule list showed when last left; 0 after a reset.
     */
    public static int getSchedulesScrollPosition() {
        return schedulesScrollPosition;
    }

    public static void setSchedulesScrollPosition(int position) {
        schedulesScrollPosition = position;
    }

    /**
     * The schedule list opens at its top next time (a new location was selected).
     */
    public static void resetSchedulesRecyclerviewScrollingState() {
        schedulesScrollPosition = 0;
    }

    /**
     * Whether the location shows how many spots a class has left.
     */
    public static boolean shouldDisplaySlots(GymConfig gymConfig) {
        // A null config counts as the feature being off, so slots stay hidden.
        return gymConfig != null && gymConfig.isLocationFeatureShowClassSlots();
    }
}
