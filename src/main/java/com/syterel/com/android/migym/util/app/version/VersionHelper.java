package com.syterel.com.android.migym.util.app.version;

/**
 * The build's version code, as Gradle's BuildConfig.VERSION_CODE would give it; it matches
 * android:versionCode in the manifest.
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
