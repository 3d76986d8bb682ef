/*
 * Each tap builds one instance through Builder. handleTile then takes one of three paths: it does
 * nothing when the link is empty, it detours to the login when no member is logged in at the
 * selected gym, or it requests a token and, on success, opens the link in the in-app web view. The
 * pending link lives in a static field, so an instance built after the login with no link set
 * picks up the link that triggered the login. A failed or empty token reply opens nothing and
 * shows nothing.
 */
package com.syterel.com.android.migym.ui.ssoweblink.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.local.room.helper.SingleSignOnHelper;
import com.syterel.com.android.migym.data.remote.network.ApiClient;
import com.syterel.com.android.migym.ui.schedules.activities.ReservationBaseActivity;
import com.syterel.com.android.migym.ui.ssoweblink.main.model.SsoTokenDetails;
import com.syterel.com.android.migym.util.app.other.AuthTokenHelper;
import com.syterel.com.android.migym.util.app.webview.builders.WebViewBuilder;

/**
 * Opens the link of the tapped single-sign-on web-link tile with a fresh single-sign-on token of
 * the member logged in at the selected gym (as its "token" query value). Without a login it opens
 * the login first; the login launcher, when given, hands the result back so that the tile is
 * handled again, with the link kept from the tap.
 */
public class SsoWebLinkTileBuilder {

    private final Activity activity;
    private final ActivityResultLauncher<Intent> loginLauncher;
    private final String link;
    /**
     * Shared by all instances for the life of the process. It is only written when a login is
     * needed, so it holds the last link that asked for one.
     */
    private static String linkAwaitingLogin = "";

    private SsoWebLinkTileBuilder(Builder builder) {
        this.activity = builder.activity;
        this.loginLauncher = builder.loginLauncher;
        // A null link from the builder marks the rebuild after login, so the remembered link is
        // used. An empty string stays empty, and handleTile then does nothing.
        this.link = builder.link != null ? builder.link : linkAwaitingLogin;
    }

    public void handleTile() {
        String gymId = Preferences.getSelectedGymIDFromPreference(activity);
        if (link.isEmpty()) {
            return;
        }
        if (!AuthTokenHelper.isUserLoggedIn(activity, gymId)) {
            linkAwaitingLogin = link;
            askForLogin();
            return;
        }
        ApiClient.request(activity, ApiClient.GET, "gyms/" + Uri.encode(gymId) + "/sso_token", null, true, response -> {
            SsoTokenDetails details = SingleSignOnHelper.getSingleSignOnDetailsFromJson(response);
            if (details.isSuccess() && details.getToken() != null && !details.getToken().isEmpty()) {
                // appendQueryParameter encodes the token and keeps any existing query. For
                // example, a link with query a=1 and token t ends with the query a=1&token=t.
                String url = Uri.parse(link).buildUpon().appendQueryParameter("token", details.getToken()).build().toString();
                new WebViewBuilder.Builder().setContext(activity).setUrl(url).launch();
            }
        });
    }

    /**
     * The login of the reservation screen, with no class selected.
     */
    private void askForLogin() {
        Preferences.setSelectedEventIdToPreference(activity, "-1");
        // The extra asks the reservation screen to finish on back navigation, so backing out of
        // the login returns to the calling screen.
        Intent intent = new Intent(activity, ReservationBaseActivity.class).putExtra(ReservationBaseActivity.FINISH_ON_BACK_NAVIGATION, true);
        if (loginLauncher != null) {
            loginLauncher.launch(intent);
        } else {
            activity.startActivity(intent);
        }
    }

    public static class Builder {
        private final Activity activity;
        private ActivityResultLauncher<Intent> loginLauncher;
        private String link;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLoginLauncher(ActivityResultLauncher<Intent> loginLauncher) {
            this.loginLauncher = loginLauncher;
            return this;
        }

        /**
         * The tapped tile's link; without one, the link of the tap that asked for the login.
         */
        public Builder setLink(String link) {
            this.link = link;
            return this;
        }

        public SsoWebLinkTileBuilder build() {
            return new SsoWebLinkTileBuilder(this);
        }
    }
}
