/*
 * Wraps two app-private SharedPreferences files behind static helpers. Small settings go to one
 * file, while per-gym photos, home tiles and events go to the other. Getters supply a default when
 * a key is absent. Setters write through apply(), so later reads in the process see the new value
 * at once while the disk write finishes in the background. Several keys are prefixes that get a
 * gym id or chain name appended, giving each gym its own entry, and two getters also write,
 * counting launches as they read.
 */
package com.syterel.com.android.migym.data.local.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The app's saved settings, in one SharedPreferences file. Each value is written and read under
 * one key.
 */
public class Preferences {

    /**
     * Renaming either file, or any key below, makes values saved by earlier installs unreachable,
     * since reads look only under the current names.
     */
    private static final String PREFERENCES_NAME = "migym_preferences";
    private static final String CACHE_NAME = "migym_cache";
    private static final String IS_AGGREGATE_APP = "is_aggregate_app";
    private static final String SELECTED_GYM_ID = "selected_gym_id";
    private static final String LAST_SELECTED_GYM_ID = "last_selected_gym_id";
    private static final String CURRENT_CHAIN_ID = "current_chain_id";
    private static final String CURRENT_CHAIN_NAME = "current_chain_name";
    private static final String PREVIOUS_CHAIN_NAME = "previous_chain_name";
    private static final String MY_CLUBS = "my_clubs";
    /**
     * This key and the others ending in '_' are prefixes, completed by appending a gym id or chain
     * name to give one entry per gym or chain.
     */
    private static final String MY_CHAIN_GYM_ID = "my_chain_gym_id_";
    private static final String DEVELOPMENT_SETTINGS_IN_QA = "development_settings_in_qa";
    private static final String EZ_FACILITY_USER_NAME = "ez_facility_user_name_";
    private static final String EZ_FACILITY_USER_PASSWORD = "ez_facility_user_password_";
    private static final String LAST_KNOWN_LATITUDE = "last_known_latitude";
    private static final String LAST_KNOWN_LONGITUDE = "last_known_longitude";
    private static final String ACTION_BAR_HEIGHT = "action_bar_height";
    private static final String VERSION_CODE = "version_code";
    private static final String LAUNCH_COUNT = "launch_count";
    private static final String UPGRADE_LAUNCH_COUNT = "upgrade_launch_count";
    private static final String DYNAMIC_LAUNCH_SCREEN_ENABLED = "dynamic_launch_screen_enabled";
    private static final String DYNAMIC_LAUNCH_SCREEN_IMAGE_URL = "dynamic_launch_screen_image_url";
    private static final String SPLASH_SCREEN_BACKGROUND_COLOR = "splash_screen_background_color";
    private static final String LAUNCH_SCREEN_TOOLBAR_COLOR = "launch_screen_toolbar_color";
    private static final String DEFAULT_SCREEN_FROM_ADMIN = "default_screen_from_admin";
    private static final String SEARCH_SCREEN = "search_screen";
    private static final String AUTO_RECOVERY_RETRY_COUNT = "auto_recovery_retry_count";
    private static final String SELECTED_EVENT_ID = "selected_event_id";
    private static final String USER_IMAGE = "user_image_";
    private static final String NOTIFICATION_PERMISSION_COUNT = "notification_permission_count";
    private static final String HOME_TILES = "home_tiles_";
    /**
     * MY_SCHEDULE is the file key of one stored JSON object; the four names after it are field
     * names inside that object, not keys of the file.
     */
    private static final String MY_SCHEDULE = "my_schedule";
    private static final String LOCATION_IDS = "location_ids";
    private static final String INSTRUCTORS = "instructors";
    private static final String EVENTS = "events";
    private static final String MY_SCHEDULE_FLAG = "flag";

    /**
     * The class has only static helpers, so no instance is ever made.
     */
    private Preferences() {
    }

    /**
     * Fetched on each call; the platform returns the same object for the same name within a
     * process, so each call costs a lookup, not a file read.
     */
    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The bulky stored replies and photos, kept apart so that the small settings file, read at
     * start and written often, does not carry them.
     */
    private static SharedPreferences cache(Context context) {
        return context.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply() updates memory at once and writes the file later without reporting failure; commit()
     * would block and return the outcome.
     */
    private static void putString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    private static void putInt(Context context, String key, int value) {
        get(context).edit().putInt(key, value).apply();
    }

    private static void putBoolean(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }

    public static boolean isAggregateApp(Context context) {
        return get(context).getBoolean(IS_AGGREGATE_APP, false);
    }

    public static void setIsAggregateApp(Context context, boolean isAggregateApp) {
        putBoolean(context, IS_AGGREGATE_APP, isAggregateApp);
    }

    /**
     * "0" until a gym is selected.
     */
    public static String getSelectedGymIDFromPreference(Context context) {
        return get(context).getString(SELECTED_GYM_ID, "0");
    }

    public static void setSelectedGymIDInPreference(Context context, String gymId) {
        putString(context, SELECTED_GYM_ID, gymId);
    }

    /**
     * Unlike the selected id, the default here is null, so callers must check for null rather than
     * "0".
     */
    public static String getLastSelectedGymIDFromPreference(Context context) {
        return get(context).getString(LAST_SELECTED_GYM_ID, null);
    }

    /**
     * null clears the value.
     */
    public static void setLastSelectedGymIDToPreference(Context context, String gymId) {
        putString(context, LAST_SELECTED_GYM_ID, gymId);
    }

    public static String getCurrentChainIDFromPreference(Context context) {
        return get(context).getString(CURRENT_CHAIN_ID, "");
    }

    public static void saveCurrentChainIDToPreference(Context context, String chainId) {
        putString(context, CURRENT_CHAIN_ID, chainId);
    }

    public static String getCurrentChainName(Context context) {
        return get(context).getString(CURRENT_CHAIN_NAME, "");
    }

    public static void setCurrentChainName(Context context, String chainName) {
        putString(context, CURRENT_CHAIN_NAME, chainName);
    }

    /**
     * Overwrites the single saved previous name; earlier names are not kept.
     */
    public static void savePreviousChainNameToPreference(Context context, String chainName) {
        putString(context, PREVIOUS_CHAIN_NAME, chainName);
    }

    /**
     * The saved clubs as JSON objects joined by "///"; "" when there are none.
     */
    public static String getMyClubsFromPreference(Context context) {
        return get(context).getString(MY_CLUBS, "");
    }

    /**
     * Stored as given; callers must join the clubs with "///" themselves, because nothing here
     * checks the format.
     */
    public static void saveMyClubsToPreference(Context context, String myClubs) {
        putString(context, MY_CLUBS, myClubs);
    }

    /**
     * Saves the time, in milliseconds, at which a gym of the chain was last picked.
     */
    public static void saveMyChainGymId(Context context, String chainName, String timeMillis) {
        // The key joins the prefix and the chain name, so "North" gives "my_chain_gym_id_North";
        // the millisecond time is stored as text, not as a long.
        putString(context, MY_CHAIN_GYM_ID + chainName, timeMillis);
    }

    public static boolean isCurrentDevelopmentSettingsInQA(Context context) {
        return get(context).getBoolean(DEVELOPMENT_SETTINGS_IN_QA, false);
    }

    /**
     * A plain flag; this class does not pick a base URL from it.
     */
    public static void setCurrentDevelopmentSettingsInQA(Context context, boolean inQA) {
        putBoolean(context, DEVELOPMENT_SETTINGS_IN_QA, inQA);
    }

    /**
     * Per gym: the id is appended to the key, and an empty string comes back when nothing is saved
     * for that gym.
     */
    public static String getEZFacilityUserName(Context context, String gymId) {
        return get(context).getString(EZ_FACILITY_USER_NAME + gymId, "");
    }

    public static void setEZFacilityUserName(Context context, String gymId, String userName) {
        putString(context, EZ_FACILITY_USER_NAME + gymId, userName);
    }

    public static String getEZFacilityUserPassword(Context context, String gymId) {
        return get(context).getString(EZ_FACILITY_USER_PASSWORD + gymId, "");
    }

    public static void setEZFacilityUserPassword(Context context, String gymId, String password) {
        putString(context, EZ_FACILITY_USER_PASSWORD + gymId, password);
    }

    /**
     * Takes the coordinate as text and stores it unchecked; the getter parses it later.
     */
    public static void setLastKnownLatitudeInPreference(String latitude, Context context) {
        putString(context, LAST_KNOWN_LATITUDE, latitude);
    }

    /**
     * 0 when no location has been saved.
     */
    public static double getLastKnownLatitudeFromPreference(Context context) {
        // Double.parseDouble throws NumberFormatException if the stored text is not a number;
        // "51.5" reads back as 51.5.
        return Double.parseDouble(get(context).getString(LAST_KNOWN_LATITUDE, "0"));
    }

    public static void setLastKnownLongitudeInPreference(String longitude, Context context) {
        putString(context, LAST_KNOWN_LONGITUDE, longitude);
    }

    public static double getLastKnownLongitudeFromPreference(Context context) {
        return Double.parseDouble(get(context).getString(LAST_KNOWN_LONGITUDE, "0"));
    }

    /**
     * 0 means the alert is still to be shown.
     */
    public static int getCurrentInformationAlertOption(Context context, String key) {
        // The key comes from the caller and shares the file with the keys above, so it must not
        // match any of them or it would read another setting.
        return get(context).getInt(key, 0);
    }

    public static void setInformationAlertOption(Context context, String key, int option) {
        putInt(context, key, option);
    }

    public static void setActionBarHeight(Context context, int height) {
        putInt(context, ACTION_BAR_HEIGHT, height);
    }

    /**
     * 0 until a height has been saved.
     */
    public static int getSupportActionBarHeight(Context context) {
        return get(context).getInt(ACTION_BAR_HEIGHT, 0);
    }

    public static void saveVersion(int versionCode, Context context) {
        putInt(context, VERSION_CODE, versionCode);
    }

    public static int getVersionCodeFromPreference(Context context) {
        return get(context).getInt(VERSION_CODE, 0);
    }

    /**
     * The splash screen reads it once per launch, so each read counts one launch and returns the
     * new count.
     */
    public static int getLaunchCount(Context context) {
        // Reads, adds one and writes back: the first call ever returns 1 and the next returns 2.
        // Two calls in one launch count that launch twice, and nothing guards the read-then-write
        // against two callers at once.
        int launchCount = get(context).getInt(LAUNCH_COUNT, 0) + 1;
        putInt(context, LAUNCH_COUNT, launchCount);
        return launchCount;
    }

    /**
     * Overwrites the counter, so the next getLaunchCount returns launchNumber + 1; passing 0
     * restarts counting at 1.
     */
    public static void setLaunchNumber(Context context, int launchNumber) {
        putInt(context, LAUNCH_COUNT, launchNumber);
    }

    /**
     * Launches since an upgrade; counted on each read, like getLaunchCount.
     */
    public static long getUpdatedLaunch(Context context) {
        // Uses its own key, so it counts independently of getLaunchCount; the int count is widened
        // to long on return.
        int launchCount = get(context).getInt(UPGRADE_LAUNCH_COUNT, 0) + 1;
        putInt(context, UPGRADE_LAUNCH_COUNT, launchCount);
        return launchCount;
    }

    /**
     * Setting it to 0 makes the next getUpdatedLaunch return 1.
     */
    public static void setUpgradeLaunchNumber(Context context, int launchNumber) {
        putInt(context, UPGRADE_LAUNCH_COUNT, launchNumber);
    }

    public static boolean isDynamicLaunchScreenEnabled(Context context) {
        return get(context).getBoolean(DYNAMIC_LAUNCH_SCREEN_ENABLED, false);
    }

    public static void setIsDynamicLaunchScreenEnabled(boolean enabled, Context context) {
        putBoolean(context, DYNAMIC_LAUNCH_SCREEN_ENABLED, enabled);
    }

    public static String getDynamicLaunchScreenImageUrl(Context context) {
        return get(context).getString(DYNAMIC_LAUNCH_SCREEN_IMAGE_URL, "");
    }

    public static void saveDynamicLaunchScreenImageUrl(String imageUrl, Context context) {
        putString(context, DYNAMIC_LAUNCH_SCREEN_IMAGE_URL, imageUrl);
    }

    public static int getSplashScreenDynamicBackgroundColor(Context context) {
        // 0 is both the default and fully transparent black, so a saved transparent color can't be
        // told apart from none.
        return get(context).getInt(SPLASH_SCREEN_BACKGROUND_COLOR, 0);
    }

    public static void setSplashScreenDynamicBackgroundColor(Context context, int color) {
        putInt(context, SPLASH_SCREEN_BACKGROUND_COLOR, color);
    }

    public static int getDynamicLaunchScreenToolbarColor(Context context) {
        return get(context).getInt(LAUNCH_SCREEN_TOOLBAR_COLOR, 0);
    }

    public static void setDynamicLaunchScreenToolbarColor(Context context, int color) {
        putInt(context, LAUNCH_SCREEN_TOOLBAR_COLOR, color);
    }

    public static String getDefaultScreenFromAdmin(Context context) {
        return get(context).getString(DEFAULT_SCREEN_FROM_ADMIN, "");
    }

    public static void saveDefaultScreenFromAdmin(Context context, String defaultScreen) {
        putString(context, DEFAULT_SCREEN_FROM_ADMIN, defaultScreen);
    }

    public static boolean getSearchScreen(Context context) {
        return get(context).getBoolean(SEARCH_SCREEN, false);
    }

    public static void setSearchScreen(boolean searchScreen, Context context) {
        putBoolean(context, SEARCH_SCREEN, searchScreen);
    }

    public static int getAutoRecoveryRetryCount(Context context) {
        // 0 until set; nothing here increments it, so callers update it with
        // setAutoRecoveryRetryCount.
        return get(context).getInt(AUTO_RECOVERY_RETRY_COUNT, 0);
    }

    public static void setAutoRecoveryRetryCount(int retryCount, Context context) {
        putInt(context, AUTO_RECOVERY_RETRY_COUNT, retryCount);
    }

    public static void setSelectedEventIdToPreference(Context context, String eventId) {
        putString(context, SELECTED_EVENT_ID, eventId);
    }

    /**
     * "-1" when no event is selected.
     */
    public static String getSelectedEventIdFromPreference(Context context) {
        return get(context).getString(SELECTED_EVENT_ID, "-1");
    }

    /**
     * The member's photo for a gym, saved as PNG in Base64.
     */
    public static void saveCurrentUserImage(Context context, String gymId, Bitmap image) {
        // The whole bitmap is compressed to PNG in memory first; a null image throws
        // NullPointerException before anything is written.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the platform ignores the quality value of 100 and the saved photo
        // keeps every pixel.
        image.compress(Bitmap.CompressFormat.PNG, 100, stream);
        // Base64 turns the bytes into text because SharedPreferences stores strings. DEFAULT
        // inserts line breaks, which Base64.decode with DEFAULT accepts, and the result goes to
        // the cache file, not the settings file.
        cache(context).edit().putString(USER_IMAGE + gymId, Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)).apply();
    }

    /**
     * null when no photo is saved for the gym.
     */
    public static Bitmap getCurrentUserImage(Context context, String gymId) {
        String image = cache(context).getString(USER_IMAGE + gymId, null);
        if (image == null) {
            return null;
        }
        // Base64.decode throws IllegalArgumentException on text that is not valid Base64.
        byte[] bytes = Base64.decode(image, Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not an image, so a null result can mean
        // either no photo or an unreadable one.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static int getNotificationPermissionCount(Context context) {
        return get(context).getInt(NOTIFICATION_PERMISSION_COUNT, 0);
    }

    public static void incrementNotificationPermissionCountInPreference(Context context) {
        // Reads the count and writes it back plus one, so from 0 the first call stores 1.
        putInt(context, NOTIFICATION_PERMISSION_COUNT, getNotificationPermissionCount(context) + 1);
    }

    /**
     * The home tiles of a gym as a JSON array of objects; "[]" when none are saved.
     */
    public static String getHomeTiles(Context context, String gymId) {
        // The "[]" default lets a JSON array parser build an empty list when nothing is cached.
        return cache(context).getString(HOME_TILES + gymId, "[]");
    }

    public static void saveHomeTiles(Context context, String gymId, String homeTiles) {
        // Written to the cache file as given, without checking that it is a JSON array.
        cache(context).edit().putString(HOME_TILES + gymId, homeTiles).apply();
    }

    public static boolean doesMyScheduleSettingsExist(Context context) {
        // True once any value is stored under the key, even one getMyScheduleObjects can't parse,
        // so this can be true while that method returns null.
        return get(context).contains(MY_SCHEDULE);
    }

    /**
     * The "My schedule" selection: String[] values under "location_ids", "instructors" and
     * "events". null when none is saved or it can't be read.
     */
    public static Map<String, String[]> getMyScheduleObjects(Context context) {
        String saved = get(context).getString(MY_SCHEDULE, null);
        if (saved == null) {
            return null;
        }
        try {
            JSONObject schedule = new JSONObject(saved);
            Map<String, String[]> objects = new HashMap<>();
            Iterator<String> keys = schedule.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optJSONArray gives null for the boolean "flag" entry that setMyScheduleObjects
                // writes, so that entry is skipped and the map holds at most the three array keys.
                JSONArray array = schedule.optJSONArray(key);
                if (array == null) {
                    continue;
                }
                String[] values = new String[array.length()];
                for (int i = 0; i < values.length; i++) {
                    // Each element becomes a string, so ["3","7"] under "location_ids" becomes the
                    // array {"3","7"}.
                    values[i] = array.getString(i);
                }
                objects.put(key, values);
            }
            return objects;
        } catch (JSONException e) {
            // A parse error in the stored text or in any element drops the whole selection, so
            // callers get the same null as when nothing is saved.
            return null;
        }
    }

    public static void setMyScheduleObjects(Context context, ArrayList<String> locationIds, ArrayList<String> instructors,
                                            ArrayList<String> events, boolean flag) {
        // Each call replaces the whole saved selection; the flag is written, but
        // getMyScheduleObjects does not return it.
        try {
            JSONObject schedule = new JSONObject();
            schedule.put(LOCATION_IDS, new JSONArray(locationIds));
            schedule.put(INSTRUCTORS, new JSONArray(instructors));
            schedule.put(EVENTS, new JSONArray(events));
            schedule.put(MY_SCHEDULE_FLAG, flag);
            putString(context, MY_SCHEDULE, schedule.toString());
        } catch (JSONException e) {
            // put only fails for non-finite numbers, which are not written here
        }
    }

    /**
     * The device session the backend opened at start; null before one is opened.
     */
    public static String getDeviceSessionId(Context context) {
        // The key is written inline rather than as a constant, so it must match
        // setDeviceSessionId's key exactly.
        return get(context).getString("device_session_id", null);
    }

    public static void setDeviceSessionId(Context context, String deviceSessionId) {
        putString(context, "device_session_id", deviceSessionId);
    }

    /**
     * The last events reply of a gym, as JSON; null when none was loaded.
     */
    public static String getEvents(Context context, String gymId) {
        // Stored per gym in the cache file; the null default, rather than an empty string, lets
        // callers tell a missing reply from an empty one.
        return cache(context).getString("events_" + gymId, null);
    }

    /**
     * Replaces the previous reply for that gym and leaves other gyms' replies alone.
     */
    public static void saveEvents(Context context, String gymId, String events) {
        cache(context).edit().putString("events_" + gymId, events).apply();
    }
}
