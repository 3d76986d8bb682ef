/*
 * Loads the bundled plist with the dd-plist parser and copies each known key into the GymConfig
 * singleton through its setters. readPlist must run before anything reads those GymConfig fields,
 * and running it again overwrites them. The key constants are the plist's key names; getString and
 * getInt turn missing or mistyped entries into null or 0 instead of failing.
 */
package com.syterel.com.android.migym.util.app.plist;

import android.content.Context;

import com.dd.plist.NSDictionary;
import com.dd.plist.NSNumber;
import com.dd.plist.NSObject;
import com.dd.plist.PropertyListParser;
import com.syterel.com.android.migym.data.local.business.GymConfig;

import java.io.InputStream;

/**
 * Reads the app's own configuration, the XML property list CONFIG_FILE in the assets, into the
 * GymConfig singleton. It holds the chain the build is made for ("AggregateApp" as chain name
 * marks the build that serves every chain) and the backend's base URLs.
 */
public class XMLPropertyListConfiguration {

    public static final String CONFIG_FILE = "gym_config.plist";
    private static final String CHAIN_ID = "chain_id";
    private static final String CHAIN_NAME = "chain_name";
    private static final String BACKGROUND_COLOR = "background_color";
    private static final String BRAND_COLOR = "brand_color";
    private static final String BRAND_COLOR_RED = "brand_color_red";
    private static final String BRAND_COLOR_GREEN = "brand_color_green";
    private static final String BRAND_COLOR_BLUE = "brand_color_blue";
    private static final String LOGO_TILE_URL = "logo_tile_url";
    private static final String LOYALTY_CLASS_ID = "loyalty_class_id";
    private static final String LOYALTY_PROGRAM_NAME = "loyalty_program_name";
    private static final String LOYALTY_ISSUER_NAME = "loyalty_issuer_name";
    private static final String LOYALTY_ISSUER_ID = "loyalty_issuer_id";
    private static final String PRODUCTION_BASE_URL = "production_base_url";
    private static final String QA_BASE_URL = "qa_base_url";

    private XMLPropertyListConfiguration() {
    }

    /**
     * Throws when the file is missing or is not a property list with a dictionary at its root.
     * A key that is absent leaves null (0 for the color components).
     */
    public static void readPlist(Context context) throws Exception {
        NSDictionary plist;
        // try-with-resources closes the asset stream even when parsing throws.
        try (InputStream stream = context.getAssets().open(CONFIG_FILE)) {
            plist = (NSDictionary) PropertyListParser.parse(stream);
        }
        // The singleton is changed in place, so every holder of GymConfig.getInstance() sees the
        // new values.
        GymConfig gymConfig = GymConfig.getInstance();
        gymConfig.setChainId(getString(plist, CHAIN_ID));
        gymConfig.setChainName(getString(plist, CHAIN_NAME));
        gymConfig.setBackgroundColor(getString(plist, BACKGROUND_COLOR));
        gymConfig.setBrandColorFromPlist(getString(plist, BRAND_COLOR));
        // The three components are separate integers; a missing or non-numeric one counts as 0, so
        // a plist with only brand_color_red = 255 yields (255, 0, 0).
        gymConfig.setBrandColorRGB(getInt(plist, BRAND_COLOR_RED), getInt(plist, BRAND_COLOR_GREEN),
                getInt(plist, BRAND_COLOR_BLUE));
        gymConfig.setLogoTileURLFromPlist(getString(plist, LOGO_TILE_URL));
        gymConfig.setLoyaltyClassIdFromPlist(getString(plist, LOYALTY_CLASS_ID));
        gymConfig.setLoyaltyProgramNameFromPlist(getString(plist, LOYALTY_PROGRAM_NAME));
        gymConfig.setLoyaltyIssuerNameFromPlist(getString(plist, LOYALTY_ISSUER_NAME));
        gymConfig.setLoyaltyIssuerIdFromPlist(getString(plist, LOYALTY_ISSUER_ID));
        gymConfig.setProductionBaseURL(getString(plist, PRODUCTION_BASE_URL));
        gymConfig.setQABaseURL(getString(plist, QA_BASE_URL));
    }

    private static String getString(NSDictionary plist, String key) {
        NSObject value = plist.objectForKey(key);
        // toJavaObject converts the plist value to its Java form, so a number or boolean stored
        // under a string key still becomes text; an integer 42 becomes "42".
        return value == null ? null : value.toJavaObject().toString();
    }

    private static int getInt(NSDictionary plist, String key) {
        NSObject value = plist.objectForKey(key);
        // Only an NSNumber counts; a string such as "255" under a colour key is not parsed and
        // gives 0.
        return value instanceof NSNumber ? ((NSNumber) value).intValue() : 0;
    }
}
