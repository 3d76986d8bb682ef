/*
 * Parses an event's date text by trying each known pattern in turn under the gym's time zone and
 * returns the first that fits. The result is an absolute Date that can be compared with the device
 * clock.
 */
package com.syterel.com.android.migym.util.app.datetime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads an event's wall-clock date in its gym's time zone and gives the absolute instant.
 */
public class TimeZoneConverter {

    /**
     * An event's stored date, and a reservation's date after CalenderEvents has put the year in
     * ("Mon 03/16/2026 06:30 PM").
     */
    private static final String[] EVENT_DATE_FORMATS = {"yyyy-MM-dd HH:mm:ss", "EEE MM/dd/yyyy hh:mm a"};

    private TimeZoneConverter() {
        throw new IllegalStateException("TimeZoneConverter Utility class");
    }

    /**
     * Throws ParseException when the text matches neither format.
     */
    public static Date getConvertedDateBasedOnGymTimezone(String timeZoneId, String dateTime) throws ParseException {
        ParseException lastException = null;
        for (String format : EVENT_DATE_FORMATS) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
            // TimeZone.getTimeZone falls back to GMT for an id it does not know, so an unknown id
            // shifts the result instead of failing.
            dateFormat.setTimeZone(TimeZone.getTimeZone(timeZoneId));
            // Strict parsing makes text in the other pattern fail outright instead of being partly
            // accepted, so the loop moves on to the next format.
            dateFormat.setLenient(false);
            try {
                return dateFormat.parse(dateTime);
            } catch (ParseException e) {
                lastException = e;
            }
        }
        // Reached only when every pattern failed, and it carries the error from the last format
        // tried.
        throw lastException;
    }
}
