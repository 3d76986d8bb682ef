/*
 * Fetches the department phone numbers of one location, stores them and then tells observers.
 * getGymContactNumbers sends a GET. When ApiReply.successBody yields a body, each element of its
 * "phones" array becomes a Phone tagged with this gymId, and the whole list is saved in one call.
 * Observers receive the raw reply afterwards.
 */
package com.syterel.com.android.migym.ui.contactus.main.service;

import android.content.Context;
import android.net.Uri;

import com.syterel.com.android.migym.data.local.room.MiGymDatabase;
import com.syterel.com.android.migym.data.local.room.entity.Phone;
import com.syterel.com.android.migym.data.remote.network.ApiClient;
import com.syterel.com.android.migym.data.remote.network.ApiReply;
import com.syterel.com.android.migym.util.app.json.JsonUtil;
import com.syterel.com.android.migym.util.app.reactive.Observable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the contact numbers of a location's departments and stores them. Observers are told once
 * the reply is in, whether it succeeded or not, with the reply.
 */
public class GymContactNumbersService extends Observable {

    private final Context context;
    /**
     * Fixed for each instance. Every stored Phone is tagged with it, so numbers of several
     * locations can be told apart in the same table.
     */
    private final String gymId;

    public GymContactNumbersService(Context context, String gymId) {
        this.context = context;
        this.gymId = gymId;
    }

    public void getGymContactNumbers() {
        ApiClient.request(context, ApiClient.GET, "gyms/" + Uri.encode(gymId) + "/contact_numbers", null, false, response -> {
            // A null body means the reply did not succeed; nothing is stored then, but observers
            // are still told.
            JSONObject body = ApiReply.successBody(response);
            if (body != null) {
                List<Phone> phones = new ArrayList<>();
                JSONArray phoneArray = JsonUtil.getJsonArrayFromObject(body, "phones");
                for (int i = 0; i < phoneArray.length(); i++) {
                    JSONObject phoneObject = JsonUtil.getJsonObjectFromArray(phoneArray, i);
                    Phone phone = new Phone();
                    phone.setGymId(gymId);
                    phone.setPhoneNumber(JsonUtil.getStringFromJson(phoneObject, "phone_number"));
                    phone.setDepartmentName(JsonUtil.getStringFromJson(phoneObject, "department_name"));
                    phone.setExtension(JsonUtil.getStringFromJson(phoneObject, "extension"));
                    phones.add(phone);
                }
                // Saved only after the whole array is parsed, so the DAO gets the complete list in
                // one call.
                MiGymDatabase.getInstance(context).gymContactNumbersDao().saveAllPhoneNumbers(phones);
            }
            // The notification follows the save, so an observer that reads the database sees the
            // new numbers.
            setChanged();
            notifyObservers(response);
            clearChanged();
        });
    }
}
