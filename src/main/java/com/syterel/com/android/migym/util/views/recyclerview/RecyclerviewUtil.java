/*
 * Attaches a new vertical, non-reversed LinearLayoutManager to a list and records whether its size
 * is fixed, returning the list so the call can be chained.
 */
package com.syterel.com.android.migym.util.views.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets up the app's vertical lists.
 */
public final class RecyclerviewUtil {

    private RecyclerviewUtil() {
    }

    /**
     * Gives the list a vertical layout and returns the same list.
     *
     * @param hasFixedSize true when the adapter's changes do not change the list's own size
     */
    public static RecyclerView initializeRecyclerView(RecyclerView recyclerView, Context context, boolean hasFixedSize) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // True lets the list skip a full relayout when items change, which holds only when the
        // list's size does not depend on its content.
        recyclerView.setHasFixedSize(hasFixedSize);
        return recyclerView;
    }
}
