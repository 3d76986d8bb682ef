package com.syterel.com.android.migym.ui.home.main.hometiles.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.syterel.com.android.migym.data.local.business.GymConfig;
import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.local.room.entity.Gym;
import com.syterel.com.android.migym.ui.home.main.hometiles.tiles.AbstractTile;
import com.syterel.com.android.migym.ui.ssoweblink.main.SsoWebLinkTileBuilder;
import com.syterel.com.android.migym.util.app.email.EmailIntentBuilder;
import com.syterel.com.android.migym.util.app.email.EmailUtil;
import com.syterel.com.android.migym.util.app.phone.PhoneHelper;
import com.syterel.com.android.migym.util.app.webview.builders.WebViewBuilder;

/**
 * Opens what a tapped home tile stands for: its screen, or its "target" as a web page, phone
 * number or e-mail address; the map tile shows the selected gym on a map.
 */
public class HomeTileClickEventHandler {

    private static final String UI = "com.syterel.com.android.migym.ui.";
    private static final String TRY_US = UI + "tryus.main.TryUsActivity";
    private static final String MEMBER_CARD = UI + "barcode.login.LoginEnabledBarcodeActivity";
    private static final String SCHEDULES = UI + "schedules.activities.SchedulesActivity";
    private static final String RESERVATIONS = UI + "schedules.activities.ReservationBaseActivity";
    private static final String FAVORITES = UI + "favorites.activities.FavoritesEventListActivity";
    private static final String NOTIFICATIONS = UI + "notification.list.NotificationsActivity";
    private static final String LOCATIONS = UI + "locations.main.LocationActivity";
    private static final String MY_CLUBS = UI + "myclubs.main.MyClubsActivity";

    private final Activity activity;

    public HomeTileClickEventHandler(Activity activity) {
        this.activity = activity;
    }

    public void handle(View view, GymConfig gymConfig, Gym selectedGym, ActivityResultLauncher<Intent> loginLauncher) {
        if (!(view instanceof AbstractTile)) {
            return;
        }
        AbstractTile tile = (AbstractTile) view;
        String target = tile.getTileData().get(AbstractTile.TARGET) == null ? "" : tile.getTileData().get(AbstractTile.TARGET).trim();
        switch (tile.getTileType()) {
            case TRIAL_PASS:
                open(new Intent().setClassName(activity, TRY_US));
                break;
            case BARCODE:
                open(new Intent().setClassName(activity, MEMBER_CARD));
                break;
            case SCHEDULE:
                open(new Intent().setClassName(activity, SCHEDULES));
                break;
            case MY_SCHEDULE:
                open(new Intent().setClassName(activity, RESERVATIONS).putExtra("isReservationList", true));
                break;
            case FAVORITE:
                open(new Intent().setClassName(activity, FAVORITES));
                break;
            case NOTIFICATION:
                open(new Intent().setClassName(activity, NOTIFICATIONS));
                break;
            case LOCATIONS:
                open(new Intent().setClassName(activity, Preferences.isAggregateApp(activity) ? MY_CLUBS : LOCATIONS));
                break;
            case SSO_WEB_LINK:
                new SsoWebLinkTileBuilder.Builder(activity).setLoginLauncher(loginLauncher).build().handleTile();
                break;
            case PHONE:
                if (PhoneHelper.isGlobalPhoneNumber(target)) {
                    open(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + target)));
                }
                break;
            case EMAIL:
                if (EmailUtil.isValidEmail(target)) {
                    open(new EmailIntentBuilder.Builder().address(target).subject("").message("").build().generateEmailIntent());
                }
                break;
            case MAP:
                // The geo URI LocationActivity opens for directions: the gym's position labelled with its name.
                if (selectedGym != null) {
                    open(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + selectedGym.getLatitude() + ","
                            + selectedGym.getLongitude() + " (" + selectedGym.getName() + ")")));
                }
                break;
            default:
                new WebViewBuilder.Builder().setContext(activity).setUrl(target).launch();
                break;
        }
    }

    private void open(Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // No app on the device handles it: nothing opens.
        }
    }
}
