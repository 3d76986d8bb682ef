/*
 * Detects the test harness by whether the Espresso class can be loaded, and caches the answer
 * after the first check.
 */
package com.syterel.com.android.migym.util.app.other;

/**
 * Tells whether the app runs under its instrumentation test harness (Espresso), so that screens
 * can skip delays and outside services.
 */
public class TestUtil {

    private static Boolean isRunningTest;

    private TestUtil() {
        throw new IllegalStateException("TestUtil Utility class");
    }

    /**
     * synchronized so the class lookup and the cache write happen once even with concurrent first
     * callers; later calls return the cached Boolean.
     */
    public static synchronized boolean isRunningTest() {
        if (isRunningTest == null) {
            isRunningTest = isClassPresent("androidx.test.espresso.Espresso");
        }
        return isRunningTest;
    }

    private static boolean isClassPresent(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
