package com.syterel.com.android.migym.util.views.window;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps a screen's content clear of the system bars when it is drawn edge to edge.
 */
public final class WindowInsetsUtil {

    private WindowInsetsUtil() {
    }

    /**
     * Pads the view by the system bars' insets each time they are applied.
     */
    public static void applyWindowInsets(View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            return WindowInsetsCompat.CONSUMED;
        });
    }
}
