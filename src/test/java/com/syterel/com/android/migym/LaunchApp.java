/*
 * A single launch method drives the run while each helper does one job: start builds and sets up
 * an activity from an intent, print and visibleTexts report a screen, and collect walks its view
 * tree. The loop keeps three pieces of state: the current activity controller, the last text
 * snapshot, and the count of steps that snapshot stayed the same. The last two reset whenever the
 * app starts another activity.
 */
package com.syterel.com.android.migym;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app on Robolectric, as a device would: not a test (no surefire pattern matches the
 * name), run with {@code mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false}.
 * It plays the device's part only: a phone-sized screen, a connected network, the location
 * permission granted and a location fix near the seeded gyms (40.75,-73.99). It starts the app's
 * launcher activity from its launcher intent, runs the main looper until the screen settles,
 * follows each activity the app starts, and prints each screen reached with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LaunchApp {

    /** Looper time, in milliseconds, that one step of the run advances. */
    private static final long STEP_MILLIS = 100;
    /** A screen has settled when its texts stayed the same for this many steps. */
    private static final int SETTLED_STEPS = 100;
    /**
     * Hard cap on loop steps: 3000 steps of 100 ms is 300 seconds of looper time, so the run ends
     * even on a screen that never stops changing.
     */
    private static final int MAX_STEPS = 3000;

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivityManager = app.getSystemService(ConnectivityManager.class);
        // A Wi-Fi network with the internet capability is set on the active network, so code
        // reading NetworkCapabilities sees the device as online.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.getActiveNetwork(), capabilities);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locationManager = shadowOf(app.getSystemService(LocationManager.class));
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The location is only reported later, once something listens for updates, and it gets a
        // fresh time on each report.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.75);
        fix.setLongitude(-73.99);

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> screen = start(intent);
        String shown = "";
        int unchanged = 0;
        // Settling needs 100 unchanged steps, which is ten seconds of looper time, and every new
        // activity starts that count again.
        for (int step = 0; step < MAX_STEPS && unchanged < SETTLED_STEPS; step++) {
            // Runs the due main-looper tasks while moving the fake clock forward one step, so
            // delayed posts become due over successive steps.
            ShadowLooper.idleMainLooper(STEP_MILLIS, TimeUnit.MILLISECONDS);
            // A short real sleep lets work on other threads post its results to the main looper
            // before the next idle.
            Thread.sleep(20);
            // Reports only while a listener is registered; setting the time on each pass gives
            // every report a current timestamp.
            if (!locationManager.getLocationUpdateListeners().isEmpty()) {
                fix.setTime(System.currentTimeMillis());
                locationManager.simulateLocation(fix);
            }
            // Reading the next started activity consumes it, so each start is followed once.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                print(screen.get());
                // Mirrors the device order: the old screen pauses, the new one is set up, and then
                // the old one stops. The old screen is destroyed only if it is finishing, so
                // screens left on the back stack stay alive.
                ActivityController<? extends Activity> previous = screen.pause();
                screen = start(next);
                previous.stop();
                if (previous.get().isFinishing()) {
                    previous.destroy();
                }
                // The new screen must settle from scratch; continue skips taking its snapshot
                // until the next step.
                shown = "";
                unchanged = 0;
                continue;
            }
            String texts = String.join("\n", visibleTexts(screen.get()));
            // Counts consecutive equal snapshots; any change, including a dialog appearing, resets
            // the count to 0.
            unchanged = texts.equals(shown) ? unchanged + 1 : 0;
            shown = texts;
        }
        print(screen.get());
    }

    private static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, post-create, resume and visible, as a
        // real launch would.
        return Robolectric.buildActivity(activityClass, intent).setup();
    }

    private static void print(Activity activity) {
        System.out.println("=== " + activity.getClass().getSimpleName());
        for (String text : visibleTexts(activity)) {
            System.out.println("  " + text);
        }
    }

    private static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        // A dialog has its own window outside the activity's decor view, so the most recently
        // shown dialog, if still showing, is walked separately after a [dialog] marker.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.add("[dialog]");
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so returning here also skips its
        // children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView subclass counts, buttons and edit fields included; empty texts are left
        // out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
