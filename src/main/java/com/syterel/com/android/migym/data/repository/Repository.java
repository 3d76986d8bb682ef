/*
 * Single entry point the app's screens and services use for stored data. Reads and writes go
 * through the Room DAOs or through Preferences, where the home tiles and events are kept as JSON
 * text. The network methods send their request through ApiClient, store what a successful reply
 * carries, and then hand the raw reply to the caller's watcher. A WeakReference to the screen lets
 * a reply outlive its screen. Every database call runs on the calling thread.
 */
package com.syterel.com.android.migym.data.repository;

import android.content.Context;
import android.net.Uri;

import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.local.room.MiGymDatabase;
import com.syterel.com.android.migym.data.local.room.entity.ChainFeature;
import com.syterel.com.android.migym.data.local.room.entity.Event;
import com.syterel.com.android.migym.data.local.room.entity.FreeTrialPass;
import com.syterel.com.android.migym.data.local.room.entity.Gym;
import com.syterel.com.android.migym.data.local.room.entity.Notification;
import com.syterel.com.android.migym.data.local.room.entity.Promotion;
import com.syterel.com.android.migym.data.local.room.entity.User;
import com.syterel.com.android.migym.data.local.room.helper.EventHelper;
import com.syterel.com.android.migym.data.local.room.helper.GymHelper;
import com.syterel.com.android.migym.data.local.room.helper.HomeScreenImageHelper;
import com.syterel.com.android.migym.data.local.room.helper.PromotionHelper;
import com.syterel.com.android.migym.data.local.room.helper.MemberContactInfoSchemaHelper;
import com.syterel.com.android.migym.data.local.room.helper.UserHelper;
import com.syterel.com.android.migym.data.remote.network.ApiClient;
import com.syterel.com.android.migym.data.remote.network.ApiReply;
import com.syterel.com.android.migym.util.app.ChainHelper;
import com.syterel.com.android.migym.util.app.other.AuthTokenHelper;
import com.syterel.com.android.migym.util.app.reactive.Observable;
import com.syterel.com.android.migym.util.serviceproviders.crashlogger.util.CrashLogHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The app's data: the database through its DAOs, on the calling thread. Obtained through
 * Injection.provideMiGymRepository.
 */
public class Repository {

    /**
     * Injection passes the application context here, so holding it does not keep a screen alive.
     */
    private final Context context;

    public Repository(Context context) {
        this.context = context;
    }

    /**
     * Fetched on every call rather than cached, so each method works with whatever instance
     * MiGymDatabase currently hands out.
     */
    private MiGymDatabase database() {
        return MiGymDatabase.getInstance(context);
    }

    /**
     * The chain features of a gym, feature name to value; empty when none are stored.
     */
    public Map<String, String> getOfflineChainFeatures(String gymId) {
        Map<String, String> featureMap = new HashMap<>();
        for (ChainFeature feature : database().chainFeatureDao().getChainFeatures(gymId)) {
            // If a name appears twice, the later row's value wins.
            featureMap.put(feature.getFeatureName(), feature.getFeatureValue());
        }
        return featureMap;
    }

    /**
     * null when the gym is not stored.
     */
    public Gym getSelectedGymFromDb(String gymId) {
        return database().gymDao().getSelectedGym(gymId);
    }

    public List<Gym> getAllGymsFromDb(String chainId) {
        return database().gymDao().getAllGyms(chainId);
    }

    public List<String> getAllLocationGymIdsFromDb(String chainId) {
        // Copying into an ArrayList gives the caller a list it can change, whatever list type the
        // DAO returns.
        return new ArrayList<>(database().gymDao().getAllLocationGymIds(chainId));
    }

    /**
     * The results of the last chain search.
     */
    public List<Gym> getAllChainGymsFromDb() {
        return database().gymDao().getAllChainGyms();
    }

    public void saveCurrentGymDataToDb(Gym gym) {
        database().gymDao().saveCurrentGymData(gym);
    }

    /**
     * Sets each gym's distance from the given position, in place.
     */
    public void setGymDistanceToDb(List<Gym> gymList, Double latitude, Double longitude, String countryCode) {
        GymHelper.setGymDistance(gymList, latitude, longitude, countryCode);
    }

    /**
     * The gyms sorted by distance, nearest first.
     */
    public List<Gym> getSortGymListByDistanceFromDb(List<Gym> gymList) {
        // Sorting a copy leaves the caller's list in its original order.
        List<Gym> sortedGyms = new ArrayList<>(gymList);
        // For distances 3.2, 0.5 and 1.0 the result is 0.5, 1.0, 3.2. List.sort is stable, so gyms
        // at equal distances keep their input order.
        sortedGyms.sort(Comparator.comparingDouble(Gym::getDistance));
        return sortedGyms;
    }

    /**
     * The name of the location the event is held at.
     */
    public String getEventLocationNameFromDb(Event event) {
        // Looks the name up by the event's gym id; the event itself does not carry the name.
        return database().gymDao().getGymName(event.getGymId());
    }

    /**
     * null when no member data is stored for the token.
     */
    public User getMemberDataFromDb(String encryptedAuthToken) {
        return database().userDao().getMemberData(encryptedAuthToken);
    }

    /**
     * Saves the pass a user requested at a gym; a later pass for the same gym replaces it.
     */
    public void saveAllFreeTrialPassDataToDb(String validFromDate, String gymId, String gymName, String fullName,
                                             String phoneNumber) {
        FreeTrialPass freeTrialPass = new FreeTrialPass();
        freeTrialPass.setFreePassRequestedDate(validFromDate);
        freeTrialPass.setGymId(gymId);
        freeTrialPass.setLocationOfGym(gymName);
        freeTrialPass.setNameOfUser(fullName);
        freeTrialPass.setPhoneNumberOfUser(phoneNumber);
        database().freeTrialPassDao().saveAllFreeTrialPassData(freeTrialPass);
    }

    public List<FreeTrialPass> getFreeTrialPassesFromDb(String gymId) {
        return database().freeTrialPassDao().getFreeTrialPasses(gymId);
    }

    /**
     * The home tiles of a gym, one map of tile fields a row; the first row carries the home
     * screen's background. Empty when none are stored.
     */
    public List<Map<String, String>> getAllOfflineHomeTileList(String gymId) {
        List<Map<String, String>> homeTiles = new ArrayList<>();
        try {
            // The tiles are stored as JSON text in Preferences under the gym id, not in Room.
            JSONArray rows = new JSONArray(Preferences.getHomeTiles(context, gymId));
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                Map<String, String> tile = new HashMap<>();
                for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // getString turns non-string values, such as numbers, into their text form.
                    // Every tile map therefore holds strings only.
                    tile.put(key, row.getString(key));
                }
                homeTiles.add(tile);
            }
        } catch (JSONException e) {
            // A single bad row throws away every tile, so callers get either the whole list or an
            // empty one.
            homeTiles.clear();
        }
        return homeTiles;
    }

    /**
     * Stores the home tiles of a gym for getAllOfflineHomeTileList.
     */
    public void saveAllHomeTileListToDb(String gymId, JSONArray homeTiles) {
        // Stored as the array's JSON text, which getAllOfflineHomeTileList parses back row by row.
        Preferences.saveHomeTiles(context, gymId, homeTiles.toString());
    }

    /**
     * The events of a gym from its last events reply; empty when none was loaded.
     */
    public List<Event> getAllEventsFromDb(String gymId) {
        // Events are also kept as JSON text in Preferences and parsed again on every call.
        return EventHelper.getEventListFromJson(Preferences.getEvents(context, gymId));
    }

    /**
     * The notifications of a gym, newest first.
     */
    public List<Notification> getAllNotificationsFromDb(String gymId) {
        // The same gymId fills all three parameters of the DAO query.
        return database().notificationDao().getAllNotifications(gymId, gymId, gymId);
    }

    /**
     * The screen the reply is for, or the application when the screen is gone.
     */
    private Context requestContext(WeakReference<Context> contextReference) {
        Context requestContext = contextReference.get();
        // Falling back to the application context lets the request still run after its screen is
        // gone.
        return requestContext != null ? requestContext : context;
    }

    /**
     * Loads and stores the contact info schema of a gym; the watcher gets the reply once it is
     * in, whether it succeeded or not.
     */
    public void getMemberContactInfoSchema(WeakReference<Context> contextReference, Observable.Watcher watcher, String gymId,
                                           boolean showErrors) {
        // The gym id is encoded so that it cannot alter the path.
        String path = "gyms/" + Uri.encode(gymId) + "/member/contact_info_schema";
        ApiClient.request(requestContext(contextReference), ApiClient.GET, path, null, showErrors, response -> {
            // The schema is built from the full response, not from the success body; the success
            // body only decides whether to store it.
            if (ApiReply.successBody(response) != null) {
                database().memberContactInfoSchemaDao().saveMemberContactInfoSchema(
                        MemberContactInfoSchemaHelper.getMemberContactInfoSchema(response, gymId));
            }
            watcher.update(null, response);
        });
    }

    /**
     * Loads the profile of the member logged in at the selected gym and stores it under the
     * encrypted token; the watcher gets the reply once it is in, whether it succeeded or not. The
     * request carries the selected gym's token (ApiClient), which is the authTokenHash callers pass.
     */
    public void getMemberProfileInfo(WeakReference<Context> contextReference, Observable.Watcher watcher, String authTokenHash,
                                     boolean showErrors) {
        // The gym comes from the saved selection, not from a parameter, so the profile always
        // belongs to the selected gym.
        String path = "gyms/" + Uri.encode(Preferences.getSelectedGymIDFromPreference(context)) + "/member/profile";
        ApiClient.request(requestContext(contextReference), ApiClient.GET, path, null, showErrors, response -> {
            // A failure reply gives no user, so nothing is stored.
            database().userDao().saveAllMemberData(
                    UserHelper.getMemberDataListFromJson(response, AuthTokenHelper.getEncryptedAuthToken(context)));
            // The watcher is called after the save, so it can read the stored member data.
            watcher.update(null, response);
        });
    }

    /**
     * Sends the member's new barcode; the watcher gets the reply once it is in, whether it
     * succeeded or not. The request carries the selected gym's token (ApiClient), the authToken
     * callers pass.
     */
    public void updateBarcode(WeakReference<Context> contextReference, Observable.Watcher watcher, String gymId, String memberId,
                              String barcode, String authToken) {
        JSONObject body = new JSONObject();
        try {
            body.put("member_id", memberId);
            body.put("barcode", barcode);
        } catch (JSONException e) {
            CrashLogHelper.recordException(e);
        }
        String path = "gyms/" + Uri.encode(gymId) + "/member/barcode";
        // Always shows errors, unlike the other requests here, where the caller chooses.
        ApiClient.request(requestContext(contextReference), ApiClient.PUT, path, body, true, response -> watcher.update(null, response));
    }

    /**
     * The stored promotions of a gym that are running now.
     */
    public List<Promotion> getValidPromotionsFromDb(String gymId) {
        // Filtering happens in memory on every call, so whether a promotion is running is judged
        // at the moment of the call.
        return PromotionHelper.filterValidPromotions(database().promotionDao().getAllPromotionsData(gymId));
    }

    /**
     * The urls of the home screen images of a gym and of its current chain that are valid now.
     */
    public List<String> getValidHomeScreenImageUrlsFromDb(String gymId) {
        return HomeScreenImageHelper.getValidHomeScreenImageUrls(
                database().homeScreenImageDao().getAllHomeScreenImageList(gymId, ChainHelper.getCurrentChainId(context)));
    }
}
