/*
 * Decides which screen follows the start screen and navigates there. The choice rests only on the
 * default screen string taken from the GymConfig. redirectToDefaultHomePage starts that screen by
 * class name and finishes the caller, so Back does not return to it.
 */
package com.syterel.com.android.migym.util.app.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.syterel.com.android.migym.data.local.business.GymConfig;
import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.util.app.constants.GymConstants;

/**
 * The screen the app opens after the start: the default screen of the chain's settings
 * ("schedules" opens the schedules, anything else the home screen).
 */
public class DefaultScreensUtil {

    private static final String SCHEDULES = "schedules";

    private DefaultScreensUtil() {
        throw new IllegalStateException("DefaultScreensUtil Utility class");
    }

    /**
     * The default screen saved from the chain's settings, or "" when none is saved.
     */
    public static String getSavedDefaultScreenFromPreference(Context context) {
        return Preferences.getDefaultScreenFromAdmin(context);
    }

    /**
     * The class name of the screen that the given default screen names.
     */
    public static String getDefaultActivity(String defaultScreen, GymConfig gymConfig, Activity activity) {
        // Calling equalsIgnoreCase on the constant copes with null: "Schedules" gives
        // SCHEDULE_CLASS_NAME, while null or "home" gives HOME_CLASS_NAME.
        return SCHEDULES.equalsIgnoreCase(defaultScreen) ? GymConstants.SCHEDULE_CLASS_NAME : GymConstants.HOME_CLASS_NAME;
    }

    /**
     * Hides the progress bar, opens the chain's default screen and closes the current one.
     */
    public static void redirectToDefaultHomePage(Activity activity, GymConfig gymConfig, ProgressBar progressBar) {
        progressBar.setVisibility(View.GONE);
        // A null config falls back to the home screen rather than failing.
        String defaultScreen = gymConfig != null ? gymConfig.getDefaultScreen() : null;
        Intent intent = new Intent().setClassName(activity, getDefaultActivity(defaultScreen, gymConfig, activity));
        activity.startActivity(intent);
        activity.finish();
    }
}
