/*
 * Keeps one Repository per application context and hands it out to every caller. The class lock
 * guards both fields.
 */
package com.syterel.com.android.migym.data.repository.injection;

import android.content.Context;

import com.syterel.com.android.migym.data.repository.Repository;

/**
 * Hands out the app's Repository, one for the application.
 */
public class Injection {

    /**
     * Stays null until the first call with a non-null context; a null context on that first call
     * returns null.
     */
    private static Repository repository;
    private static Context applicationContext;

    private Injection() {
    }

    /**
     * A null context (a screen already collected) gets the repository made before.
     */
    public static synchronized Repository provideMiGymRepository(Context context) {
        // Compares application contexts by identity. A new Repository is made only when a
        // different application context appears; repeat calls from any screen reuse the existing
        // one.
        if (context != null && context.getApplicationContext() != applicationContext) {
            applicationContext = context.getApplicationContext();
            repository = new Repository(applicationContext);
        }
        return repository;
    }
}
