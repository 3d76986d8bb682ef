/*
 * Collects the location ids a member's push topics belong to and acts on them. The id list puts
 * the selected location from preferences first, then favourites with duplicates skipped. The
 * unsubscribe call rebuilds that same list, so it has to run while the old selection is still
 * stored, before a new one is written. The redirect helper stands apart: it looks at an activity's
 * launching intent for notification extras and forwards to the list at most once.
 */
package com.syterel.com.android.migym.ui.notification.process.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.syterel.com.android.migym.data.local.business.GymConfig;
import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.ui.favorites.controller.FavoriteController;
import com.syterel.com.android.migym.ui.notification.list.NotificationsActivity;
import com.syterel.com.android.migym.util.serviceproviders.pushnotification.util.PushNotificationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The push notification topics of the member's locations.
 */
public class NotificationUtil {

    private NotificationUtil() {
        // Throwing makes even reflective instantiation fail, since the class only holds static
        // helpers.
        throw new IllegalStateException("NotificationUtil Utility class");
    }

    /**
     * The selected location's id followed by the favourite locations' ids, each once.
     */
    public static String[] getCurrentAndFavoriteLocationsAsStringArray(Context context) {
        List<String> gymIds = new ArrayList<>();
        String selectedGymId = Preferences.getSelectedGymIDFromPreference(context);
        // "0" is what the preference holds before any location is selected.
        if (!selectedGymId.isEmpty() && !"0".equals(selectedGymId)) {
            gymIds.add(selectedGymId);
        }
        for (String gymId : FavoriteController.getFavoriteGymIdListFromPreference(context, new ArrayList<>())) {
            // The check is a linear scan of the list so far; e.g. selected "12" and favourites
            // ["12","7","7"] give ["12","7"].
            if (!gymIds.contains(gymId)) {
                gymIds.add(gymId);
            }
        }
        return gymIds.toArray(new String[0]);
    }

    /**
     * Unsubscribes from the topics of the selected and favourite locations, before another
     * location is selected.
     */
    public static void removePushSubscriptionOfPreviousLocations(Context context) {
        // The final false picks the unsubscribe branch of the shared call, with the same id array
        // the subscribing side would build.
        PushNotificationHelper.subscribeOrUnsubscribeNotification(context, GymConfig.getInstance(),
                getCurrentAndFavoriteLocationsAsStringArray(context), false);
    }

    /**
     * A screen opened from a notification (with its "Gym_Id" and "Notification_Id" extras) goes on
     * to the notification list, once: the extras are dropped so that a later resume stays put.
     */
    public static void redirectToNotificationsPageIfAny(Activity activity) {
        Intent intent = activity.getIntent();
        // Both extras must be present; either one alone does not redirect.
        if (intent != null && intent.hasExtra("Gym_Id") && intent.hasExtra("Notification_Id")) {
            // The extras are removed from the activity's own intent object before starting the
            // list, so e.g. two onResume calls in the same instance open the list only once.
            intent.removeExtra("Gym_Id");
            intent.removeExtra("Notification_Id");
            activity.startActivity(new Intent(activity, NotificationsActivity.class));
        }
    }
}
