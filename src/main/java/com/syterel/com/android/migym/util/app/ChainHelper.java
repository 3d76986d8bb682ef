/*
 * Thin wrappers over Preferences, so callers read the current chain's id and name through one
 * place. The throwing constructor keeps the class from being instantiated.
 */
package com.syterel.com.android.migym.util.app;

import android.content.Context;

import com.syterel.com.android.migym.data.local.preference.Preferences;

/**
 * The chain the user is in, as saved when it was picked.
 */
public class ChainHelper {

    private ChainHelper() {
        throw new IllegalStateException("ChainHelper Utility class");
    }

    public static String getCurrentChainId(Context context) {
        return Preferences.getCurrentChainIDFromPreference(context);
    }

    /**
     * Never null.
     */
    public static String getCurrentChainName(Context context) {
        return Preferences.getCurrentChainName(context);
    }
}
