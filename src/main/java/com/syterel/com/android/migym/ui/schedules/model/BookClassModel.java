/*
 * A serializable holder for a single list. Callers add packages through the getter, which returns
 * the final list itself.
 */
package com.syterel.com.android.migym.ui.schedules.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Result of booking a class that needs a package first: the packages that can be bought. The list
 * is never null.
 */
public class BookClassModel implements Serializable
{
    private final ArrayList<PurchaseModel> purchaseItems = new ArrayList<>();

    public List<PurchaseModel> getPurchaseItems()
    {
        return purchaseItems;
    }
}
