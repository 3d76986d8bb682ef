/*
 * Tests the chain search screen against StandInBackend without the chain data StandInApp stores.
 * Setup starts the server, points the base URL at it, marks the network online and opens the
 * search screen. A search is submitted by setting the field's text and firing the IME search
 * action. Results are read from the RecyclerView's rows, or from the texts of every shown dialog
 * when the server rejects the query.
 */
package com.syterel.com.android.migym.ui.chainsearch.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syterel.com.android.migym.data.local.business.GymConfig;
import com.syterel.com.android.migym.ui.StandInApp;
import com.syterel.com.android.migym.ui.myclubs.main.MyClubsActivity;
import com.syterel.com.migym.memberme.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.StandInBackend;

/**
 * The chain search, where the aggregate app starts, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenActivityTest {

    private StandInBackend backend;
    private SearchScreenActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = StandInBackend.start(0);
        GymConfig.getInstance().setProductionBaseURL("http://127.0.0.1:" + backend.getPort() + "/");
        StandInApp.online(RuntimeEnvironment.getApplication());
        // The screen is opened only after the base URL and network are set, so any request it
        // makes goes to the server just started.
        activity = Robolectric.buildActivity(SearchScreenActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void searchListsTheMatchingGymsOfEveryChain() throws Exception {
        // "er" is in "Upper West Side" (Sample_Fitness) and in both "Other Gyms" names (Other_Gyms).
        search("er");
        RecyclerView list = activity.findViewById(R.id.chain_search_recycler_view);
        // Results arrive asynchronously, so the adapter count is polled until it reaches the three
        // expected matches.
        StandInApp.waitFor(() -> list.getAdapter().getItemCount() == 3);

        // The map above the list leaves room for only some rows, so each row is bound here.
        StringBuilder rows = new StringBuilder();
        for (int position = 0; position < 3; position++) {
            // All rows' texts go into one string, so the checks below prove that each string
            // appears somewhere, not which row shows it or in what order.
            rows.append(texts(StandInApp.row(list, position)));
        }
        for (String expected : new String[]{"Sample Fitness Upper West Side", "Other Gyms Jersey City", "Other Gyms Brooklyn", "Sample_Fitness", "Other_Gyms"}) {
            assertTrue(rows.toString(), rows.toString().contains(expected));
        }
    }

    @Test
    public void tooShortSearchTextShowsTheServersMessage() throws Exception {
        search("a");
        StandInApp.waitFor(() -> dialogTexts().contains("Enter at least two characters to search."));
        // Zero laid-out children means no result rows were shown for the rejected query.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.chain_search_recycler_view)).getChildCount());
    }

    @Test
    public void myClubsAddButtonOpensTheChainSearch() {
        MyClubsActivity myClubs = Robolectric.buildActivity(MyClubsActivity.class).setup().get();
        // On a freshly opened My Clubs screen the edit button is hidden; only the add button's
        // effect is tested.
        assertEquals(View.GONE, myClubs.findViewById(R.id.edit_button).getVisibility());
        myClubs.findViewById(R.id.add_button).performClick();
        assertEquals(SearchScreenActivity.class.getName(), shadowOf(myClubs).getNextStartedActivity().getComponent().getClassName());
    }

    private static String dialogTexts() {
        StringBuilder texts = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing count, so text from a dismissed dialog cannot end the
            // wait.
            if (dialog.isShowing()) {
                texts.append(texts(dialog.getWindow().getDecorView()));
            }
        }
        return texts.toString();
    }

    private void search(String text) {
        EditText searchField = activity.findViewById(R.id.chain_search_screen_locations_search);
        searchField.setText(text);
        // Runs the field's editor action as the keyboard's search key would, without needing a
        // real keyboard.
        searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }


    /**
     * Collects, depth first, the text of every TextView under the view, one per line.
     */
    private static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
