/*
 * Validates addresses with Android's built-in pattern and treats null as invalid instead of
 * throwing.
 */
package com.syterel.com.android.migym.util.app.email;

import android.util.Patterns;

/**
 * E-mail address checks.
 */
public final class EmailUtil {

    private EmailUtil() {
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
