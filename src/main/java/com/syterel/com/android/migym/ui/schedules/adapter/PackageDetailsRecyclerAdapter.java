/*
 * Binds purchase options to the shared two-line row, with the item name as the title and a
 * quantity line as the subtitle; taps reach the listener handed to the base class.
 */
package com.syterel.com.android.migym.ui.schedules.adapter;

import android.content.Context;

import com.syterel.com.android.migym.ui.schedules.model.PurchaseModel;
import com.syterel.com.android.migym.util.views.recyclerview.TwoLineRecyclerAdapter;
import com.syterel.com.android.migym.util.views.recyclerview.listener.RecyclerViewItemSelectedListener;
import com.syterel.com.migym.memberme.R;

import java.util.List;

/**
 * The packages a class can be booked or wait-listed with: each package's name and the classes it
 * holds, or "Unlimited".
 */
public class PackageDetailsRecyclerAdapter extends TwoLineRecyclerAdapter<PurchaseModel> {

    /**
     * Held only to read string resources when a subtitle is bound.
     */
    private final Context context;

    public PackageDetailsRecyclerAdapter(Context context, List<PurchaseModel> packages, RecyclerViewItemSelectedListener listener) {
        super(packages, listener);
        this.context = context;
    }

    @Override
    protected String getTitle(PurchaseModel item) {
        return item.getItemName();
    }

    @Override
    protected String getSubtitle(PurchaseModel item) {
        // The localized text holds a "{1}" token filled by a plain replace, e.g. a count of 5
        // turns every "{1}" into "5"; a text without the token is shown unchanged.
        return item.isUnlimited() ? context.getString(R.string.package_unlimited)
                : context.getString(R.string.package_classes_left).replace("{1}", String.valueOf(item.getItemCount()));
    }
}
