/*
 * Wraps Bundle.getSerializable so callers get the type-checked form on Android 13 and later and an
 * equivalent instanceof check on earlier versions, through one call.
 */
package com.syterel.com.android.migym.util.app.activity;

import android.os.Build;
import android.os.Bundle;

import java.io.Serializable;

/**
 * Reads values handed between screens.
 */
public final class Util {

    private Util() {
    }

    /**
     * The serializable value under the key, or null when it is absent or of another type.
     */
    @SuppressWarnings("deprecation")
    public static <T extends Serializable> T getSerializable(Bundle bundle, String key, Class<T> clazz) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return bundle.getSerializable(key, clazz);
        }
        Serializable value = bundle.getSerializable(key);
        // A value of another type gives null instead of a ClassCastException at the caller.
        return clazz.isInstance(value) ? clazz.cast(value) : null;
    }
}
