/*
 * Static helpers write the production-or-QA flag to the preferences, and a dialog offers to flip
 * it. The dialog reads the flag once when it is built and, on OK, writes the opposite value. It
 * therefore always switches to the environment it named as the other one.
 */
package com.syterel.com.android.migym.ui.home.main.toggleproductionandqa.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.util.views.alertdialog.AlertDialogController;
import com.syterel.com.migym.memberme.R;

/**
 * Switches the backend the app talks to between production and QA. The choice is kept in the
 * preferences, from which the requests take their base URL.
 */
public class ToggleProductionQAController {

    private ToggleProductionQAController() {
        // Throwing in the only constructor leaves the class usable only through its static
        // methods.
        throw new IllegalStateException("ToggleProductionQAController class");
    }

    public static void setCurrentEnvironmentAsQA(Context context) {
        Preferences.setCurrentDevelopmentSettingsInQA(context, true);
    }

    public static void setCurrentEnvironmentAsProduction(Context context) {
        Preferences.setCurrentDevelopmentSettingsInQA(context, false);
    }

    /**
     * Names the environment in use and offers to switch to the other one.
     */
    public static void createProductionQaToggleAlert(Activity activity) {
        // Captured for the listener below, so the choice acts on the state shown in the message
        // even if the flag changes while the dialog is open.
        boolean inQA = Preferences.isCurrentDevelopmentSettingsInQA(activity);
        String current = activity.getString(inQA ? R.string.environment_qa : R.string.environment_production);
        String other = activity.getString(inQA ? R.string.environment_production : R.string.environment_qa);
        // The message resource takes the current environment as its first format argument and the
        // other environment as its second.
        new AlertDialogController.Builder(activity,
                activity.getString(R.string.environment_toggle_title),
                activity.getString(R.string.environment_toggle_message, current, other),
                activity.getString(R.string.ok))
                .setNegativeButton(activity.getString(R.string.cancel))
                .setListener(which -> {
                    // Any other button, including Cancel, leaves the flag as it is.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        if (inQA) {
                            setCurrentEnvironmentAsProduction(activity);
                        } else {
                            setCurrentEnvironmentAsQA(activity);
                        }
                    }
                }).build().show();
    }
}
