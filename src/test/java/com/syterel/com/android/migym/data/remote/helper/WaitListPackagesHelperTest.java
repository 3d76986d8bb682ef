/*
 * Checks how WaitListPackagesHelper.parseWaitListPackagesResponse turns a wait-list reply into a
 * WaitListDetailsModel: the status code and message, the purchase items and the package list. It
 * covers a full reply, a reply flagged with the failure marker, a reply with missing keys or an
 * empty array, and input that is not JSON or is null. Robolectric supplies the application context
 * the parser needs.
 */
package com.syterel.com.android.migym.data.remote.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syterel.com.android.migym.ui.schedules.model.PurchaseModel;
import com.syterel.com.android.migym.ui.schedules.model.WaitListDetailsModel;
import com.syterel.com.android.migym.ui.schedules.model.WaitListPackagesModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WaitListPackagesHelperTest {

    /**
     * Every case parses with the Robolectric application as its context.
     */
    private static WaitListDetailsModel parse(String response) {
        return WaitListPackagesHelper.parseWaitListPackagesResponse(RuntimeEnvironment.getApplication(), response);
    }

    @Test
    public void fullResponseFillsStatusAndEveryList() {
        // item_count is a number in purchase_items but a string in the other lists; the model
        // exposes both as strings.
        WaitListDetailsModel model = parse("{\"status_code\":\"SUCCESS\",\"status_message\":\"Added\","
                + "\"purchase_items\":[{\"item_id\":\"7\",\"item_name\":\"Ten pack\",\"item_count\":10}],"
                + "\"waitlists\":[{\"item_name\":\"Yoga\",\"item_count\":\"2\"}],"
                + "\"packages\":[{\"item_id\":\"9\",\"item_name\":\"Unlimited\",\"item_count\":\"0\",\"price\":\"49.99\",\"unlimited\":true}]}");

        assertTrue(model.isNotAnErrorResponse());
        assertEquals("SUCCESS", model.getStatusCode());
        assertEquals("Added", model.getStatusMessage());
        PurchaseModel purchase = model.getPurchaseItems().get(0);
        assertEquals("7", purchase.getItemId());
        assertEquals("Ten pack", purchase.getItemName());
        // The numeric 10 comes back as the string "10".
        assertEquals("10", purchase.getItemCount());
        WaitListPackagesModel waitListPackage = model.getWaitListPackageModels().get(0);
        assertEquals("9", waitListPackage.getItemId());
        assertTrue(waitListPackage.isUnlimited());
    }

    @Test
    public void failureMarkerFlagsErrorAndReadsNothingElse() {
        // The API_RESPONSE_FAILED key marks the reply as an error. The status code and purchase
        // items that follow it are never read, so they stay null.
        WaitListDetailsModel model = parse("{\"API_RESPONSE_FAILED\":true,\"status_code\":\"FAILURE\","
                + "\"purchase_items\":[{\"item_id\":\"7\"}]}");

        assertFalse(model.isNotAnErrorResponse());
        assertNull(model.getStatusCode());
        assertNull(model.getPurchaseItems());
    }

    @Test
    public void missingKeysLeaveListsUnsetAndEmptyArraysGiveEmptyLists() {
        // No status_message gives an empty string, but no purchase_items gives null. An empty
        // packages array gives an empty list rather than null.
        WaitListDetailsModel model = parse("{\"status_code\":\"NOT_FOUND\",\"packages\":[]}");

        assertTrue(model.isNotAnErrorResponse());
        assertEquals("", model.getStatusMessage());
        assertNull(model.getPurchaseItems());
        assertTrue(model.getWaitListPackageModels().isEmpty());
    }

    @Test
    public void unparsableOrNullResponseGivesEmptyModel() {
        // Neither bad JSON nor null throws. Both give an empty model that is not flagged as an
        // error.
        for (String response : new String[]{"not json", null}) {
            WaitListDetailsModel model = parse(response);
            assertTrue(model.isNotAnErrorResponse());
            assertNull(model.getStatusCode());
        }
    }
}
