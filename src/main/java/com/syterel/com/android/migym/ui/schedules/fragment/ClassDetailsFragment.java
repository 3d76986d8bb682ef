/*
 * Drives one class's details screen inside the reservation frame: it loads the class by gym and
 * event id, fills the fields, and shows or hides the book, reserve and cancel buttons from the
 * booking status, bookability and free spots. Each action creates a fresh service, registers a
 * one-shot observer and then starts the request, and observers drop replies that arrive once the
 * fragment is detached. Every button handler reads details, which stays null until the first
 * successful load. Booking that needs a purchase first, and joining a wait list, both continue in
 * PackageDetailsFragment, pushed onto the back stack.
 */
package com.syterel.com.android.migym.ui.schedules.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.remote.helper.WaitListPackagesHelper;
import com.syterel.com.android.migym.ui.schedules.controller.ScheduleController;
import com.syterel.com.android.migym.ui.schedules.model.BookClassModel;
import com.syterel.com.android.migym.ui.schedules.model.BookingDetailsModel;
import com.syterel.com.android.migym.ui.schedules.model.CancelDetailsModel;
import com.syterel.com.android.migym.ui.schedules.model.WaitListDetailsModel;
import com.syterel.com.android.migym.ui.schedules.service.CancelClassService;
import com.syterel.com.android.migym.ui.schedules.service.ClassDetailsService;
import com.syterel.com.android.migym.ui.schedules.service.PackageClassService;
import com.syterel.com.android.migym.ui.schedules.service.RemoveFromWaitListService;
import com.syterel.com.android.migym.ui.schedules.service.WaitListPackagesService;
import com.syterel.com.android.migym.util.app.color.util.MiGymColorUtil;
import com.syterel.com.android.migym.util.app.constants.GymConstants;
import com.syterel.com.android.migym.util.views.alertdialog.AlertDialogController;
import com.syterel.com.android.migym.util.views.progressbar.ProgressBarController;
import com.syterel.com.android.migym.util.views.toast.ToastController;
import com.syterel.com.migym.memberme.R;

import java.io.Serializable;

/**
 * The selected class as the class details call gives it, with the member's booking of it: book it
 * (with a package, or on the wait list when it is full, or on the gym's own reservation page),
 * cancel a booking, or leave the wait list.
 */
public class ClassDetailsFragment extends ReservationParentFragment {

    /**
     * Compared with the model's booking status: null or empty means not booked, and any other
     * unknown value hides both the book and the cancel button.
     */
    private static final String BOOKED = "BOOKED";
    private static final String WAITLISTED = "WAITLISTED";

    /**
     * These flags are only passed on to PackageDetailsFragment, and only the boolean constructor
     * sets them, so the no-argument constructor leaves all three false.
     */
    private boolean isBookItButtonClicked;
    private boolean isReservationList;
    private boolean isFromFavoritesListPage;
    private View view;
    /**
     * Null until the first details reply, then replaced on each successful load.
     */
    private BookingDetailsModel details;
    private ProgressBarController progressBarController;

    public ClassDetailsFragment() {
    }

    /**
     * The login form passes false for the three middle flags; the bookings list sets the second.
     */
    public ClassDetailsFragment(boolean isBookItButtonClicked, boolean isReservationList, boolean unusedFlag1,
                                boolean unusedFlag2, boolean isFromFavoritesListPage) {
        this.isBookItButtonClicked = isBookItButtonClicked;
        this.isReservationList = isReservationList;
        this.isFromFavoritesListPage = isFromFavoritesListPage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init();
        progressBarController = new ProgressBarController(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_class_details, container, false);
        view.setBackgroundColor(MiGymColorUtil.getBackgroundColor());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupClassDetailsPageTitle(view.findViewById(R.id.toolbar_view));
        view.findViewById(R.id.class_details_book_button).setOnClickListener(v -> onBookClicked());
        view.findViewById(R.id.class_details_reserve_button).setOnClickListener(v -> openReservePage());
        view.findViewById(R.id.class_details_cancel_button).setOnClickListener(v -> onCancelClicked());
        // The details call starts once the view exists, so the reply has views to fill; it runs
        // again after a successful cancel.
        loadClassDetails();
    }

    @Override
    public void onStart() {
        super.onStart();
        triggerPageViewAnalytics("View_Class_Details");
    }

    private String getGymId() {
        // The inherited selectedEvent's gym takes precedence, and without one the selected gym
        // from the preference is used.
        return selectedEvent != null ? selectedEvent.getGymId() : Preferences.getSelectedGymIDFromPreference(getActivity());
    }

    private String getEventId() {
        // The event id is always read from the preference that SchedulesActivity writes on a tap,
        // never from fragment arguments.
        return Preferences.getSelectedEventIdFromPreference(getActivity());
    }

    private void loadClassDetails() {
        progressBarController.show(getString(R.string.please_wait));
        ClassDetailsService service = new ClassDetailsService(getActivity());
        service.addObserver((observable, data) -> {
            // A reply that arrives after the fragment left its activity is dropped before the
            // spinner is touched.
            if (getActivity() == null || !isAdded()) {
                return;
            }
            progressBarController.dismiss();
            BookingDetailsModel model = (BookingDetailsModel) data;
            // On an error reply nothing is drawn and details keeps its previous value, which is
            // null on the first load.
            if (!model.isErrorResponse()) {
                showClassDetails(model);
            }
        });
        service.getClassDetails(getGymId(), getEventId());
    }

    private void showClassDetails(BookingDetailsModel model) {
        details = model;
        setText(R.id.class_details_name, model.getClassName());
        setText(R.id.class_details_date, getStartDateText());
        setText(R.id.class_details_instructor, model.getInstructorName());
        // When the gym config turns slots off, the spots field is cleared rather than hidden.
        setText(R.id.class_details_spots, ScheduleController.shouldDisplaySlots(gymConfig) ? getSpotsText(model.getSlotsAvailable()) : "");
        setText(R.id.class_details_description, model.getDescription());
        String status = model.getBookingStatus();
        setText(R.id.class_details_status, BOOKED.equals(status) ? getString(R.string.booking_confirmed)
                : WAITLISTED.equals(status) ? getString(R.string.waitlist_confirmed) : "");
        // E.g. status "BOOKED" with isCancellable false shows the confirmation text but neither
        // the book nor the cancel button.
        boolean notBooked = status == null || status.isEmpty();
        Button book = view.findViewById(R.id.class_details_book_button);
        book.setVisibility(notBooked && model.isBookable() ? View.VISIBLE : View.GONE);
        // Zero or fewer spots relabels the same button to join the wait list, using the same
        // threshold as onBookClicked.
        book.setText(model.getSlotsAvailable() > 0 ? R.string.book_class : R.string.join_waitlist);
        view.findViewById(R.id.class_details_reserve_button)
                .setVisibility(model.getReserveUrl().isEmpty() ? View.GONE : View.VISIBLE);
        Button cancel = view.findViewById(R.id.class_details_cancel_button);
        // A wait-listed member can always leave the list, while a booking also needs
        // isCancellable.
        cancel.setVisibility((BOOKED.equals(status) && model.isCancellable()) || WAITLISTED.equals(status) ? View.VISIBLE : View.GONE);
        cancel.setText(WAITLISTED.equals(status) ? R.string.leave_waitlist : R.string.cancel_booking);
    }

    private void setText(int id, String text) {
        ((TextView) view.findViewById(id)).setText(text);
    }

    private String getStartDateText() {
        // Reads details, so it is only valid after a successful load.
        return details.getStartDate() + " " + details.getTimezoneShort();
    }

    /**
     * The gym's own reservation page for the class, in a dialog.
     */
    private void openReservePage() {
        Bundle bundle = new Bundle();
        // Passed under the "reserveUrl" argument key, which the dialog has to read under the same
        // name.
        bundle.putString("reserveUrl", details.getReserveUrl());
        ReserveDialogFragment dialog = ReserveDialogFragment.newInstance();
        dialog.setArguments(bundle);
        dialog.show(getParentFragmentManager(), "ReserveDialogFragment");
    }

    /**
     * A full class goes to the wait list; otherwise the class is booked.
     */
    private void onBookClicked() {
        // Uses the count from the last load, not a fresh one: e.g. 0 spots goes to the wait-list
        // packages, 1 books directly.
        if (details.getSlotsAvailable() <= 0) {
            getWaitListPackages();
        } else {
            bookClass();
        }
    }

    /**
     * Books with the member's own package; when one must be bought first the packages list opens.
     */
    private void bookClass() {
        progressBarController.show(getString(R.string.please_wait));
        GymConstants.setKey("bookClass");
        PackageClassService service = new PackageClassService(getActivity());
        service.addObserver((observable, data) -> {
            if (getActivity() == null || !isAdded()) {
                return;
            }
            progressBarController.dismiss();
            // The reply has the wait-list reply's shape (status and purchase items), so its parser
            // reads it.
            WaitListDetailsModel reply = WaitListPackagesHelper.parseWaitListPackagesResponse(requireContext(), String.valueOf(data));
            // An error reply ends here with no message from this screen.
            if (!reply.isNotAnErrorResponse()) {
                return;
            }
            if ("SUCCESS".equalsIgnoreCase(reply.getStatusCode())) {
                // Spots are counted down locally instead of reloaded, e.g. 5 before booking shows
                // 4 on the success view.
                int slotsLeft = details.getSlotsAvailable() - 1;
                updateEventStatus(BOOKED, slotsLeft);
                goToSuccessView(details.getClassName(), getStartDateText(), getSpotsText(slotsLeft), isFromFavoritesListPage);
            } else if ("402".equals(reply.getStatusCode())) {
                BookClassModel bookClassModel = new BookClassModel();
                if (reply.getPurchaseItems() != null) {
                    bookClassModel.getPurchaseItems().addAll(reply.getPurchaseItems());
                }
                openPackageDetails("bookClass", bookClassModel);
            }
        });
        // An empty package id is sent, since no package has been picked on this screen.
        service.bookClassWithSelectedPackage(getEventId(), "", getGymId());
    }

    private void getWaitListPackages() {
        progressBarController.show(getString(R.string.please_wait));
        WaitListPackagesService service = new WaitListPackagesService(getActivity());
        service.addObserver((observable, data) -> {
            if (getActivity() == null || !isAdded()) {
                return;
            }
            progressBarController.dismiss();
            WaitListDetailsModel model = (WaitListDetailsModel) data;
            // Only a non-error reply opens the packages screen, under the "bookWaitListClass" key.
            if (model.isNotAnErrorResponse()) {
                openPackageDetails("bookWaitListClass", model);
            }
        });
        service.getEZFacilityWaitListPackages(getEventId(), getGymId());
    }

    private void openPackageDetails(String key, Serializable model) {
        // The bundle key tells PackageDetailsFragment which flow it continues, "bookClass" or
        // "bookWaitListClass".
        PackageDetailsFragment fragment = new PackageDetailsFragment(getEventId(), isReservationList, isBookItButtonClicked,
                isFromFavoritesListPage);
        Bundle bundle = new Bundle();
        bundle.putSerializable(key, model);
        bundle.putString(PackageDetailsFragment.BUNDLE_EVENT_NAME, details.getClassName());
        bundle.putString(PackageDetailsFragment.BUNDLE_EVENT_START_DATE, getStartDateText());
        bundle.putString(PackageDetailsFragment.BUNDLE_EVENT_REMAINING_SPOTS, getSpotsText(details.getSlotsAvailable()));
        // The spots text and count come from the last load, not the locally counted-down value.
        bundle.putInt(PackageDetailsFragment.BUNDLE_EVENT_REMAINING_SPOTS_COUNT, details.getSlotsAvailable());
        fragment.setArguments(bundle);
        // The screen is added on top rather than replacing this one and is put on the back stack,
        // so back pops it and returns to this screen with its state.
        getParentFragmentManager().beginTransaction()
                .add(R.id.reservation_frame, fragment, "PackageDetailsFragment")
                .addToBackStack("PackageDetailsFragment").commit();
    }

    /**
     * Cancels the booking, or leaves the wait list, then shows the class again.
     */
    private void onCancelClicked() {
        progressBarController.show(getString(R.string.please_wait));
        // The status from the last load picks the request: wait-listed leaves the list, anything
        // else cancels the booking.
        if (WAITLISTED.equals(details.getBookingStatus())) {
            RemoveFromWaitListService service = new RemoveFromWaitListService(getActivity());
            service.addObserver((observable, data) -> {
                WaitListDetailsModel model = (WaitListDetailsModel) data;
                // Wait-list replies pass no error title, so a failure here never raises an alert.
                onCancelled(model.isNotAnErrorResponse(), model.getStatusMessage(), null);
            });
            service.removeFromWaitList(getGymId(), details.getBookingId());
        } else {
            CancelClassService service = new CancelClassService(getActivity());
            service.addObserver((observable, data) -> {
                CancelDetailsModel model = (CancelDetailsModel) data;
                // On success the server's status message is toasted; on error the error message
                // and title go to the alert.
                onCancelled(!model.isErrorResponse(), model.isErrorResponse() ? model.getErrorMessage() : model.getMessage(),
                        model.getErrorTitle());
            });
            service.cancelClass(getGymId(), details.getBookingId());
        }
    }

    private void onCancelled(boolean success, String message, String errorTitle) {
        // Both cancel observers end here, so a detached fragment ignores either reply.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        progressBarController.dismiss();
        if (success) {
            ToastController.showToast(getActivity(), message);
            // Reloading refreshes the status and buttons from the server instead of editing them
            // locally.
            loadClassDetails();
        } else if (errorTitle != null) {
            new AlertDialogController.Builder(getActivity(), errorTitle, message, getString(R.string.ok)).build().show();
        }
    }
}
