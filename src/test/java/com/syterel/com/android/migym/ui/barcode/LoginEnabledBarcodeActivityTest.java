/*
 * Tests the member card screen against StandInBackend, with each test building a fresh StandInApp
 * and stopping it afterwards. Logged-in tests wait until the no-photo card layout is visible, then
 * read its texts and decode the barcode bitmap with ZXing to check the number it encodes. Other
 * tests cover the login placeholder, a barcode change saved through BarcodeUpdateDAO and read back
 * after the next login, and the link the wallet button opens.
 */
package com.syterel.com.android.migym.ui.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.syterel.com.android.migym.data.repository.injection.Injection;
import com.syterel.com.android.migym.ui.StandInApp;
import com.syterel.com.android.migym.ui.barcode.list.dao.BarcodeUpdateDAO;
import com.syterel.com.android.migym.ui.barcode.login.LoginEnabledBarcodeActivity;
import com.syterel.com.android.migym.ui.schedules.activities.ReservationBaseActivity;
import com.syterel.com.migym.memberme.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;

/**
 * The member card as the home tile opens it, at gym 1001 of the stand-in's chain 101.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginEnabledBarcodeActivityTest {

    private StandInApp app;

    @Before
    public void setUp() throws Exception {
        app = new StandInApp();
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    /** Opens the card and waits until it shows the member's card (the seeded member has no photo). */
    private static Activity openCard() throws InterruptedException {
        Activity card = Robolectric.buildActivity(LoginEnabledBarcodeActivity.class).setup().get();
        // The card fills in after the profile arrives, so the no-photo layout becoming visible is
        // the readiness signal. For a member with a photo, this layout would stay hidden and
        // waitFor would time out.
        StandInApp.waitFor(() -> card.findViewById(R.id.member_card_display_layout_without_user_image).getVisibility() == View.VISIBLE);
        return card;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the barcode as a scanner would, so the test checks the drawn image and not just a
     * stored string.
     */
    private static String barcode(Activity card) throws Exception {
        ImageView view = card.findViewById(R.id.member_card_barcode_view_without_user_image);
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The bitmap is copied into an ARGB pixel array, which RGBLuminanceSource takes with the
        // same width and height.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // The luminance is binarized and handed to MultiFormatReader, whose decode throws when no
        // code is found, failing the test.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void loggedInItShowsTheMembersNameAndABarcodeOfTheirNumber() throws Exception {
        app.login();
        Activity card = openCard();
        assertEquals("Alex's card", text(card, R.id.member_card_user_name_without_user_image));
        assertEquals("M-1001", text(card, R.id.member_card_user_card_name_without_user_image));
        // The printed card number and the decoded barcode must agree.
        assertEquals("M-1001", barcode(card));
        assertEquals(View.GONE, card.findViewById(R.id.placeholder_layout).getVisibility());
    }

    @Test
    public void notLoggedInItShowsTheLoginPlaceholderWhoseButtonOpensTheLogin() {
        // Without a login, the screen shows the login layout and no profile wait is needed.
        Activity card = Robolectric.buildActivity(LoginEnabledBarcodeActivity.class).setup().get();
        assertEquals(View.VISIBLE, card.findViewById(R.id.member_card_login_layout).getVisibility());
        assertEquals("Log in with your Midtown account to see your member card.", text(card, R.id.member_card_login_account));
        card.findViewById(R.id.member_card_login).performClick();
        // The login screen is started for a result with finishOnBackNavigation set true.
        ShadowActivity.IntentForResult login = shadowOf(card).getNextStartedActivityForResult();
        assertEquals(ReservationBaseActivity.class.getName(), login.intent.getComponent().getClassName());
        assertTrue(login.intent.getBooleanExtra("finishOnBackNavigation", false));
    }

    @Test
    public void aBarcodeUpdateIsReadBackInTheProfile() throws Exception {
        String authToken = app.login();
        openCard();
        Object[] reply = new Object[1];
        // The DAO gets its repository from Injection, as the app's own code paths do.
        BarcodeUpdateDAO barcodeUpdateDAO = new BarcodeUpdateDAO(app.context, Injection.provideMiGymRepository(app.context));
        // Whatever data the observer receives is stored, and any non-null reply ends the wait.
        // Success is therefore judged by the read-back below, not by the reply's content.
        barcodeUpdateDAO.addObserver((observable, data) -> reply[0] = data);
        // Asks the server to change gym 1001's barcode from M-1001 to B-777, using the token from
        // the login above.
        barcodeUpdateDAO.updateBarcodeInServer("1001", "M-1001", "B-777", authToken);
        StandInApp.waitFor(() -> reply[0] != null);

        // A new login stores no profile yet, so the card reads it from the stand-in again.
        app.login();
        Activity card = openCard();
        assertEquals("B-777", text(card, R.id.member_card_user_card_name_without_user_image));
        assertEquals("B-777", barcode(card));
    }

    @Test
    public void theWalletButtonGetsATokenFromTheStandInAndOpensTheSaveLink() throws Exception {
        app.login();
        Activity card = openCard();
        View walletButton = card.findViewById(R.id.member_card_without_user_image_android_pay_button);
        assertEquals(View.VISIBLE, walletButton.getVisibility());
        walletButton.performClick();
        // The save link opens only after the wallet token comes back from the server. The wait
        // therefore polls getNextStartedActivity and keeps the first intent found in a one-element
        // array.
        Intent[] save = new Intent[1];
        StandInApp.waitFor(() -> (save[0] = shadowOf(card).getNextStartedActivity()) != null);

        assertEquals(Intent.ACTION_VIEW, save[0].getAction());
        String link = save[0].getDataString();
        assertTrue(link, link.startsWith("https://pay.google.com/gp/v/save/"));
        // The link's last path segment splits on dots. Its second part is URL-safe Base64 decoded
        // to UTF-8 text, which must contain the quoted member number and sample_fitness_loyalty.
        String payload = new String(Base64.decode(link.substring(link.lastIndexOf('/') + 1).split("\\.")[1], Base64.URL_SAFE), StandardCharsets.UTF_8);
        assertTrue(payload, payload.contains("\"M-1001\"") && payload.contains("sample_fitness_loyalty"));
    }
}
