/*
 * Turns an API timestamp into epoch milliseconds and folds every failure into 0, so callers need
 * no exception handling.
 */
package com.syterel.com.android.migym.util.app.datetime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Converts the API's date-time strings ("yyyy-MM-dd HH:mm:ss", device time zone) to epoch
 * milliseconds.
 */
public class DateTimeUtility {

    private static final String API_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private DateTimeUtility() {
        throw new IllegalStateException("DateTimeUtility Utility class");
    }

    /**
     * 0 for a null, empty or unparsable value; callers read 0 as "no bound on this side".
     */
    public static long getMillisecondsFromDateTimeString(String dateTime) {
        if (dateTime == null || dateTime.isEmpty()) {
            return 0;
        }
        try {
            // A new formatter on each call because SimpleDateFormat is not thread-safe. Locale.US
            // keeps parsing independent of the device language, and no time zone is set, so the
            // text is read as device local time.
            Date date = new SimpleDateFormat(API_DATE_TIME_FORMAT, Locale.US).parse(dateTime);
            return date != null ? date.getTime() : 0;
        } catch (ParseException e) {
            return 0;
        }
    }
}
