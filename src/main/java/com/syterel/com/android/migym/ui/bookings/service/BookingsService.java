/*
 * Fetches one member's bookings at a gym and publishes them to observers. getBookings sends a GET
 * for the gym's member bookings. It turns each element of the reply's "bookings" array into a
 * BookingDetailsModel with ClassDetailsService's parser and notifies once per reply. Callers add
 * their observer before calling getBookings.
 */
package com.syterel.com.android.migym.ui.bookings.service;

import android.content.Context;
import android.net.Uri;

import com.syterel.com.android.migym.data.remote.network.ApiClient;
import com.syterel.com.android.migym.ui.schedules.model.BookingDetailsModel;
import com.syterel.com.android.migym.ui.schedules.service.ClassDetailsService;
import com.syterel.com.android.migym.util.app.json.JsonUtil;
import com.syterel.com.android.migym.util.app.reactive.Observable;
import com.syterel.com.android.migym.util.serviceproviders.crashlogger.util.CrashLogHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Reads the logged-in member's bookings and wait-list entries at a gym; the observers get them as
 * a list of BookingDetailsModel, empty when the call failed.
 */
public class BookingsService extends Observable {

    private final Context context;

    public BookingsService(Context context) {
        this.context = context;
    }

    public void getBookings(String gymId) {
        // The gym id is URI-encoded so that characters such as slashes or spaces stay inside one
        // path segment.
        ApiClient.request(context, ApiClient.GET, "gyms/" + Uri.encode(gymId) + "/member/bookings", null, true, response -> {
            List<BookingDetailsModel> bookings = new ArrayList<>();
            try {
                JSONArray array = JsonUtil.getJsonArrayFromObject(JsonUtil.getNewJsonObject(response), "bookings");
                for (int i = 0; i < array.length(); i++) {
                    bookings.add(ClassDetailsService.getBookingDetailsFromJson(JsonUtil.getJsonObjectFromArray(array, i)));
                }
            } catch (JSONException e) {
                // A parse error is recorded, and the entries read so far are still delivered. For
                // example, if reading the third element throws, the first two are sent.
                CrashLogHelper.recordException(e);
            }
            // Observers are notified after a failure too, so a waiting screen always gets an
            // answer.
            setChanged();
            notifyObservers(bookings);
            clearChanged();
        });
    }
}
