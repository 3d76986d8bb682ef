/*
 * Thin wrappers over Android device queries and the activity window's brightness.
 */
package com.syterel.com.android.migym.util.app.device;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

public class DeviceHelper {

    private DeviceHelper() {
        throw new IllegalStateException("DeviceHelper Utility class");
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // ANDROID_ID from secure settings; on current Android releases its value is scoped to the
        // app's signing key and the user, so other apps see a different value.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int getDeviceApiVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 1.0f is full brightness; -1.0f hands the brightness back to the system setting.
     */
    public static void setScreenBrightnessTo(float brightness, Activity activity) {
        // Changes only this activity's window and leaves the system brightness setting alone. The
        // attributes must be set back on the window for the change to take effect.
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.screenBrightness = brightness;
        activity.getWindow().setAttributes(layoutParams);
    }
}
