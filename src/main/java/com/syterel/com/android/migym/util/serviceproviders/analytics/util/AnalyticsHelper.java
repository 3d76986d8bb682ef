/*
 * Records a page view by writing the screen name to the log at info level under the Analytics tag;
 * the context argument is never read.
 */
package com.syterel.com.android.migym.util.serviceproviders.analytics.util;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service, whose SDK can't be had in this build: each page view is
 * written to Android's log instead of being sent.
 */
public class AnalyticsHelper {

    private static final String TAG = "Analytics";

    /**
     * Throws if reached through reflection, so the class only serves its static method.
     */
    private AnalyticsHelper() {
        throw new IllegalStateException("AnalyticsHelper Utility class");
    }

    public static void triggerPageViewAnalytics(Context context, String screenName) {
        Log.i(TAG, "Page view: " + screenName);
    }
}
