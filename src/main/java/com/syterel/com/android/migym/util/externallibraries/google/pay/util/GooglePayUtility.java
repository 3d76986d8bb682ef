/*
 * Styles the save button and turns a JWTModel into an ACTION_VIEW intent on the wallet save URL
 * with the token appended, letting the system pick the Wallet app or a browser.
 */
package com.syterel.com.android.migym.util.externallibraries.google.pay.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.syterel.com.android.migym.util.externallibraries.google.pay.model.JWTModel;

/**
 * Saves the member's card to Google Wallet. The backend signs the card as a JWT; the wallet's
 * save link, opened in the Wallet app or the browser, shows it to the user to confirm.
 */
public final class GooglePayUtility {

    private static final String SAVE_URL = "https://pay.google.com/gp/v/save/";

    private GooglePayUtility() {
    }

    /**
     * Colours the save-to-wallet button with the chain's secondary button colours.
     */
    public static void setupGooglePayButton(Activity activity, View button, int backgroundColor, int foregroundColor) {
        // The background is tinted through a single-colour state list, so every state, pressed or
        // disabled, shows the same colour; the text colour changes only for text buttons.
        button.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
        if (button instanceof TextView) {
            ((TextView) button).setTextColor(foregroundColor);
        }
    }

    public static void saveCardToAndroidPay(JWTModel jwtModel, Activity activity) {
        // A missing or empty token opens nothing, so callers can pass the service's null result
        // straight in.
        if (jwtModel == null || jwtModel.getJwt() == null || jwtModel.getJwt().isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SAVE_URL + jwtModel.getJwt()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // Neither the Wallet app nor a browser is installed: the card cannot be saved.
        }
    }
}
