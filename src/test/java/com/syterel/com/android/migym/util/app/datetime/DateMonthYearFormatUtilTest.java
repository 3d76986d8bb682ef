/*
 * Checks the formats map of DateMonthYearFormatUtil by rendering one fixed date with the pattern
 * found under each locale key, and checks which forms of key have an entry.
 */
package com.syterel.com.android.migym.util.app.datetime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateMonthYearFormatUtilTest {

    /** 5 March 2026 in the format the map gives for the locale key. */
    private static String format(String localeKey) {
        // Only the pattern varies between keys, because the symbols always come from Locale.US. A
        // key with no entry gives a null pattern, and the constructor then throws.
        SimpleDateFormat dateFormat = new SimpleDateFormat(DateMonthYearFormatUtil.formats.get(localeKey), Locale.US);
        // The month argument is zero-based, hence Calendar.MARCH. Day 5 and month 3 differ, so the
        // expected strings show the field order. For example, en_US gives 3/5/2026 and en_GB gives
        // 05/03/2026, and hi_IN shows a two-digit year.
        return dateFormat.format(new GregorianCalendar(2026, Calendar.MARCH, 5).getTime());
    }

    @Test
    public void localeKeysGiveTheirDateOrderPaddingAndSeparators() {
        assertEquals("3/5/2026", format("en_US"));
        assertEquals("05/03/2026", format("en_GB"));
        assertEquals("05.03.2026", format("de_DE"));
        assertEquals("5.3.2026.", format("sr_RS"));
        assertEquals("2026.03.05.", format("hu_HU"));
        assertEquals("2026.5.3", format("lv_LV"));
        assertEquals("2026年3月5日", format("zh_HK"));
        assertEquals("5/03/2026", format("en_AU"));
        assertEquals("5/3/26", format("hi_IN"));
        assertEquals("5/3/2026", format("th_TH"));
    }

    @Test
    public void keysInAnotherFormFindNoEntry() {
        // iw_IL has an entry equal to DEFAULT_FORMAT. he_IL and the hyphenated en-US have no
        // entry, so the map needs underscore keys in exactly that form.
        assertEquals(DateMonthYearFormatUtil.DEFAULT_FORMAT, DateMonthYearFormatUtil.formats.get("iw_IL"));
        assertNull(DateMonthYearFormatUtil.formats.get("he_IL"));
        assertNull(DateMonthYearFormatUtil.formats.get("en-US"));
    }
}
