/*
 * Puts the app into its starting state for UI tests and holds the waiting helpers they share. The
 * constructor starts StandInBackend, points GymConfig's base URL at it, marks the network online
 * and stores chain 101 and gym 1001 as selected. It then fetches chain features and chain gyms one
 * after the other, each time waiting for the service's completion broadcast. Callers must call
 * stop() afterwards to shut the server and close the database.
 */
package com.syterel.com.android.migym.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syterel.com.android.migym.data.local.business.GymConfig;
import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.local.room.MiGymDatabaseTest;
import com.syterel.com.android.migym.ui.schedules.service.LoginService;
import com.syterel.com.android.migym.ui.splashscreen.main.service.ChainFeatureService;
import com.syterel.com.android.migym.ui.splashscreen.main.service.ChainGymsService;
import com.syterel.com.android.migym.util.app.other.AuthTokenHelper;
import com.syterel.com.android.migym.util.app.other.BroadcastHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import standin.backend.StandInBackend;

/**
 * The app as the start leaves it: online, talking to the stand-in started in-process, with chain
 * 101's features and gyms stored and gym 1001 selected.
 */
public final class StandInApp {

    public final Application context = RuntimeEnvironment.getApplication();
    private final StandInBackend backend;

    public StandInApp() throws Exception {
        // The port is read back from the backend instead of being fixed, so the base URL always
        // matches where the server listens.
        backend = StandInBackend.start(0);
        GymConfig.getInstance().setProductionBaseURL("http://127.0.0.1:" + backend.getPort() + "/");
        online(context);
        // The chain and gym ids are stored before the service calls, so those calls run with chain
        // 101 and gym 1001 selected.
        Preferences.saveCurrentChainIDToPreference(context, "101");
        Preferences.setSelectedGymIDInPreference(context, "1001");
        // Features come first and gyms second, each awaited in full, so the stored data is
        // complete when the constructor returns.
        afterBroadcast(context, ChainFeatureService.ACTION_COMPLETED, () -> new ChainFeatureService(context).getChainFeatureFromApi());
        afterBroadcast(context, ChainGymsService.ACTION_COMPLETED, () -> new ChainGymsService(context, new ArrayList<>()).getChainGymFromApi());
    }

    public void stop() throws Exception {
        backend.stop();
        MiGymDatabaseTest.closeDatabase();
    }

    /** Logs the seeded member in at gym 1001 and returns the auth token. */
    public String login() throws Exception {
        LoginService loginService = new LoginService(context);
        // A one-element array lets the observer lambda set a flag, because locals captured by a
        // lambda must be effectively final.
        boolean[] done = new boolean[1];
        loginService.addObserver((observable, data) -> done[0] = true);
        loginService.authenticateUser("member@example.com", "1234", "1001", false);
        waitFor(() -> done[0]);
        // The token is read only after the observer has fired, from AuthTokenHelper for gym 1001.
        return AuthTokenHelper.getAuthToken(context, "1001");
    }

    /** Gives Robolectric's active network the internet, as a connected device has. */
    public static void online(Context context) {
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
        // A new capabilities object starts empty, so INTERNET is added before it is attached to
        // the active network and connectivity checks report online.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.getActiveNetwork(), capabilities);
    }

    /** Runs the main looper until the condition holds, as the app's main thread would. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked first, so a condition that already holds costs nothing. The
        // loop then runs up to 2000 rounds of 10 ms looper time plus a 5 ms real sleep, which lets
        // server and worker threads progress while the idle runs what they posted to the main
        // thread. After about ten seconds of sleeping, the assert fails with "timed out".
        boolean holds = condition.getAsBoolean();
        for (int i = 0; i < 2000 && !holds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
            holds = condition.getAsBoolean();
        }
        assertTrue("timed out", holds);
    }

    /** Makes the call and waits for the local broadcast that tells it has finished. */
    public static void afterBroadcast(Context context, String action, Runnable call) throws InterruptedException {
        boolean[] received = new boolean[1];
        // The receiver is registered before the call runs, so a broadcast sent during the call is
        // not missed.
        BroadcastHelper.registerLocalBroadcastReceiver(context, new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                received[0] = true;
            }
        }, new IntentFilter(action));
        call.run();
        waitFor(() -> received[0]);
    }

    /** The row the list shows at the position, bound even where the screen leaves it no room. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int position) {
        // The raw cast lets createViewHolder and bindViewHolder be called with a plain ViewHolder
        // type.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // Creating and binding a holder directly yields the row's view even for positions the
        // RecyclerView never laid out. The view is not attached to the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
