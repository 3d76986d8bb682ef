/*
 * Reads the two secondary button colors from the GymConfig it is given, so the caller chooses
 * which config applies. The throwing private constructor keeps the class from being instantiated.
 */
package com.syterel.com.android.migym.util.app.color.schemes.button;

import com.syterel.com.android.migym.data.local.business.GymConfig;

/**
 * Colors of the secondary buttons, as StartUpManager chose them from the chain's features.
 */
public class SecondaryButtonColorScheme {

    private SecondaryButtonColorScheme() {
        throw new IllegalStateException("SecondaryButtonColorScheme Utility class");
    }

    public static int getSecondaryButtonBackgroundColor(GymConfig gymConfig) {
        return gymConfig.getSecondaryButtonBackground();
    }

    public static int getSecondaryButtonForegroundColor(GymConfig gymConfig) {
        return gymConfig.getSecondaryButtonForeground();
    }
}
