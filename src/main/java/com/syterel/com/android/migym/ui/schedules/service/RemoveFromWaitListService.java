/*
 * Wraps a RemoveFromWaitListDAO and forwards each result it publishes, cast to
 * WaitListDetailsModel, to this service's observers. removeFromWaitList hands back nothing, so
 * observers must be attached to the service first to learn the outcome.
 */
package com.syterel.com.android.migym.ui.schedules.service;

import android.content.Context;

import com.syterel.com.android.migym.ui.schedules.dao.RemoveFromWaitListDAO;
import com.syterel.com.android.migym.ui.schedules.model.WaitListDetailsModel;
import com.syterel.com.android.migym.util.app.reactive.Observable;

public class RemoveFromWaitListService  extends Observable
{
    private final RemoveFromWaitListDAO removeFromWaitListDAO;

    public RemoveFromWaitListService(Context context)
    {
        removeFromWaitListDAO = new RemoveFromWaitListDAO(context);

        // Drops observers already attached to the DAO so the relay is added to an emptied list.
        if(removeFromWaitListDAO.countObservers() > 0)
        {
            removeFromWaitListDAO.deleteObservers();
        }

        removeFromWaitListDAO.addObserver((observable, data) ->
        {
            // Data of any type other than WaitListDetailsModel makes this cast throw
            // ClassCastException.
            WaitListDetailsModel model = (WaitListDetailsModel)data;
            setChanged();
            notifyObservers(model);
            clearChanged();
        });
    }

    public void removeFromWaitList(String facilityGuid,String bookingGuid)
    {
        removeFromWaitListDAO.removeFromWaitList(facilityGuid,bookingGuid);
    }
}
