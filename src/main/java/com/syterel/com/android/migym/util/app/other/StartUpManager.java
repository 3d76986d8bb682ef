/*
 * Builds the in-memory gym configuration at startup from the chain feature map that the repository
 * holds offline for the selected gym. Values missing from that map fall back to settings loaded
 * from a bundled property list or to fixed defaults. selectAppSettingsFromPlist reads the plist
 * and records the chain name and the aggregate-app flag in Preferences.
 * readGymConfigurationsFromPlist reads that flag, loads the plist only when a non-aggregate app
 * has no stored features, then runs the full readGymConfigFromPreference pass. That pass writes
 * into the GymConfig held in miGymConfig, and several steps read values stored earlier in the same
 * pass, so their order matters.
 */
package com.syterel.com.android.migym.util.app.other;

import android.content.Context;
import android.graphics.Color;

import com.amazonaws.regions.Regions;
import com.syterel.com.android.migym.data.local.business.GymConfig;
import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.repository.Repository;
import com.syterel.com.android.migym.data.repository.injection.Injection;
import com.syterel.com.android.migym.util.BaseUtil;
import com.syterel.com.android.migym.util.app.color.util.MiGymColorUtil;
import com.syterel.com.android.migym.util.app.json.JsonUtil;
import com.syterel.com.android.migym.util.app.plist.XMLPropertyListConfiguration;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * BaseUtil supplies recordException, which every catch block in this class uses to log the caught
 * exception instead of rethrowing it.
 */
public class StartUpManager extends BaseUtil {

    /**
     * Chain name that marks an aggregate app; selectAppSettingsFromPlist compares the plist chain
     * name against it with an exact, case-sensitive equals.
     */
    public static final String AGGREGATE_APP = "AggregateApp";
    /**
     * The keys from here on are looked up in the feature map returned by getOfflineChainFeatures;
     * most feed one GymConfig setter, with a default stored when the key is absent.
     */
    public static final String SCHEDULE_TAB_BY_DATE = "show_schedule_tab_by_date";
    public static final String SCHEDULE_ACTIVITIES_CATEGORIZATION = "schedule_categories_organization";
    public static final String SCHEDULE_RESOURCES_CATEGORIZATION = "schedule_resources_organization";
    public static final String SCHEDULE_INSTRUCTORS_CATEGORIZATION = "schedule_instructors_organization";
    public static final String DYNAMIC_LAUNCH_SCREEN_IMAGE_URL = "dynamic_launch_screen_image_url";
    public static final String DYNAMIC_LAUNCH_SCREEN_ENABLED = "dynamic_launch_screen_enabled";
    public static final String BUTTON_COLOR_OVERRIDES_DEFAULT_STYLES = "button_color_overrides_default_styles";
    public static final String TEXT_COLOR_OVERRIDES_DEFAULT_STYLES = "text_color_overrides_default_styles";
    public static final String ITUNES_APP_NAME = "itunes_app_name";
    public static final String LOGO_FILE_URL = "logo_file_url";
    public static final String NEWS_INFO_ENABLED = "news_info_enabled";
    public static final String NAVIGATE_TO_HOME_TILES_ENABLED = "navigate_to_home_tiles_enabled";
    /**
     * The values under these two keys are JSON object strings; they are parsed for the ID, TITLE,
     * TYPE and NAME fields declared just below.
     */
    public static final String BRAND_INFO = "brand";
    public static final String ORGANIZATION_INFO = "organization";
    /**
     * These four are field names inside the brand and organization JSON objects, not keys of the
     * feature map itself.
     */
    public static final String ID = "id";
    public static final String TYPE = "type";
    public static final String TITLE = "title";
    public static final String NAME = "name";
    public static final String TELL_A_FRIEND_ENABLED = "tell_a_friend_enabled";
    public static final String TELL_A_FRIEND_COPY = "tell_a_friend_copy";
    public static final String AUTOMATIC_MEMBERSHIP_CARD_ENABLED = "automatic_membership_cards_enabled";
    public static final String CC_FEEDBACK_EMAIL = "cc_feedback_email";
    public static final String MY_ACCOUNT_ENABLED = "my_account_enabled";
    public static final String PRIVACY_POLICY_ENABLED = "privacy_policy_enabled";
    public static final String PRIVACY_POLICY = "privacy_policy";
    public static final String BARCODE_TYPE = "barcode_type";
    public static final String BARCODE_ENABLED = "barcode_enabled";
    public static final String ADMIN_NOTIFICATION_ENABLED = "admin_notification_enabled";
    public static final String FEEDBACK_ENABLED = "feedback_enabled";
    public static final String FEEDBACK_FLOW = "feedback_flow_enabled";
    public static final String PROMOTION_NAME = "promotion_name";
    public static final String YOUTUBE_ENABLED = "youtube_enabled";
    public static final String TRIAL_PASS_ENABLED = "trial_pass_enabled";
    public static final String BOOK_IT_ENABLED = "bookit_enabled";
    public static final String DEFAULT_SCREEN = "default_screen";
    public static final String CHAIN_NAME = "chain_name";
    public static final String CHAIN_ID = "chain_id";
    public static final String SETTING_SCHEDULE_HOME_ENABLED = "setting_schedule_home_enabled";
    public static final String CONTACTS_HOURS_ENABLED = "contacts_hours_enabled";
    public static final String PROMOTION_ENABLED = "promotion_enabled";
    /**
     * Color keys hold a color as a decimal integer string, which is parsed with Integer.parseInt,
     * masked to its RGB bits and formatted as hex before Color.parseColor reads it.
     */
    public static final String BRAND_COLOR = "brand_color";
    public static final String THEME_PRIMARY_COLOR = "theme_primary_color";
    public static final String THEME_SECONDARY_COLOR = "theme_secondary_color";
    public static final String THEME_TERTIARY_COLOR = "theme_tertiary_color";
    public static final String THEME_TEXT_COLOR = "theme_text_color";
    public static final String ICON_TINT_COLOR = "icon_tint_color";
    public static final String PRIMARY_BUTTON_BACKGROUND = "primary_button_background_color";
    public static final String PRIMARY_BUTTON_FOREGROUND = "primary_button_foreground_color";
    public static final String SECONDARY_BUTTON_BACKGROUND = "secondary_button_background_color";
    public static final String SECONDARY_BUTTON_FOREGROUND = "secondary_button_foreground_color";
    public static final String SCHEDULES_ENABLED = "scheduling_enabled";
    public static final String SHOW_TIME_FILTERS_IN_SCHEDULE = "show_time_filters_in_schedule";
    public static final String WAIT_LIST_ENABLED = "waitlist_enabled";
    public static final String CANCELLATION_ENABLED = "cancellation_enabled";
    public static final String LOGIN_ENABLED = "login_enabled";
    public static final String BOOKING_ENABLED = "booking_enabled";
    public static final String SHOW_CLASS_SLOTS = "show_class_slots";
    public static final String SHOW_INSTRUCTOR_BIO = "show_instructor_bio";
    public static final String LOGIN_FLOW_ENABLED = "login_flow_enabled_on_download";
    public static final String EVENT_END_TIME_STYLE = "event_end_time_style";
    public static final String MY_SCHEDULE_ENABLED = "my_schedules_enabled";
    public static final String LOYALTY_CLASS_ID = "android_pay_loyalty_class_id";
    public static final String ANDROID_PAY_PROGRAM_NAME = "android_pay_program_name";
    public static final String ANDROID_PAY_ISSUER_NAME = "android_pay_issuer_name";
    public static final String ANDROID_PAY_ISSUER_ID = "android_pay_issuer_id";
    public static final String ANDROID_PAY_ENABLED = "android_pay_enabled";
    public static final String LOGO_TILE_IMAGE_URL = "logo_tile_image_url";
    public static final String LOGO_TILE_TARGET = "logo_tile_target";
    /**
     * Cognito pool, ARN and sender ID values are copied into GymConfig. The ARN is also split to
     * derive the SNS topic prefix and region.
     */
    public static final String AWS_COGNITO_POOL_ID = "aws_cognito_identity_pool";
    public static final String AWS_MOBILE_HUB_APPLICATION_ARN_ANDROID = "aws_mobilehub_application_arn_android";
    public static final String FIRE_BASE_SENDER_ID = "firebase_sender_id";
    /**
     * Not a map key: this is the class button style stored when CLASS_BUTTON_STYLE is absent from
     * the map during the account-only pass.
     */
    public static final String CLASS_BUTTON_STYLE_CALENDAR_ICON = "calendar_icons";
    /**
     * Private map key read only in the account-only branch of readGymConfigFromPreference.
     */
    private static final String CLASS_BUTTON_STYLE = "class_button_style";
    public static final String CHANGE_LOCATION_ENABLED = "change_location_button_shown";
    /**
     * Formats the low 24 bits of a color as six uppercase, zero-padded hex digits after '#', the
     * form Color.parseColor accepts; 0x303030 becomes "#303030" and 0x00FF becomes "#0000FF".
     */
    private static final String ZERO_PADDED_HEX_FORMAT = "#%06X";
    /**
     * A weak reference does not keep the Context reachable, so each context.get() may return null
     * once the Context is collected, and that null is passed on to the callees unchanged.
     */
    private final WeakReference<Context> context;
    /**
     * The object the setup steps write into; taken from GymConfig.getInstance in the constructor
     * and fetched again after each plist read.
     */
    private GymConfig miGymConfig;

    /**
     * Only captures the Context and the current GymConfig instance; no feature map or plist is
     * read until one of the public methods is called.
     */
    public StartUpManager(Context context) {
        this.context = new WeakReference<>(context);
        this.miGymConfig = GymConfig.getInstance();
    }

    /**
     * Fallback used when the map has no icon tint: copies the stored theme text color into the
     * home tile icon color with its alpha forced to opaque. It reads the theme text color, so it
     * must run after that color is set in the same pass.
     */
    private void setHomeTileIconColor() {
        int textColor = this.miGymConfig.getThemeTextColor();

        // -1 is the int value of opaque white (0xFFFFFFFF), so the else branch yields the same
        // white; the check only skips the format and parse round trip.
        if (textColor != -1) {
            // Masking drops the alpha byte and parsing "#RRGGBB" restores it as FF: 0x80FF0000
            // becomes "#FF0000", then 0xFFFF0000.
            String themeTextColor = String.format(ZERO_PADDED_HEX_FORMAT, (0xFFFFFF & textColor));
            this.miGymConfig.setHomeTileDefaultIconColor(Color.parseColor(themeTextColor));
        } else {
            this.miGymConfig.setHomeTileDefaultIconColor(-1);
        }
    }

    /**
     * Same derivation as setHomeTileIconColor, but for the general icon tint;
     * readGymConfigFromPreference calls it only after the theme text color has been stored.
     */
    private void setIconTintColor() {
        int textColor = this.miGymConfig.getThemeTextColor();

        if (textColor != -1) {
            String themeTextColor = String.format(ZERO_PADDED_HEX_FORMAT, (0xFFFFFF & textColor));
            this.miGymConfig.setIconTintColor(Color.parseColor(themeTextColor));
        } else {
            this.miGymConfig.setIconTintColor(-1);
        }
    }

    /**
     * Plist fallback for the logo tile image: a null or empty plist URL is stored as the empty
     * string, so later readers see "" rather than null.
     */
    private void setLogoTileImageURL() {
        if (this.miGymConfig.getLogoTileURLFromPlist() == null || this.miGymConfig.getLogoTileURLFromPlist().isEmpty()) {
            this.miGymConfig.setLogoTileImageURL("");
        } else {
            this.miGymConfig.setLogoTileImageURL(this.miGymConfig.getLogoTileURLFromPlist());
        }
    }

    /**
     * Fallback when the map has no primary theme color. It uses the plist background color,
     * expected as hex digits without a leading '#', or dark gray when that is null or empty, and
     * then sets the primary-color flag. A plist value that is not valid hex makes Color.parseColor
     * throw IllegalArgumentException before the flag is set, and the exception propagates to the
     * caller.
     */
    private void setPrimaryColor() {
        if (this.miGymConfig.getBackgroundColor() == null || this.miGymConfig.getBackgroundColor().isEmpty()) {
            // Masking leaves 0x303030 unchanged, so this yields "#303030", parsed to opaque
            // 0xFF303030, the same gray as the Color.rgb(48, 48, 48) splash default.
            String themePrimaryColor = String.format(ZERO_PADDED_HEX_FORMAT, (0xFFFFFF & 0x303030));
            this.miGymConfig.setThemePrimaryColor(Color.parseColor(themePrimaryColor));
        } else {
            // A plist value such as "1A2B3C" becomes "#1A2B3C"; a value that already starts with
            // '#' would become "##...", which parseColor rejects.
            String plistValue = "#" + this.miGymConfig.getBackgroundColor();
            this.miGymConfig.setThemePrimaryColor(Color.parseColor(plistValue));
        }
        this.miGymConfig.setPrimaryColor(true);
    }

    /**
     * Normalizes the already stored secondary color to opaque and marks it present. When the
     * stored value is -1 (opaque white), nothing is written, so the secondary-color flag keeps
     * whatever value it already had.
     */
    private void setSecondaryColor() {
        int secondColor = this.miGymConfig.getThemeSecondaryColor();
        if (secondColor != -1) {
            String themeSecondaryColor = String.format(ZERO_PADDED_HEX_FORMAT, (0xFFFFFF & secondColor));
            this.miGymConfig.setThemeSecondaryColor(Color.parseColor(themeSecondaryColor));
            this.miGymConfig.setSecondaryColor(true);
        }
    }

    /**
     * Tertiary fallback: keeps the stored tertiary color with alpha forced to opaque, or uses gray
     * 0x6C6C6C when the stored value is -1. Unlike the secondary fallback, it sets the tertiary
     * flag in both cases.
     */
    private void setTertiaryColor() {
        int tertiaryColor = this.miGymConfig.getThemeTertiaryColor();
        if (tertiaryColor != -1) {
            String themeTertiaryColor = String.format(ZERO_PADDED_HEX_FORMAT, (0xFFFFFF & tertiaryColor));
            this.miGymConfig.setThemeTertiaryColor(Color.parseColor(themeTertiaryColor));
        } else {
            String themeTertiaryColor = String.format(ZERO_PADDED_HEX_FORMAT, (0xFFFFFF & 0x6C6C6C));
            this.miGymConfig.setThemeTertiaryColor(Color.parseColor(themeTertiaryColor));
        }
        this.miGymConfig.setTertiaryColor(true);
    }

    /**
     * Brand color fallback: a non-empty plist hex string wins. Otherwise the color is built from
     * the stored red, green and blue components, where Color.rgb sets alpha to 255; for example
     * (255, 128, 0) gives 0xFFFF8000.
     */
    private void setBrandColor() {
        if (this.miGymConfig.getBrandColorFromPlist() == null ||
                this.miGymConfig.getBrandColorFromPlist().isEmpty()) {
            int red = this.miGymConfig.getBrandColorRed();
            int green = this.miGymConfig.getBrandColorGreen();
            int blue = this.miGymConfig.getBrandColorBlue();
            this.miGymConfig.setBrandColor(Color.rgb(red, green, blue));
        } else {
            String plistValue = "#" + this.miGymConfig.getBrandColorFromPlist();
            this.miGymConfig.setBrandColor(Color.parseColor(plistValue));
        }
    }

    /**
     * Used when the map has no theme text color: text becomes opaque white, the same -1 value the
     * icon color helpers treat as their default case.
     */
    private void setThemeTextColor() {
        this.miGymConfig.setThemeTextColor(Color.WHITE);
    }

    /**
     * Stores the ARN and derives the SNS topic prefix and region from it. For
     * "arn:aws:sns:eu-west-1:111:app", the prefix is everything up to and including the last
     * colon, "arn:aws:sns:eu-west-1:111:", and split(":") puts "eu-west-1" at index 3. A null ARN
     * throws NullPointerException at the first string call.
     */
    private void setupAwsConfigurationData(String miGymApplicationARNAndroid, GymConfig miGymConfig) {
        miGymConfig.setAwsMobileHubARNAndroid(miGymApplicationARNAndroid);
        // With no colon in the string, lastIndexOf returns -1, so substring(0, 0) stores an empty
        // prefix.
        String snsTopicPrefix = miGymApplicationARNAndroid.substring(0, miGymApplicationARNAndroid.lastIndexOf(":") + 1);
        miGymConfig.setAwsSnsTopicPrefix(snsTopicPrefix);
        String[] valuesOfArn = miGymApplicationARNAndroid.split(":");
        String region = "us-west-2";
        // An ARN with fewer than four colon-separated parts keeps the us-west-2 default region.
        if (valuesOfArn.length > 3) {
            region = valuesOfArn[3];
        }
        // Regions.fromName throws IllegalArgumentException for a name the AWS SDK does not
        // recognise, which ends the calling pass.
        miGymConfig.setAwsSnsRegion(Regions.fromName(region));
    }

    /**
     * Writes the launch screen image URL and enabled flag into the config, defaulting to "" and
     * false, and mirrors each value into Preferences right after it is set, so the stored copy
     * matches the config.
     */
    private void setupDynamicLaunchScreenData(Map<String, String> featureMap, Context context) {
        if (featureMap.containsKey(DYNAMIC_LAUNCH_SCREEN_IMAGE_URL)) {
            this.miGymConfig.setDynamicLaunchScreenImageUrl(
                    Utilities.getString(featureMap.get(DYNAMIC_LAUNCH_SCREEN_IMAGE_URL),
                            DYNAMIC_LAUNCH_SCREEN_IMAGE_URL, this.miGymConfig));
        } else {
            this.miGymConfig.setDynamicLaunchScreenImageUrl("");
        }
        // The value saved is read back from the config rather than the raw map, so the "" default
        // is also persisted when the key is absent and replaces any URL saved before.
        Preferences.saveDynamicLaunchScreenImageUrl(this.miGymConfig.getDynamicLaunchScreenImageUrl(),
                context);
        if (featureMap.containsKey(DYNAMIC_LAUNCH_SCREEN_ENABLED)) {
            this.miGymConfig.setIsDynamicLaunchScreenEnabled(
                    Utilities.getBoolean(featureMap.get(DYNAMIC_LAUNCH_SCREEN_ENABLED),
                            DYNAMIC_LAUNCH_SCREEN_ENABLED, this.miGymConfig));
        } else {
            this.miGymConfig.setIsDynamicLaunchScreenEnabled(false);
        }
        // The enabled flag is persisted the same way, so an absent key writes false to
        // Preferences.
        Preferences.setIsDynamicLaunchScreenEnabled(this.miGymConfig.isDynamicLaunchScreenEnabled(), context);
    }


    /**
     * Primary button colors come from the map only when the override flag is on and the value is
     * present and non-empty; otherwise the background falls back to MiGymColorUtil.brandColor()
     * and the foreground to its override-aware text color. The flag is stored just before this
     * call, and the brand color earlier in the same pass. A non-numeric value makes
     * Integer.parseInt throw NumberFormatException.
     */
    private void setupMainButtonColorSchemes(Map<String, String> featureMap, GymConfig miGymConfig) {
        if (miGymConfig.isButtonColorOverrideDefaultStyles() &&
                featureMap.containsKey(PRIMARY_BUTTON_BACKGROUND) &&
                featureMap.get(PRIMARY_BUTTON_BACKGROUND) != null &&
                !featureMap.get(PRIMARY_BUTTON_BACKGROUND).isEmpty()) {
            // Example: "-16776961" parses to 0xFF0000FF, masking leaves 0x0000FF, which formats as
            // "#0000FF" and parses back to opaque blue.
            String primaryButtonBackground = String.format(ZERO_PADDED_HEX_FORMAT, (0xFFFFFF & Integer.parseInt(featureMap.get(PRIMARY_BUTTON_BACKGROUND))));
            miGymConfig.setPrimaryButtonBackground(Color.parseColor(primaryButtonBackground));
        } else {
            miGymConfig.setPrimaryButtonBackground(MiGymColorUtil.brandColor());
        }

        if (miGymConfig.isButtonColorOverrideDefaultStyles() &&
                featureMap.containsKey(PRIMARY_BUTTON_FOREGROUND) &&
                featureMap.get(PRIMARY_BUTTON_FOREGROUND) != null &&
                !featureMap.get(PRIMARY_BUTTON_FOREGROUND).isEmpty()) {
            String primaryButtonForeground = String.format(ZERO_PADDED_HEX_FORMAT, (0xFFFFFF & Integer.parseInt(featureMap.get(PRIMARY_BUTTON_FOREGROUND))));
            miGymConfig.setPrimaryButtonForeground(Color.parseColor(primaryButtonForeground));
        } else {
            miGymConfig.setPrimaryButtonForeground(MiGymColorUtil.getBackgroundColorAsTextColorWithOverrideEnabled());
        }
    }

    /**
     * Secondary button colors use a three-step fallback: the explicit override value, then the
     * theme secondary or theme text color from the map, then a fixed default. The theme step
     * applies even when the override flag is off, and it checks only that the key exists, not that
     * its value is non-empty.
     */
    private void setupSecondaryButtonColorSchemes(Map<String, String> featureMap, GymConfig miGymConfig) {
        if (miGymConfig.isButtonColorOverrideDefaultStyles() &&
                featureMap.containsKey(SECONDARY_BUTTON_BACKGROUND) &&
                featureMap.get(SECONDARY_BUTTON_BACKGROUND) != null &&
                !featureMap.get(SECONDARY_BUTTON_BACKGROUND).isEmpty()) {
            String secondaryButtonBackground = String.format(ZERO_PADDED_HEX_FORMAT, (0xFFFFFF & Integer.parseInt(featureMap.get(SECONDARY_BUTTON_BACKGROUND))));
            miGymConfig.setSecondaryButtonBackground(Color.parseColor(secondaryButtonBackground));
        } else if (featureMap.containsKey(THEME_SECONDARY_COLOR)) {
            // The button background reuses the raw theme secondary value from the map, not the
            // color stored in GymConfig, so the plist-based secondary fallback does not reach
            // buttons.
            String secondaryButtonBackground = String.format(ZERO_PADDED_HEX_FORMAT, (0xFFFFFF & Integer.parseInt(featureMap.get(THEME_SECONDARY_COLOR))));
            miGymConfig.setSecondaryButtonBackground(Color.parseColor(secondaryButtonBackground));
        } else {
            // Fixed default gray, 0xFF515151.
            miGymConfig.setSecondaryButtonBackground(Color.rgb(81, 81, 81));
        }

        if (miGymConfig.isButtonColorOverrideDefaultStyles() &&
                featureMap.containsKey(SECONDARY_BUTTON_FOREGROUND) &&
                featureMap.get(SECONDARY_BUTTON_FOREGROUND) != null &&
                !featureMap.get(SECONDARY_BUTTON_FOREGROUND).isEmpty()) {
            String secondaryButtonForeground = String.format(ZERO_PADDED_HEX_FORMAT, (0xFFFFFF & Integer.parseInt(featureMap.get(SECONDARY_BUTTON_FOREGROUND))));
            miGymConfig.setSecondaryButtonForeground(Color.parseColor(secondaryButtonForeground));
        } else if (featureMap.containsKey(THEME_TEXT_COLOR)) {
            // Likewise, the foreground reuses the raw theme text value; the default below is
            // white, matching setThemeTextColor.
            String secondaryButtonForeground = String.format(ZERO_PADDED_HEX_FORMAT, (0xFFFFFF & Integer.parseInt(featureMap.get(THEME_TEXT_COLOR))));
            miGymConfig.setSecondaryButtonForeground(Color.parseColor(secondaryButtonForeground));
        } else {
            miGymConfig.setSecondaryButtonForeground(Color.WHITE);
        }
    }

    /**
     * Reads the offline feature map for the selected gym into GymConfig. With accountOnly true, it
     * refreshes only account and schedule settings; otherwise it refreshes branding, colors, AWS,
     * loyalty and feature flags. In most steps, an absent key resets the setting to a default, so
     * values from an earlier call do not linger; steps without a reset are noted where they occur.
     */
    public void readGymConfigFromPreference(boolean accountOnly) {
        Repository mRepository = Injection.provideMiGymRepository(this.context.get());
        String gymID = Preferences.getSelectedGymIDFromPreference(this.context.get());

        // The gym ID comes from Preferences and the lookup is done by the repository; each value
        // is then read through Utilities.getString or getBoolean with its key and the config
        // passed along.
        Map<String, String> featureMap = mRepository.getOfflineChainFeatures(gymID);

        // Account-only branch: touches only account, event-time, instructor, class-button and
        // schedule settings, leaving branding, colors and AWS data as they are.
        if (accountOnly) {
            // Requires both the key and a non-null Utilities.getString result before reading the
            // boolean; either failing disables My Account.
            if (featureMap.containsKey(MY_ACCOUNT_ENABLED) &&
                    Utilities.getString(featureMap.get(MY_ACCOUNT_ENABLED), MY_ACCOUNT_ENABLED, this.miGymConfig) != null) {
                this.miGymConfig.setMyAccountEnabled(Utilities.getBoolean(featureMap.get(MY_ACCOUNT_ENABLED), MY_ACCOUNT_ENABLED, this.miGymConfig));
            } else {
                this.miGymConfig.setMyAccountEnabled(false);
            }

            // Same double check as above; Utilities.getString runs twice, once for the null test
            // and once for the stored value.
            if (featureMap.containsKey(EVENT_END_TIME_STYLE) &&
                    Utilities.getString(featureMap.get(EVENT_END_TIME_STYLE), EVENT_END_TIME_STYLE, this.miGymConfig) != null) {
                this.miGymConfig.setLocationFeatureEventEndTimeStyle(Utilities.getString(featureMap.get(EVENT_END_TIME_STYLE), EVENT_END_TIME_STYLE, this.miGymConfig));
            } else {
                // "hidden" is the end time style stored when nothing usable is configured.
                this.miGymConfig.setLocationFeatureEventEndTimeStyle("hidden");
            }

            // The flags in this branch default to false when absent, so a feature removed from the
            // map turns off on the next refresh.
            if (featureMap.containsKey(SHOW_INSTRUCTOR_BIO)) {
                this.miGymConfig.setShowInstructorBio(Utilities.getBoolean(featureMap.get(SHOW_INSTRUCTOR_BIO), SHOW_INSTRUCTOR_BIO, this.miGymConfig));
            } else {
                this.miGymConfig.setShowInstructorBio(false);
            }

            if (featureMap.containsKey(CLASS_BUTTON_STYLE)) {
                this.miGymConfig.setClassButtonStyle(Utilities.getString(featureMap.get(CLASS_BUTTON_STYLE), CLASS_BUTTON_STYLE, this.miGymConfig));
            } else {
                // Absent style falls back to the public CLASS_BUTTON_STYLE_CALENDAR_ICON value,
                // "calendar_icons".
                this.miGymConfig.setClassButtonStyle(CLASS_BUTTON_STYLE_CALENDAR_ICON);
            }

            if (featureMap.containsKey(MY_SCHEDULE_ENABLED)) {
                this.miGymConfig.setMyScheduleEnabled(Utilities.getBoolean(featureMap.get(MY_SCHEDULE_ENABLED), MY_SCHEDULE_ENABLED, this.miGymConfig));
            } else {
                this.miGymConfig.setMyScheduleEnabled(false);
            }

            if (featureMap.containsKey(CHANGE_LOCATION_ENABLED)) {
                this.miGymConfig.setChangeLocationEnabled(Utilities.getBoolean(featureMap.get(CHANGE_LOCATION_ENABLED), CHANGE_LOCATION_ENABLED, this.miGymConfig));
            } else {
                this.miGymConfig.setChangeLocationEnabled(false);
            }

            if (featureMap.containsKey(SCHEDULE_TAB_BY_DATE)) {
                this.miGymConfig.setScheduleTabByDateEnabled(Utilities.getBoolean(featureMap.get(SCHEDULE_TAB_BY_DATE), SCHEDULE_TAB_BY_DATE, this.miGymConfig));
            } else {
                this.miGymConfig.setScheduleTabByDateEnabled(false);
            }

            // The three categorization settings default to the empty string rather than null.
            if (featureMap.containsKey(SCHEDULE_ACTIVITIES_CATEGORIZATION)) {
                this.miGymConfig.setScheduleActivitiesCategorization(Utilities.getString(featureMap.get(SCHEDULE_ACTIVITIES_CATEGORIZATION), SCHEDULE_ACTIVITIES_CATEGORIZATION, this.miGymConfig));
            } else {
                this.miGymConfig.setScheduleActivitiesCategorization("");
            }

            if (featureMap.containsKey(SCHEDULE_RESOURCES_CATEGORIZATION)) {
                this.miGymConfig.setScheduleResourcesCategorization(Utilities.getString(featureMap.get(SCHEDULE_RESOURCES_CATEGORIZATION), SCHEDULE_RESOURCES_CATEGORIZATION, this.miGymConfig));
            } else {
                this.miGymConfig.setScheduleResourcesCategorization("");
            }
            if (featureMap.containsKey(SCHEDULE_INSTRUCTORS_CATEGORIZATION)) {
                this.miGymConfig.setScheduleInstructorsCategorization(Utilities.getString(featureMap.get(SCHEDULE_INSTRUCTORS_CATEGORIZATION), SCHEDULE_INSTRUCTORS_CATEGORIZATION, this.miGymConfig));
            } else {
                this.miGymConfig.setScheduleInstructorsCategorization("");
            }
            // Login, booking, wait list, cancellation and class-slot flags are written here in the
            // account-only pass; the full pass below does not set them.
            if (featureMap.containsKey(LOGIN_ENABLED)) {
                this.miGymConfig.setLocationFeatureLoginEnabled(Utilities.getBoolean(featureMap.get(LOGIN_ENABLED), LOGIN_ENABLED, this.miGymConfig));
            } else {
                this.miGymConfig.setLocationFeatureLoginEnabled(false);
            }

            if (featureMap.containsKey(BOOKING_ENABLED)) {
                this.miGymConfig.setLocationFeatureBookingEnabled(Utilities.getBoolean(featureMap.get(BOOKING_ENABLED), BOOKING_ENABLED, this.miGymConfig));
            } else {
                this.miGymConfig.setLocationFeatureBookingEnabled(false);
            }

            if (featureMap.containsKey(WAIT_LIST_ENABLED)) {
                this.miGymConfig.setLocationFeatureWaitListEnabled(Utilities.getBoolean(featureMap.get(WAIT_LIST_ENABLED), WAIT_LIST_ENABLED, this.miGymConfig));
            } else {
                this.miGymConfig.setLocationFeatureWaitListEnabled(false);
            }

            if (featureMap.containsKey(CANCELLATION_ENABLED)) {
                this.miGymConfig.setLocationFeatureCancellationEnabled(Utilities.getBoolean(featureMap.get(CANCELLATION_ENABLED), CANCELLATION_ENABLED, this.miGymConfig));
            } else {
                this.miGymConfig.setLocationFeatureCancellationEnabled(false);
            }

            if (featureMap.containsKey(SHOW_CLASS_SLOTS)) {
                this.miGymConfig.setLocationFeatureShowClassSlots(Utilities.getBoolean(featureMap.get(SHOW_CLASS_SLOTS), SHOW_CLASS_SLOTS, this.miGymConfig));
            } else {
                this.miGymConfig.setLocationFeatureShowClassSlots(false);
            }

            if (featureMap.containsKey(SHOW_TIME_FILTERS_IN_SCHEDULE)) {
                this.miGymConfig.setTimeFilterEnabled(Utilities.getBoolean(featureMap.get(SHOW_TIME_FILTERS_IN_SCHEDULE), SHOW_TIME_FILTERS_IN_SCHEDULE, this.miGymConfig));
            } else {
                this.miGymConfig.setTimeFilterEnabled(false);
            }
        } else {

            // No else branch: when the key is absent, the previously stored Cognito pool ID is
            // kept.
            if (featureMap.containsKey(AWS_COGNITO_POOL_ID)) {
                this.miGymConfig.setAwsCognitoIdentityPool(Utilities.getString(featureMap.get(AWS_COGNITO_POOL_ID), AWS_COGNITO_POOL_ID, this.miGymConfig));
            }

            if (featureMap.containsKey(ITUNES_APP_NAME)) {
                this.miGymConfig.setItunesAppName(Utilities.getString(featureMap.get(ITUNES_APP_NAME), ITUNES_APP_NAME, this.miGymConfig));
            } else {
                // An absent app name or logo URL is stored as null, unlike most string settings
                // here, which default to "".
                this.miGymConfig.setItunesAppName(null);
            }

            if (featureMap.containsKey(LOGO_FILE_URL)) {
                this.miGymConfig.setTileLogoURL(Utilities.getString(featureMap.get(LOGO_FILE_URL), LOGO_FILE_URL, this.miGymConfig));
            } else {
                this.miGymConfig.setTileLogoURL(null);
            }

            if (featureMap.containsKey(NEWS_INFO_ENABLED)) {
                this.miGymConfig.setNewsInfoEnabled(Utilities.getBoolean(featureMap.get(NEWS_INFO_ENABLED), NEWS_INFO_ENABLED, this.miGymConfig));
            } else {
                this.miGymConfig.setNewsInfoEnabled(false);
            }

            if (featureMap.containsKey(NAVIGATE_TO_HOME_TILES_ENABLED)) {
                this.miGymConfig.setNavigateToHomeTilesEnabled(Utilities.getBoolean(featureMap.get(NAVIGATE_TO_HOME_TILES_ENABLED), NAVIGATE_TO_HOME_TILES_ENABLED, this.miGymConfig));
            } else {
                this.miGymConfig.setNavigateToHomeTilesEnabled(false);
            }

            // This key is used as a literal string rather than a declared constant; absent means
            // links do not go to the full browser.
            if (featureMap.containsKey("weblink_send_to_full_browser")) {
                this.miGymConfig.setWebLinkSendToFullBrowser(Utilities.getBoolean(featureMap.get("weblink_send_to_full_browser"), "weblink_send_to_full_browser", this.miGymConfig));
            } else {
                this.miGymConfig.setWebLinkSendToFullBrowser(false);
            }

            // The raw value passes through Utilities.getString before the checks, and the literal
            // text "Null" in any letter case is treated like a missing value.
            String brand = featureMap.get(BRAND_INFO);
            brand = Utilities.getString(brand, BRAND_INFO, this.miGymConfig);
            if (featureMap.containsKey(BRAND_INFO) && brand != null && !brand.equalsIgnoreCase("Null")
                    && !brand.isEmpty()) {
                String brandId = "";
                String brandTitle = "";
                String brandType = "";
                // If parsing fails, the exception is recorded; fields read before the failure keep
                // their values and the rest stay "", and these are still stored below in place of
                // the old brand data.
                try {
                    JSONObject brandObj = JsonUtil.getNewJsonObject(brand);
                    brandId = JsonUtil.getStringFromJson(brandObj, ID);
                    brandTitle = JsonUtil.getStringFromJson(brandObj, TITLE);
                    brandType = JsonUtil.getStringFromJson(brandObj, TYPE);
                } catch (JSONException e) {
                    recordException(e);
                }
                this.miGymConfig.setBrandID(brandId);
                this.miGymConfig.setBrandName(brandTitle);
                this.miGymConfig.setBrandType(brandType);
            } else {
                // Missing, "null" or empty brand data resets all three fields to "".
                this.miGymConfig.setBrandID("");
                this.miGymConfig.setBrandName("");
                this.miGymConfig.setBrandType("");
            }

            // Same pattern as the brand: JSON with ID and NAME fields, "Null" treated as missing,
            // and a parse failure recorded while partial or empty values are still stored.
            String organization = featureMap.get(ORGANIZATION_INFO);
            organization = Utilities.getString(organization, ORGANIZATION_INFO, this.miGymConfig);
            if (featureMap.containsKey(ORGANIZATION_INFO) && organization != null
                    && !organization.equalsIgnoreCase("Null")
                    && !organization.isEmpty()) {
                String orgId = "";
                String orgName = "";
                try {
                    JSONObject orgObj = JsonUtil.getNewJsonObject(organization);
                    orgId = JsonUtil.getStringFromJson(orgObj, ID);
                    orgName = JsonUtil.getStringFromJson(orgObj, NAME);
                } catch (JSONException e) {
                    recordException(e);
                }
                this.miGymConfig.setOrganizationID(orgId);
                this.miGymConfig.setOrganizationName(orgName);
            } else {
                this.miGymConfig.setOrganizationID("");
                this.miGymConfig.setOrganizationName("");
            }

            if (featureMap.containsKey(TELL_A_FRIEND_ENABLED)) {
                this.miGymConfig.setTellAFriendEnabled(Utilities.getBoolean(featureMap.get(TELL_A_FRIEND_ENABLED), TELL_A_FRIEND_ENABLED, this.miGymConfig));
            } else {
                this.miGymConfig.setTellAFriendEnabled(false);
            }

            if (featureMap.containsKey(TELL_A_FRIEND_COPY)) {
                // Each two-character sequence of a backslash followed by n in the stored text is
                // replaced by a real newline character, so the copy shows as separate lines.
                this.miGymConfig.setTellAFriendCopy(Utilities.getString(featureMap.get(TELL_A_FRIEND_COPY), TELL_A_FRIEND_COPY, this.miGymConfig).replace("\\n", "\n"));
            } else {
                this.miGymConfig.setTellAFriendCopy("");
            }


            if (featureMap.containsKey(AUTOMATIC_MEMBERSHIP_CARD_ENABLED)) {
                this.miGymConfig.setAutomaticMembershipCardEnabled(Utilities.getBoolean(featureMap.get(AUTOMATIC_MEMBERSHIP_CARD_ENABLED), AUTOMATIC_MEMBERSHIP_CARD_ENABLED, this.miGymConfig));
            } else {
                this.miGymConfig.setAutomaticMembershipCardEnabled(false);
            }

            if (featureMap.containsKey(CC_FEEDBACK_EMAIL)) {
                this.miGymConfig.setCcFeedbackEmail(Utilities.getString(featureMap.get(CC_FEEDBACK_EMAIL), CC_FEEDBACK_EMAIL, this.miGymConfig));
            } else {
                this.miGymConfig.setCcFeedbackEmail("");
            }

            if (featureMap.containsKey(PRIVACY_POLICY_ENABLED)) {
                this.miGymConfig.setPrivacyPolicyEnabled(Utilities.getBoolean(featureMap.get(PRIVACY_POLICY_ENABLED), PRIVACY_POLICY_ENABLED, this.miGymConfig));
            } else {
                this.miGymConfig.setPrivacyPolicyEnabled(false);
            }

            // Utilities.getString is evaluated up to twice, once for the null check and once for
            // the value; an absent key or a null result stores "".
            this.miGymConfig.setPrivacyPolicy((featureMap.containsKey(PRIVACY_POLICY) &&
                    Utilities.getString(featureMap.get(PRIVACY_POLICY), PRIVACY_POLICY, this.miGymConfig) != null) ?
                    Utilities.getString(featureMap.get(PRIVACY_POLICY), PRIVACY_POLICY, this.miGymConfig) : "");

            if (featureMap.containsKey(BARCODE_TYPE)) {
                this.miGymConfig.setBarcodeType(Utilities.getString(featureMap.get(BARCODE_TYPE), BARCODE_TYPE, this.miGymConfig));
            } else {
                this.miGymConfig.setBarcodeType("");
            }

            if (featureMap.containsKey(ADMIN_NOTIFICATION_ENABLED)) {
                this.miGymConfig.setAdminNotificationEnabled(Utilities.getBoolean(featureMap.get(ADMIN_NOTIFICATION_ENABLED), ADMIN_NOTIFICATION_ENABLED, this.miGymConfig));
            } else {
                this.miGymConfig.setAdminNotificationEnabled(false);
            }

            if (featureMap.containsKey(FEEDBACK_ENABLED)) {
                this.miGymConfig.setFeedbackEnabled(Utilities.getBoolean(featureMap.get(FEEDBACK_ENABLED), FEEDBACK_ENABLED, this.miGymConfig));
            } else {
                this.miGymConfig.setFeedbackEnabled(false);
            }

            if (featureMap.containsKey(FEEDBACK_FLOW)) {
                this.miGymConfig.setFeedbackFlowEnabled(Utilities.getBoolean(featureMap.get(FEEDBACK_FLOW), FEEDBACK_FLOW, this.miGymConfig));
            } else {
                this.miGymConfig.setFeedbackFlowEnabled(false);
            }

            if (featureMap.containsKey(PROMOTION_NAME)) {
                this.miGymConfig.setPromotionName(Utilities.getString(featureMap.get(PROMOTION_NAME), PROMOTION_NAME, this.miGymConfig));
            } else {
                this.miGymConfig.setPromotionName("");
            }

            // Only a configured default screen is trimmed and saved to Preferences. The "Home"
            // default is set in memory only, so an admin default saved earlier stays in
            // Preferences.
            if (featureMap.containsKey(DEFAULT_SCREEN)) {
                String defaultScreen = Utilities.getString(featureMap.get(DEFAULT_SCREEN), DEFAULT_SCREEN, this.miGymConfig).trim();
                this.miGymConfig.setDefaultScreen(defaultScreen);
                Preferences.saveDefaultScreenFromAdmin(this.context.get(), defaultScreen);
            } else {
                this.miGymConfig.setDefaultScreen("Home");
            }

            if (featureMap.containsKey(CHAIN_NAME)) {
                this.miGymConfig.setDisplayChainName(Utilities.getString(featureMap.get(CHAIN_NAME), CHAIN_NAME, this.miGymConfig));
            } else {
                this.miGymConfig.setDisplayChainName("");
            }

            // No else branch: an absent chain ID keeps the current value.
            if (featureMap.containsKey(CHAIN_ID)) {
                this.miGymConfig.setChainId(Utilities.getString(featureMap.get(CHAIN_ID), CHAIN_ID, this.miGymConfig));
            }

            if (featureMap.containsKey(SETTING_SCHEDULE_HOME_ENABLED)) {
                this.miGymConfig.setSettingScheduleHomeEnabled(Utilities.getBoolean(featureMap.get(SETTING_SCHEDULE_HOME_ENABLED), SETTING_SCHEDULE_HOME_ENABLED, this.miGymConfig));
            } else {
                this.miGymConfig.setSettingScheduleHomeEnabled(false);
            }

            if (featureMap.containsKey(CONTACTS_HOURS_ENABLED)) {
                this.miGymConfig.setContactsHoursEnabled(Utilities.getBoolean(featureMap.get(CONTACTS_HOURS_ENABLED), CONTACTS_HOURS_ENABLED, this.miGymConfig));
            } else {
                this.miGymConfig.setContactsHoursEnabled(false);
            }

            // The brand color must be settled here because the launch toolbar color, the icon tint
            // substitution and the primary button fallback below all use it. The map value wins;
            // otherwise setBrandColor uses the plist or RGB components.
            if (featureMap.containsKey(BRAND_COLOR) &&
                    featureMap.get(BRAND_COLOR) != null &&
                    !featureMap.get(BRAND_COLOR).isEmpty()) {
                String brandColor = String.format(ZERO_PADDED_HEX_FORMAT, (0xFFFFFF & Integer.parseInt(featureMap.get(BRAND_COLOR))));
                this.miGymConfig.setBrandColor(Color.parseColor(brandColor));
            } else {
                setBrandColor();
            }

            // The brand color just stored is persisted as the launch screen toolbar color.
            Preferences.setDynamicLaunchScreenToolbarColor(this.context.get(), this.miGymConfig.getBrandColor());

            // With the key present, the override is on only for the exact, case-sensitive string
            // "true"; with it absent, the value already in GymConfig is kept.
            boolean textColorOverrideDefaultStyles = featureMap.containsKey(TEXT_COLOR_OVERRIDES_DEFAULT_STYLES) ?
                    featureMap.get(TEXT_COLOR_OVERRIDES_DEFAULT_STYLES).equals("true") : this.miGymConfig.isTextColorOverridesDefaultStyles();
            this.miGymConfig.setTextColorOverridesDefaultStyles(textColorOverrideDefaultStyles);

            // The flag is set before parsing, so a NumberFormatException leaves it true without a
            // new color stored.
            if (featureMap.containsKey(THEME_PRIMARY_COLOR)) {
                this.miGymConfig.setPrimaryColor(true);
                String themePrimaryColor = String.format(ZERO_PADDED_HEX_FORMAT, (0xFFFFFF & Integer.parseInt(featureMap.get(THEME_PRIMARY_COLOR))));
                this.miGymConfig.setThemePrimaryColor(Color.parseColor(themePrimaryColor));
            } else {
                setPrimaryColor();
            }

            // The splash background defaults to gray 48, 48, 48 (0xFF303030).
            // MiGymColorUtil.getBackgroundColor() is used only when the primary-color flag is set,
            // which both branches above set to true when they complete.
            int backgroundColor = Color.rgb(48, 48, 48);
            if (this.miGymConfig.isPrimaryColor()) {
                backgroundColor = MiGymColorUtil.getBackgroundColor();
            }
            Preferences.setSplashScreenDynamicBackgroundColor(this.context.get(), backgroundColor);

            // As with the primary color, the flag is raised before parsing. Without the key,
            // setSecondaryColor only re-normalizes what is already stored.
            if (featureMap.containsKey(THEME_SECONDARY_COLOR)) {
                this.miGymConfig.setSecondaryColor(true);
                String themeSecondaryColor = String.format(ZERO_PADDED_HEX_FORMAT, (0xFFFFFF & Integer.parseInt(featureMap.get(THEME_SECONDARY_COLOR))));
                this.miGymConfig.setThemeSecondaryColor(Color.parseColor(themeSecondaryColor));
            } else {
                setSecondaryColor();
            }

            // Without the key, setTertiaryColor falls back to gray 0x6C6C6C when the stored value
            // is -1.
            if (featureMap.containsKey(THEME_TERTIARY_COLOR)) {
                this.miGymConfig.setTertiaryColor(true);
                String themeTertiaryColor = String.format(ZERO_PADDED_HEX_FORMAT, (0xFFFFFF & Integer.parseInt(featureMap.get(THEME_TERTIARY_COLOR))));
                this.miGymConfig.setThemeTertiaryColor(Color.parseColor(themeTertiaryColor));
            } else {
                setTertiaryColor();
            }

            // The theme text color must be stored before the icon tint steps below, because their
            // fallbacks read it.
            if (featureMap.containsKey(THEME_TEXT_COLOR)) {
                String themeTextColor = String.format(ZERO_PADDED_HEX_FORMAT, (0xFFFFFF & Integer.parseInt(featureMap.get(THEME_TEXT_COLOR))));
                this.miGymConfig.setThemeTextColor(Color.parseColor(themeTextColor));
            } else {
                setThemeTextColor();
            }

            // Icon tint value from the map goes through the same mask, format and parse steps, so
            // its alpha always ends up opaque.
            if (featureMap.containsKey(ICON_TINT_COLOR)) {
                String iconTintColor = String.format(ZERO_PADDED_HEX_FORMAT, (0xFFFFFF & Integer.parseInt(featureMap.get(ICON_TINT_COLOR))));
                int color = Color.parseColor(iconTintColor);
                // A tint equal to the primary theme color stored earlier in this pass is replaced
                // by the brand color, so icons are not drawn in the same color as the primary
                // theme color.
                if (color == this.miGymConfig.getThemePrimaryColor()) {
                    this.miGymConfig.setIconTintColor(this.miGymConfig.getBrandColor());
                } else {
                    this.miGymConfig.setIconTintColor(color);
                }

            } else {
                setIconTintColor();
            }

            // Home tile icons use the configured tint as is, without the primary-color
            // substitution applied to the general tint above.
            if (featureMap.containsKey(ICON_TINT_COLOR)) {
                String iconTintColor = String.format(ZERO_PADDED_HEX_FORMAT, (0xFFFFFF & Integer.parseInt(featureMap.get(ICON_TINT_COLOR))));
                int color = Color.parseColor(iconTintColor);
                this.miGymConfig.setHomeTileDefaultIconColor(color);
            } else {
                setHomeTileIconColor();
            }

            // The map URL wins; otherwise the plist URL is used, with null normalized to "".
            if (featureMap.containsKey(LOGO_TILE_IMAGE_URL)) {
                this.miGymConfig.setLogoTileImageURL(Utilities.getString(featureMap.get(LOGO_TILE_IMAGE_URL), LOGO_TILE_IMAGE_URL, this.miGymConfig));
            } else {
                setLogoTileImageURL();
            }

            // An absent logo tile target is stored as "".
            if (featureMap.containsKey(LOGO_TILE_TARGET)) {
                this.miGymConfig.setLogoTileTarget(Utilities.getString(featureMap.get(LOGO_TILE_TARGET), LOGO_TILE_TARGET, this.miGymConfig));
            } else {
                this.miGymConfig.setLogoTileTarget("");
            }

            // Launch screen data is written after the brand color has been saved as the toolbar
            // color.
            setupDynamicLaunchScreenData(featureMap, this.context.get());

            // Without the key, only the ARN is reset to ""; the SNS topic prefix and region keep
            // their previous values.
            if (featureMap.containsKey(AWS_MOBILE_HUB_APPLICATION_ARN_ANDROID)) {
                setupAwsConfigurationData(Utilities.getString(featureMap.get(AWS_MOBILE_HUB_APPLICATION_ARN_ANDROID), AWS_MOBILE_HUB_APPLICATION_ARN_ANDROID, this.miGymConfig), this.miGymConfig);
            } else {
                this.miGymConfig.setAwsMobileHubARNAndroid("");
            }

            // The Firebase sender ID is updated only for a non-empty value; an absent or empty
            // value keeps the current one.
            if (featureMap.containsKey(FIRE_BASE_SENDER_ID) &&
                    !Utilities.getString(featureMap.get(FIRE_BASE_SENDER_ID), FIRE_BASE_SENDER_ID, this.miGymConfig).isEmpty()) {
                this.miGymConfig.setFirebaseSenderID(Utilities.getString(featureMap.get(FIRE_BASE_SENDER_ID), FIRE_BASE_SENDER_ID, this.miGymConfig));
            }

            // Scheduling is the one flag in this pass that defaults to true when its key is
            // absent.
            if (featureMap.containsKey(SCHEDULES_ENABLED)) {
                this.miGymConfig.setLocationFeatureSchedulesEnabled(Utilities.getBoolean(featureMap.get(SCHEDULES_ENABLED), SCHEDULES_ENABLED, this.miGymConfig));
            } else {
                this.miGymConfig.setLocationFeatureSchedulesEnabled(true);
            }

            // Loyalty settings: a present but empty map value leaves the current value untouched,
            // and an absent key falls back to the plist value when that is non-null and non-empty.
            // The same rule repeats for program name, issuer name and issuer ID.
            if (featureMap.containsKey(LOYALTY_CLASS_ID)) {
                if (!Utilities.getString(featureMap.get(LOYALTY_CLASS_ID), LOYALTY_CLASS_ID, this.miGymConfig).isEmpty()) {
                    this.miGymConfig.setLoyaltyClassId(Utilities.getString(featureMap.get(LOYALTY_CLASS_ID), LOYALTY_CLASS_ID, this.miGymConfig));
                }
            } else if (this.miGymConfig.getLoyaltyClassIdFromPlist() != null && !this.miGymConfig.getLoyaltyClassIdFromPlist().isEmpty()) {
                this.miGymConfig.setLoyaltyClassId(this.miGymConfig.getLoyaltyClassIdFromPlist());
            }

            if (featureMap.containsKey(ANDROID_PAY_PROGRAM_NAME)) {
                if (!Utilities.getString(featureMap.get(ANDROID_PAY_PROGRAM_NAME), ANDROID_PAY_PROGRAM_NAME, this.miGymConfig).isEmpty()) {
                    this.miGymConfig.setLoyaltyProgramName(Utilities.getString(featureMap.get(ANDROID_PAY_PROGRAM_NAME), ANDROID_PAY_PROGRAM_NAME, this.miGymConfig));
                }
            } else if (this.miGymConfig.getLoyaltyProgramNameFromPlist() != null && !this.miGymConfig.getLoyaltyProgramNameFromPlist().isEmpty()) {
                this.miGymConfig.setLoyaltyProgramName(this.miGymConfig.getLoyaltyProgramNameFromPlist());
            }

            if (featureMap.containsKey(ANDROID_PAY_ISSUER_NAME)) {
                if (!Utilities.getString(featureMap.get(ANDROID_PAY_ISSUER_NAME), ANDROID_PAY_ISSUER_NAME, this.miGymConfig).isEmpty()) {
                    this.miGymConfig.setLoyaltyIssuerName(Utilities.getString(featureMap.get(ANDROID_PAY_ISSUER_NAME), ANDROID_PAY_ISSUER_NAME, this.miGymConfig));
                }
            } else if (this.miGymConfig.getLoyaltyIssuerNameFromPlist() != null && !this.miGymConfig.getLoyaltyIssuerNameFromPlist().isEmpty()) {
                this.miGymConfig.setLoyaltyIssuerName(this.miGymConfig.getLoyaltyIssuerNameFromPlist());
            }

            if (featureMap.containsKey(ANDROID_PAY_ISSUER_ID)) {
                if (!Utilities.getString(featureMap.get(ANDROID_PAY_ISSUER_ID), ANDROID_PAY_ISSUER_ID, this.miGymConfig).isEmpty()) {
                    this.miGymConfig.setLoyaltyIssuerId(Utilities.getString(featureMap.get(ANDROID_PAY_ISSUER_ID), ANDROID_PAY_ISSUER_ID, this.miGymConfig));
                }
            } else if (this.miGymConfig.getLoyaltyIssuerIdFromPlist() != null && !this.miGymConfig.getLoyaltyIssuerIdFromPlist().isEmpty()) {
                this.miGymConfig.setLoyaltyIssuerId(this.miGymConfig.getLoyaltyIssuerIdFromPlist());
            }

            // Android Pay stays off unless the map enables it; the plist fallbacks above do not
            // affect this flag.
            if (featureMap.containsKey(ANDROID_PAY_ENABLED)) {
                this.miGymConfig.setAndroidPayEnabled(Utilities.getBoolean(featureMap.get(ANDROID_PAY_ENABLED), ANDROID_PAY_ENABLED, this.miGymConfig));
            } else {
                this.miGymConfig.setAndroidPayEnabled(false);
            }

            // Must be stored before the two button color setups, which read it back through
            // isButtonColorOverrideDefaultStyles; present means exactly "true", absent keeps the
            // current value.
            boolean buttonColorOverrideDefaultStyles = featureMap.containsKey(BUTTON_COLOR_OVERRIDES_DEFAULT_STYLES) ?
                    featureMap.get(BUTTON_COLOR_OVERRIDES_DEFAULT_STYLES).equals("true") : this.miGymConfig.isButtonColorOverrideDefaultStyles();
            this.miGymConfig.setButtonColorOverrideDefaultStyles(buttonColorOverrideDefaultStyles);


            setupMainButtonColorSchemes(featureMap, this.miGymConfig);
            setupSecondaryButtonColorSchemes(featureMap, this.miGymConfig);

            // The remaining flags each default to false when their key is absent.
            if (featureMap.containsKey(PROMOTION_ENABLED)) {
                this.miGymConfig.setPromotionEnabled(Utilities.getBoolean(featureMap.get(PROMOTION_ENABLED), PROMOTION_ENABLED, this.miGymConfig));
            } else {
                this.miGymConfig.setPromotionEnabled(false);
            }

            if (featureMap.containsKey(BARCODE_ENABLED)) {
                this.miGymConfig.setBarcodeEnabled(Utilities.getBoolean(featureMap.get(BARCODE_ENABLED), BARCODE_ENABLED, this.miGymConfig));
            } else {
                this.miGymConfig.setBarcodeEnabled(false);
            }

            if (featureMap.containsKey(YOUTUBE_ENABLED)) {
                this.miGymConfig.setYoutubeEnabled(Utilities.getBoolean(featureMap.get(YOUTUBE_ENABLED), YOUTUBE_ENABLED, this.miGymConfig));
            } else {
                this.miGymConfig.setYoutubeEnabled(false);
            }

            if (featureMap.containsKey(TRIAL_PASS_ENABLED)) {
                this.miGymConfig.setTrialPassEnabled(Utilities.getBoolean(featureMap.get(TRIAL_PASS_ENABLED), TRIAL_PASS_ENABLED, this.miGymConfig));
            } else {
                this.miGymConfig.setTrialPassEnabled(false);
            }

            if (featureMap.containsKey(BOOK_IT_ENABLED)) {
                this.miGymConfig.setBookItEnabled(Utilities.getBoolean(featureMap.get(BOOK_IT_ENABLED), BOOK_IT_ENABLED, this.miGymConfig));
            } else {
                this.miGymConfig.setBookItEnabled(false);
            }
        }
    }

    /**
     * Startup entry point. For a non-aggregate app, it loads the plist only when the selected gym
     * has no offline features, then runs the full pass with accountOnly set to false. Aggregate
     * apps skip the plist step here. Any exception, including color parse failures, goes to
     * recordException and stops the rest of the read, leaving settings already written in place.
     */
    public void readGymConfigurationsFromPlist() {
        try {

            Repository mRepository = Injection.provideMiGymRepository(this.context.get());
            // The aggregate flag read here is the one written by selectAppSettingsFromPlist, so
            // that call decides whether this plist step can run.
            if (!Preferences.isAggregateApp(this.context.get())) {
                String gymID = Preferences.getSelectedGymIDFromPreference(this.context.get());
                Map<String, String> featureMap = mRepository.getOfflineChainFeatures(gymID);

                if (featureMap == null || featureMap.isEmpty()) {
                    XMLPropertyListConfiguration.readPlist(this.context.get());
                }
            }

            // Fetched again after a possible plist read, so the field refers to whatever
            // getInstance returns now; the full read runs only when that is non-null.
            this.miGymConfig = GymConfig.getInstance();
            if (this.miGymConfig != null) {
                readGymConfigFromPreference(false);
            }
        } catch (Exception ex) {
            recordException(ex);
        }
    }


    /**
     * Reads the plist from the given Context, not the weakly held one, then stores the plist chain
     * name as the current chain. It sets the aggregate-app flag when that name equals
     * AGGREGATE_APP exactly. Both values go to Preferences, where readGymConfigurationsFromPlist
     * later reads the aggregate flag. Exceptions are passed to recordException.
     */
    public void selectAppSettingsFromPlist(Context context) {
        try {
            XMLPropertyListConfiguration.readPlist(context);
            this.miGymConfig = GymConfig.getInstance();

            if (this.miGymConfig != null) {
                String chainName = this.miGymConfig.getChainNameFromPlist();
                Preferences.setCurrentChainName(context, chainName);
                Preferences.setIsAggregateApp(context, chainName.equals(AGGREGATE_APP));
            }
        } catch (Exception ex) {
            recordException(ex);
        }
    }
}
