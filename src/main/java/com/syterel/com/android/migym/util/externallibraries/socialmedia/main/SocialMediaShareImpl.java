/*
 * Builds a plain-text ACTION_SEND intent holding an invitation and starts the system chooser from
 * the stored context.
 */
package com.syterel.com.android.migym.util.externallibraries.socialmedia.main;

import android.content.Context;
import android.content.Intent;

import com.syterel.com.android.migym.data.local.business.GymConfig;
import com.syterel.com.android.migym.util.app.AppUtil;
import com.syterel.com.android.migym.util.externallibraries.socialmedia.SocialMediaShare;

/**
 * Shares through the apps on the device (mail, messaging, social networks) that accept text, picked
 * by the user from the system's share sheet.
 */
public class SocialMediaShareImpl implements SocialMediaShare {

    private static final String SHARE_TITLE = "Share";

    private final Context context;

    public SocialMediaShareImpl(Context context) {
        this.context = context;
    }

    /**
     * Shares an invitation naming the chain.
     */
    @Override
    public void shareTrialPassData(GymConfig gymConfig) {
        // Falls back to the app's display name when the chain has none, so a missing chain name
        // does not leave a gap in the invitation.
        String chainName = gymConfig.getDisplayChainName();
        if (chainName == null || chainName.isEmpty()) {
            chainName = AppUtil.getAppDisplayNameOnPhone(context);
        }
        String text = "Come and try " + chainName + " with me: I have a free trial pass.";
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The chain name doubles as the subject for apps, such as mail, that use one.
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, chainName);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(sendIntent, SHARE_TITLE);
        // NEW_TASK is needed because the stored context may not be an activity, and starting an
        // activity from a non-activity context without it throws.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
