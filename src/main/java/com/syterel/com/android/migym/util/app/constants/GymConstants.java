/*
 * Holds process-wide static values: two screen class names and a few fields that any screen or
 * request code can overwrite through the setters. Nothing here is synchronized, so each field
 * keeps whatever the last caller on any thread wrote. The 404 flag is the only field with a
 * getter, and it guards against a second error screen only while whoever shows and closes that
 * screen sets and clears it.
 */
package com.syterel.com.android.migym.util.app.constants;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * App-wide constants plus the small pieces of state the screens and the remote layer share.
 */
public class GymConstants {

    /** Default screens, as class names for Class.forName. */
    public static final String HOME_CLASS_NAME = "com.syterel.com.android.migym.ui.home.main.HomeActivity";
    public static final String SCHEDULE_CLASS_NAME = "com.syterel.com.android.migym.ui.schedules.activities.SchedulesActivity";

    /** Tag of the request that ran last, e.g. "login" or "bookClass". */
    private static String key;
    private static String adminNotification;
    private static boolean isChainGymsAsyncRunning;
    /** Set while Error404AlertActivity is shown, so that a second copy is not started. */
    private static boolean is404ErrorActivityShowing;
    /** Held weakly so that a closed screen is not kept alive. */
    private static WeakReference<Fragment> currentFragment = new WeakReference<>(null);
    private static String currentFragmentName;

    /**
     * Throwing here stops even reflection from making an instance, since every member is static.
     */
    private GymConstants() {
        throw new IllegalStateException("GymConstants Utility class");
    }

    public static void setKey(String key) {
        GymConstants.key = key;
    }

    public static void setAdminNotification(String adminNotification) {
        GymConstants.adminNotification = adminNotification;
    }

    public static void setIsChainGymsAsyncRunning(boolean isChainGymsAsyncRunning) {
        GymConstants.isChainGymsAsyncRunning = isChainGymsAsyncRunning;
    }

    public static boolean isIs404ErrorActivityShowing() {
        return is404ErrorActivityShowing;
    }

    public static void setIs404ErrorActivityShowing(boolean is404ErrorActivityShowing) {
        GymConstants.is404ErrorActivityShowing = is404ErrorActivityShowing;
    }

    public static void setCurrentFragment(Fragment fragment) {
        // Each call wraps the fragment in a fresh weak reference, so passing null clears the slot,
        // and the previous fragment is no longer reachable from here.
        currentFragment = new WeakReference<>(fragment);
    }

    public static void setCurrentFragmentName(String currentFragmentName) {
        GymConstants.currentFragmentName = currentFragmentName;
    }
}
