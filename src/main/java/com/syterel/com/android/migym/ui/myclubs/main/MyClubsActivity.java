/*
 * Builds the "My clubs" list from one preference string that holds clubs as JSON objects separated
 * by "///". Each parsed club goes into clubs and its display text into rows at the same index, so
 * a tapped position maps straight back to its JSON. Selecting a club writes its gym id, chain id
 * and chain name to the preferences. It then opens the configuration loading screen and closes
 * this one.
 */
package com.syterel.com.android.migym.ui.myclubs.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.ui.chainsearch.list.SearchScreenActivity;
import com.syterel.com.android.migym.ui.splashscreen.config.GymConfigLoadingActivity;
import com.syterel.com.android.migym.util.app.json.JsonUtil;
import com.syterel.com.android.migym.util.serviceproviders.crashlogger.util.CrashLogHelper;
import com.syterel.com.migym.memberme.R;
import com.syterel.com.migym.memberme.databinding.ToolbarAggregateAppWithActionButtonsBinding;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>MyClubsActivity</h1>
 *
 * Lists the clubs saved by the chain search (aggregate app). Tapping one makes it the selected gym
 * and loads its configuration; the add button opens the chain search for another club.
 */
public class MyClubsActivity extends AppCompatActivity {

    /**
     * Parsed clubs in stored order, index-aligned with the displayed rows.
     */
    private final List<JSONObject> clubs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        // Hides the layout's own title; the inserted toolbar shows the title instead.
        findViewById(R.id.simple_list_title).setVisibility(View.GONE);
        // The title bar's add button opens the chain search, which adds the chosen club to the list.
        ToolbarAggregateAppWithActionButtonsBinding toolbar = ToolbarAggregateAppWithActionButtonsBinding.inflate(getLayoutInflater());
        ((ViewGroup) findViewById(R.id.simple_list_view).getParent()).addView(toolbar.getRoot(), 0);
        toolbar.title.setText(R.string.title_my_clubs);
        toolbar.addButton.setOnClickListener(v -> startActivity(new Intent(this, SearchScreenActivity.class)));

        // The clubs are JSON objects joined by "///"; an empty preference holds none.
        List<String> rows = new ArrayList<>();
        // An empty preference splits into one "" entry, which the isEmpty check skips, giving an
        // empty list.
        for (String club : Preferences.getMyClubsFromPreference(this).split("///")) {
            try {
                if (!club.isEmpty()) {
                    // A club that fails to parse is logged and skipped before it reaches either
                    // list, so clubs and rows stay aligned.
                    JSONObject jsonObject = JsonUtil.getNewJsonObject(club);
                    clubs.add(jsonObject);
                    // Row text is the name, a line break, then "city, chain name".
                    rows.add(JsonUtil.getStringFromJson(jsonObject, "name") + "\n"
                            + JsonUtil.getStringFromJson(jsonObject, "city") + ", "
                            + getString(jsonObject, "chain_name", "chainName"));
                }
            } catch (JSONException e) {
                CrashLogHelper.recordException(e);
            }
        }
        ListView listView = findViewById(R.id.simple_list_view);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // The position indexes clubs directly, which relies on that alignment.
        listView.setOnItemClickListener((parent, view, position, id) -> selectClub(clubs.get(position)));
    }

    /**
     * Saves the club as the selected gym of its chain, as the chain search does, and opens the
     * configuration loading screen.
     */
    private void selectClub(JSONObject club) {
        Preferences.setSelectedGymIDInPreference(this, getString(club, "result_id", "resultId"));
        Preferences.saveCurrentChainIDToPreference(this, getString(club, "chain_id", "chainId"));
        Preferences.setCurrentChainName(this, getString(club, "chain_name", "chainName"));
        startActivity(new Intent(this, GymConfigLoadingActivity.class));
        // Finishing keeps Back from returning to this list after a club is chosen.
        finish();
    }

    /**
     * Stored clubs use either key spelling; the snake_case key wins when it has a value.
     */
    private static String getString(JSONObject club, String key, String camelCaseKey) {
        String value = JsonUtil.getStringFromJson(club, key);
        // Example: a club with "chain_name" empty and "chainName" set reads the camelCase value.
        return value.isEmpty() ? JsonUtil.getStringFromJson(club, camelCaseKey) : value;
    }
}
