/*
 * Dispatches a tap on a home tile by the tile's type. handle ignores views that are not
 * AbstractTile and reads the tile's trimmed target. It then starts an app screen, passes the
 * target to the SSO link builder, dials, writes an e-mail, shows the map, or opens the target in
 * the web view. Screens go through open, which ignores the case of no app handling the intent. The
 * SSO and web view paths do not use open.
 */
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
import com.syterel.com.android.migym.ui.barcode.login.LoginEnabledBarcodeActivity;
import com.syterel.com.android.migym.ui.favorites.activities.FavoritesEventListActivity;
import com.syterel.com.android.migym.ui.home.main.hometiles.tiles.AbstractTile;
import com.syterel.com.android.migym.ui.locations.main.LocationActivity;
import com.syterel.com.android.migym.ui.myclubs.main.MyClubsActivity;
import com.syterel.com.android.migym.ui.notification.list.NotificationsActivity;
import com.syterel.com.android.migym.ui.schedules.activities.ReservationBaseActivity;
import com.syterel.com.android.migym.ui.schedules.activities.SchedulesActivity;
import com.syterel.com.android.migym.ui.ssoweblink.main.SsoWebLinkTileBuilder;
import com.syterel.com.android.migym.ui.tryus.main.TryUsActivity;
import com.syterel.com.android.migym.util.app.email.EmailIntentBuilder;
import com.syterel.com.android.migym.util.app.email.EmailUtil;
import com.syterel.com.android.migym.util.app.phone.PhoneHelper;
import com.syterel.com.android.migym.util.app.webview.builders.WebViewBuilder;

/**
 * Opens what a tapped home tile stands for: its screen, or its "target" as a web page, phone
 * number or e-mail address; the map tile shows the selected gym on a map.
 */
public class HomeTileClickEventHandler {

    private final Activity activity;

    public HomeTileClickEventHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * gymConfig is not read here. selectedGym is used only by the map tile and may be null.
     */
    public void handle(View view, GymConfig gymConfig, Gym selectedGym, ActivityResultLauncher<Intent> loginLauncher) {
        if (!(view instanceof AbstractTile)) {
            return;
        }
        AbstractTile tile = (AbstractTile) view;
        // A missing target becomes empty text, and spaces around it are removed, so the phone and
        // e-mail checks see the bare value.
        String target = tile.getTileData().get(AbstractTile.TARGET) == null ? "" : tile.getTileData().get(AbstractTile.TARGET).trim();
        switch (tile.getTileType()) {
            case TRIAL_PASS:
                open(new Intent(activity, TryUsActivity.class));
                break;
            case BARCODE:
                open(new Intent(activity, LoginEnabledBarcodeActivity.class));
                break;
            case SCHEDULE:
                open(new Intent(activity, SchedulesActivity.class));
                break;
            case MY_SCHEDULE:
                open(new Intent(activity, ReservationBaseActivity.class).putExtra(ReservationBaseActivity.IS_RESERVATION_LIST, true));
                break;
            case FAVORITE:
                open(new Intent(activity, FavoritesEventListActivity.class));
                break;
            case NOTIFICATION:
                open(new Intent(activity, NotificationsActivity.class));
                break;
            case LOCATIONS:
                // Aggregate apps open the member's clubs; other apps open the location list.
                open(new Intent(activity, Preferences.isAggregateApp(activity) ? MyClubsActivity.class : LocationActivity.class));
                break;
            case SSO_WEB_LINK:
                // Not routed through open: the builder handles the tile itself and is given the
                // activity's login launcher.
                new SsoWebLinkTileBuilder.Builder(activity).setLink(target).setLoginLauncher(loginLauncher).build().handleTile();
                break;
            case PHONE:
                // Only numbers that pass PhoneHelper's check are used; others leave the tap
                // without effect. ACTION_DIAL fills the number into the dialler without placing
                // the call.
                if (PhoneHelper.isGlobalPhoneNumber(target)) {
                    open(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + target)));
                }
                break;
            case EMAIL:
                // A target that fails the e-mail check leaves the tap without effect.
                if (EmailUtil.isValidEmail(target)) {
                    open(new EmailIntentBuilder.Builder().address(target).subject("").message("").build().generateEmailIntent());
                }
                break;
            case MAP:
                // The geo URI LocationActivity opens for directions: the gym's position labelled with its name.
                if (selectedGym != null) {
                    // Example: latitude 40.1, longitude -75.2 and the name Downtown give
                    // "geo:0,0?q=40.1,-75.2 (Downtown)". With a q query, map apps ignore the 0,0
                    // centre.
                    open(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + selectedGym.getLatitude() + ","
                            + selectedGym.getLongitude() + " (" + selectedGym.getName() + ")")));
                }
                break;
            default:
                // Every type not handled above ends here, and the target goes to the web view as
                // it is.
                new WebViewBuilder.Builder().setContext(activity).setUrl(target).launch();
                break;
        }
    }

    /**
     * Catches only ActivityNotFoundException; any other failure of startActivity reaches the
     * caller.
     */
    private void open(Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // No app on the device handles it: nothing opens.
        }
    }
}
