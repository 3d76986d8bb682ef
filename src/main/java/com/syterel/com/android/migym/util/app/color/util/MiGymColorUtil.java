/*
 * Each call reads GymConfig.getInstance() again, so colors reflect the last reload from the
 * chain's features rather than values captured when a screen opened. The getters return ARGB ints
 * for Android views. The setters apply the secondary button colors to a button or tint the
 * compound drawables of a text view.
 */
package com.syterel.com.android.migym.util.app.color.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.syterel.com.android.migym.data.local.business.GymConfig;
import com.syterel.com.android.migym.util.app.color.schemes.button.SecondaryButtonColorScheme;

/**
 * The chain's theme colors, read from GymConfig after StartUpManager has set them.
 */
public class MiGymColorUtil {

    private MiGymColorUtil() {
        throw new IllegalStateException("MiGymColorUtil Utility class");
    }

    /**
     * The screens' background: the theme primary color.
     */
    public static int getBackgroundColor() {
        return GymConfig.getInstance().getThemePrimaryColor();
    }

    public static int getPrimaryColor() {
        return GymConfig.getInstance().getThemePrimaryColor();
    }

    /**
     * -1, the unset value, is also opaque white.
     */
    public static int getTextColor() {
        return GymConfig.getInstance().getThemeTextColor();
    }

    public static int brandColor() {
        return GymConfig.getInstance().getBrandColor();
    }

    /**
     * Text on brand-colored buttons: the background color, or the theme text color when the chain
     * lets its text color override the default styles and has one.
     */
    public static int getBackgroundColorAsTextColorWithOverrideEnabled() {
        GymConfig gymConfig = GymConfig.getInstance();
        // -1 is read as no text color. With the override on, a text color of 0xFF000000 gives
        // black, but opaque white equals -1 and falls back to the theme primary color.
        if (gymConfig.isTextColorOverridesDefaultStyles() && gymConfig.getThemeTextColor() != -1) {
            return gymConfig.getThemeTextColor();
        }
        return getBackgroundColor();
    }

    /**
     * "#RRGGBB" or "#AARRGGBB", with or without the '#'. Bad text throws
     * IllegalArgumentException.
     */
    public static int getColorInArgbFormat(String color) {
        // For example, "FF0000" becomes "#FF0000" and parses to 0xFFFF0000. A null color throws
        // NullPointerException at startsWith.
        return Color.parseColor(color.startsWith("#") ? color : "#" + color);
    }

    /**
     * A cancel button is drawn in the secondary button colors.
     */
    public static void setCancelButtonBackground(View button, Context context) {
        GymConfig gymConfig = GymConfig.getInstance();
        button.setBackgroundColor(SecondaryButtonColorScheme.getSecondaryButtonBackgroundColor(gymConfig));
        // Only text views get the foreground color; other views get just the background.
        if (button instanceof TextView) {
            ((TextView) button).setTextColor(SecondaryButtonColorScheme.getSecondaryButtonForegroundColor(gymConfig));
        }
    }

    public static void setColorToDrawables(TextView textView, int color) {
        for (Drawable drawable : textView.getCompoundDrawablesRelative()) {
            if (drawable != null) {
                // mutate keeps the tint from spreading to other views that share the same drawable
                // state. Null slots, such as a side with no icon, are skipped.
                drawable.mutate().setTint(color);
            }
        }
    }
}
