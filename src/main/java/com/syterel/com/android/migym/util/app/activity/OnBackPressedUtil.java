/*
 * Adds an enabled callback tied to the owner's lifecycle. It is active only while the owner is at
 * least started and is removed when the owner is destroyed. While active, it takes the back event
 * ahead of the default handling.
 */
package com.syterel.com.android.migym.util.app.activity;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

/**
 * Routes the back gesture to a screen's own handler instead of the default close.
 */
public final class OnBackPressedUtil {

    private OnBackPressedUtil() {
    }

    public static void register(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, Runnable onBackPressed) {
        dispatcher.addCallback(owner, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressed.run();
            }
        });
    }
}
