/*
 * Runs StartUpManager against chain features stored in MiGymDatabase and checks what it leaves in
 * the GymConfig singleton and in Preferences. setUp clears GymConfig's static instance and selects
 * gym 7, so features saved for gym 7 are read and those saved for gym 8 are not. The tests cover
 * readGymConfigurationsFromPlist with and without features and for an aggregate app,
 * readGymConfigFromPreference with both argument values, and selectAppSettingsFromPlist.
 */
package com.syterel.com.android.migym.util.app.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;

import com.syterel.com.android.migym.data.local.business.GymConfig;
import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.local.room.MiGymDatabase;
import com.syterel.com.android.migym.data.local.room.MiGymDatabaseTest;
import com.syterel.com.android.migym.data.local.room.entity.ChainFeature;
import com.syterel.com.android.migym.util.app.ChainHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartUpManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Clearing the static field makes each test's GymConfig.getInstance build a new object, so
        // no value carries over from an earlier test.
        Field instance = GymConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Gym 7 is the selected gym, whose features every read below uses.
        Preferences.setSelectedGymIDInPreference(context, "7");
    }

    @After
    public void tearDown() throws Exception {
        MiGymDatabaseTest.closeDatabase();
    }

    /**
     * Takes names and values in alternating pairs; an odd number of arguments throws
     * ArrayIndexOutOfBoundsException on the last name.
     */
    private void saveFeatures(String gymId, String... namesAndValues) {
        List<ChainFeature> features = new ArrayList<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            ChainFeature feature = new ChainFeature();
            feature.setFeatureName(namesAndValues[i]);
            feature.setFeatureValue(namesAndValues[i + 1]);
            feature.setGymId(gymId);
            features.add(feature);
        }
        // All rows are saved in one call, each tagged with the given gym id.
        MiGymDatabase.getInstance(context).chainFeatureDao().saveChainFeatureData(features);
    }

    @Test
    public void theSelectedGymsFeaturesFillGymConfigAndThePlistIsNotRead() {
        saveFeatures("7", "brand_color", "16711680", "chain_name", "Downtown Fitness",
                "default_screen", " schedules ", "android_pay_enabled", "true", "feedback_flow_enabled", "1",
                "brand", "{\"id\":\"b1\",\"title\":\"Brand One\",\"type\":\"gym\"}",
                "button_color_overrides_default_styles", "true", "secondary_button_background_color", "255",
                "logo_tile_image_url", "logo.png", "barcode_type", "CODE_128");
        // The chain name saved for gym 8 must not show up, because only the selected gym's
        // features count.
        saveFeatures("8", "chain_name", "Other gym");

        new StartUpManager(context).readGymConfigurationsFromPlist();

        GymConfig gymConfig = GymConfig.getInstance();
        // The plist chain name stays null, which shows the plist was not read while features
        // exist.
        assertNull(gymConfig.getChainNameFromPlist());
        // 16711680 is 0xFF0000 and 255 is 0x0000FF. The assertions expect Color.RED and
        // Color.BLUE, which are the same colours with full alpha, and the brand colour is also
        // copied to the launch toolbar preference.
        assertEquals(Color.RED, gymConfig.getBrandColor());
        assertEquals(Color.RED, Preferences.getDynamicLaunchScreenToolbarColor(context));
        assertEquals("Downtown Fitness", gymConfig.getDisplayChainName());
        // The default screen value is trimmed of its surrounding spaces.
        assertEquals("schedules", gymConfig.getDefaultScreen());
        assertFalse(gymConfig.isAndroidPayDisabled());
        // A value of 1 also counts as true for feedback_flow_enabled.
        assertTrue(gymConfig.isFeedbackFlowEnabled());
        // The brand name is the title field of the brand JSON.
        assertEquals("Brand One", gymConfig.getBrandName());
        // The secondary background of 255 applies because button_color_overrides_default_styles is
        // true.
        assertEquals(Color.BLUE, gymConfig.getSecondaryButtonBackground());
        assertEquals("logo.png", gymConfig.getLogoTileImageURL());
        assertEquals("CODE_128", gymConfig.getBarcodeType());
    }

    @Test
    public void withoutFeaturesThePlistAndTheDefaultsApply() {
        // With no features saved, the values come from the plist and the built-in defaults.
        new StartUpManager(context).readGymConfigurationsFromPlist();

        GymConfig gymConfig = GymConfig.getInstance();
        // The defaults include these: chain 101 and a parsed brand colour from the plist, a dark
        // grey theme that is also stored as the splash background, white text, empty strings for
        // the name, logo URL and brand, Home as the default screen, Android Pay disabled and the
        // feedback flow off.
        assertEquals("101", gymConfig.getChainId());
        assertEquals(Color.parseColor("#1E88E5"), gymConfig.getBrandColor());
        assertEquals(Color.rgb(48, 48, 48), gymConfig.getThemePrimaryColor());
        assertEquals(Color.rgb(48, 48, 48), Preferences.getSplashScreenDynamicBackgroundColor(context));
        assertEquals(Color.WHITE, gymConfig.getThemeTextColor());
        assertEquals(Color.rgb(81, 81, 81), gymConfig.getSecondaryButtonBackground());
        assertEquals(Color.WHITE, gymConfig.getSecondaryButtonForeground());
        assertEquals("", gymConfig.getDisplayChainName());
        assertEquals("Home", gymConfig.getDefaultScreen());
        assertEquals("", gymConfig.getLogoTileImageURL());
        assertEquals("", gymConfig.getBrandName());
        assertTrue(gymConfig.isAndroidPayDisabled());
        assertFalse(gymConfig.isFeedbackFlowEnabled());
    }

    @Test
    public void anAggregateAppDoesNotReadThePlist() {
        Preferences.setIsAggregateApp(context, true);

        new StartUpManager(context).readGymConfigurationsFromPlist();

        // An aggregate app gets no chain id from the plist, but still gets Home as the default
        // screen.
        assertNull(GymConfig.getInstance().getChainId());
        assertEquals("Home", GymConfig.getInstance().getDefaultScreen());
    }

    @Test
    public void aBrandThatIsNotJsonLeavesTheBrandEmpty() {
        // The brand is plain text rather than JSON, and the override flag is written in upper
        // case.
        saveFeatures("7", "brand", "Brand One", "text_color_overrides_default_styles", "TRUE",
                "theme_text_color", "255");

        new StartUpManager(context).readGymConfigFromPreference(false);

        GymConfig gymConfig = GymConfig.getInstance();
        // The brand name stays empty and the upper-case TRUE does not set the override flag. The
        // theme text colour still becomes blue from 255.
        assertEquals("", gymConfig.getBrandName());
        assertFalse(gymConfig.isTextColorOverridesDefaultStyles());
        assertEquals(Color.BLUE, gymConfig.getThemeTextColor());
    }

    @Test
    public void accountOnlyRefreshesTheLocationFlagsFromTheSelectedGym() {
        saveFeatures("7", "login_enabled", "true");
        StartUpManager startUpManager = new StartUpManager(context);

        // With true, only the location flags are refreshed: login is read from gym 7, while the
        // default screen stays null because the rest of the config is not filled.
        startUpManager.readGymConfigFromPreference(true);
        assertTrue(GymConfig.getInstance().isLocationFeatureLoginEnabled());
        assertNull(GymConfig.getInstance().getDefaultScreen());

        Preferences.setSelectedGymIDInPreference(context, "8");
        // Gym 8 has no login_enabled feature, so the same call now turns the flag off.
        startUpManager.readGymConfigFromPreference(true);
        assertFalse(GymConfig.getInstance().isLocationFeatureLoginEnabled());
    }

    @Test
    public void thePlistFillsGymConfigAndNamesTheChain() {
        // Reads the plist directly, with no features involved.
        new StartUpManager(context).selectAppSettingsFromPlist(context);

        GymConfig gymConfig = GymConfig.getInstance();
        assertEquals("101", gymConfig.getChainId());
        assertEquals("Sample_Fitness", gymConfig.getChainNameFromPlist());
        assertEquals("303030", gymConfig.getBackgroundColor());
        assertEquals("1E88E5", gymConfig.getBrandColorFromPlist());
        // 136 is 0x88, the middle pair of 1E88E5, so the green channel is split out of the plist's
        // brand colour.
        assertEquals(136, gymConfig.getBrandColorGreen());
        assertEquals("1001", gymConfig.getLoyaltyIssuerIdFromPlist());
        // The production and QA base URLs come out equal.
        assertEquals("http://127.0.0.1:8089/", gymConfig.getProductionBaseURL());
        assertEquals("http://127.0.0.1:8089/", gymConfig.getQABaseURL());
        // ChainHelper reports the plist chain name as the current chain, and the plist leaves the
        // aggregate flag false.
        assertEquals("Sample_Fitness", ChainHelper.getCurrentChainName(context));
        assertFalse(Preferences.isAggregateApp(context));
    }
}
