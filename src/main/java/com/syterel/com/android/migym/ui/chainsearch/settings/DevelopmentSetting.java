/*
 * Lets the user pick production or QA from a single-choice list. onCreate checks the row that
 * matches the stored environment. A tap switches the environment through
 * ToggleProductionQAController, starts the chain search and closes this screen.
 */
package com.syterel.com.android.migym.ui.chainsearch.settings;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.ui.home.main.toggleproductionandqa.controller.ToggleProductionQAController;
import com.syterel.com.android.migym.ui.chainsearch.list.SearchScreenActivity;
import com.syterel.com.migym.memberme.R;

/**
 * <h1>DevelopmentSetting</h1>
 *
 * Switches the app between the production and the QA backend and returns to the chain search.
 */
public class DevelopmentSetting extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        ((TextView) findViewById(R.id.simple_list_title)).setText(R.string.title_development_settings);

        ListView listView = findViewById(R.id.simple_list_view);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The row order matters: row 0 is production and row 1 is QA. Both the preselection and
        // the tap handler depend on these indexes.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, new String[]{
                getString(R.string.development_settings_production), getString(R.string.environment_qa)}));
        // Preselects row 1 when the stored setting is QA, otherwise row 0.
        listView.setItemChecked(Preferences.isCurrentDevelopmentSettingsInQA(this) ? 1 : 0, true);
        // Any row other than 1 counts as production. Tapping the row that is already checked still
        // switches and restarts.
        listView.setOnItemClickListener((parent, view, position, id) -> switchEnvironment(position == 1));
    }

    private void switchEnvironment(boolean isQA) {
        if (isQA) {
            ToggleProductionQAController.setCurrentEnvironmentAsQA(this);
        } else {
            ToggleProductionQAController.setCurrentEnvironmentAsProduction(this);
        }
        // The chain search is started anew and this screen is finished, so Back does not return
        // here.
        startActivity(new Intent(this, SearchScreenActivity.class));
        finish();
    }
}
