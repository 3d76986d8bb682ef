/*
 * Keeps the HTML given to its Builder and converts it on each generate call using HtmlCompat's
 * legacy mode, in which block elements such as paragraphs are separated by blank lines.
 */
package com.syterel.com.android.migym.util.app;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/**
 * HTML text turned into styled text for display.
 */
public class HtmlSpannedText {

    private final String html;

    private HtmlSpannedText(String html) {
        this.html = html;
    }

    public Spanned generate() {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public static class Builder {
        private final String html;

        public Builder(String html) {
            this.html = html;
        }

        public HtmlSpannedText build() {
            return new HtmlSpannedText(html);
        }
    }
}
