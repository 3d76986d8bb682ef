/*
 * Gives a view a rounded, bordered white background drawn in code, converting its sizes from
 * density-independent pixels for the view's screen.
 */
package com.syterel.com.android.migym.util.views;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;

/**
 * Small view styling helpers.
 */
public final class ViewHelper {

    private static final int BORDER_WIDTH_DP = 1;
    private static final int CORNER_RADIUS_DP = 4;

    private ViewHelper() {
    }

    /**
     * Gives an input field a white background with a thin grey rounded border.
     */
    public static void setCustomBorder(View view) {
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        // At density 2.0 the radius is 8 px; setStroke takes whole pixels, so the width is
        // rounded, and 1 dp at density 1.5 becomes 2 px.
        border.setCornerRadius(dp(view, CORNER_RADIUS_DP));
        border.setStroke(Math.round(dp(view, BORDER_WIDTH_DP)), Color.GRAY);
        // Replaces any background the view had, including one set in its layout.
        view.setBackground(border);
    }

    private static float dp(View view, int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                view.getResources().getDisplayMetrics());
    }
}
