/*
 * A builder collects a URL and a context, and launch hands the URL to whatever app handles
 * ACTION_VIEW, usually the browser, rather than showing it in a WebView.
 */
package com.syterel.com.android.migym.util.app.webview.builders;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a web page, such as the gym's password or user name recovery page, in the browser.
 */
public final class WebViewBuilder {

    private WebViewBuilder() {
    }

    public static class Builder {
        private String url;
        private Context context;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public void launch() {
            // Nothing happens when either value is missing or the URL is empty, so launch can be
            // called without both setters and not fail.
            if (context == null || url == null || url.isEmpty()) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                // No browser on the device: the page cannot be shown.
            }
        }
    }
}
