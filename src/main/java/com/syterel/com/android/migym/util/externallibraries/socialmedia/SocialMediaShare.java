/*
 * Contract for sharing a free trial pass, implemented by SocialMediaShareImpl with the system
 * share sheet.
 */
package com.syterel.com.android.migym.util.externallibraries.socialmedia;

import com.syterel.com.android.migym.data.local.business.GymConfig;

/**
 * Shares the member's free trial pass with friends.
 */
public interface SocialMediaShare {
    void shareTrialPassData(GymConfig gymConfig);
}
