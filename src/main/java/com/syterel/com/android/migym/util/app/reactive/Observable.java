/*
 * Minimal observer base: a subclass calls setChanged and then notifyObservers with its result, and
 * each watcher's update receives this object and that data.
 */
package com.syterel.com.android.migym.util.app.reactive;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the services and DAOs that report results, with java.util.Observable's rules:
 * notifyObservers passes (this, data) to every watcher, but only while the changed flag is set,
 * and then clears the flag. Results may come from background threads, so the watcher list is
 * safe to change while it is being notified.
 */
public class Observable {

    /**
     * Called with the observable that changed and the data it passed on.
     */
    public interface Watcher {
        void update(Observable observable, Object data);
    }

    private final List<Watcher> watchers = new CopyOnWriteArrayList<>();
    private boolean changed = false;

    public void addObserver(Watcher watcher) {
        // Null and duplicate watchers are ignored, so a watcher added twice still gets one call
        // per notification.
        if (watcher != null && !watchers.contains(watcher)) {
            watchers.add(watcher);
        }
    }

    public int countObservers() {
        return watchers.size();
    }

    public void deleteObservers() {
        watchers.clear();
    }

    protected synchronized void setChanged() {
        changed = true;
    }

    protected synchronized void clearChanged() {
        changed = false;
    }

    public void notifyObservers(Object data) {
        // The flag is tested and cleared under the lock, so after a single setChanged only one of
        // two racing calls delivers; watchers are called outside the lock, so a slow or re-entrant
        // watcher does not block setChanged.
        synchronized (this) {
            if (!changed) {
                return;
            }
            changed = false;
        }
        for (Watcher watcher : watchers) {
            watcher.update(this, data);
        }
    }
}
