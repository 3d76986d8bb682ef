/*
 * A serializable pair of name and count, both kept as text; the class offers only setters, which
 * parsing fills.
 */
package com.syterel.com.android.migym.ui.schedules.model;

import java.io.Serializable;

/**
 * One entry of a wait-list response's "waitlists" array.
 */
public class WaitListItemsModel implements Serializable
{
    private String itemName;
    private String itemCount;

    public void setItemCount(String itemCount)
    {
        this.itemCount = itemCount;
    }

    public void setItemName(String itemName)
    {
        this.itemName = itemName;
    }
}
