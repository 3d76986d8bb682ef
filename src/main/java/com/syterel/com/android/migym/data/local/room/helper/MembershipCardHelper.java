/*
 * Builds MembershipCard entities in one of two ways: from values the caller supplies, or from each
 * object in the "result" array of a JSON response. Both paths set the card number and chain id
 * first and then derive the unique id from them through getUniqueId. A manually built card is
 * always marked active. A card parsed from JSON takes its active flag from the response, stored as
 * the integer 1 or 0.
 */
package com.syterel.com.android.migym.data.local.room.helper;

import com.syterel.com.android.migym.data.local.room.entity.MembershipCard;
import com.syterel.com.android.migym.util.app.json.JsonUtil;
import com.syterel.com.android.migym.util.serviceproviders.crashlogger.util.CrashLogHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to provide static methods to fetch MembershipCard List from Json
 */
public class MembershipCardHelper {

    private static final String API_CHAIN_ID = "chain_id";
    private static final String API_BARCODE = "barcode";
    private static final String API_IS_ACTIVE = "is_active";
    private static final String API_MEMBER_CARD_NAME = "membercard_name";

    /**
     * Always throws, so the class is used only through its static methods.
     */
    private MembershipCardHelper() {
        throw new IllegalStateException("MembershipCardHelper Utility class");
    }

    public static MembershipCard getMembershipCard(String gymId, String chainId,
                                                   String barcode, String memberCardName) {
        MembershipCard membershipCard = new MembershipCard();
        membershipCard.setGymId(gymId);
        membershipCard.setMembershipCardNumber(barcode);
        membershipCard.setMembershipCardName(memberCardName);
        // Cards created here are always stored as active (1), whatever the caller knows about
        // their state.
        membershipCard.setIsActive(1);
        membershipCard.setChainId(chainId);
        // Must run after the card number and chain id are set, because getUniqueId reads both back
        // from the entity.
        membershipCard.setUniqueId(getUniqueId(membershipCard));
        return membershipCard;
    }

    /**
     * This method will extract MembershipCard details & provide the MembershipCard List
     *
     * @param jsonData membership card json data
     * @return MembershipCard list
     */
    public static List<MembershipCard> getMembershipCardListFromJson(String jsonData) {
        List<MembershipCard> membershipCardList = new ArrayList<>();
        try {

            // If parsing throws a JSONException, it is recorded and the list is returned with only
            // the cards added before the failure, or empty.
            JSONObject rootObject = JsonUtil.getNewJsonObject(jsonData);
            JSONArray resultArray = JsonUtil.getJsonArrayFromObject(rootObject, "result");
            if (resultArray != null && resultArray.length() > 0) {
                for (int i = 0; i < resultArray.length(); i++) {
                    JSONObject resultObject = JsonUtil.getJsonObjectFromArray(resultArray, i);
                    MembershipCard membershipCard = new MembershipCard();
                    membershipCard.setMembershipCardNumber(JsonUtil.getStringFromJson(resultObject, API_BARCODE));
                    membershipCard.setMembershipCardName(JsonUtil.getStringFromJson(resultObject, API_MEMBER_CARD_NAME));
                    membershipCard.setChainId(JsonUtil.getStringFromJson(resultObject, API_CHAIN_ID));
                    // The id is computed before the active flag is read. That is safe because the
                    // id depends only on the number and chain id.
                    membershipCard.setUniqueId(getUniqueId(membershipCard));
                    boolean isActive = JsonUtil.getBooleanFromJson(resultObject, API_IS_ACTIVE);
                    // The JSON boolean is stored as an integer, 1 for true and 0 for false,
                    // matching the value the manual builder uses.
                    membershipCard.setIsActive(isActive ? 1 : 0);
                    membershipCardList.add(membershipCard);
                }
            }
        } catch (JSONException e) {
            CrashLogHelper.recordException(e);
        }
        return membershipCardList;
    }

    /**
     * This method will handle the unique key of MembershipCard
     *
     * @param membershipCard membership card object
     * @return unique id
     */
    private static String getUniqueId(MembershipCard membershipCard) {
        // A null or empty chain id yields the card number alone: barcode "1234" gives "1234".
        // Otherwise the two are joined with an underscore: barcode "1234" with chain "7" gives
        // "1234_7".
        if (membershipCard.getChainId() == null || membershipCard.getChainId().isEmpty()) {
            return membershipCard.getMembershipCardNumber();
        } else {
            return membershipCard.getMembershipCardNumber() + "_" + membershipCard.getChainId();
        }
    }
}
