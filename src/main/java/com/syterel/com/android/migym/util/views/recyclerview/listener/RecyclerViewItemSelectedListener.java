/*
 * Callback that receives the position of the selected row, as TwoLineRecyclerAdapter reports it.
 */
package com.syterel.com.android.migym.util.views.recyclerview.listener;

/**
 * Told which row of a list the user selected.
 */
public interface RecyclerViewItemSelectedListener {
    void onItemSelected(int position);
}
