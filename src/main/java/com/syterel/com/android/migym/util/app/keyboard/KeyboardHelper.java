/*
 * Hides the soft keyboard through the InputMethodManager and does nothing when the context or the
 * view is missing.
 */
package com.syterel.com.android.migym.util.app.keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Closes the soft keyboard.
 */
public final class KeyboardHelper {

    private KeyboardHelper() {
    }

    /**
     * Hides the keyboard if it is open for the window that holds the view.
     */
    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Uses the window token of the view, so the view must be attached to a window for this
            // to have any effect.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
