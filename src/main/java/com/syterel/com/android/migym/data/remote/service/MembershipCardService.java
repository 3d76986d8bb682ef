/*
 * Requests the current chain's membership cards through ApiClient without showing errors. A
 * successful reply is parsed with MembershipCardHelper, each card is stamped with the gym that was
 * selected when the request was made, and observers are notified with the resulting list.
 */
package com.syterel.com.android.migym.data.remote.service;

import android.content.Context;
import android.net.Uri;

import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.local.room.entity.MembershipCard;
import com.syterel.com.android.migym.data.local.room.helper.MembershipCardHelper;
import com.syterel.com.android.migym.data.remote.network.ApiClient;
import com.syterel.com.android.migym.data.remote.network.ApiReply;
import com.syterel.com.android.migym.util.app.ChainHelper;
import com.syterel.com.android.migym.util.app.reactive.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the membership cards the member logged in at the selected location holds in the current
 * chain. No table keeps them: observers get the List of MembershipCard once the reply is in, an
 * empty one when it failed.
 */
public class MembershipCardService extends Observable {

    private final Context context;

    public MembershipCardService(Context context) {
        this.context = context;
    }

    public void syncMembershipCards() {
        // The chain id is percent-encoded with Uri.encode, so it stays a single path segment.
        String path = "chains/" + Uri.encode(ChainHelper.getCurrentChainId(context)) + "/membership_cards";
        // Read before the request rather than in the callback, so switching gyms while the request
        // is pending does not change which gym the cards are tagged with.
        String gymId = Preferences.getSelectedGymIDFromPreference(context);
        ApiClient.request(context, ApiClient.GET, path, null, false, response -> {
            List<MembershipCard> membershipCards = new ArrayList<>();
            if (ApiReply.successBody(response) != null) {
                membershipCards = MembershipCardHelper.getMembershipCardListFromJson(response);
                for (MembershipCard membershipCard : membershipCards) {
                    membershipCard.setGymId(gymId);
                }
            }
            // Runs on the main thread, as ApiClient delivers every reply there, so observers are
            // called on the UI thread whether the reply succeeded or failed.
            setChanged();
            notifyObservers(membershipCards);
            clearChanged();
        });
    }
}
