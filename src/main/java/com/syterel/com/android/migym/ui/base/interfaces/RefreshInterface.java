/*
 * Every BaseSherlockActivity implements this, so each concrete drawer screen must supply
 * refreshScreen.
 */
package com.syterel.com.android.migym.ui.base.interfaces;

/**
 * A screen that can reload what it shows.
 */
public interface RefreshInterface {

    void refreshScreen();
}
