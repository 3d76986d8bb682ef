/*
 * Turns gym JSON responses into Gym entities and post-processes gym lists. There are two parse
 * paths. getGymListFromJson reads every field of each flat entry through getGymDataFromJsonObject.
 * getChainGymListFromJson sends each entry through parseGym, which fills a smaller set of fields
 * through populateGymData and populateChainData, unwraps an optional nested gym object and takes
 * the distance from the outer entry. The other methods work on Gym objects already built: they
 * filter by result id, choose a display name, and fill in distances from the device location in
 * kilometres or miles.
 */
package com.syterel.com.android.migym.data.local.room.helper;

import android.location.Location;
import android.text.TextUtils;

import com.syterel.com.android.migym.data.local.room.entity.Gym;
import com.syterel.com.android.migym.util.BaseUtil;
import com.syterel.com.android.migym.util.app.json.JsonUtil;
import com.syterel.com.android.migym.util.app.other.Utilities;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only static members are used. A JSONException is passed to the inherited recordException, and
 * the method still returns whatever list it has built so far.
 */
public class GymHelper  extends BaseUtil {


    /**
     * Each parser reads these keys directly from the gym object, except the chain id and chain
     * name, which come from the nested chain object, and distance, which parseGym reads from the
     * outer entry.
     */
    private static final String API_RESULT_ID = "result_id";
    private static final String API_NAME = "name";
    private static final String API_ADDRESS = "address";
    private static final String API_SHORT_NAME = "short_name";
    private static final String API_CITY = "city";
    private static final String API_EMAIL = "email";
    private static final String API_FACEBOOK_URL = "facebook_url";
    private static final String API_FEEDBACK_EMAIL_ADDRESS = "feedback_email_address";
    private static final String API_LATITUDE = "latitude";
    private static final String API_LONGITUDE = "longitude";
    private static final String API_STATE = "state";
    private static final String API_TERMS_AND_CONDITIONS = "terms_and_conditions";
    private static final String API_TWITTER_URL = "twitter_url";
    private static final String API_TRIAL_PASS_EMAIL_ADDRESS = "trial_pass_email_address";
    private static final String API_WEBSITE_URL = "website_url";
    private static final String API_ZIP = "zip";
    private static final String API_HOURS = "hours";
    private static final String API_YOUTUBE_URL = "youtube_url";
    private static final String API_TELL_A_FRIEND_DESCRIPTION = "tell_a_friend_description";
    private static final String API_CUSTOM_ICON_URL = "custom_icon_url";
    private static final String API_INSTAGRAM_URL = "instagram_url";
    private static final String API_CHAIN = "chain";
    private static final String API_CHAIN_ID = "chain_id";
    private static final String API_CHAIN_NAME = "chain_name";
    /**
     * "gyms" holds the top-level array in both list responses. "gym" is the optional wrapper
     * inside each entry that parseGym unwraps.
     */
    private static final String JSON_ARRAY_GYMS = "gyms";
    private static final String JSON_GYM = "gym";
    private static final String API_DISTANCE = "distance";


    /**
     * Throwing here stops the class from being created, even through reflection.
     */
    private GymHelper() {
        throw new IllegalStateException("GymHelper Utility class");
    }


    /**
     * Builds gyms for the chain response shape. A null input returns an empty list and does not
     * throw.
     */
    public static List<Gym> getChainGymListFromJson(String json) {
        List<Gym> gymList = new ArrayList<>();
        if(json == null)
            return gymList;
        try {
            JSONObject jsonObject = JsonUtil.getNewJsonObject(json);
            JSONArray jsonArray = JsonUtil.getJsonArrayFromObject(jsonObject, JSON_ARRAY_GYMS);
            // Each element goes through parseGym, so both the wrapped and the flat entry shapes
            // are accepted in the same array.
            for(int i=0; i<jsonArray.length();i++)
            gymList.add(parseGym(JsonUtil.getJsonObjectFromArray(jsonArray,i)));
        } catch (JSONException e){
            recordException(e);
        }
        return gymList;
    }

    /**
     * Returns the straight-line distance between the two coordinates in kilometres.
     */
    public static double getDistance(double lat, double lng, double gymLat, double gymLng){
        Location currentLocation = new Location("Current Location");
        currentLocation.setLatitude(lat);
        currentLocation.setLongitude(lng);
        Location gymLocation = new Location("Gym Location");
        gymLocation.setLatitude(gymLat);
        gymLocation.setLongitude(gymLng);
        // Location.distanceTo returns metres, so multiplying by 0.001 gives kilometres. For
        // example, 10,000 m becomes 10.0.
        return (currentLocation.distanceTo(gymLocation))*0.001;
    }

    /**
     * Keeps the gyms whose id appears in resultIds, in the order of the gyms list and not the id
     * list. If either list is null or empty, the result is an empty list.
     */
    public static List<Gym> getFilteredGymsForResultIds(List<Gym> gyms,List<String> resultIds){
        List<Gym> gymList = new ArrayList<>();
        if(resultIds != null && !resultIds.isEmpty() && gyms != null && !gyms.isEmpty()){
            for(Gym gym: gyms){
                // List.contains compares with equals, so each gym costs a scan of resultIds.
                if(resultIds.contains(gym.getId())){
                    gymList.add(gym);
                }
            }
        }
        return gymList;
    }

    /**
     * Reads every mapped field of one flat gym object. A missing latitude or longitude becomes
     * 0.0, and setGymDistance treats 0.0 as having no location.
     */
    private static Gym getGymDataFromJsonObject(JSONObject jsonObject){
        Gym gym = new Gym();
        gym.setId(JsonUtil.getStringFromJson(jsonObject, API_RESULT_ID));
        gym.setName(JsonUtil.getStringFromJson(jsonObject, API_NAME));
        gym.setAddress(JsonUtil.getStringFromJson(jsonObject, API_ADDRESS));
        gym.setShortName(JsonUtil.getStringFromJson(jsonObject, API_SHORT_NAME));
        gym.setCity(JsonUtil.getStringFromJson(jsonObject, API_CITY));
        gym.setEmail(JsonUtil.getStringFromJson(jsonObject, API_EMAIL));
        gym.setFacebookUrl(JsonUtil.getStringFromJson(jsonObject, API_FACEBOOK_URL));
        gym.setFeedbackEmailAddress(JsonUtil.getStringFromJson(jsonObject, API_FEEDBACK_EMAIL_ADDRESS));
        gym.setLatitude(JsonUtil.getDoubleFromJson(jsonObject, API_LATITUDE, 0.0));
        gym.setLongitude(JsonUtil.getDoubleFromJson(jsonObject, API_LONGITUDE, 0.0));
        gym.setState(JsonUtil.getStringFromJson(jsonObject, API_STATE));
        gym.setTermsAndConditions(JsonUtil.getStringFromJson(jsonObject, API_TERMS_AND_CONDITIONS));
        gym.setTwitterUrl(JsonUtil.getStringFromJson(jsonObject, API_TWITTER_URL));
        gym.setTrialPassEmailAddress(JsonUtil.getStringFromJson(jsonObject, API_TRIAL_PASS_EMAIL_ADDRESS));
        gym.setWebsiteUrl(JsonUtil.getStringFromJson(jsonObject, API_WEBSITE_URL));
        gym.setZip(JsonUtil.getStringFromJson(jsonObject, API_ZIP));
        gym.setHours(JsonUtil.getStringFromJson(jsonObject, API_HOURS));
        gym.setYoutubeUrl(JsonUtil.getStringFromJson(jsonObject, API_YOUTUBE_URL));
        gym.setTellAFriendDescription(JsonUtil.getStringFromJson(jsonObject, API_TELL_A_FRIEND_DESCRIPTION));
        gym.setCustomIconUrl(JsonUtil.getStringFromJson(jsonObject, API_CUSTOM_ICON_URL));
        gym.setInstagramUrl(JsonUtil.getStringFromJson(jsonObject, API_INSTAGRAM_URL));
        // Chain id and name are set only when a nested chain object exists; otherwise they keep
        // the defaults of a new Gym.
        if(JsonUtil.doesJsonKeyExist(jsonObject, API_CHAIN)){
            JSONObject chainObject = JsonUtil.getJsonObjectFromObject(jsonObject,API_CHAIN);
            gym.setChainId(JsonUtil.getStringFromJson(chainObject, API_CHAIN_ID));
            gym.setChainName(JsonUtil.getStringFromJson(chainObject, API_CHAIN_NAME));
        }
        return gym;
    }

    /**
     * Parses the flat response shape. If the "gyms" key is missing, the result is an empty list,
     * not an exception.
     */
    public static List<Gym> getGymListFromJson(String gymResponse) {
        List<Gym> gymList = new ArrayList<>();
        if(gymResponse == null)
            return gymList;
        try {
            JSONObject jsonObject = JsonUtil.getNewJsonObject(gymResponse);

            if(JsonUtil.doesJsonKeyExist(jsonObject, JSON_ARRAY_GYMS)) {
                JSONArray jsonArray = JsonUtil.getJsonArrayFromObject(jsonObject, JSON_ARRAY_GYMS);
                if(jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        gymList.add(getGymDataFromJsonObject(JsonUtil.getJsonObjectFromArray(jsonArray, i)));
                    }
                }
            }
        } catch (JSONException e){
            recordException(e);
        }
        return gymList;
    }

    /**
     * Picks the text to show for a gym. It tries the name first, then the short name, then "". A
     * null gym also gives "", so the result is never null.
     */
    public static String getSelectedGymName(Gym selectedGym){
        String gymName = "";
        if(selectedGym != null) {
            gymName = selectedGym.getName();
            if(gymName == null || TextUtils.isEmpty(gymName))
                gymName = selectedGym.getShortName();
            if(gymName == null || TextUtils.isEmpty(gymName))
                gymName = "";
        }
        return gymName;
    }

    /**
     * Accepts an entry whose fields sit inside a "gym" object, or an entry that holds the fields
     * itself.
     */
    private static Gym parseGym(JSONObject jsonObject) {
        Gym gym = new Gym();
        if (JsonUtil.doesJsonKeyExist(jsonObject, JSON_GYM)) {
            JSONObject gymObject = JsonUtil.getJsonObjectFromObject(jsonObject, JSON_GYM);
            populateGymData(gym, gymObject);
            // In the wrapped shape, the chain object is read from inside the gym object and
            // applied even when no "chain" key is checked for. The flat branch below checks for
            // the key first.
            JSONObject chainObject = JsonUtil.getJsonObjectFromObject(gymObject, API_CHAIN);
            populateChainData(gym, chainObject);
        } else {
            populateGymData(gym, jsonObject);
            if (JsonUtil.doesJsonKeyExist(jsonObject, API_CHAIN)) {
                JSONObject chainObject = JsonUtil.getJsonObjectFromObject(jsonObject, API_CHAIN);
                populateChainData(gym, chainObject);
            }
        }
        // Distance is read from the outer result object
        gym.setDistance(JsonUtil.getDoubleFromJson(jsonObject, API_DISTANCE));
        return gym;
    }

    /**
     * The chain name is always overwritten from the chain object.
     */
    private static void populateChainData(Gym gym, JSONObject chainObject) {
        gym.setChainName(JsonUtil.getStringFromJson(chainObject, API_CHAIN_NAME));
        // The chain id is replaced only when the chain object has one. This keeps a chain_id that
        // populateGymData already read from the gym object itself, so populateGymData must run
        // first.
        if (JsonUtil.doesJsonKeyExist(chainObject, API_CHAIN_ID)) {
            gym.setChainId(JsonUtil.getStringFromJson(chainObject, API_CHAIN_ID));
        }
    }

    /**
     * Fills only the identity, address and coordinate fields. The contact, social and terms fields
     * stay unset on this path.
     */
    private static void populateGymData(  Gym gym, JSONObject jsonObject) {
        gym.setName(JsonUtil.getStringFromJson(jsonObject, API_NAME));
        gym.setAddress(JsonUtil.getStringFromJson(jsonObject, API_ADDRESS));
        gym.setCity(JsonUtil.getStringFromJson(jsonObject, API_CITY));
        gym.setState(JsonUtil.getStringFromJson(jsonObject, API_STATE));

        gym.setId(JsonUtil.getStringFromJson(jsonObject, API_RESULT_ID));
        gym.setLatitude(JsonUtil.getDoubleFromJson(jsonObject, API_LATITUDE));
        gym.setLongitude(JsonUtil.getDoubleFromJson(jsonObject, API_LONGITUDE));
        if (JsonUtil.doesJsonKeyExist(jsonObject, API_CHAIN_ID)) {
            gym.setChainId(JsonUtil.getStringFromJson(jsonObject, API_CHAIN_ID));
        }
    }

    /**
     * Fills in the distance of each gym in place, measured from the last known device location.
     */
    public static void setGymDistance(List<Gym> currentGymList, Double lastKnownLatitude, Double lastKnownLongitude, String deviceRegion) {
        for(Gym currentGym : currentGymList){
            double latitude = currentGym.getLatitude();
            double longitude = currentGym.getLongitude();
            // If there is no device location, or either gym coordinate is exactly 0.0, the gym is
            // skipped and keeps its existing distance.
            if(lastKnownLatitude != null && lastKnownLongitude != null && latitude != 0.0 && longitude != 0.0){
                double distance = getDistance(lastKnownLatitude, lastKnownLongitude, latitude, longitude);
                // Regions listed by Utilities.getMilesRegionCodes get miles instead of kilometres;
                // 10 km becomes 6.21.
                if (Utilities.getMilesRegionCodes().contains(deviceRegion)) {
                    // Kilometers to miles
                    distance = distance * 0.621;
                }
                currentGym.setDistance(distance);
            }
        }

    }
}
