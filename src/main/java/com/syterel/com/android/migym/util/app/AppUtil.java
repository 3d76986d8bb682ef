/*
 * Static helpers about the installed app. The private constructor throws, so the class is never
 * instantiated, not even through reflection.
 */
package com.syterel.com.android.migym.util.app;

import android.content.Context;

public class AppUtil {

    private AppUtil() {
        throw new IllegalStateException("AppUtil Utility class");
    }

    /**
     * The app's label as the launcher shows it; never null.
     */
    public static String getAppDisplayNameOnPhone(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
