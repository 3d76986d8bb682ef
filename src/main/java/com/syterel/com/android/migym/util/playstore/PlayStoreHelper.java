/*
 * Builds a view intent for a package's store listing; the caller starts it.
 */
package com.syterel.com.android.migym.util.playstore;

import android.content.Intent;
import android.net.Uri;

/**
 * Points to an app's page in the Play Store.
 */
public final class PlayStoreHelper {

    private PlayStoreHelper() {
    }

    /**
     * The store page of the package, as a web link that the Play Store app takes over when it is
     * installed and a browser opens otherwise.
     */
    public static Intent getPlayStoreIntent(String packageName) {
        // The package name is appended as given, with no encoding, so the caller passes a bare
        // package name; ACTION_VIEW with no component lets the system choose the handler.
        return new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
    }
}
