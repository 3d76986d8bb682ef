/*
 * A screen creates one instance for one permission and checks isPermissionAlreadyGranted. If the
 * permission is missing, the screen launches the request through its own ActivityResultLauncher.
 * shouldDisplayPermissionJustification tells whether the system expects an explanation after an
 * earlier denial. The screen can then show the alert before asking again, or the toast when the
 * system will no longer ask.
 */
package com.syterel.com.android.migym.util.app;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syterel.com.android.migym.util.views.alertdialog.AlertDialogController;
import com.syterel.com.android.migym.util.views.toast.ToastController;
import com.syterel.com.migym.memberme.R;

/**
 * Asks for one runtime permission on behalf of a screen and explains it when it is denied.
 */
public class RunTimePermissionsUtil {

    private static final String PERMISSION_TITLE = "Permission required";
    private static final String PERMISSION_EXPLANATION = "This feature needs a permission that was denied. You can allow it when asked again, or in the app's settings.";
    private static final String ENABLE_PERMISSION_MESSAGE = "Please allow the permission in the app's settings to use this feature.";

    private final Activity activity;
    private final String permission;

    public RunTimePermissionsUtil(Activity activity, String permission) {
        this.activity = activity;
        this.permission = permission;
    }

    public boolean isPermissionAlreadyGranted(Context context) {
        // Uses the context passed in rather than the stored activity, so the check can be made
        // from any context.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean shouldDisplayPermissionJustification() {
        // Returns false both before the first request and after a permanent denial, so on its own
        // it cannot tell those two cases apart.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * Explains why the permission is needed; the listener, when given, is told which button closed
     * the explanation.
     */
    public void showAlertToEnablePermission(AlertDialogController.OnButtonClickListener listener) {
        new AlertDialogController.Builder(activity, PERMISSION_TITLE, PERMISSION_EXPLANATION,
                activity.getResources().getString(R.string.ok))
                .setListener(listener)
                .build().show();
    }

    public void showToastToEnablePermission() {
        ToastController.showToast(activity, ENABLE_PERMISSION_MESSAGE);
    }

    public void askPermission(ActivityResultLauncher<String> launcher, String permission) {
        // The screen's registered result callback receives whether the permission passed here was
        // granted.
        launcher.launch(permission);
    }
}
