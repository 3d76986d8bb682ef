/*
 * Holds the whole chain and location configuration in one in-memory object that every screen reads
 * through getInstance. Config-file values are written once at start. After that, colors, branding,
 * cloud and feature settings are written over the object each time a gym's features are applied,
 * so readers see whatever the last writer set. Nothing here is persisted: the fields live only as
 * long as the process, and a field no setter has reached keeps its Java default (null, 0, false)
 * or the -1 and true defaults declared below. Only creation is synchronized, not field access.
 */
package com.syterel.com.android.migym.data.local.business;

import com.amazonaws.regions.Regions;

/**
 * The app-wide configuration of the current chain and location. XMLPropertyListConfiguration fills
 * the ...FromPlist values from the app's config file; StartUpManager fills the rest from the
 * chain features cached for the selected gym.
 */
public class GymConfig {

    /**
     * The single shared object is set once by getInstance and is never replaced or cleared, so a
     * reset means setting each field back by hand.
     */
    private static GymConfig instance;

    // Values read from the config file
    private String chainId;
    /**
     * Both the config-file load and setChainName write this field, so despite its name it holds
     * whichever chain name was set last.
     */
    private String chainNameFromPlist;
    private String backgroundColor;
    private String brandColorFromPlist;
    /**
     * Together with brandColorGreen and brandColorBlue, this is set only by setBrandColorRGB; all
     * three stay 0 until then, which reads as black.
     */
    private int brandColorRed;
    private int brandColorGreen;
    private int brandColorBlue;
    private String logoTileURLFromPlist;
    /**
     * Each loyalty ...FromPlist field has a twin without the suffix (loyaltyClassId and so on);
     * the twins are independent fields, so setting one never changes the other.
     */
    private String loyaltyClassIdFromPlist;
    private String loyaltyProgramNameFromPlist;
    private String loyaltyIssuerNameFromPlist;
    private String loyaltyIssuerIdFromPlist;
    private String productionBaseURL;
    private String qaBaseURL;

    // Colors, ARGB; -1 means unset for the theme text, secondary and tertiary colors
    private int themePrimaryColor;
    /**
     * -1 is also the int value of opaque white (0xFFFFFFFF), so a color set to white reads the
     * same as one never set.
     */
    private int themeSecondaryColor = -1;
    private int themeTertiaryColor = -1;
    private int themeTextColor = -1;
    /**
     * These flags sit beside the int colors but are set independently, so a true flag does not
     * mean the matching color field has been set.
     */
    private boolean primaryColor;
    private boolean secondaryColor;
    private boolean tertiaryColor;
    private int iconTintColor;
    private int homeTileDefaultIconColor;
    /**
     * This ARGB int starts at 0, fully transparent black, until setBrandColor runs. It is separate
     * from the hex brandColorFromPlist and from the RGB parts, and nothing here keeps them in
     * step.
     */
    private int brandColor;
    private boolean textColorOverridesDefaultStyles;
    private boolean buttonColorOverrideDefaultStyles;
    private int primaryButtonBackground;
    private int primaryButtonForeground;
    private int secondaryButtonBackground;
    private int secondaryButtonForeground;

    // Branding and URLs
    private String displayChainName;
    private String logoTileImageURL;
    private String logoTileTarget;
    private String tileLogoURL;
    private String itunesAppName;
    private String brandID;
    private String brandName;
    private String brandType;
    private String organizationID;
    private String organizationName;
    private String tellAFriendCopy;
    private String ccFeedbackEmail;
    private String privacyPolicy;
    private String barcodeType;
    private String promotionName;
    private String defaultScreen;
    private String dynamicLaunchScreenImageUrl;
    /**
     * Set only through setIsDynamicLaunchScreenEnabled; until then it is false, so the dynamic
     * launch screen reads as off.
     */
    private boolean dynamicLaunchScreenEnabled;

    // AWS, Firebase and loyalty
    private String awsMobileHubARNAndroid;
    private String awsSnsTopicPrefix;
    /**
     * Holds an AWS SDK Regions enum value rather than a string, so the region is stored already
     * resolved; null until set.
     */
    private Regions awsSnsRegion;
    private String awsCognitoIdentityPool;
    private String firebaseSenderID;
    private String loyaltyClassId;
    private String loyaltyProgramName;
    private String loyaltyIssuerName;
    private String loyaltyIssuerId;
    /**
     * Stored in the enabled sense but read only inverted, through isAndroidPayDisabled, so a
     * never-set flag (false) reads as disabled.
     */
    private boolean androidPayEnabled;

    // Feature flags
    private boolean myAccountEnabled;
    private boolean showInstructorBio;
    private boolean myScheduleEnabled;
    private boolean changeLocationEnabled;
    private boolean scheduleTabByDateEnabled;
    private boolean locationFeatureLoginEnabled;
    private boolean locationFeatureBookingEnabled;
    private boolean locationFeatureWaitListEnabled;
    private boolean locationFeatureCancellationEnabled;
    private boolean locationFeatureShowClassSlots;
    private boolean timeFilterEnabled;
    private boolean newsInfoEnabled;
    private boolean navigateToHomeTilesEnabled;
    private boolean webLinkSendToFullBrowser;
    private boolean tellAFriendEnabled;
    private boolean automaticMembershipCardEnabled;
    private boolean privacyPolicyEnabled;
    private boolean adminNotificationEnabled;
    private boolean feedbackEnabled;
    private boolean feedbackFlowEnabled;
    private boolean settingScheduleHomeEnabled;
    private boolean contactsHoursEnabled;
    /**
     * The only feature flag that starts true, so schedules stay on until
     * setLocationFeatureSchedulesEnabled(false) is called; every other flag starts false.
     */
    private boolean locationFeatureSchedulesEnabled = true;
    private boolean promotionEnabled;
    private boolean barcodeEnabled;
    private boolean youtubeEnabled;
    private boolean trialPassEnabled;
    private boolean bookItEnabled;

    // Schedule settings
    private String locationFeatureEventEndTimeStyle;
    /**
     * The schedule styles and categorization modes are kept as the raw strings received; nothing
     * here checks them against a fixed set of values.
     */
    private String classButtonStyle;
    private String scheduleActivitiesCategorization;
    private String scheduleResourcesCategorization;
    private String scheduleInstructorsCategorization;

    /**
     * The constructor is private so that getInstance is the only way to obtain the object.
     */
    private GymConfig() {
    }

    /**
     * Created on first use and never null.
     */
    public static synchronized GymConfig getInstance() {
        // The method is synchronized, so two threads making the first call at once still create
        // only one instance; every later call also takes the lock just to read.
        if (instance == null) {
            instance = new GymConfig();
        }
        return instance;
    }

    // Chain identity and config file values

    public String getChainId() {
        return chainId;
    }

    /**
     * No checks are made; null and empty ids are stored as given.
     */
    public void setChainId(String chainId) {
        this.chainId = chainId;
    }

    /**
     * The chain name, as the config file gives it or as a location screen picks it; "AggregateApp"
     * marks the aggregate build.
     */
    public String getChainNameFromPlist() {
        // Returns null until the config file or setChainName sets it.
        return chainNameFromPlist;
    }

    /**
     * Writes the same field the config-file load fills, so a call replaces that value instead of
     * keeping both.
     */
    public void setChainName(String chainName) {
        this.chainNameFromPlist = chainName;
    }

    /**
     * Theme primary color as hex digits without '#'.
     */
    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Stored as given; nothing here parses or checks the hex text, so a bad value only shows up
     * where it is parsed.
     */
    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Brand color as hex digits without '#'.
     */
    public String getBrandColorFromPlist() {
        return brandColorFromPlist;
    }

    public void setBrandColorFromPlist(String brandColorFromPlist) {
        this.brandColorFromPlist = brandColorFromPlist;
    }

    public int getBrandColorRed() {
        return brandColorRed;
    }

    public int getBrandColorGreen() {
        return brandColorGreen;
    }

    public int getBrandColorBlue() {
        return brandColorBlue;
    }

    /**
     * Brand color components 0-255, used when there is no brand hex value.
     */
    public void setBrandColorRGB(int red, int green, int blue) {
        // The three parts are stored as given with no range check, so values outside 0-255 are
        // kept, and they are not combined into brandColor here; for example (255, 128, 0) stays
        // three separate ints.
        this.brandColorRed = red;
        this.brandColorGreen = green;
        this.brandColorBlue = blue;
    }

    public String getLogoTileURLFromPlist() {
        return logoTileURLFromPlist;
    }

    public void setLogoTileURLFromPlist(String logoTileURLFromPlist) {
        this.logoTileURLFromPlist = logoTileURLFromPlist;
    }

    public String getLoyaltyClassIdFromPlist() {
        return loyaltyClassIdFromPlist;
    }

    public void setLoyaltyClassIdFromPlist(String loyaltyClassIdFromPlist) {
        this.loyaltyClassIdFromPlist = loyaltyClassIdFromPlist;
    }

    public String getLoyaltyProgramNameFromPlist() {
        return loyaltyProgramNameFromPlist;
    }

    public void setLoyaltyProgramNameFromPlist(String loyaltyProgramNameFromPlist) {
        this.loyaltyProgramNameFromPlist = loyaltyProgramNameFromPlist;
    }

    public String getLoyaltyIssuerNameFromPlist() {
        return loyaltyIssuerNameFromPlist;
    }

    public void setLoyaltyIssuerNameFromPlist(String loyaltyIssuerNameFromPlist) {
        this.loyaltyIssuerNameFromPlist = loyaltyIssuerNameFromPlist;
    }

    public String getLoyaltyIssuerIdFromPlist() {
        return loyaltyIssuerIdFromPlist;
    }

    public void setLoyaltyIssuerIdFromPlist(String loyaltyIssuerIdFromPlist) {
        this.loyaltyIssuerIdFromPlist = loyaltyIssuerIdFromPlist;
    }

    /**
     * Base URL of the backend for production, from the config file.
     */
    public String getProductionBaseURL() {
        return productionBaseURL;
    }

    /**
     * Both base URLs are kept side by side; which one is used is decided outside this class.
     */
    public void setProductionBaseURL(String productionBaseURL) {
        this.productionBaseURL = productionBaseURL;
    }

    /**
     * Base URL of the backend for QA, from the config file.
     */
    public String getQABaseURL() {
        return qaBaseURL;
    }

    /**
     * Changing it after start only reaches code that reads the getter again; a URL string copied
     * out earlier stays as it was.
     */
    public void setQABaseURL(String qaBaseURL) {
        this.qaBaseURL = qaBaseURL;
    }

    public String getDisplayChainName() {
        return displayChainName;
    }

    /**
     * A separate field from chainNameFromPlist; setting one never changes the other.
     */
    public void setDisplayChainName(String displayChainName) {
        this.displayChainName = displayChainName;
    }

    // Colors

    public int getThemePrimaryColor() {
        return themePrimaryColor;
    }

    /**
     * ARGB int; the string backgroundColor holds the same primary color as hex text, and nothing
     * here keeps the two in step.
     */
    public void setThemePrimaryColor(int themePrimaryColor) {
        this.themePrimaryColor = themePrimaryColor;
    }

    /**
     * Reports only the boolean flag, not whether themePrimaryColor has been set.
     */
    public boolean isPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(boolean primaryColor) {
        this.primaryColor = primaryColor;
    }

    public int getThemeSecondaryColor() {
        return themeSecondaryColor;
    }

    /**
     * Passing -1 marks the secondary color as unset again.
     */
    public void setThemeSecondaryColor(int themeSecondaryColor) {
        this.themeSecondaryColor = themeSecondaryColor;
    }

    public void setSecondaryColor(boolean secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    /**
     * Returns -1 until a tertiary color is set, so check for -1 before using the value as a color.
     */
    public int getThemeTertiaryColor() {
        return themeTertiaryColor;
    }

    public void setThemeTertiaryColor(int themeTertiaryColor) {
        this.themeTertiaryColor = themeTertiaryColor;
    }

    public void setTertiaryColor(boolean tertiaryColor) {
        this.tertiaryColor = tertiaryColor;
    }

    /**
     * Returns -1 until a text color is set; the note on themeSecondaryColor about white applies
     * here too.
     */
    public int getThemeTextColor() {
        return themeTextColor;
    }

    public void setThemeTextColor(int themeTextColor) {
        this.themeTextColor = themeTextColor;
    }

    public void setIconTintColor(int iconTintColor) {
        this.iconTintColor = iconTintColor;
    }

    public void setHomeTileDefaultIconColor(int homeTileDefaultIconColor) {
        this.homeTileDefaultIconColor = homeTileDefaultIconColor;
    }

    public int getBrandColor() {
        return brandColor;
    }

    /**
     * Overwrites only the int brand color; brandColorFromPlist and the RGB parts keep their
     * earlier values.
     */
    public void setBrandColor(int brandColor) {
        this.brandColor = brandColor;
    }

    public boolean isTextColorOverridesDefaultStyles() {
        return textColorOverridesDefaultStyles;
    }

    public void setTextColorOverridesDefaultStyles(boolean textColorOverridesDefaultStyles) {
        this.textColorOverridesDefaultStyles = textColorOverridesDefaultStyles;
    }

    public boolean isButtonColorOverrideDefaultStyles() {
        return buttonColorOverrideDefaultStyles;
    }

    public void setButtonColorOverrideDefaultStyles(boolean buttonColorOverrideDefaultStyles) {
        this.buttonColorOverrideDefaultStyles = buttonColorOverrideDefaultStyles;
    }

    public void setPrimaryButtonBackground(int primaryButtonBackground) {
        this.primaryButtonBackground = primaryButtonBackground;
    }

    public void setPrimaryButtonForeground(int primaryButtonForeground) {
        this.primaryButtonForeground = primaryButtonForeground;
    }

    /**
     * This is 0, transparent black, until setSecondaryButtonBackground runs; the button colors
     * have no unset marker like the theme colors' -1.
     */
    public int getSecondaryButtonBackground() {
        return secondaryButtonBackground;
    }

    public void setSecondaryButtonBackground(int secondaryButtonBackground) {
        this.secondaryButtonBackground = secondaryButtonBackground;
    }

    public int getSecondaryButtonForeground() {
        return secondaryButtonForeground;
    }

    public void setSecondaryButtonForeground(int secondaryButtonForeground) {
        this.secondaryButtonForeground = secondaryButtonForeground;
    }

    // Branding and URLs

    public String getLogoTileImageURL() {
        return logoTileImageURL;
    }

    /**
     * Kept apart from logoTileURLFromPlist and tileLogoURL; each setter writes only its own field.
     */
    public void setLogoTileImageURL(String logoTileImageURL) {
        this.logoTileImageURL = logoTileImageURL;
    }

    public void setLogoTileTarget(String logoTileTarget) {
        this.logoTileTarget = logoTileTarget;
    }

    public void setTileLogoURL(String tileLogoURL) {
        this.tileLogoURL = tileLogoURL;
    }

    public void setItunesAppName(String itunesAppName) {
        this.itunesAppName = itunesAppName;
    }

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }

    public String getBrandName() {
        return brandName;
    }

    /**
     * Setting the brand name leaves chainNameFromPlist and displayChainName as they were.
     */
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType;
    }

    public void setOrganizationID(String organizationID) {
        this.organizationID = organizationID;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setTellAFriendCopy(String tellAFriendCopy) {
        this.tellAFriendCopy = tellAFriendCopy;
    }

    public void setCcFeedbackEmail(String ccFeedbackEmail) {
        this.ccFeedbackEmail = ccFeedbackEmail;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public String getBarcodeType() {
        return barcodeType;
    }

    /**
     * Stored as the raw string; nothing here maps it to a barcode format.
     */
    public void setBarcodeType(String barcodeType) {
        this.barcodeType = barcodeType;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getDefaultScreen() {
        return defaultScreen;
    }

    /**
     * Stored as received; nothing here checks it against the app's screens.
     */
    public void setDefaultScreen(String defaultScreen) {
        this.defaultScreen = defaultScreen;
    }

    public String getDynamicLaunchScreenImageUrl() {
        return dynamicLaunchScreenImageUrl;
    }

    /**
     * Preferences has its own saved launch-screen URL and flag, and setting this field does not
     * write them.
     */
    public void setDynamicLaunchScreenImageUrl(String dynamicLaunchScreenImageUrl) {
        this.dynamicLaunchScreenImageUrl = dynamicLaunchScreenImageUrl;
    }

    public boolean isDynamicLaunchScreenEnabled() {
        return dynamicLaunchScreenEnabled;
    }

    /**
     * Named setIs..., unlike its getter isDynamicLaunchScreenEnabled, but both use the same field.
     */
    public void setIsDynamicLaunchScreenEnabled(boolean dynamicLaunchScreenEnabled) {
        this.dynamicLaunchScreenEnabled = dynamicLaunchScreenEnabled;
    }

    // AWS, Firebase and loyalty

    public void setAwsMobileHubARNAndroid(String awsMobileHubARNAndroid) {
        this.awsMobileHubARNAndroid = awsMobileHubARNAndroid;
    }

    /**
     * The prefix is stored as given; no topic name is built from it here.
     */
    public void setAwsSnsTopicPrefix(String awsSnsTopicPrefix) {
        this.awsSnsTopicPrefix = awsSnsTopicPrefix;
    }

    /**
     * null is stored as given and clears any region set earlier.
     */
    public void setAwsSnsRegion(Regions awsSnsRegion) {
        this.awsSnsRegion = awsSnsRegion;
    }

    /**
     * Stored as given; no AWS client is created or reconfigured when it changes.
     */
    public void setAwsCognitoIdentityPool(String awsCognitoIdentityPool) {
        this.awsCognitoIdentityPool = awsCognitoIdentityPool;
    }

    public void setFirebaseSenderID(String firebaseSenderID) {
        this.firebaseSenderID = firebaseSenderID;
    }

    /**
     * Fills loyaltyClassId, not loyaltyClassIdFromPlist, so the config-file value survives this
     * call.
     */
    public void setLoyaltyClassId(String loyaltyClassId) {
        this.loyaltyClassId = loyaltyClassId;
    }

    public void setLoyaltyProgramName(String loyaltyProgramName) {
        this.loyaltyProgramName = loyaltyProgramName;
    }

    public void setLoyaltyIssuerName(String loyaltyIssuerName) {
        this.loyaltyIssuerName = loyaltyIssuerName;
    }

    public void setLoyaltyIssuerId(String loyaltyIssuerId) {
        this.loyaltyIssuerId = loyaltyIssuerId;
    }

    /**
     * Negates the stored flag, so this returns true until setAndroidPayEnabled(true) is called.
     */
    public boolean isAndroidPayDisabled() {
        return !androidPayEnabled;
    }

    /**
     * Callers pass the enabled sense here but read the disabled sense back from
     * isAndroidPayDisabled.
     */
    public void setAndroidPayEnabled(boolean androidPayEnabled) {
        this.androidPayEnabled = androidPayEnabled;
    }

    // Feature flags

    public void setMyAccountEnabled(boolean myAccountEnabled) {
        this.myAccountEnabled = myAccountEnabled;
    }

    public void setShowInstructorBio(boolean showInstructorBio) {
        this.showInstructorBio = showInstructorBio;
    }

    public void setMyScheduleEnabled(boolean myScheduleEnabled) {
        this.myScheduleEnabled = myScheduleEnabled;
    }

    public void setChangeLocationEnabled(boolean changeLocationEnabled) {
        this.changeLocationEnabled = changeLocationEnabled;
    }

    public void setScheduleTabByDateEnabled(boolean scheduleTabByDateEnabled) {
        this.scheduleTabByDateEnabled = scheduleTabByDateEnabled;
    }

    /**
     * A plain read with no lock; because the field is not volatile, a value written on another
     * thread may not be seen at once.
     */
    public boolean isLocationFeatureLoginEnabled() {
        return locationFeatureLoginEnabled;
    }

    public void setLocationFeatureLoginEnabled(boolean locationFeatureLoginEnabled) {
        this.locationFeatureLoginEnabled = locationFeatureLoginEnabled;
    }

    public void setLocationFeatureBookingEnabled(boolean locationFeatureBookingEnabled) {
        this.locationFeatureBookingEnabled = locationFeatureBookingEnabled;
    }

    public void setLocationFeatureWaitListEnabled(boolean locationFeatureWaitListEnabled) {
        this.locationFeatureWaitListEnabled = locationFeatureWaitListEnabled;
    }

    public void setLocationFeatureCancellationEnabled(boolean locationFeatureCancellationEnabled) {
        this.locationFeatureCancellationEnabled = locationFeatureCancellationEnabled;
    }

    public boolean isLocationFeatureShowClassSlots() {
        return locationFeatureShowClassSlots;
    }

    public void setLocationFeatureShowClassSlots(boolean locationFeatureShowClassSlots) {
        this.locationFeatureShowClassSlots = locationFeatureShowClassSlots;
    }

    public void setTimeFilterEnabled(boolean timeFilterEnabled) {
        this.timeFilterEnabled = timeFilterEnabled;
    }

    public void setNewsInfoEnabled(boolean newsInfoEnabled) {
        this.newsInfoEnabled = newsInfoEnabled;
    }

    public void setNavigateToHomeTilesEnabled(boolean navigateToHomeTilesEnabled) {
        this.navigateToHomeTilesEnabled = navigateToHomeTilesEnabled;
    }

    public void setWebLinkSendToFullBrowser(boolean webLinkSendToFullBrowser) {
        this.webLinkSendToFullBrowser = webLinkSendToFullBrowser;
    }

    public void setTellAFriendEnabled(boolean tellAFriendEnabled) {
        this.tellAFriendEnabled = tellAFriendEnabled;
    }

    public void setAutomaticMembershipCardEnabled(boolean automaticMembershipCardEnabled) {
        this.automaticMembershipCardEnabled = automaticMembershipCardEnabled;
    }

    public void setPrivacyPolicyEnabled(boolean privacyPolicyEnabled) {
        this.privacyPolicyEnabled = privacyPolicyEnabled;
    }

    public void setAdminNotificationEnabled(boolean adminNotificationEnabled) {
        this.adminNotificationEnabled = adminNotificationEnabled;
    }

    public void setFeedbackEnabled(boolean feedbackEnabled) {
        this.feedbackEnabled = feedbackEnabled;
    }

    public boolean isFeedbackFlowEnabled() {
        return feedbackFlowEnabled;
    }

    /**
     * Separate from feedbackEnabled; the two flags are set and read independently.
     */
    public void setFeedbackFlowEnabled(boolean feedbackFlowEnabled) {
        this.feedbackFlowEnabled = feedbackFlowEnabled;
    }

    public void setSettingScheduleHomeEnabled(boolean settingScheduleHomeEnabled) {
        this.settingScheduleHomeEnabled = settingScheduleHomeEnabled;
    }

    public void setContactsHoursEnabled(boolean contactsHoursEnabled) {
        this.contactsHoursEnabled = contactsHoursEnabled;
    }

    /**
     * Passing false moves this flag off its true default.
     */
    public void setLocationFeatureSchedulesEnabled(boolean locationFeatureSchedulesEnabled) {
        this.locationFeatureSchedulesEnabled = locationFeatureSchedulesEnabled;
    }

    public void setPromotionEnabled(boolean promotionEnabled) {
        this.promotionEnabled = promotionEnabled;
    }

    public void setBarcodeEnabled(boolean barcodeEnabled) {
        this.barcodeEnabled = barcodeEnabled;
    }

    public void setYoutubeEnabled(boolean youtubeEnabled) {
        this.youtubeEnabled = youtubeEnabled;
    }

    public void setTrialPassEnabled(boolean trialPassEnabled) {
        this.trialPassEnabled = trialPassEnabled;
    }

    public void setBookItEnabled(boolean bookItEnabled) {
        this.bookItEnabled = bookItEnabled;
    }

    // Schedule settings

    public void setLocationFeatureEventEndTimeStyle(String locationFeatureEventEndTimeStyle) {
        this.locationFeatureEventEndTimeStyle = locationFeatureEventEndTimeStyle;
    }

    public void setClassButtonStyle(String classButtonStyle) {
        this.classButtonStyle = classButtonStyle;
    }

    public void setScheduleActivitiesCategorization(String scheduleActivitiesCategorization) {
        this.scheduleActivitiesCategorization = scheduleActivitiesCategorization;
    }

    public void setScheduleResourcesCategorization(String scheduleResourcesCategorization) {
        this.scheduleResourcesCategorization = scheduleResourcesCategorization;
    }

    public void setScheduleInstructorsCategorization(String scheduleInstructorsCategorization) {
        this.scheduleInstructorsCategorization = scheduleInstructorsCategorization;
    }
}
