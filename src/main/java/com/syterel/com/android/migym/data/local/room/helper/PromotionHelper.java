package com.syterel.com.android.migym.data.local.room.helper;

import com.syterel.com.android.migym.data.local.room.entity.Promotion;
import com.syterel.com.android.migym.util.BaseUtil;
import com.syterel.com.android.migym.util.app.datetime.DateTimeUtility;
import com.syterel.com.android.migym.util.app.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to provide static methods for getting Promotion(Announcement)lists
 */
@SuppressWarnings("WeakerAccess")
public class PromotionHelper extends BaseUtil {

    private static final String API_URL = "url";
    private static final String API_TARGET = "target";
    private static final String API_TEXT = "text";
    private static final String API_SOCIAL_SHARE_URL = "social_share_url";
    private static final String API_ANNOUNCEMENT_ID = "id";
    private static final String API_START_DATE = "start_date";
    private static final String API_END_DATE = "end_date";
    private static final String JSON_ARRAY_ANNOUNCEMENTS = "announcements";

    private PromotionHelper() {
        throw new IllegalStateException("PromotionHelper Utility class");
    }

    /**
     * This method will provide the list of urls whose advertisement timing are active
     *
     * @param announcementsList Announcement list without time filtration
     * @return urls of the currently active promotions
     */
    public static List<String> filterValidPromotionUrls(List<Promotion> announcementsList) {
        // The current time is read once so every promotion is checked against the same instant.
        long currentMillis = System.currentTimeMillis();
        List<String> filteredUrlList = new ArrayList<>();
        for (Promotion promotion : announcementsList) {
            if (isValidPromotionObject(promotion, currentMillis)) {
                filteredUrlList.add(promotion.getUrl());
            }
        }
        return filteredUrlList;
    }

    /**
     * This method will provide the list of time active announcements(promotions)
     *
     * @param announcementsList Announcement list without time filtration
     * @return full filtered list
     */
    public static List<Promotion> filterValidPromotions(List<Promotion> announcementsList) {
        // The current time is read once here as well, so one call gives a consistent result.
        long currentMillis = System.currentTimeMillis();
        List<Promotion> filteredPromotionList = new ArrayList<>();
        for (Promotion promotion : announcementsList) {
            if (isValidPromotionObject(promotion, currentMillis)) {
                filteredPromotionList.add(promotion);
            }
        }
        return filteredPromotionList;
    }

    /**
     * This method will create list of Promotion(Announcement) from Json
     *
     * @param jsonData api response
     * @param gymId    respective gym id
     * @return Promotion list
     */
    public static List<Promotion> getPromotionsListFromJson(String jsonData, String gymId) {
        List<Promotion> promotionList = new ArrayList<>();
        try {
            JSONObject rootObject = JsonUtil.getNewJsonObject(jsonData);
            JSONArray announcementsArray = JsonUtil.getJsonArrayFromObject(rootObject, JSON_ARRAY_ANNOUNCEMENTS);
            if (announcementsArray != null && announcementsArray.length() > 0) {
                for (int i = 0; i < announcementsArray.length(); i++) {
                    JSONObject jsonObject = JsonUtil.getJsonObjectFromArray(announcementsArray, i);
                    Promotion promotion = new Promotion();

                    // The gym id comes from the caller, not from the announcement JSON.
                    promotion.setGymId(gymId);
                    promotion.setUrl(JsonUtil.getStringFromJson(jsonObject, API_URL));
                    promotion.setTarget(JsonUtil.getStringFromJson(jsonObject, API_TARGET));
                    promotion.setText(JsonUtil.getStringFromJson(jsonObject, API_TEXT));
                    promotion.setSocialShareUrl(JsonUtil.getStringFromJson(jsonObject, API_SOCIAL_SHARE_URL));
                    promotion.setId(JsonUtil.getIntFromJson(jsonObject, API_ANNOUNCEMENT_ID));
                    String startTime = JsonUtil.getStringFromJson(jsonObject, API_START_DATE);
                    String endTime = JsonUtil.getStringFromJson(jsonObject, API_END_DATE);
                    // Start and end are stored as epoch milliseconds. A value of 0 is read by
                    // isValidPromotionObject as "no bound on this side".
                    promotion.setStartDate(DateTimeUtility.getMillisecondsFromDateTimeString(startTime));
                    promotion.setEndDate(DateTimeUtility.getMillisecondsFromDateTimeString(endTime));
                    promotionList.add(promotion);
                }
            }
        } catch (JSONException e) {
            recordException(e);
        }
        return promotionList;
    }

    /**
     * This method will take decision based on start & end time
     *
     * @param promotion     promotion to check
     * @param currentMillis current time in milliseconds
     * @return true if the promotion is active at the given time
     */
    private static boolean isValidPromotionObject(Promotion promotion, long currentMillis) {
        long startTime = promotion.getStartDate();
        long endTime = promotion.getEndDate();
        // Zero means unbounded on that side, and both bounds are inclusive. Example: with start
        // 1000 and end 2000, a promotion is active at 1000 and at 2000 but not at 2001.
        if (startTime == 0 && endTime == 0) {
            //Active if start & end time is 0
            //If both values are 0, this will be visible forever
            return true;
        } else if (startTime != 0 && endTime != 0 && currentMillis >= startTime && currentMillis <= endTime) {
            //Active between start & end date
            return true;
        } else if (startTime != 0 && endTime == 0 && currentMillis >= startTime) {
            //Active from startDate onwards to current time
            //Here, end date value is 0
            return true;
        } else if (startTime == 0 && currentMillis <= endTime) {
            //Active from current time to End date time
            //Here, start date value is 0
            return true;
        } else {
            return false;
        }
    }

}
