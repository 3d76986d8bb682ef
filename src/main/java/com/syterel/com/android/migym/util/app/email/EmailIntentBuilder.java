/*
 * Collects subject, body and recipient through the fluent Builder, then turns them into an
 * ACTION_SENDTO intent. The built object cannot be changed and can produce the intent any number
 * of times.
 */
package com.syterel.com.android.migym.util.app.email;

import android.content.Intent;
import android.net.Uri;

/**
 * An e-mail to be written in the user's mail app: subject, body and an optional recipient.
 */
public class EmailIntentBuilder {

    private final String subject;
    private final String message;
    private final String address;

    private EmailIntentBuilder(Builder builder) {
        this.subject = builder.subject;
        this.message = builder.message;
        this.address = builder.address;
    }

    /**
     * A mailto: intent, so that only mail apps offer to handle it.
     */
    public Intent generateEmailIntent() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        // EXTRA_EMAIL expects a String array. A null or empty address leaves the recipient out,
        // for the user to fill in.
        if (address != null && !address.isEmpty()) {
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        }
        // Subject and body are put even when they are null, so the intent always carries both
        // keys.
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        return intent;
    }

    /**
     * Every setter returns the same builder for chaining, and fields that are never set stay null.
     */
    public static class Builder {
        private String subject;
        private String message;
        private String address;

        public Builder subject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public EmailIntentBuilder build() {
            return new EmailIntentBuilder(this);
        }
    }
}
