/*
 * Delegates to Android's PhoneNumberUtils to check whether a string looks like a global phone
 * number.
 */
package com.syterel.com.android.migym.util.app.phone;

import android.telephony.PhoneNumberUtils;

/**
 * Phone number checks.
 */
public final class PhoneHelper {

    private PhoneHelper() {
    }

    public static boolean isGlobalPhoneNumber(String phoneNumber) {
        return PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber);
    }
}
