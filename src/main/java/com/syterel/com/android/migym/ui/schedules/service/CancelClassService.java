/*
 * Wraps a CancelClassDAO and passes each result the DAO publishes on to this service's own
 * observers as a CancelDetailsModel. cancelClass returns nothing, so callers must register as
 * observers before calling it to receive the outcome.
 */
package com.syterel.com.android.migym.ui.schedules.service;

import android.content.Context;

import com.syterel.com.android.migym.ui.schedules.dao.CancelClassDAO;
import com.syterel.com.android.migym.ui.schedules.model.CancelDetailsModel;
import com.syterel.com.android.migym.util.app.reactive.Observable;

public class CancelClassService extends Observable
{
    private final CancelClassDAO cancelClassDAO;

    public CancelClassService(Context context)
    {
        cancelClassDAO = new CancelClassDAO(context);

        // Clears any observers already on the DAO before the relay below is added.
        if(cancelClassDAO.countObservers() > 0)
        {
            cancelClassDAO.deleteObservers();
        }

        cancelClassDAO.addObserver((observable, data) ->
        {
            // The cast expects a CancelDetailsModel, and any other type throws ClassCastException
            // inside the observer.
            CancelDetailsModel model = (CancelDetailsModel)data;
            setChanged();
            notifyObservers(model);
            clearChanged();
        });
    }

    public void cancelClass(String facilityGuid,String bookingGuid)
    {
        cancelClassDAO.cancelClass(facilityGuid,bookingGuid);
    }
}
