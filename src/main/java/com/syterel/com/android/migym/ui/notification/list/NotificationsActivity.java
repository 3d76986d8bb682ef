/*
 * Builds a one-screen list of the selected gym's notifications as the local database holds them;
 * nothing is fetched from the network here. onCreate reads the rows once through the repository,
 * turns each into one string, and hands the strings to a plain ArrayAdapter on the shared
 * simple-list layout.
 */
package com.syterel.com.android.migym.ui.notification.list;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.local.room.entity.Notification;
import com.syterel.com.android.migym.data.repository.injection.Injection;
import com.syterel.com.migym.memberme.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>NotificationsActivity</h1>
 *
 * Lists the stored notifications of the selected gym, newest first, each with its date.
 */
public class NotificationsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        ((TextView) findViewById(R.id.simple_list_title)).setText(R.string.title_notifications);

        List<String> rows = new ArrayList<>();
        // The gym id is read from the preference once, at creation, so a gym switched while this
        // screen stays open shows only after it is recreated.
        for (Notification notification : Injection.provideMiGymRepository(this).getAllNotificationsFromDb(Preferences.getSelectedGymIDFromPreference(this))) {
            // Message and send date are joined by a newline, so each simple_list_item_1 row shows
            // them on two lines.
            rows.add(notification.getMessage() + "\n" + notification.getSendDate());
        }
        ListView listView = findViewById(R.id.simple_list_view);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // The adapter is set even on an empty list, so only the separate empty text tells the
        // member there is nothing.
        if (rows.isEmpty()) {
            ((TextView) findViewById(R.id.simple_list_empty_text)).setText(R.string.no_notifications);
        }
    }
}
