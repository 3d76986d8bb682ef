/*
 * Parses the home screen image response into HomeScreenImage entities and picks out the images
 * whose validity window includes the current time. Entries without a usable url are dropped while
 * parsing, and the url is checked again when filtering. Each validity bound becomes epoch
 * milliseconds, and isValidHomeScreenImage treats 0 as an open bound. A missing gym id is replaced
 * with ALL_LOCATIONS.
 */
package com.syterel.com.android.migym.data.local.room.helper;

import com.syterel.com.android.migym.data.local.room.entity.HomeScreenImage;
import com.syterel.com.android.migym.util.BaseUtil;
import com.syterel.com.android.migym.util.app.datetime.DateTimeUtility;
import com.syterel.com.android.migym.util.app.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeScreenImageHelper extends BaseUtil {
    private static final String API_HOME_SCREEN_IMAGES = "home_screen_images";
    private static final String API_URL = "url";
    private static final String API_VALID_FROM = "valid_from";
    private static final String API_VALID_TO = "valid_to";
    private static final String API_CHAIN_ID = "chain_id";
    private static final String API_GYM_ID = "gym_id";
    private static final String API_ID = "id";
    private static final String API_HEIGHT = "height";
    private static final String API_WIDTH = "width";
    /**
     * This is the default gym id for images that are not tied to one gym. It is public so callers
     * can compare against it.
     */
    public static final String ALL_LOCATIONS = "ALL_LOCATIONS";

    /**
     * Package-private and empty; every method is static.
     */
    HomeScreenImageHelper() {}

    /**
     * The url key must exist, and its value must be neither empty nor the text "null" in any
     * letter case. Any other entry, or a null object, is left out of the list.
     */
    private static void addHomeScreenImageIfValid(JSONObject jsonObject, List<HomeScreenImage> homeScreenImages) {
        if(jsonObject != null && JsonUtil.doesJsonKeyExist(jsonObject,API_URL) && !JsonUtil.
                getStringFromJson(jsonObject,
                API_URL).equalsIgnoreCase("Null") && !JsonUtil.getStringFromJson(jsonObject,
                API_URL)
                .isEmpty()) {
            homeScreenImages.add(buildHomeScreenImage(jsonObject));
        }
    }

    /**
     * The valid_from and valid_to strings go through DateTimeUtility and are stored as
     * milliseconds. The id, height and width are read as ints.
     */
    private static HomeScreenImage buildHomeScreenImage(JSONObject jsonObject) {
        HomeScreenImage homeScreenImage = new HomeScreenImage();
        homeScreenImage.setUrl(JsonUtil.getStringFromJson(jsonObject, API_URL));
        String validFrom = JsonUtil.getStringFromJson(jsonObject, API_VALID_FROM);
        String validTo = JsonUtil.getStringFromJson(jsonObject, API_VALID_TO);
        homeScreenImage.setValidFrom(DateTimeUtility.getMillisecondsFromDateTimeString(validFrom));
        homeScreenImage.setValidTo(DateTimeUtility.getMillisecondsFromDateTimeString(validTo));
        // If gym_id is missing, ALL_LOCATIONS is used, so each image carries a gym id.
        homeScreenImage.setGymId(JsonUtil.getStringFromJson(jsonObject, API_GYM_ID, ALL_LOCATIONS));
        homeScreenImage.setChainId(JsonUtil.getStringFromJson(jsonObject, API_CHAIN_ID));
        homeScreenImage.setId(JsonUtil.getIntFromJson(jsonObject,API_ID));
        homeScreenImage.setHeight(JsonUtil.getIntFromJson(jsonObject, API_HEIGHT));
        homeScreenImage.setWidth(JsonUtil.getIntFromJson(jsonObject, API_WIDTH));
        return homeScreenImage;
    }

    /**
     * A null response, a response marked as failed, or a response without the images key each give
     * an empty list. A JSONException is recorded, and the images built so far are returned.
     */
    public static List<HomeScreenImage> getHomeScreenImagesFromJson(String homeScreenImageResponse) {
        List<HomeScreenImage> homeScreenImages = new ArrayList<>();
        if(homeScreenImageResponse == null)
            return homeScreenImages;
        try {
            JSONObject jsonObject = JsonUtil.getNewJsonObject(homeScreenImageResponse);

            if(isResponseValid(jsonObject)) {
                JSONArray homeScreenImageArray = JsonUtil.getJsonArrayFromObject(jsonObject,API_HOME_SCREEN_IMAGES);
                processHomeScreenImageArray(homeScreenImageArray, homeScreenImages);
            }
        } catch (JSONException exception) {
            recordException(exception);
        }
        return homeScreenImages;
    }

    /**
     * Reads the clock once, so every image is judged against the same instant. The result keeps
     * only the urls, in their input order.
     */
    public static List<String> getValidHomeScreenImageUrls(List<HomeScreenImage> homeScreenImages) {
        List<String> validHomeScreenUrlList = new ArrayList<>();
        long currentMillis = System.currentTimeMillis();
        for(HomeScreenImage homeScreenImage : homeScreenImages) {
            if(isValidHomeScreenImage(homeScreenImage, currentMillis)) {
                validHomeScreenUrlList.add(homeScreenImage.getUrl());
            }
        }
        return validHomeScreenUrlList;
    }

    /**
     * Does the same filtering as getValidHomeScreenImageUrls but returns the whole entities.
     */
    public static List<HomeScreenImage> getValidHomeScreenImages(List<HomeScreenImage> homeScreenImages) {
        List<HomeScreenImage> validHomeScreenList = new ArrayList<>();
        long currentMillis = System.currentTimeMillis();
        for(HomeScreenImage homeScreenImage : homeScreenImages) {
            if(isValidHomeScreenImage(homeScreenImage, currentMillis)) {
                validHomeScreenList.add(homeScreenImage);
            }
        }
        return validHomeScreenList;
    }

    /**
     * Rejects a response that carries an "API_RESPONSE_FAILED" key, and a response with no home
     * screen images array.
     */
    private static boolean isResponseValid(JSONObject jsonObject) {
        return  (jsonObject != null) && !(JsonUtil.doesJsonKeyExist(jsonObject, "API_RESPONSE_FAILED"))
                && (JsonUtil.doesJsonKeyExist(jsonObject, API_HOME_SCREEN_IMAGES));
    }

    /**
     * Checks the url, then uses the bounds, where 0 means no bound and both ends are inclusive.
     * With from=1000 and to=0, now=1500 passes. With from=1000 and to=2000, now=2500 fails. With
     * from=0 and to=2000, now=2500 fails.
     */
    private static boolean isValidHomeScreenImage(HomeScreenImage homeScreenImage,
                                                  long currentMillis) {
        long validFrom = homeScreenImage.getValidFrom();
        long validTo = homeScreenImage.getValidTo();
        if(homeScreenImage.getUrl() != null && !homeScreenImage.getUrl().equalsIgnoreCase("Null") && !homeScreenImage.getUrl().isEmpty()) {
            if (validFrom == 0 && validTo == 0) {
                return true;
            } else if (validFrom != 0 && validTo != 0 && currentMillis >= validFrom && currentMillis <= validTo) {
                return true;
            } else if (validFrom != 0 && validTo == 0 && currentMillis >= validFrom) {
                return true;
            } else return validFrom == 0 && currentMillis <= validTo;
        }
        return false;
    }

    /**
     * A null or empty array adds nothing. Each element is appended to the caller's list through
     * addHomeScreenImageIfValid.
     */
    private static void processHomeScreenImageArray(JSONArray homeScreenImageArray,
                                                    List<HomeScreenImage> homeScreenImages) {
        if(homeScreenImageArray != null && homeScreenImageArray.length() != 0) {
            for(int i = 0; i < homeScreenImageArray.length(); i++) {
                JSONObject jsonObject = JsonUtil.getJsonObjectFromArray(homeScreenImageArray, i);
                addHomeScreenImageIfValid(jsonObject, homeScreenImages);
            }
        }
    }
}
