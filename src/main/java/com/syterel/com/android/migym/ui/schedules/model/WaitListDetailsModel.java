/*
 * Holds a parsed wait-list reply: a status code and message, an error flag that screens test
 * through isNotAnErrorResponse, and three lists of purchase items, wait-list entries and offered
 * packages. Setters accept any List and store a copy, while getters return the stored list, so
 * callers see either null or that copy.
 */
package com.syterel.com.android.migym.ui.schedules.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Result of a wait-list call. Each list stays null when the response had no such key. Starts as
 * "not an error" until the parser marks a failure response.
 */
public class WaitListDetailsModel implements Serializable
{
    private String statusCode;
    private String statusMessage;
    private boolean isErrorResponse = false;
    private ArrayList<PurchaseModel> purchaseItems;
    private ArrayList<WaitListItemsModel> waitListItems;
    private ArrayList<WaitListPackagesModel> waitListPackageModels;

    public List<PurchaseModel> getPurchaseItems()
    {
        return purchaseItems;
    }

    public String getStatusCode()
    {
        return statusCode;
    }

    public String getStatusMessage()
    {
        return statusMessage;
    }

    public List<WaitListPackagesModel> getWaitListPackageModels()
    {
        return waitListPackageModels;
    }

    public boolean isNotAnErrorResponse()
    {
        return !isErrorResponse;
    }

    public void setErrorResponse(boolean errorResponse)
    {
        isErrorResponse = errorResponse;
    }

    /**
     * The lists are copied into ArrayLists so that the model stays Serializable.
     */
    public void setPurchaseItems(List<PurchaseModel> purchaseItems)
    {
        // Because of the copy, changes the caller makes to its own list afterwards are not seen
        // here. A null list stays null.
        this.purchaseItems = purchaseItems == null ? null : new ArrayList<>(purchaseItems);
    }

    public void setStatusCode(String statusCode)
    {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage)
    {
        this.statusMessage = statusMessage;
    }

    public void setWaitListItems(List<WaitListItemsModel> waitListItems)
    {
        // Follows the same copy rule as setPurchaseItems.
        this.waitListItems = waitListItems == null ? null : new ArrayList<>(waitListItems);
    }

    public void setWaitListPackageModels(List<WaitListPackagesModel> waitListPackageModels)
    {
        this.waitListPackageModels = waitListPackageModels == null ? null : new ArrayList<>(waitListPackageModels);
    }
}
