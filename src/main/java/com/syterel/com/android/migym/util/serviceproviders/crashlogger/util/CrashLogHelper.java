/*
 * Logs a handled exception at error level under the CrashLog tag, passing the exception itself so
 * the log prints its full stack trace.
 */
package com.syterel.com.android.migym.util.serviceproviders.crashlogger.util;

import android.util.Log;

/**
 * Stand-in for the crash-reporting service, whose SDK can't be had in this build: handled
 * exceptions are written to Android's log instead of being sent. It never throws and may be
 * called from any thread.
 */
public class CrashLogHelper {

    private static final String TAG = "CrashLog";

    /**
     * Throws if reached through reflection, so the class only serves its static method.
     */
    private CrashLogHelper() {
        throw new IllegalStateException("CrashLogHelper Utility class");
    }

    public static void recordException(Exception exception) {
        Log.e(TAG, "Handled exception", exception);
    }
}
