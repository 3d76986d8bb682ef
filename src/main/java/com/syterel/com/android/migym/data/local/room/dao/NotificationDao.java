/*
 * Declares notification storage with a bulk save, two deletes and two reads. The filtered delete
 * and the filtered read each take exactly three gym ids. The aggregate read filters by a chain id,
 * and deleteAllNotificationsFromDb takes no filter.
 */
package com.syterel.com.android.migym.data.local.room.dao;

import com.syterel.com.android.migym.data.local.room.entity.Notification;

import java.util.List;

/**
 * Push notifications (table notification). Implemented by NotificationDao_Impl.
 */
public interface NotificationDao {
    void saveAllNotifications(List<Notification> notificationList);

    void deleteAllNotifications(String firstGymId, String secondGymId, String thirdGymId);

    void deleteAllNotificationsFromDb();

    List<Notification> getAllNotifications(String firstGymId, String secondGymId, String thirdGymId);

    List<Notification> getAllAggregateAppNotifications(String chainId);
}
