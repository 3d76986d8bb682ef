/*
 * Subclasses call recordException from their catch blocks, so every handled exception reaches
 * CrashLogHelper through one path without being rethrown.
 */
package com.syterel.com.android.migym.util;

import com.syterel.com.android.migym.util.serviceproviders.crashlogger.util.CrashLogHelper;

/**
 * Base of the static helpers: hands their handled exceptions to the crash logger.
 */
public abstract class BaseUtil {

    protected static void recordException(Exception exception) {
        CrashLogHelper.recordException(exception);
    }
}
