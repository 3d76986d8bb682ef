/*
 * Turns the JSON text of an events reply into Event objects, one for each element of its events
 * array. Each string field is copied across, and combined start and end date strings are built for
 * storage. JsonUtil does all the lookups, and a JSONException stops the loop and is recorded
 * through recordException.
 */
package com.syterel.com.android.migym.data.local.room.helper;

import com.syterel.com.android.migym.data.local.room.entity.Event;
import com.syterel.com.android.migym.util.BaseUtil;
import com.syterel.com.android.migym.util.app.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds Event objects from an events reply.
 */
public class EventHelper extends BaseUtil {

    private static final String JSON_ARRAY_EVENTS = "events";

    /**
     * The private constructor throws, so the class is reached through its static method alone.
     */
    private EventHelper() {
        throw new IllegalStateException("EventHelper Utility class");
    }

    /**
     * A null input, bad JSON or a reply without "events" gives an empty list. The stored start and
     * end dates are "yyyy-MM-dd HH:mm:ss", in the gym's time zone.
     */
    public static List<Event> getEventListFromJson(String json) {
        List<Event> events = new ArrayList<>();
        if (json == null)
            return events;
        // Events parsed before a JSONException stay in the result, because the list is filled
        // inside the try block and returned after the catch.
        try {
            JSONArray eventArray = JsonUtil.getJsonArrayFromObject(JsonUtil.getNewJsonObject(json), JSON_ARRAY_EVENTS);
            for (int i = 0; i < eventArray.length(); i++) {
                JSONObject eventObject = JsonUtil.getJsonObjectFromArray(eventArray, i);
                Event event = new Event();
                event.setEventId(JsonUtil.getStringFromJson(eventObject, "event_id"));
                event.setGymId(JsonUtil.getStringFromJson(eventObject, "gym_id"));
                event.setTitle(JsonUtil.getStringFromJson(eventObject, "title"));
                event.setCategory(JsonUtil.getStringFromJson(eventObject, "category"));
                event.setInstructorName(JsonUtil.getStringFromJson(eventObject, "instructor_name"));
                event.setInstructorDescription(JsonUtil.getStringFromJson(eventObject, "instructor_description"));
                event.setEventDescription(JsonUtil.getStringFromJson(eventObject, "event_description"));
                event.setStartDate(JsonUtil.getStringFromJson(eventObject, "start_date"));
                event.setStartTime(JsonUtil.getStringFromJson(eventObject, "start_time"));
                event.setTimezoneId(JsonUtil.getStringFromJson(eventObject, "timezone_id"));
                // Date and time are joined with a space and ":00" is added for seconds. For
                // example, start_date D with start_time 18:30 gives "D 18:30:00". This expects
                // times in HH:mm form; a time that already had seconds would end up with a second
                // ":00".
                event.setStartDateInDb(event.getStartDate() + " " + event.getStartTime() + ":00");
                // The end value is built the same way, straight from end_date and end_time, which
                // are not kept in their own fields.
                event.setEndDateInDb(JsonUtil.getStringFromJson(eventObject, "end_date") + " "
                        + JsonUtil.getStringFromJson(eventObject, "end_time") + ":00");
                events.add(event);
            }
        } catch (JSONException e) {
            recordException(e);
        }
        return events;
    }
}
