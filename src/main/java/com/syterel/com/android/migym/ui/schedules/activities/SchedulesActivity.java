/*
 * Shows the selected gym's stored events in a two-line RecyclerView and opens the reservation host
 * for a tapped one. The events list is a single instance: the adapter keeps its reference, and
 * onResume refills it in place from the database each time the screen returns. Subclasses can
 * change the title and the source through getTitleId and loadEvents. The scroll position is saved
 * and restored only for this exact class, through ScheduleController's static value, so subclasses
 * open at the top.
 */
package com.syterel.com.android.migym.ui.schedules.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.local.room.entity.Event;
import com.syterel.com.android.migym.data.repository.injection.Injection;
import com.syterel.com.android.migym.ui.schedules.controller.ScheduleController;
import com.syterel.com.android.migym.util.app.color.util.MiGymColorUtil;
import com.syterel.com.android.migym.util.views.recyclerview.RecyclerviewUtil;
import com.syterel.com.android.migym.util.views.recyclerview.TwoLineRecyclerAdapter;
import com.syterel.com.android.migym.util.views.toolbar.controller.ToolbarController;
import com.syterel.com.migym.memberme.R;
import com.syterel.com.migym.memberme.databinding.ScheduleActivityBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The selected gym's classes as the last events call stored them; tapping one selects it and
 * opens its reservation screen.
 */
public class SchedulesActivity extends AppCompatActivity {

    /**
     * Cleared and refilled in place and never reassigned, because the adapter holds this same list
     * object.
     */
    private final List<Event> events = new ArrayList<>();
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScheduleActivityBinding binding = ScheduleActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.mainLayoutview.setBackgroundColor(MiGymColorUtil.getBackgroundColor());
        ToolbarController.createToolbarWithTitleAndBackButton(binding.toolbarView.appbarLayout, getString(getTitleId()),
                v -> finish(), this, true);
        // Created in code and added to the layout's container, then set up by RecyclerviewUtil,
        // which returns it so the adapter can be chained.
        recyclerView = new RecyclerView(this);
        binding.layoutScheduleMain.addView(recyclerView);
        RecyclerviewUtil.initializeRecyclerView(recyclerView, this, false).setAdapter(
                new TwoLineRecyclerAdapter<Event>(events, this::openEvent) {
                    @Override
                    protected String getTitle(Event item) {
                        return item.getTitle();
                    }

                    @Override
                    protected String getSubtitle(Event item) {
                        // Date, time and instructor name are joined by single spaces into one
                        // subtitle line.
                        return item.getStartDate() + " " + item.getStartTime() + " " + item.getInstructorName();
                    }
                });
    }

    /**
     * Overridable so that a subclass reusing this screen shows its own title.
     */
    protected int getTitleId() {
        return R.string.schedules_title;
    }

    /**
     * The classes this screen lists.
     */
    protected List<Event> loadEvents() {
        // Events are read for the gym in the preference at the time of each resume.
        return Injection.provideMiGymRepository(this).getAllEventsFromDb(Preferences.getSelectedGymIDFromPreference(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so the rows reflect the database as it is when the screen
        // comes back.
        events.clear();
        events.addAll(loadEvents());
        recyclerView.getAdapter().notifyDataSetChanged();
        // An exact class check rather than instanceof, so subclasses neither read nor overwrite
        // the kept position.
        if (getClass() == SchedulesActivity.class) {
            recyclerView.scrollToPosition(ScheduleController.getSchedulesScrollPosition());
        }
    }

    /**
     * The schedule list keeps its scroll position until a new location resets it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (getClass() == SchedulesActivity.class) {
            ScheduleController.setSchedulesScrollPosition(
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        }
    }

    private void openEvent(int position) {
        // The event id goes through the preference, which the class screen reads back; no
        // IS_RESERVATION_LIST extra is set, so the host opens class details rather than the
        // bookings list.
        Preferences.setSelectedEventIdToPreference(this, events.get(position).getEventId());
        startActivity(new Intent(this, ReservationBaseActivity.class));
    }
}
