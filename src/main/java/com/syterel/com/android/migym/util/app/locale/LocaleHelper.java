/*
 * Reads the app's primary locale from the current resource configuration instead of from
 * Locale.getDefault().
 */
package com.syterel.com.android.migym.util.app.locale;

import android.content.Context;

import java.util.Locale;

public class LocaleHelper {

    private LocaleHelper() {
        throw new IllegalStateException("LocaleHelper Utility class");
    }

    /**
     * The first locale of the app's configuration.
     */
    public static Locale getLocale(Context context) {
        // Index 0 is the highest-priority locale in the list.
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
