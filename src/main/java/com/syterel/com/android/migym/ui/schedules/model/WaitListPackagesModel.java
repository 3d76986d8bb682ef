/*
 * Adds only a price to PurchaseModel, and is Serializable through its parent.
 */
package com.syterel.com.android.migym.ui.schedules.model;

/**
 * A package offered for joining a wait list: a purchasable package with its price, kept as the text the API sent.
 */
public class WaitListPackagesModel extends PurchaseModel
{
    private String price;

    public void setPrice(String price)
    {
        this.price = price;
    }
}
