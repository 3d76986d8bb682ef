/*
 * A screen calls registerListeners with two callbacks. The success listener receives the
 * AppUpdateInfo, which the screen passes to handleUpdateSuccess; the state listener receives
 * install states, which go to handleStateUpdate. Both paths end in the same onDownloaded action,
 * such as showSnackBarAfterUpdate, whose button calls completeUpdate to install the update and
 * restart. The launcher given at construction receives the result of the update flow.
 */
package com.syterel.com.android.migym.util.app.activity;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Offers the Play Store's in-app update: checks for a newer version, starts the update flow, and
 * once the update is downloaded lets the user restart into it.
 */
public class InAppUpdateUtil {

    private static final String UPDATE_DOWNLOADED_MESSAGE = "An update has just been downloaded.";
    private static final String RESTART_ACTION = "RESTART";

    private final AppUpdateManager appUpdateManager;
    private final ActivityResultLauncher<IntentSenderRequest> launcher;
    /**
     * Kept so the next registration can remove it, which leaves only one state listener registered
     * with the manager at a time.
     */
    private InstallStateUpdatedListener registeredStateListener;

    public InAppUpdateUtil(Activity activity, ActivityResultLauncher<IntentSenderRequest> launcher) {
        this.appUpdateManager = AppUpdateManagerFactory.create(activity);
        this.launcher = launcher;
    }

    /**
     * Asks the store for the update state; the state listener replaces any registered before.
     */
    public void registerListeners(OnSuccessListener<AppUpdateInfo> onSuccess, InstallStateUpdatedListener stateListener) {
        if (registeredStateListener != null) {
            appUpdateManager.unregisterListener(registeredStateListener);
        }
        registeredStateListener = stateListener;
        appUpdateManager.registerListener(stateListener);
        // Each call asks the store again, so repeated calls also find an update that finished
        // downloading since the last check.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(onSuccess);
    }

    /**
     * Runs onDownloaded when an update is already downloaded; otherwise starts the update flow
     * when one of the given type is available.
     */
    public void handleUpdateSuccess(AppUpdateInfo appUpdateInfo, int updateType, Runnable onDownloaded) {
        // The downloaded check comes first, so a finished download is offered for install instead
        // of a second flow being started.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            onDownloaded.run();
        } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(updateType)) {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, launcher,
                    AppUpdateOptions.defaultOptions(updateType));
        }
    }

    public void handleStateUpdate(InstallState state, Runnable onDownloaded) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            onDownloaded.run();
        }
    }

    /**
     * Shows a lasting message whose action installs the downloaded update and restarts the app.
     */
    public void showSnackBarAfterUpdate(View anchor) {
        Snackbar.make(anchor, UPDATE_DOWNLOADED_MESSAGE, Snackbar.LENGTH_INDEFINITE)
                .setAction(RESTART_ACTION, v -> appUpdateManager.completeUpdate())
                .show();
    }
}
