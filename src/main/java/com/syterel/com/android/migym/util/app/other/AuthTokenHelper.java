/*
 * Stores one auth token per gym in a private SharedPreferences file, under a key made of a fixed
 * prefix plus the gym id, and reads, clears and hashes it. An absent key reads as "", so a logout
 * and a gym never logged into look the same to isUserLoggedIn and getEncryptedAuthToken.
 * getEncryptedAuthToken works on the gym currently selected in Preferences.
 */
package com.syterel.com.android.migym.util.app.other;

import android.content.Context;
import android.content.SharedPreferences;

import com.syterel.com.android.migym.data.local.preference.Preferences;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Keeps the member's auth token for each gym. "" means nobody is logged in at that gym.
 */
public class AuthTokenHelper {

    private static final String AUTH_TOKEN_PREFERENCES_NAME = "migym_auth_tokens";
    private static final String AUTH_TOKEN = "auth_token_";

    private AuthTokenHelper() {
        throw new IllegalStateException("AuthTokenHelper Utility class");
    }

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(AUTH_TOKEN_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Never null.
     */
    public static String getAuthToken(Context context, String gymId) {
        return get(context).getString(AUTH_TOKEN + gymId, "");
    }

    /**
     * A null or empty token logs the gym out.
     */
    public static void saveAuthToken(Context context, String gymId, String authToken) {
        // Removing the key rather than storing "" keeps empty entries out of the file; either way
        // getAuthToken then returns "".
        if (authToken == null || authToken.isEmpty()) {
            get(context).edit().remove(AUTH_TOKEN + gymId).apply();
        } else {
            get(context).edit().putString(AUTH_TOKEN + gymId, authToken).apply();
        }
    }

    public static boolean isUserLoggedIn(Context context, String gymId) {
        return !getAuthToken(context, gymId).isEmpty();
    }

    /**
     * SHA-256 of the selected gym's token, as hex: the key the member's data is stored under, so
     * that the token itself is not kept in the database. "" when nobody is logged in there.
     */
    public static String getEncryptedAuthToken(Context context) {
        String authToken = getAuthToken(context, Preferences.getSelectedGymIDFromPreference(context));
        if (authToken.isEmpty()) {
            return "";
        }
        try {
            // Hashing the UTF-8 bytes keeps the result independent of the platform charset; the
            // 32-byte digest becomes 64 hex characters.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(authToken.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros, so a byte 0x0a gives "0a" rather than "a", and a
                // negative byte such as -1 gives "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
