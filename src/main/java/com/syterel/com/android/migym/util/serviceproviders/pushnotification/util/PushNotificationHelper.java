/*
 * Works out push topic names for locations and records subscriptions in a process-wide set,
 * logging each change. All three entry points reduce their input to chain name and location id
 * pairs, build a topic with topicName and pass it to update, which adds or removes it. Two of them
 * read the current chain name from ChainHelper at call time.
 */
package com.syterel.com.android.migym.util.serviceproviders.pushnotification.util;

import android.content.Context;

import com.syterel.com.android.migym.data.local.business.GymConfig;
import com.syterel.com.android.migym.util.app.ChainHelper;
import com.syterel.com.android.migym.util.serviceproviders.logs.LogUtil;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Subscribes the device to the push notification topics of its locations: one topic per location,
 * named from the chain's name and the location's id.
 *
 * STAND-IN: the push messaging service (topic subscriptions on the cloud messaging service) cannot
 * be reached here. The topics this class works out are kept in a set for this process and logged;
 * no subscription leaves the device.
 */
public final class PushNotificationHelper {

    private static final String TAG = "PushNotificationHelper";
    /**
     * Shared by every call and thread for the life of the process: synchronized for concurrent
     * adds and removes, kept in insertion order, and holding a topic only once however often it is
     * subscribed.
     */
    private static final Set<String> SUBSCRIBED_TOPICS = Collections.synchronizedSet(new LinkedHashSet<>());

    private PushNotificationHelper() {
    }

    /**
     * The topic of a location of the current chain.
     */
    public static void subscribeOrUnsubscribeNotification(Context context, String gymId, boolean isSubscribe) {
        update(topicName(ChainHelper.getCurrentChainName(context), gymId), isSubscribe);
    }

    /**
     * The topic of a location given as {chain name, location id}.
     */
    public static void subscribeOrUnsubscribeNotification(Context context, String[] topic, boolean isSubscribe) {
        // Fewer than two parts gives no topic; parts after the second are ignored.
        if (topic == null || topic.length < 2) {
            return;
        }
        update(topicName(topic[0], topic[1]), isSubscribe);
    }

    /**
     * The topics of the current chain's locations given by id, such as the current and favourite
     * locations.
     */
    public static void subscribeOrUnsubscribeNotification(Context context, GymConfig gymConfig, String[] gymIds, boolean isSubscribe) {
        // A null array does nothing; an empty one also logs nothing.
        if (gymIds == null) {
            return;
        }
        // Read once, so every id in the array is paired with the same chain name.
        String chainName = ChainHelper.getCurrentChainName(context);
        for (String gymId : gymIds) {
            update(topicName(chainName, gymId), isSubscribe);
        }
    }

    /**
     * "chain name_location id", with characters a topic name cannot hold replaced by '_'.
     */
    static String topicName(String chainName, String gymId) {
        // Trimming runs before the replacement, so outer spaces are dropped while inner ones
        // become '_': " Fit Club" and "42 " give " Fit Club_42 ", then "Fit Club_42", then
        // "Fit_Club_42". A null part becomes the text null through string concatenation.
        return (chainName + "_" + gymId).trim().replaceAll("[^A-Za-z0-9_-]", "_");
    }

    private static void update(String topic, boolean isSubscribe) {
        if (isSubscribe) {
            SUBSCRIBED_TOPICS.add(topic);
        } else {
            // Removing a topic that was never added changes nothing but is still logged.
            SUBSCRIBED_TOPICS.remove(topic);
        }
        LogUtil.d(TAG, (isSubscribe ? "subscribed to " : "unsubscribed from ") + topic);
    }
}
