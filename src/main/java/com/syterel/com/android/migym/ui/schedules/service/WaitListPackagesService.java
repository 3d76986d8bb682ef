/*
 * Wraps a WaitListPackagesDAO and re-publishes each WaitListDetailsModel it reports to observers
 * of this service. getEZFacilityWaitListPackages only passes the two ids to the DAO and returns
 * nothing, so the packages reach callers solely through observers registered beforehand.
 */
package com.syterel.com.android.migym.ui.schedules.service;

import android.content.Context;

import com.syterel.com.android.migym.ui.schedules.dao.WaitListPackagesDAO;
import com.syterel.com.android.migym.ui.schedules.model.WaitListDetailsModel;
import com.syterel.com.android.migym.util.app.reactive.Observable;

public class WaitListPackagesService extends Observable
{

    private final WaitListPackagesDAO waitlistPackagesDAO;

    public WaitListPackagesService(Context context)
    {
        waitlistPackagesDAO = new WaitListPackagesDAO(context);

        // Removes observers left on the DAO before attaching the relay below.
        if(waitlistPackagesDAO.countObservers() > 0)
        {
            waitlistPackagesDAO.deleteObservers();
        }

        waitlistPackagesDAO.addObserver((observable, data) ->
        {
            // Assumes the DAO reports a WaitListDetailsModel, and any other type throws
            // ClassCastException here.
            WaitListDetailsModel model = (WaitListDetailsModel)data;
            setChanged();
            notifyObservers(model);
            clearChanged();
        });
    }

    public void getEZFacilityWaitListPackages(String classSlotGuid,String gymResultId)
    {
        waitlistPackagesDAO.getEZFacilityWaitListPackages(classSlotGuid,gymResultId);
    }
}
