/*
 * Turns a wait-list response string into one WaitListDetailsModel. parseWaitListPackagesResponse
 * creates the model and checks for the API_RESPONSE_FAILED marker. If the marker is present it
 * only flags an error. Otherwise generateWaitListItems copies the status fields and runs three
 * parsers, each filling its own list on the same model from one top-level array. A response that
 * cannot be parsed is logged, and the model is returned with nothing set, so callers get a model
 * rather than null.
 */
package com.syterel.com.android.migym.data.remote.helper;

import android.content.Context;

import com.syterel.com.android.migym.ui.schedules.model.PurchaseModel;
import com.syterel.com.android.migym.ui.schedules.model.WaitListDetailsModel;
import com.syterel.com.android.migym.ui.schedules.model.WaitListItemsModel;
import com.syterel.com.android.migym.ui.schedules.model.WaitListPackagesModel;
import com.syterel.com.android.migym.util.app.json.JsonUtil;
import com.syterel.com.android.migym.util.serviceproviders.logs.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaitListPackagesHelper {

    /**
     * Keys of the three top-level arrays and of the fields inside their entries; packages reuse
     * the id, name and count keys and add price and unlimited.
     */
    private static final String PACKAGES = "packages";
    private static final String WAIT_LISTS = "waitlists";
    private static final String PURCHASE_ITEMS = "purchase_items";
    private static final String ITEM_ID = "item_id";
    private static final String ITEM_NAME = "item_name";
    private static final String ITEM_COUNT = "item_count";
    private static final String ITEM_PRICE = "price";
    private static final String UNLIMITED = "unlimited";

    /**
     * Builds one PurchaseModel per element of "purchase_items", in array order, keeping count, id
     * and name as strings; no price is read for these entries.
     */
    private static void addPurchaseItems(JSONObject responseObject, WaitListDetailsModel waitListDetailsModel) {
        // When the key is missing, the setter is never called and the model keeps whatever list it
        // started with. An empty array still sets an empty list.
        if (JsonUtil.doesJsonKeyExist(responseObject, PURCHASE_ITEMS)) {
            List<PurchaseModel> purchaseModelList = new ArrayList<>();
            JSONArray purchaseItemsArray = JsonUtil.getJsonArrayFromObject(responseObject, PURCHASE_ITEMS);
            for (int i = 0; i < purchaseItemsArray.length(); i++) {
                JSONObject purchaseItemObject = JsonUtil.getJsonObjectFromArray(purchaseItemsArray, i);
                PurchaseModel purchaseModel = new PurchaseModel();
                purchaseModel.setItemCount(JsonUtil.getStringFromJson(purchaseItemObject, ITEM_COUNT));
                purchaseModel.setItemId(JsonUtil.getStringFromJson(purchaseItemObject, ITEM_ID));
                purchaseModel.setItemName(JsonUtil.getStringFromJson(purchaseItemObject, ITEM_NAME));
                purchaseModelList.add(purchaseModel);
            }
            waitListDetailsModel.setPurchaseItems(purchaseModelList);
        }
    }

    /**
     * Wait-list entries carry only count and name; no id is read, unlike purchase items and
     * packages.
     */
    private static void addWaitListItems(JSONObject responseObject, WaitListDetailsModel waitListDetailsModel) {
        if (JsonUtil.doesJsonKeyExist(responseObject, WAIT_LISTS)) {
            JSONArray waitListModels = JsonUtil.getJsonArrayFromObject(responseObject, WAIT_LISTS);
            List<WaitListItemsModel> waitListItemsModels = new ArrayList<>();
            for (int i = 0; i < waitListModels.length(); i++) {
                JSONObject waitListObject = JsonUtil.getJsonObjectFromArray(waitListModels, i);
                WaitListItemsModel waitListItemModel = new WaitListItemsModel();
                waitListItemModel.setItemCount(JsonUtil.getStringFromJson(waitListObject, ITEM_COUNT));
                waitListItemModel.setItemName(JsonUtil.getStringFromJson(waitListObject, ITEM_NAME));
                waitListItemsModels.add(waitListItemModel);
            }
            waitListDetailsModel.setWaitListItems(waitListItemsModels);
        }
    }

    /**
     * Package entries are the fullest: price, count, id and name as strings, plus the unlimited
     * flag, which is read as a boolean.
     */
    private static void addWaitListPackages(JSONObject responseObject, WaitListDetailsModel waitListDetailsModel) {
        if (JsonUtil.doesJsonKeyExist(responseObject, PACKAGES)) {
            JSONArray waitListPackageArray = JsonUtil.getJsonArrayFromObject(responseObject, PACKAGES);
            List<WaitListPackagesModel> waitListPackagesModels = new ArrayList<>();
            for (int i = 0; i < waitListPackageArray.length(); i++) {
                JSONObject waitListPackageObject = JsonUtil.getJsonObjectFromArray(waitListPackageArray, i);
                WaitListPackagesModel waitListPackagesModel = new WaitListPackagesModel();
                waitListPackagesModel.setPrice(JsonUtil.getStringFromJson(waitListPackageObject, ITEM_PRICE));
                waitListPackagesModel.setItemCount(JsonUtil.getStringFromJson(waitListPackageObject, ITEM_COUNT));
                waitListPackagesModel.setItemId(JsonUtil.getStringFromJson(waitListPackageObject, ITEM_ID));
                waitListPackagesModel.setItemName(JsonUtil.getStringFromJson(waitListPackageObject, ITEM_NAME));
                waitListPackagesModel.setUnlimited(JsonUtil.getBooleanFromJson(waitListPackageObject, UNLIMITED));
                waitListPackagesModels.add(waitListPackagesModel);
            }
            waitListDetailsModel.setWaitListPackageModels(waitListPackagesModels);
        }
    }

    /**
     * Each of the three parsers writes a different list on the model, so their call order does not
     * change the result.
     */
    private static void generateWaitListItems(WaitListDetailsModel waitListDetailsModel, JSONObject jsonObject) {
        waitListDetailsModel.setStatusCode(JsonUtil.getStringFromJson(jsonObject, "status_code"));
        waitListDetailsModel.setStatusMessage(JsonUtil.getStringFromJson(jsonObject, "status_message"));

        addPurchaseItems(jsonObject, waitListDetailsModel);
        addWaitListItems(jsonObject, waitListDetailsModel);
        addWaitListPackages(jsonObject, waitListDetailsModel);
    }

    /**
     * The context is used only for logging a parse failure.
     */
    public static WaitListDetailsModel parseWaitListPackagesResponse(Context context, String response) {
        WaitListDetailsModel waitListDetailsModel = new WaitListDetailsModel();
        try {
            JSONObject jsonObject = JsonUtil.getNewJsonObject(response);
            // This marker is the key that ApiErrorUtil.retrieveAPIErrorResponse puts in its
            // rewritten error JSON. When it is present, only the error flag is set, and the status
            // and message in that object are not copied.
            if (JsonUtil.doesJsonKeyExist(jsonObject, "API_RESPONSE_FAILED")) {
                waitListDetailsModel.setErrorResponse(true);
            } else {
                generateWaitListItems(waitListDetailsModel, jsonObject);
            }
        } catch (JSONException e) {
            LogUtil.d(context, "WaitListPackagesModel Error: " + e);
        }

        return waitListDetailsModel;
    }

}
