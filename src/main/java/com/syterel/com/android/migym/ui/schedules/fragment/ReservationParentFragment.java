/*
 * Gives the reservation screens one shared state. A subclass calls init to load the gym and event
 * saved in preferences, then builds its views from them. A booking screen calls updateEventStatus
 * before goToSuccessView, because the confirmation headline reads the status at that moment.
 * goToSuccessView replaces the fragment's own view with the confirmation and stores the favourites
 * flag that backToSchedulePage later uses to pick the list to return to.
 */
package com.syterel.com.android.migym.ui.schedules.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.syterel.com.android.migym.data.local.business.GymConfig;
import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.local.room.entity.Event;
import com.syterel.com.android.migym.data.local.room.entity.Gym;
import com.syterel.com.android.migym.data.repository.Repository;
import com.syterel.com.android.migym.data.repository.injection.Injection;
import com.syterel.com.android.migym.ui.favorites.activities.FavoritesEventListActivity;
import com.syterel.com.android.migym.ui.schedules.activities.SchedulesActivity;
import com.syterel.com.android.migym.util.app.activity.ActivityTransitionHelper;
import com.syterel.com.android.migym.util.app.color.util.MiGymColorUtil;
import com.syterel.com.android.migym.util.app.constants.GymConstants;
import com.syterel.com.android.migym.util.app.datetime.CalenderEvents;
import com.syterel.com.android.migym.util.serviceproviders.analytics.util.AnalyticsHelper;
import com.syterel.com.android.migym.util.serviceproviders.crashlogger.util.CrashLogHelper;
import com.syterel.com.android.migym.util.views.toolbar.controller.ToolbarController;
import com.syterel.com.migym.memberme.R;
import com.syterel.com.migym.memberme.databinding.BannerAlertToolbarMessageViewBinding;
import com.syterel.com.migym.memberme.databinding.BookingSuccessFragmentBinding;

/**
 * What the reservation screens share: the selected gym and event, the colours and config, the
 * class details title, the information banner and the booking success view.
 */
public class ReservationParentFragment extends Fragment {

    protected int appTextColor;
    protected Gym selectedGym;
    /**
     * The event saved as selected, among the selected gym's stored events; null when none is.
     */
    protected Event selectedEvent;
    protected GymConfig gymConfig;

    /**
     * Read by goToSuccessView when it builds the headline. It stays "BOOKED" unless
     * updateEventStatus changes it, so a success view shown without that call says the booking is
     * confirmed.
     */
    private String eventStatus = "BOOKED";
    /**
     * Set only by goToSuccessView and false before that, so backToSchedulePage opens
     * SchedulesActivity until a success view has been shown.
     */
    private boolean isFromFavoritesListPage;

    /**
     * Reads the selected gym and event and the app colours; called right after onCreate.
     */
    protected void init() {
        // Every value is read again on each call, so calling init after the preferences change
        // picks up the new gym and event.
        gymConfig = GymConfig.getInstance();
        appTextColor = MiGymColorUtil.getTextColor();
        Repository repository = Injection.provideMiGymRepository(getActivity());
        String gymId = Preferences.getSelectedGymIDFromPreference(getActivity());
        selectedGym = repository.getSelectedGymFromDb(gymId);
        String eventId = Preferences.getSelectedEventIdFromPreference(getActivity());
        // Reset first, so a later init that finds no matching event leaves null rather than the
        // earlier event.
        selectedEvent = null;
        // There is no break, so if two stored events share the saved id the last one in the list
        // is kept. A stored event whose id is null never matches, because equals is called on the
        // saved id.
        for (Event event : repository.getAllEventsFromDb(gymId)) {
            if (eventId.equals(event.getEventId())) {
                selectedEvent = event;
            }
        }
    }

    protected void recordException(Exception exception) {
        CrashLogHelper.recordException(exception);
    }

    protected void triggerPageViewAnalytics(String pageName) {
        AnalyticsHelper.triggerPageViewAnalytics(getActivity(), pageName);
    }

    /**
     * Opens the home screen over the screens below it and closes this one.
     */
    protected void backToHomepage() {
        // getActivity is null once the fragment is detached, and nothing is opened then.
        if (getActivity() == null) {
            return;
        }
        // With CLEAR_TOP, when the home activity is already in the task, the activities above it
        // are closed. finish then closes this activity in any case.
        Intent intent = new Intent().setClassName(getActivity(), GymConstants.HOME_CLASS_NAME)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Where the success view's done button leads: back to the list the class was picked from.
     */
    public void backToSchedulePage() {
        // The current activity is finished after the list is started, and the slide-right
        // animations make the move look like going back.
        new ActivityTransitionHelper().setActivities(getActivity(),
                        isFromFavoritesListPage ? FavoritesEventListActivity.class : SchedulesActivity.class)
                .setFinishCurrentActivity(true)
                .setAnimations(R.anim.slide_right_in, R.anim.slide_right_out).start();
    }

    /**
     * Shows the message in a banner on top of the given layout until the user closes it; once
     * closed, the alert with this key is not shown again.
     */
    protected void showInfoAlertMessage(View view, String message, String alertKey) {
        // A value of 0 means the banner for this key was never closed. The close listener below
        // stores 1, so any other value skips the banner for good. The view must be a ViewGroup,
        // since the banner is added into it.
        if (Preferences.getCurrentInformationAlertOption(getActivity(), alertKey) != 0) {
            return;
        }
        ViewGroup root = (ViewGroup) view;
        // attachToRoot is false so the banner can be inserted at index 0 below instead of being
        // appended as the last child. The root still supplies its layout params.
        BannerAlertToolbarMessageViewBinding banner = BannerAlertToolbarMessageViewBinding.inflate(getLayoutInflater(), root, false);
        banner.alertText.setText(message);
        // One listener serves both the got-it text and the close area. It stores the dismissal
        // before it removes the banner from the same root.
        View.OnClickListener close = v -> {
            Preferences.setInformationAlertOption(getActivity(), alertKey, 1);
            root.removeView(banner.getRoot());
        };
        banner.alertGotItText.setOnClickListener(close);
        banner.alertCloseLayout.setOnClickListener(close);
        // Index 0 makes the banner the first child of the layout, ahead of the content already
        // there.
        root.addView(banner.getRoot(), 0);
    }

    /**
     * The class details title with a back arrow, which goes back one reservation screen.
     */
    protected void setupClassDetailsPageTitle(AppBarLayout appBarLayout) {
        // The arrow runs the activity's own back handling, so it behaves like the system back key.
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the arrow is tapped.
        ToolbarController.createToolbarWithTitleAndBackButton(appBarLayout, getString(R.string.class_details_title),
                v -> requireActivity().onBackPressed(), getActivity(), true);
    }

    /**
     * "{n} spots left" for the class details and the success view.
     */
    protected String getSpotsText(int slotsAvailable) {
        // Fills the {1} placeholder of the spots_left text, so for 4 every "{1}" in it becomes
        // "4". A negative count is inserted as it is, for example "-1".
        return getString(R.string.spots_left).replace("{1}", String.valueOf(slotsAvailable));
    }

    /**
     * Keeps the member's new status of the selected event for the success view.
     */
    protected void updateEventStatus(String status, int remainingSpotsCount) {
        eventStatus = status;
    }

    /**
     * Replaces this screen's content with the booking confirmation, which can add the class to
     * the device calendar.
     */
    protected void goToSuccessView(String eventName, String eventStartDate, String remainingSpots,
                                   boolean isFromFavoritesListPage) {
        // Stored before the null check, so the done button's target is right even when there is no
        // view to build.
        this.isFromFavoritesListPage = isFromFavoritesListPage;
        ViewGroup root = (ViewGroup) getView();
        if (root == null) {
            return;
        }
        // This removes the old screen's views, toolbar included, which is why the title is set up
        // again on the new layout.
        root.removeAllViews();
        // attachToRoot is true, so the confirmation layout becomes the root's only child.
        BookingSuccessFragmentBinding binding = BookingSuccessFragmentBinding.inflate(LayoutInflater.from(getActivity()), root, true);
        setupClassDetailsPageTitle(binding.toolbarView.appbarLayout);
        binding.bookingSuccessPageClassName.setText(eventName);
        binding.eventDateAndTime.setText(eventStartDate);
        binding.bookingSuccessSpotsRemain.setText(remainingSpots);
        // The literal comes first, so a null status also falls through to the booking text.
        // "WAITLISTED" shows waitlist_confirmed, while "BOOKED" or anything else shows
        // booking_confirmed.
        binding.bookingConfirmedText.setText("WAITLISTED".equals(eventStatus)
                ? getString(R.string.waitlist_confirmed) : getString(R.string.booking_confirmed));
        binding.addToCalendarButtonText.setText(R.string.add_to_calendar);
        binding.bookingDoneButton.setText(R.string.done);
        binding.addToCalendarButton.setOnClickListener(v -> {
            // When init found no selected event, tapping the button does nothing.
            if (selectedEvent != null) {
                new CalenderEvents(getActivity()).addToCalender(selectedEvent, false);
            }
        });
        binding.bookingDoneButton.setOnClickListener(v -> backToSchedulePage());
    }
}
