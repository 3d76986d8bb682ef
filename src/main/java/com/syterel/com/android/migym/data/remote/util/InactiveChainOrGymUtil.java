/*
 * Detects API error replies that report a gym or chain as not found, shows an alert about it, and
 * cleans up after the user confirms. The check methods read "error_code" from the reply's "error"
 * object. showInactiveChainOrGymAlert takes a message from getInactiveAlertMessage or its two
 * variants and shows a dialog. Its OK button clears the stored MySchedule data, removes the
 * affected clubs from the saved clubs string and changes push-topic subscriptions to match. It
 * then redirects or closes the app. The saved clubs are one preference string of JSON objects
 * joined by "///". The static isChainOrGymActive flag is shared between showing the alert and
 * closing it.
 */
package com.syterel.com.android.migym.data.remote.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.local.room.entity.Gym;
import com.syterel.com.android.migym.data.repository.injection.Injection;
import com.syterel.com.android.migym.ui.chainsearch.list.SearchScreenActivity;
import com.syterel.com.android.migym.ui.myclubs.main.MyClubsActivity;
import com.syterel.com.android.migym.ui.splashscreen.main.SplashScreenActivity;
import com.syterel.com.android.migym.util.BaseUtil;
import com.syterel.com.android.migym.util.app.AppUtil;
import com.syterel.com.android.migym.util.app.ChainHelper;
import com.syterel.com.android.migym.util.app.json.JsonUtil;
import com.syterel.com.android.migym.util.serviceproviders.pushnotification.util.PushNotificationHelper;
import com.syterel.com.android.migym.util.views.alertdialog.AlertDialogController;
import com.syterel.com.migym.memberme.R;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InactiveChainOrGymUtil extends BaseUtil {

    /**
     * Set to false while the inactive alert is on screen and back to true on OK or dismiss;
     * callers read it through isChainOrGymActive().
     */
    private static boolean isChainOrGymActive = true;
    /**
     * Saved club JSON may use either camelCase or snake_case keys for the same field; the private
     * getters try the snake_case key first and fall back to the camelCase one.
     */
    private static final String JSON_KEY_RESULTID = "resultId";
    private static final String JSON_KEY_CHAINID = "chainId";
    private static final String JSON_KEY_CHAINNAME = "chainName";
    private static final String MG_NOT_FOUND_GYM = "mg_not_found_gym";
    private static final String JSON_KEY_CHAIN_NAME = "chain_name";
    private static final String JSON_KEY_CHAIN_ID = "chain_id";
    private static final String JSON_KEY_RESULT_ID = "result_id";
    private static final String MG_NOT_FOUND_CHAIN = "mg_not_found_chain";
    /**
     * Literal tokens inside the alert string resources, replaced with plain String.replace rather
     * than format arguments.
     */
    private static final String PLACEHOLDER_CHAIN_NAME = "${chain_name}";
    private static final String PLACEHOLDER_LOCATION_NAME = "${location_name}";

    /**
     * This method return true if error code is either 'mg_not_found_gym' or 'mg_not_found_chain'.
     */
    public static boolean isGymOrChainInactive(String errorResponse) {
        boolean isChainOrGymInactive = false;
        try {
            // Only a reply with a top-level "error" key is inspected; any other body, or one that
            // fails to parse, yields false.
            JSONObject jsonObject = JsonUtil.getNewJsonObject(errorResponse);
            if (JsonUtil.doesJsonKeyExist(jsonObject, "error")) {
                if (isGymOrChainInactive(jsonObject)) {
                    isChainOrGymInactive = true;
                }
            }
        } catch (JSONException e) {
            recordException(e);
        }
        return isChainOrGymInactive;
    }

    /**
     * This method return true if error code is either 'mg_not_found_gym' or 'mg_not_found_chain'.
     */
    public static boolean isGymOrChainInactive(JSONObject jsonObject) {
        boolean isChainOrGymInactive = false;
        try {
            // The "error" object is reduced by ApiErrorUtil to a string, then parsed again to
            // reach "error_code".
            String errorResponse = ApiErrorUtil.retrieveAPIErrorResponse(JsonUtil.getJsonObjectFromObject(jsonObject, "error"));
            JSONObject errorResponseObject = JsonUtil.getNewJsonObject(errorResponse);
            String errorCode = JsonUtil.getStringFromJson(errorResponseObject, "error_code");
            if (!errorCode.isEmpty()) {
                // The match ignores case, so "MG_NOT_FOUND_CHAIN" counts the same as
                // "mg_not_found_chain"; an empty code is never a match.
                if (errorCode.equalsIgnoreCase(MG_NOT_FOUND_GYM)
                        || errorCode.equalsIgnoreCase(MG_NOT_FOUND_CHAIN)) {
                    isChainOrGymInactive = true;
                }
            }
        } catch (JSONException e) {
            recordException(e);
        }
        return isChainOrGymInactive;
    }

    private InactiveChainOrGymUtil() {
        // All members are static, and the throwing constructor keeps the class from ever being
        // instantiated.
        throw new IllegalStateException("InactiveChainOrGym Utility class");
    }

    private static String getChainId(JSONObject jsonObject) {
        // Example: {"chainId":"12"} gives an empty string for "chain_id", so the fallback returns
        // "12".
        String chainId = JsonUtil.getStringFromJson(jsonObject, JSON_KEY_CHAIN_ID);
        if (chainId.isEmpty()) {
            chainId = JsonUtil.getStringFromJson(jsonObject, JSON_KEY_CHAINID);
        }
        return chainId;
    }

    private static String getChainName(JSONObject jsonObject) {
        String chainName = JsonUtil.getStringFromJson(jsonObject, JSON_KEY_CHAIN_NAME);
        if (chainName.isEmpty()) {
            chainName = JsonUtil.getStringFromJson(jsonObject, JSON_KEY_CHAINNAME);
        }
        return chainName;
    }

    private static String getGymResultID(JSONObject jsonObject) {
        String gymResultID = JsonUtil.getStringFromJson(jsonObject, JSON_KEY_RESULT_ID);
        if (gymResultID.isEmpty()) {
            gymResultID = JsonUtil.getStringFromJson(jsonObject, JSON_KEY_RESULTID);
        }
        return gymResultID;
    }

    /**
     * This method retrieves the message related to inactive chain or location alert.
     *
     * @param isChain indicates whether the alert is generated by chain or location.
     */
    public static String getInactiveAlertMessage(Context context, boolean isChain) {
        return isChain ? getInactiveChainAlertMessage(context) : getInactiveLocationAlertMessage(context);
    }

    /**
     * This method retrieves the message related to inactive chain alert.
     */
    public static String getInactiveChainAlertMessage(Context context) {
        // Outside an aggregate app the app's display name fills the placeholder. In an aggregate
        // app the current chain name is used with underscores turned into spaces, e.g.
        // "North_Side" becomes "North Side".
        String chainName = AppUtil.getAppDisplayNameOnPhone(context);
        if (Preferences.isAggregateApp(context)) {
            chainName = ChainHelper.getCurrentChainName(context);
            chainName = chainName.replace("_", " ");
        }
        String message = context.getResources().getString(R.string.alert_message_inactive_chain);
        return message.replace(PLACEHOLDER_CHAIN_NAME, chainName);
    }

    /**
     * This method retrieves the message related to inactive location alert.
     */
    public static String getInactiveLocationAlertMessage(Context context) {
        String locationName;
        // The location name comes from the gym stored under the selected gym ID. If no such gym is
        // found the placeholder is replaced by an empty string.
        Gym gym = Injection.provideMiGymRepository(context).getSelectedGymFromDb(Preferences.getSelectedGymIDFromPreference(context));
        if (gym != null) {
            locationName = gym.getName();
        } else {
            locationName = "";
        }
        String message = context.getResources().getString(R.string.alert_message_inactive_location);
        return message.replace(PLACEHOLDER_LOCATION_NAME, locationName);
    }

    /**
     * This method gets executed when the user clicks on 'Ok' button of inactive store alert.
     */
    private static void inactiveChainOrGymAlertClicked(Context context, boolean isInactiveChain) {
        // The flag is reset first so that later error replies can raise the alert again.
        isChainOrGymActive = true;
        if (isInactiveChain) {
            // Cleanup runs before the redirect because redirectToMyClubsOrChainSearchPage reads
            // the saved clubs to choose its target screen.
            removeCurrentChainFromMySchedule(context);
            if (Preferences.isAggregateApp(context)) {
                removeCurrentChainFromMyClubs(context);
                redirectToMyClubsOrChainSearchPage(context);
            } else {
                // Outside an aggregate app an inactive chain ends the whole task; context must be
                // an Activity here.
                Activity activity = (Activity) context;
                activity.finishAndRemoveTask();
            }

        } else {
            removeCurrentLocationFromMySchedule(context);
            if (Preferences.isAggregateApp(context)) {
                removeCurrentLocationFromMyClubs(context);
                redirectToMyClubsOrChainSearchPage(context);
            } else {
                redirectToLocationsPageOrCloseTheApp(context);
            }
        }
    }

    /**
     * This method returns false if error code is 'mg_not_found_gym', otherwise true.
     */
    public static boolean isChainInactive(String errorResponse) {
        // Starts at true, so a reply without "error", one that fails to parse, or any code other
        // than "mg_not_found_gym" is treated as an inactive chain.
        boolean isChainInactive = true;
        try {
            JSONObject jsonObject = JsonUtil.getNewJsonObject(errorResponse);
            if (JsonUtil.doesJsonKeyExist(jsonObject, "error")) {
                String failureResponse = ApiErrorUtil.retrieveAPIErrorResponse(JsonUtil.getJsonObjectFromObject(jsonObject, "error"));
                JSONObject errorResponseObject = JsonUtil.getNewJsonObject(failureResponse);
                String errorCode = JsonUtil.getStringFromJson(errorResponseObject, "error_code");
                if (errorCode.equalsIgnoreCase(MG_NOT_FOUND_GYM)) {
                    isChainInactive = false;
                }
            }
        } catch (JSONException e) {
            recordException(e);
        }
        return isChainInactive;
    }

    /**
     * This method returns whether the current chain or gym is considered active.
     */
    public static boolean isChainOrGymActive() {
        return isChainOrGymActive;
    }

    /**
     * This method checks whether the response object string retrieved from preference is valid or not.
     *
     * @param jsonString, an object retrieved from preference.
     * @return true if valid String otherwise false.
     */
    private static boolean isValidClubString(String jsonString) {
        return jsonString != null && !jsonString.isEmpty();
    }

    /**
     * This method redirects the user to location selection page if multiple locations exists in current chain
     * otherwise app gets closed.
     */
    private static void redirectToLocationsPageOrCloseTheApp(Context context) {
        // More than one gym in the current chain sends the user back through the splash screen
        // with no gym preselected. With one gym, none, or a null list, the task is closed instead.
        List<Gym> gymList = Injection.provideMiGymRepository(context).getAllGymsFromDb(ChainHelper.getCurrentChainId(context));
        if (gymList != null && gymList.size() > 1) {
            // The last selected gym ID is cleared before the restart, so the app does not reopen
            // the gym that was just reported missing.
            Preferences.setLastSelectedGymIDToPreference(context, null);
            Intent intent = new Intent(context, SplashScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            Activity activity = (Activity) context;
            activity.finishAffinity();
        } else {
            Activity activity = (Activity) context;
            activity.finishAndRemoveTask();
        }
    }

    /**
     * This method redirects the user to MyClubs page if locations exists in MyClubs
     * otherwise Search page gets displayed.
     */
    private static void redirectToMyClubsOrChainSearchPage(Context context) {
        String myClubs = Preferences.getMyClubsFromPreference(context);
        // String.split drops trailing empty pieces. An empty preference gives [""], which leads to
        // the search screen, while "A///" gives ["A"], which leads to MyClubs.
        String[] myClubsArray = myClubs.split("///");

        Intent intent;
        if (myClubsArray.length < 1 || myClubsArray[0].isEmpty()) {
            intent = new Intent(context, SearchScreenActivity.class);
        } else {
            intent = new Intent(context, MyClubsActivity.class);
        }
        // The new activity starts a fresh task, and finishAffinity then closes every activity of
        // the current one; context must be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        Activity activity = (Activity) context;
        activity.finishAffinity();
    }

    /**
     * This method removes current Chain from my clubs and tries to unsubscribe AWS notification.
     */
    public static void removeCurrentChainFromMyClubs(Context context) {
        String currentChainID = ChainHelper.getCurrentChainId(context);

        String myClubs = Preferences.getMyClubsFromPreference(context);
        String[] myClubsArray = myClubs.split("///");

        StringBuilder myClubsString = new StringBuilder();
        try {
            // Each stored club is kept or dropped according to its chain ID. Kept clubs are
            // re-serialized with a trailing "///", e.g. "A///B///" with A in the current chain
            // becomes "B///".
            for (String clubString : myClubsArray) {
                if (isValidClubString(clubString)) {
                    JSONObject gymResponseObj = JsonUtil.getNewJsonObject(clubString);
                    String chainId = getChainId(gymResponseObj);
                    String resultId = getGymResultID(gymResponseObj);
                    String chainName = getChainName(gymResponseObj);
                    // Clubs of the current chain are unsubscribed and left out. Every other club
                    // is subscribed again and kept, so the topics match the saved list afterwards.
                    if (chainId.equals(currentChainID)) {
                        unsubscribeFromPushNotification(context, chainName, resultId);
                    } else {
                        subscribeToPushNotification(context, chainName, resultId);
                        myClubsString.append(gymResponseObj.toString());
                        myClubsString.append("///");
                    }
                }
            }
            // The save is inside the try, so a JSONException on any entry leaves the stored clubs
            // unchanged.
            Preferences.saveMyClubsToPreference(context, myClubsString.toString());
        } catch (JSONException e) {
            recordException(e);
        }
    }

    /**
     * This method clears the stored MySchedule file of the current chain.
     */
    public static void removeCurrentChainFromMySchedule(Context context) {
        String locationName;
        Gym gym = Injection.provideMiGymRepository(context).getSelectedGymFromDb(Preferences.getSelectedGymIDFromPreference(context));

        File fileName;
        if (Preferences.isAggregateApp(context)) {
            if (gym != null) {
                locationName = gym.getName();
            } else {
                locationName = "";
            }
            // In an aggregate app the schedule file is per location, e.g. gym "Downtown" gives
            // "myScheduleMapDowntown"; with no gym found it is plain "myScheduleMap".
            fileName = new File(context.getDir("data", Context.MODE_PRIVATE), "myScheduleMap" + locationName);
        } else {
            fileName = new File(context.getDir("data", Context.MODE_PRIVATE), "myScheduleMap");
        }
        try {
            if (fileName.exists()) {
                // Opening a PrintWriter truncates the file, so this empties it without deleting
                // it. A FileNotFoundException from the constructor is caught as an IOException.
                PrintWriter outPutWriter = new PrintWriter(fileName);
                outPutWriter.print("");
                outPutWriter.close();
            }
        } catch (IOException e) {
            recordException(e);
        }
    }

    /**
     * This method removes current location from my clubs and also tries to unsubscribe AWS notification.
     */
    public static void removeCurrentLocationFromMyClubs(Context context) {
        String currentGymID = Preferences.getSelectedGymIDFromPreference(context);
        String myClubs = Preferences.getMyClubsFromPreference(context);
        String[] myClubsArray = myClubs.split("///");
        try {
            myClubs = "";
            for (String clubString : myClubsArray) {
                // Unlike the chain variant, every split piece is parsed here, including empty
                // ones.
                JSONObject gymResponseObj = JsonUtil.getNewJsonObject(clubString);
                String gymId = JsonUtil.getStringFromJson(gymResponseObj, JSON_KEY_RESULT_ID);
                if (gymId.isEmpty()) {
                    gymId = JsonUtil.getStringFromJson(gymResponseObj, JSON_KEY_RESULTID);
                }
                String chainName = JsonUtil.getStringFromJson(gymResponseObj, JSON_KEY_CHAIN_NAME);
                if (chainName.isEmpty()) {
                    chainName = JsonUtil.getStringFromJson(gymResponseObj, JSON_KEY_CHAINNAME);
                }
                // Only the entry whose result ID equals the selected gym ID is unsubscribed and
                // dropped; the rest are resubscribed and appended with a "///" separator.
                if (gymId.equals(currentGymID)) {
                    subscribeOrUnsubscribeAWSTopic(context, new String[]{chainName, gymId}, false);
                } else {
                    subscribeOrUnsubscribeAWSTopic(context, new String[]{chainName, gymId}, true);
                    myClubs = String.format("%s%s///", myClubs, gymResponseObj);
                }
            }
            // As in the chain variant, a JSONException skips the save and keeps the old clubs
            // string.
            Preferences.saveMyClubsToPreference(context, myClubs);
        } catch (JSONException e) {
            recordException(e);
        }
    }

    /**
     * This method removes current location from Myschedule list.
     */
    public static void removeCurrentLocationFromMySchedule(Context context) {
        if (Preferences.doesMyScheduleSettingsExist(context)) {
            Map<String, String[]> mapScheduleSettings = Preferences.getMyScheduleObjects(context);
            if (mapScheduleSettings != null) {
                // "location_ids" is read without a containsKey check, while "events" and
                // "instructors" default to empty lists when absent.
                ArrayList<String> locationList = new ArrayList<>(Arrays.asList(mapScheduleSettings.get("location_ids")));
                ArrayList<String> eventList = new ArrayList<>();
                ArrayList<String> instructorList = new ArrayList<>();
                if (mapScheduleSettings.containsKey("events")) {
                    eventList = new ArrayList<>(Arrays.asList(mapScheduleSettings.get("events")));
                }
                if (mapScheduleSettings.containsKey("instructors")) {
                    instructorList = new ArrayList<>(Arrays.asList(mapScheduleSettings.get("instructors")));
                }
                // ArrayList.remove(Object) takes out only the first entry equal to the selected
                // gym ID.
                locationList.remove(Preferences.getSelectedGymIDFromPreference(context));
                // Instructors are passed before events, matching the parameter order of
                // setMyScheduleObjects.
                Preferences.setMyScheduleObjects(context, locationList, instructorList,
                        eventList, false);
            }
        }
    }

    /**
     * This method displays Inactive Chain or Gym alert dialog alert.
     */
    public static void showInactiveChainOrGymAlert(Context context, String message, boolean isInactiveChain) {
        // The flag is cleared before the dialog is built, so isChainOrGymActive() already reports
        // false while it is showing.
        isChainOrGymActive = false;
        AlertDialogController.Builder alertDialogController = new AlertDialogController.Builder(context,
                context.getResources().getString(R.string.whoops),
                message,
                context.getResources().getString(R.string.ok));
        // Only the positive (OK) button triggers the cleanup; other ways of closing the dialog
        // just restore the flag through the dismiss listener.
        AlertDialog dialog = alertDialogController.setListener(which -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                inactiveChainOrGymAlertClicked(context, isInactiveChain);
            }
        }).build();
        // Once the dialog is closed in any way, the next such reply shows the alert again.
        dialog.setOnDismissListener(d -> isChainOrGymActive = true);
        dialog.show();
    }

    /**
     * The topic is passed as a two-element array of chain name and gym result ID; true subscribes
     * and false unsubscribes.
     */
    private static void subscribeOrUnsubscribeAWSTopic(Context context, String[] topicName, boolean isSubscribe) {
        PushNotificationHelper.subscribeOrUnsubscribeNotification(context, topicName, isSubscribe);
    }

    /**
     * Wrapper used when a kept club is re-subscribed after another club is removed.
     */
    private static void subscribeToPushNotification(Context context, String chainName, String resultId) {
        subscribeOrUnsubscribeAWSTopic(context, new String[]{chainName, resultId}, true);
    }

    /**
     * Wrapper used for clubs that are being removed from the saved list.
     */
    private static void unsubscribeFromPushNotification(Context context, String chainName, String resultId) {
        subscribeOrUnsubscribeAWSTopic(context, new String[]{chainName, resultId}, false);
    }
}
