/*
 * Fetches one location's notifications from the backend, turns each entry of the reply's
 * "notifications" array into a Notification row, and swaps that location's stored rows for the new
 * list. The database work happens inside the reply callback, so the rows change only once the
 * reply is in. A failed reply leaves the stored rows as they were. Observers always get the raw
 * response, so they must check success themselves.
 */
package com.syterel.com.android.migym.data.remote.service;

import android.content.Context;
import android.net.Uri;

import com.syterel.com.android.migym.data.local.room.MiGymDatabase;
import com.syterel.com.android.migym.data.local.room.dao.NotificationDao;
import com.syterel.com.android.migym.data.local.room.entity.Notification;
import com.syterel.com.android.migym.data.remote.network.ApiClient;
import com.syterel.com.android.migym.data.remote.network.ApiReply;
import com.syterel.com.android.migym.util.app.json.JsonUtil;
import com.syterel.com.android.migym.util.app.reactive.Observable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the notifications of a location; they replace the stored ones of that location.
 * Observers are told once the reply is in, whether it succeeded or not, with the reply.
 */
public class NotificationsService extends Observable {

    /**
     * Used for the request and again inside the callback to reach the database singleton.
     */
    private final Context context;

    public NotificationsService(Context context) {
        this.context = context;
    }

    public void getNotificationsFromAPI(String gymId) {
        // Uri.encode escapes the gym id so that characters such as slashes or spaces cannot alter
        // the path.
        ApiClient.request(context, ApiClient.GET, "gyms/" + Uri.encode(gymId) + "/notifications", null, false, response -> {
            // A null body means the reply failed, so the parsing and the database swap are both
            // skipped.
            JSONObject body = ApiReply.successBody(response);
            if (body != null) {
                List<Notification> notifications = new ArrayList<>();
                JSONArray notificationArray = JsonUtil.getJsonArrayFromObject(body, "notifications");
                for (int i = 0; i < notificationArray.length(); i++) {
                    JSONObject notificationObject = JsonUtil.getJsonObjectFromArray(notificationArray, i);
                    Notification notification = new Notification();
                    notification.setId(JsonUtil.getIntFromJson(notificationObject, "id"));
                    // The three-argument form supplies the requested gymId when an entry has no
                    // gym_id of its own.
                    notification.setGymId(JsonUtil.getStringFromJson(notificationObject, "gym_id", gymId));
                    notification.setChainId(JsonUtil.getStringFromJson(notificationObject, "chain_id"));
                    notification.setSendDate(JsonUtil.getStringFromJson(notificationObject, "send_date"));
                    notification.setMessage(JsonUtil.getStringFromJson(notificationObject, "message"));
                    notifications.add(notification);
                }
                NotificationDao notificationDao = MiGymDatabase.getInstance(context).notificationDao();
                // Deleting before saving drops notifications the server no longer returns. An
                // empty array therefore clears the location's notifications.
                notificationDao.deleteAllNotifications(gymId, gymId, gymId);
                notificationDao.saveAllNotifications(notifications);
            }
            // Runs for both successful and failed replies, after any database writes, so observers
            // that read the database see the new rows.
            setChanged();
            notifyObservers(response);
            clearChanged();
        });
    }
}
