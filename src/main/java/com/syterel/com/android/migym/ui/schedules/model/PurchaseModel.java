/*
 * A plain serializable bean: its setters are filled from a reply and its getters feed the screens.
 * WaitListPackagesModel extends it with a price.
 */
package com.syterel.com.android.migym.ui.schedules.model;

import java.io.Serializable;

/**
 * A package that can be bought to book a class. The count is kept as the text the API sent.
 */
public class PurchaseModel implements Serializable
{
    private String itemId;
    private String itemName;
    /**
     * Held as text, so nothing is parsed here and an odd or missing value is kept as it came.
     */
    private String itemCount;
    private boolean unlimited;

    public String getItemCount()
    {
        return itemCount;
    }

    public String getItemId()
    {
        return itemId;
    }

    public String getItemName()
    {
        return itemName;
    }

    public boolean isUnlimited()
    {
        return unlimited;
    }

    public void setItemCount(String itemCount)
    {
        this.itemCount = itemCount;
    }

    public void setItemId(String itemId)
    {
        this.itemId = itemId;
    }

    public void setItemName(String itemName)
    {
        this.itemName = itemName;
    }

    public void setUnlimited(boolean unlimited)
    {
        this.unlimited = unlimited;
    }
}
