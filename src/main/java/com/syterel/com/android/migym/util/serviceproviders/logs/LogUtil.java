/*
 * Routes debug, info and error messages to Android's log, turning a class or a context into a tag
 * through its simple class name.
 */
package com.syterel.com.android.migym.util.serviceproviders.logs;

import android.content.Context;
import android.util.Log;

/**
 * Thin wrapper over Android's log. A class or Context tag is written as its simple class name.
 */
public class LogUtil {

    private LogUtil() {
        throw new IllegalStateException("LogUtil Utility class");
    }

    public static void d(String tag, String message) {
        // String.valueOf turns a null message into the text "null", since the log call rejects a
        // null message.
        Log.d(tag, String.valueOf(message));
    }

    public static void d(Class<?> tag, String message) {
        d(tag.getSimpleName(), message);
    }

    public static void d(Context tag, String message) {
        // A null context gets the fixed tag Context; a context whose class is HomeActivity gives
        // the tag HomeActivity.
        d(tag == null ? "Context" : tag.getClass().getSimpleName(), message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
