/*
 * GETs one event of one gym, turns the reply into a BookingDetailsModel and notifies observers
 * with it. The static getBookingDetailsFromJson is the shared mapper from reply keys to model
 * fields and sets no error flag; getClassDetails adds that flag from the reply's
 * API_RESPONSE_FAILED key. A model is sent even when parsing fails, and its cmsEventId is never
 * left empty.
 */
package com.syterel.com.android.migym.ui.schedules.service;

import android.content.Context;
import android.net.Uri;

import com.syterel.com.android.migym.data.remote.network.ApiClient;
import com.syterel.com.android.migym.ui.schedules.model.BookingDetailsModel;
import com.syterel.com.android.migym.util.app.json.JsonUtil;
import com.syterel.com.android.migym.util.app.reactive.Observable;
import com.syterel.com.android.migym.util.serviceproviders.crashlogger.util.CrashLogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads one class's details, with the member's booking of it when logged in; each reply reaches
 * the observers as a BookingDetailsModel, flagged as an error when the call failed.
 */
public class ClassDetailsService extends Observable {

    private final Context context;

    public ClassDetailsService(Context context) {
        this.context = context;
    }

    public void getClassDetails(String gymId, String eventId) {
        ApiClient.request(context, ApiClient.GET, "gyms/" + Uri.encode(gymId) + "/events/" + Uri.encode(eventId), null, true,
                response -> {
                    // Created before the try, so observers still get a model when parsing throws.
                    // In that case the model may be this empty one, carrying only the error flag
                    // and the fallback event id.
                    BookingDetailsModel model = new BookingDetailsModel();
                    try {
                        JSONObject json = JsonUtil.getNewJsonObject(response);
                        model = getBookingDetailsFromJson(json);
                        // The flag depends on whether the key is present, not on its value: a
                        // reply that holds API_RESPONSE_FAILED at all counts as an error.
                        model.setErrorResponse(JsonUtil.doesJsonKeyExist(json, "API_RESPONSE_FAILED"));
                    } catch (JSONException e) {
                        CrashLogHelper.recordException(e);
                        model.setErrorResponse(true);
                    }
                    // Falls back to the id that was asked for. A reply without cms_event_id for
                    // the request "42" yields cmsEventId "42", so the model can still be tied to
                    // its event.
                    if (model.getCmsEventId() == null || model.getCmsEventId().isEmpty()) {
                        model.setCmsEventId(eventId);
                    }
                    setChanged();
                    notifyObservers(model);
                    clearChanged();
                });
    }

    /**
     * A class as the class details and bookings replies give it.
     */
    public static BookingDetailsModel getBookingDetailsFromJson(JSONObject json) {
        // Each key maps to one setter. The slot counts are read as ints, is_cancellable and
        // bookable are read as booleans, and missing keys are handled by JsonUtil.
        BookingDetailsModel model = new BookingDetailsModel();
        model.setStatusCode(JsonUtil.getStringFromJson(json, "status_code"));
        model.setClassName(JsonUtil.getStringFromJson(json, "class_name"));
        model.setInstructorName(JsonUtil.getStringFromJson(json, "instructor_name"));
        model.setDescription(JsonUtil.getStringFromJson(json, "description"));
        model.setSlotsAvailable(JsonUtil.getIntFromJson(json, "slots_available"));
        model.setSlotsTotal(JsonUtil.getIntFromJson(json, "slots_total"));
        model.setTimezoneShort(JsonUtil.getStringFromJson(json, "timezone_short"));
        model.setCancellable(JsonUtil.getBooleanFromJson(json, "is_cancellable"));
        model.setBookingStatus(JsonUtil.getStringFromJson(json, "booking_status"));
        model.setBookingId(JsonUtil.getStringFromJson(json, "booking_id"));
        model.setCmsEventId(JsonUtil.getStringFromJson(json, "cms_event_id"));
        model.setStartDate(JsonUtil.getStringFromJson(json, "start_date"));
        model.setEndDate(JsonUtil.getStringFromJson(json, "end_date"));
        model.setBookable(JsonUtil.getBooleanFromJson(json, "bookable"));
        model.setReserveUrl(JsonUtil.getStringFromJson(json, "reserve_url"));
        return model;
    }
}
