/*
 * Thin wrappers over LocalBroadcastManager, whose broadcasts stay inside this app's process. A
 * receiver registered with a filter for an action hears every sendLocalBroadcast of that action
 * until it is unregistered through the same manager.
 */
package com.syterel.com.android.migym.util.app.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Registers receivers for the app's in-process broadcasts, which the loaders send when they finish.
 */
public final class BroadcastHelper {

    private BroadcastHelper() {
    }

    public static void registerLocalBroadcastReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    public static void unRegisterBroadcastReceiver(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /**
     * Tells the registered receivers that the work named by the action has finished.
     */
    public static void sendLocalBroadcast(Context context, String action) {
        // The intent carries only the action and no extras, so receivers learn only that the work
        // finished.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action));
    }
}
