/*
 * Holds a fixed table from locale strings of the form language_COUNTRY to date patterns written in
 * the letters of java.text.SimpleDateFormat. The static initializer fills the public formats map
 * once, when the class is first loaded, so every read through the class sees it complete; the
 * class itself is never instantiated. Many locales share one of the private pattern constants or
 * DEFAULT_FORMAT, while a few carry a pattern literal of their own. A key absent from the map
 * yields null from get, so a caller must supply its own fallback.
 */
package com.syterel.com.android.migym.util.app.datetime;

import java.util.HashMap;
import java.util.Map;

/** Utility class for the formats for the date/month/year fields. */
public class DateMonthYearFormatUtil {

    /**
     * Pattern letters are case-sensitive: y is year, M is month and d is day. A single letter
     * prints the number unpadded and a doubled one pads it to two digits, so day 5 of month 3
     * shows as 5/3 under d/M but as 05/03 under dd/MM.
     */
    private static final String YYYY_MM_DD = "yyyy-MM-dd";
    private static final String MM_DD_YYYY = "MM/dd/yyyy";
    private static final String MM_DD_YYYY_DASH = "MM-dd-yyyy";
    private static final String D_MM_YYYY = "d/MM/yyyy";
    private static final String DD_MM_YYYY = "dd.MM.yyyy";
    private static final String YYYY_M_D = "yyyy-M-d";
    private static final String D_M_YYYY = "d.M.yyyy";
    private static final String DD_MM_YYYY_DASH = "dd-MM-yyyy";
    private static final String M_D_YYYY = "M/d/yyyy";
    /**
     * Differs from D_M_YYYY only by the trailing dot, which the formatter writes as literal text
     * after the year.
     */
    private static final String D_M_YYYY_DOT = "d.M.yyyy.";
    private static final String YYYY_MM_DD_SLASH = "yyyy/MM/dd";
    private static final String D_M_YYYY_SLASH = "d/M/yyyy";

    /**
     * Public so callers can use it directly; it also serves as the value for many entries below.
     */
    public static final String DEFAULT_FORMAT = "dd/MM/yyyy";

    /** Available formats, keyed by locale. */
    public static final Map<String, String> formats = new HashMap<>();

    /**
     * Throwing, rather than only being private, stops instantiation even through reflection.
     */
    private DateMonthYearFormatUtil() {
        throw new IllegalStateException("DateMonthYearFormatUtil Utility class");
    }

    static {
        // A put with a key already present replaces the earlier value, so each locale holds
        // exactly one pattern, the last one written.
        formats.put("sq_AL", YYYY_MM_DD);
        formats.put("ar_AE", DEFAULT_FORMAT);
        formats.put("es_AR", DEFAULT_FORMAT);
        formats.put("en_AU", D_MM_YYYY);
        formats.put("de_AT", DD_MM_YYYY);
        formats.put("fr_BE", D_MM_YYYY);
        formats.put("nl_BE", D_MM_YYYY);
        formats.put("bg_BG", YYYY_M_D);
        formats.put("ar_BH", DEFAULT_FORMAT);
        formats.put("sr_BA", YYYY_MM_DD);
        formats.put("be_BY", D_M_YYYY);
        formats.put("es_BO", DD_MM_YYYY_DASH);
        formats.put("pt_BR", DEFAULT_FORMAT);
        formats.put("fr_CA", YYYY_MM_DD);
        formats.put("en_CA", DEFAULT_FORMAT);
        formats.put("de_CH", DD_MM_YYYY);
        formats.put("fr_CH", DD_MM_YYYY);
        formats.put("it_CH", DD_MM_YYYY);
        formats.put("es_CL", DD_MM_YYYY_DASH);
        formats.put("zh_CN", YYYY_M_D);
        formats.put("es_CO", D_MM_YYYY);
        formats.put("es_CR", DEFAULT_FORMAT);
        formats.put("el_CY", DEFAULT_FORMAT);
        formats.put("cs_CZ", D_M_YYYY);
        formats.put("de_DE", DD_MM_YYYY);
        formats.put("da_DK", DD_MM_YYYY_DASH);
        formats.put("es_DO", MM_DD_YYYY);
        formats.put("ar_DZ", DEFAULT_FORMAT);
        formats.put("es_EC", DEFAULT_FORMAT);
        formats.put("ar_EG", DEFAULT_FORMAT);
        formats.put("es_ES", D_MM_YYYY);
        formats.put("ca_ES", DEFAULT_FORMAT);
        formats.put("et_EE", "d.MM.yyyy");
        formats.put("fi_FI", D_M_YYYY);
        formats.put("fr_FR", DEFAULT_FORMAT);
        formats.put("en_GB", DEFAULT_FORMAT);
        formats.put("el_GR", D_M_YYYY_SLASH);
        formats.put("es_GT", D_MM_YYYY);
        // Only ASCII letters are pattern letters, so the non-Latin characters here are copied into
        // the output as literal text.
        formats.put("zh_HK", "yyyy年M月d日");
        formats.put("es_HN", MM_DD_YYYY_DASH);
        formats.put("hr_HR", "dd.MM.yyyy.");
        formats.put("hu_HU", "yyyy.MM.dd.");
        formats.put("in_ID", DEFAULT_FORMAT);
        // The yy form prints only the last two digits of the year.
        formats.put("hi_IN", "d/M/yy");
        formats.put("en_IN", D_M_YYYY_SLASH);
        formats.put("ga_IE", DEFAULT_FORMAT);
        formats.put("en_IE", DEFAULT_FORMAT);
        formats.put("ar_IQ", DEFAULT_FORMAT);
        formats.put("is_IS", D_M_YYYY);
        formats.put("iw_IL", DEFAULT_FORMAT);
        formats.put("it_IT", DEFAULT_FORMAT);
        formats.put("ar_JO", DEFAULT_FORMAT);
        formats.put("ja_JP", YYYY_MM_DD_SLASH);
        // The dots and spaces are literal, so the output keeps them between the numbers.
        formats.put("ko_KR", "yyyy. M. d");
        formats.put("ar_KW", DEFAULT_FORMAT);
        formats.put("ar_LB", DEFAULT_FORMAT);
        formats.put("ar_LY", DEFAULT_FORMAT);
        formats.put("lt_LT", "yyyy.M.d");
        formats.put("fr_LU", DEFAULT_FORMAT);
        formats.put("de_LU", DD_MM_YYYY);
        formats.put("lv_LV", "yyyy.d.M");
        formats.put("ar_MA", DEFAULT_FORMAT);
        formats.put("es_MX", D_MM_YYYY);
        formats.put("mk_MK", D_M_YYYY);
        formats.put("en_MT", DEFAULT_FORMAT);
        formats.put("mt_MT", DEFAULT_FORMAT);
        formats.put("sr_ME", D_M_YYYY_DOT);
        formats.put("ms_MY", DEFAULT_FORMAT);
        formats.put("es_NI", MM_DD_YYYY_DASH);
        formats.put("nl_NL", "d-M-yyyy");
        formats.put("no_NO", DD_MM_YYYY);
        formats.put("en_NZ", D_MM_YYYY);
        formats.put("ar_OM", DEFAULT_FORMAT);
        formats.put("es_PA", MM_DD_YYYY);
        formats.put("es_PE", DEFAULT_FORMAT);
        formats.put("en_PH", M_D_YYYY);
        formats.put("pl_PL", DD_MM_YYYY);
        formats.put("es_PR", MM_DD_YYYY_DASH);
        formats.put("pt_PT", DD_MM_YYYY_DASH);
        formats.put("es_PY", DEFAULT_FORMAT);
        formats.put("ar_QA", DEFAULT_FORMAT);
        formats.put("ro_RO", DD_MM_YYYY);
        formats.put("ru_RU", DD_MM_YYYY);
        formats.put("ar_SA", DEFAULT_FORMAT);
        formats.put("sr_CS", D_M_YYYY_DOT);
        formats.put("ar_SD", DEFAULT_FORMAT);
        formats.put("zh_SG", DEFAULT_FORMAT);
        formats.put("en_SG", M_D_YYYY);
        formats.put("es_SV", MM_DD_YYYY_DASH);
        formats.put("sr_RS", D_M_YYYY_DOT);
        formats.put("sk_SK", D_M_YYYY);
        formats.put("sl_SI", D_M_YYYY);
        formats.put("sv_SE", YYYY_MM_DD);
        formats.put("ar_SY", DEFAULT_FORMAT);
        formats.put("th_TH", D_M_YYYY_SLASH);
        formats.put("ar_TN", DEFAULT_FORMAT);
        formats.put("tr_TR", DD_MM_YYYY);
        formats.put("zh_TW", "yyyy/M/d");
        formats.put("uk_UA", DD_MM_YYYY);
        formats.put("es_UY", DEFAULT_FORMAT);
        formats.put("en_US", M_D_YYYY);
        formats.put("es_US", M_D_YYYY);
        formats.put("es_VE", DEFAULT_FORMAT);
        formats.put("vi_VN", DEFAULT_FORMAT);
        formats.put("ar_YE", DEFAULT_FORMAT);
        formats.put("en_ZA", YYYY_MM_DD_SLASH);
    }
}
