/*
 * Holds static helpers for chain feature values plus process-wide state shared between screens:
 * the current activity, whether a message has been shown, and the current free-trial screen
 * number. This state lives only as long as the process; nothing here persists it.
 */
package com.syterel.com.android.migym.util.app.other;

import android.app.Activity;

import com.syterel.com.android.migym.data.local.business.GymConfig;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Reads chain feature values and holds the little app-wide state the screens share.
 */
public class Utilities {

    /**
     * Regions whose distances are shown in miles rather than kilometres.
     */
    private static final List<String> MILES_REGION_CODES = Collections.unmodifiableList(Arrays.asList("US", "GB", "LR", "MM"));

    /** Held weakly so that a closed screen is not kept alive. */
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private static boolean messageShown;
    private static int currentFreeTrailScreen;

    private Utilities() {
        throw new IllegalStateException("Utilities Utility class");
    }

    /**
     * The feature value as stored; null when the feature has no value.
     */
    public static String getString(String value, String key, GymConfig gymConfig) {
        return value;
    }

    /**
     * True for "true" in any letter case and for "1"; false for anything else, including null.
     */
    public static boolean getBoolean(String value, String key, GymConfig gymConfig) {
        // Examples: "TRUE" and "1" give true; "yes", "0", "" and null give false.
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    public static List<String> getMilesRegionCodes() {
        // The list is unmodifiable; a caller that tries to change it gets
        // UnsupportedOperationException.
        return MILES_REGION_CODES;
    }

    public static Activity getCurrentActivity() {
        // May return null before any activity was set or once the one set has been
        // garbage-collected.
        return currentActivity.get();
    }

    public static void setCurrentActivity(Activity activity) {
        // A new reference replaces the old one each time; passing null clears it.
        currentActivity = new WeakReference<>(activity);
    }

    public static boolean isMessageShown() {
        return messageShown;
    }

    public static void setMessageShown(boolean messageShown) {
        Utilities.messageShown = messageShown;
    }

    public static int getCurrentFreeTrailScreen() {
        return currentFreeTrailScreen;
    }

    public static void setCurrentFreeTrailScreen(int currentFreeTrailScreen) {
        Utilities.currentFreeTrailScreen = currentFreeTrailScreen;
    }
}
