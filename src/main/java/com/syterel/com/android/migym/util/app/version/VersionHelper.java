/*
 * Gives the build's version code from a constant, so a new release needs APP_VERSION_CODE raised
 * by hand.
 */
package com.syterel.com.android.migym.util.app.version;

/**
 * The build's version code, which Gradle's BuildConfig.VERSION_CODE would give; this Maven build
 * generates no BuildConfig, so it is written here.
 */
public class VersionHelper {

    private static final int APP_VERSION_CODE = 1;

    private VersionHelper() {
        throw new IllegalStateException("VersionHelper Utility class");
    }

    public static int getAppVersionCode() {
        return APP_VERSION_CODE;
    }
}
