/*
 * Callback that SearchFilterView calls for a submitted query or a cancel.
 */
package com.syterel.com.android.migym.ui.favorites.interfaces;

/**
 * Told when the search box is submitted or cancelled.
 */
public interface SearchFilterListener {

    void onCancelSearchClicked();

    void onSearchButtonClicked(String query);
}
