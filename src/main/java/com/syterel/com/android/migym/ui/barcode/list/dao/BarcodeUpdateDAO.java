/*
 * Sends a member's barcode update to the repository and passes each result the repository reports
 * on to this object's own observers. The context is held only through a weak reference, so this
 * object alone does not keep it reachable.
 */
package com.syterel.com.android.migym.ui.barcode.list.dao;

import android.content.Context;

import com.syterel.com.android.migym.data.repository.Repository;
import com.syterel.com.android.migym.util.app.reactive.Observable;

import java.lang.ref.WeakReference;

public class BarcodeUpdateDAO extends Observable {

    private final WeakReference<Context> context;
    private final Repository repository;

    public BarcodeUpdateDAO(Context context, Repository repository) {
        this.context = new WeakReference<>(context);
        this.repository = repository;
    }

    /**
     * The arguments go to the repository as gymId, memberId, barcode and authToken, and each
     * result comes back unchanged as the notification payload.
     */
    public void updateBarcodeInServer(String gymId, String memberId, String barcode, String authToken) {
        repository.updateBarcode(context, (observable, data) -> {
            setChanged();
            notifyObservers(data);
            clearChanged();
        }, gymId, memberId, barcode, authToken);
    }
}
