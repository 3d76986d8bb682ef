/*
 * Shows the member's bookings in a two-line list and reloads them from the server on every resume.
 * onCreateView builds the toolbar and binds a TwoLineRecyclerAdapter to the bookings field.
 * onResume asks a new BookingsService for the selected gym's bookings; its observer refills that
 * same list in place and tells the adapter. A tap stores the booking's event id in the preferences
 * and replaces the reservation frame with the class details. The observer reads the view saved in
 * onCreateView, so that method must have run before a reply arrives.
 */
package com.syterel.com.android.migym.ui.bookings.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.ui.bookings.service.BookingsService;
import com.syterel.com.android.migym.ui.schedules.fragment.ClassDetailsFragment;
import com.syterel.com.android.migym.ui.schedules.model.BookingDetailsModel;
import com.syterel.com.android.migym.util.app.color.util.MiGymColorUtil;
import com.syterel.com.android.migym.util.views.recyclerview.RecyclerviewUtil;
import com.syterel.com.android.migym.util.views.recyclerview.TwoLineRecyclerAdapter;
import com.syterel.com.android.migym.util.views.toolbar.controller.ToolbarController;
import com.syterel.com.migym.memberme.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's bookings and wait-list entries at the selected gym; tapping one opens its class.
 */
public class BookingsFragment extends Fragment {

    /**
     * Shared by the adapter, the observer and openBooking. It is cleared and refilled but never
     * replaced, because the adapter keeps this exact list object.
     */
    private final List<BookingDetailsModel> bookings = new ArrayList<>();
    /**
     * Kept so the observer in onResume can still find the list and the placeholder after
     * onCreateView has returned.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bookings, container, false);
        view.setBackgroundColor(MiGymColorUtil.getBackgroundColor());
        ToolbarController.createToolbarWithTitleAndBackButton(view.findViewById(R.id.toolbar_view),
                getString(R.string.my_bookings_title), v -> requireActivity().onBackPressed(), getActivity(), true);
        RecyclerView list = view.findViewById(R.id.bookings_recycler_view);
        // The adapter is set once, with a list that is still empty; rows appear only after the
        // first reply.
        RecyclerviewUtil.initializeRecyclerView(list, getActivity(), false).setAdapter(
                new TwoLineRecyclerAdapter<BookingDetailsModel>(bookings, this::openBooking) {
                    @Override
                    protected String getTitle(BookingDetailsModel item) {
                        return item.getClassName();
                    }

                    @Override
                    protected String getSubtitle(BookingDetailsModel item) {
                        // The subtitle is the start date and the booking status joined by a single
                        // space.
                        return item.getStartDate() + " " + item.getBookingStatus();
                    }
                });
        return view;
    }

    /**
     * The bookings are read each time the list resumes, so also when the member comes back from a
     * class, which replaces the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        BookingsService service = new BookingsService(getActivity());
        service.addObserver((observable, data) -> {
            // The reply can arrive after the fragment has left its activity; touching views then
            // would fail, so such a reply is dropped.
            if (getActivity() == null || !isAdded()) {
                return;
            }
            bookings.clear();
            // The observer gets untyped data, so each element is cast. This holds because
            // BookingsService always notifies with a list of BookingDetailsModel.
            for (Object booking : (List<?>) data) {
                bookings.add((BookingDetailsModel) booking);
            }
            RecyclerView list = view.findViewById(R.id.bookings_recycler_view);
            list.getAdapter().notifyDataSetChanged();
            // The placeholder shows only when no bookings came back. That includes a failed call,
            // since the service sends an empty list then.
            view.findViewById(R.id.bookings_placeholder).setVisibility(bookings.isEmpty() ? View.VISIBLE : View.GONE);
        });
        // The gym id is read from the preferences on each resume, so a change of gym shows on the
        // next resume.
        service.getBookings(Preferences.getSelectedGymIDFromPreference(getActivity()));
    }

    private void openBooking(int position) {
        // The event id is stored before the transaction so that it is in the preferences when the
        // class details screen opens.
        Preferences.setSelectedEventIdToPreference(getActivity(), bookings.get(position).getCmsEventId());
        // Added to the back stack, so Back returns to this list, and onResume then reloads it.
        getParentFragmentManager().beginTransaction()
                .replace(R.id.reservation_frame, new ClassDetailsFragment(false, true, false, false, false), "ClassDetailsFragment")
                .addToBackStack("ClassDetailsFragment").commit();
    }
}
