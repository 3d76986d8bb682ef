/*
 * A mutable holder for the requesting Context; it keeps that reference, so the Context stays
 * reachable for as long as this holder is.
 */
package com.syterel.com.android.migym.data.local.business;

import android.content.Context;

/**
 * What a request for the device's location needs: the screen asking for it.
 */
public class LocationData {

    private Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
