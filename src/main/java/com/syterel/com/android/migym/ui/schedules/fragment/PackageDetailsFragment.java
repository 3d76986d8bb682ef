/*
 * Lists the packages that can pay for a chosen class and, on a tap, either books the class with
 * that package or adds the member to its waitlist. onViewCreated reads a booking or waitlist model
 * from the arguments, copies its items into bookClassList, fills the header and hands the list to
 * the adapter with this fragment as the selection listener. onItemSelected picks the waitlist call
 * or the booking call by isAddToWaitList; each shows a progress dialog, registers one observer on
 * a new service and opens the success view on a SUCCESS status. The constructor flags survive
 * re-creation through onSaveInstanceState and onCreate, and the internet listener set up in
 * onViewCreated is removed in onDetach.
 */
package com.syterel.com.android.migym.ui.schedules.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syterel.com.android.migym.data.local.business.GymManager;
import com.syterel.com.android.migym.ui.favorites.activities.FavoritesEventListActivity;
import com.syterel.com.android.migym.ui.schedules.activities.ReservationBaseActivity;
import com.syterel.com.android.migym.ui.schedules.activities.SchedulesActivity;
import com.syterel.com.android.migym.ui.schedules.adapter.PackageDetailsRecyclerAdapter;
import com.syterel.com.android.migym.ui.schedules.controller.ScheduleController;
import com.syterel.com.android.migym.ui.schedules.model.BookClassModel;
import com.syterel.com.android.migym.ui.schedules.model.PurchaseModel;
import com.syterel.com.android.migym.ui.schedules.model.WaitListDetailsModel;
import com.syterel.com.android.migym.ui.schedules.model.WaitListPackagesModel;
import com.syterel.com.android.migym.ui.schedules.service.AddToWaitListService;
import com.syterel.com.android.migym.ui.schedules.service.PackageClassService;
import com.syterel.com.android.migym.util.app.activity.ActivityTransitionHelper;
import com.syterel.com.android.migym.util.app.activity.Util;
import com.syterel.com.android.migym.util.app.color.util.MiGymColorUtil;
import com.syterel.com.android.migym.util.app.constants.GymConstants;
import com.syterel.com.android.migym.util.app.json.JsonUtil;
import com.syterel.com.android.migym.util.app.network.CheckConnectivity;
import com.syterel.com.android.migym.util.app.network.NetworkHelper;
import com.syterel.com.android.migym.util.app.network.internetlistener.InternetConnectionChecker;
import com.syterel.com.android.migym.util.app.network.internetlistener.InternetConnectionListener;
import com.syterel.com.android.migym.util.serviceproviders.logs.LogUtil;
import com.syterel.com.android.migym.util.views.progressbar.ProgressBarController;
import com.syterel.com.android.migym.util.views.recyclerview.RecyclerviewUtil;
import com.syterel.com.android.migym.util.views.recyclerview.listener.RecyclerViewItemSelectedListener;
import com.syterel.com.android.migym.util.views.toast.ToastController;
import com.syterel.com.migym.memberme.R;
import com.syterel.com.migym.memberme.databinding.FragmentPackageDetailsBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own item listener for the package list and as the receiver of connectivity changes,
 * which show or hide the offline banner.
 */
public class PackageDetailsFragment extends ReservationParentFragment
    implements RecyclerViewItemSelectedListener, InternetConnectionListener {

  /**
   * Argument keys read in onViewCreated; the name, start date and spots text go into the header
   * and are passed on to the success view.
   */
  public static final String BUNDLE_EVENT_NAME = "eventName";
  public static final String BUNDLE_EVENT_START_DATE = "eventStartDate";
  public static final String BUNDLE_EVENT_REMAINING_SPOTS = "remainingSpots";

  /**
   * Whole number of spots left; a successful booking passes one less to getSpotsText, so a count
   * of 5 shows the text for 4.
   */
  public static final String BUNDLE_EVENT_REMAINING_SPOTS_COUNT = "remainingSpotsCount";

  private boolean isFromFavoritesListPage = false;
  private boolean isBookItButtonClicked = false;
  /**
   * Final and owned by the fragment; the adapter is given this same list, so a tapped position
   * indexes straight into it.
   */
  private final List<PurchaseModel> bookClassList = new ArrayList<>();
  private String eventId = "";
  /**
   * When true, backToSchedulePage goes to ReservationBaseActivity with the reservation-list extra,
   * whatever the other two flags say.
   */
  private boolean isReservationList = false;
  private FragmentPackageDetailsBinding binding;
  private ProgressBarController mProgressBarController;
  private int eventRemainingSpotsCount = 0;
  private String eventRemainingSpots = "";
  private String eventName = "";
  private String eventStartDate = "";
  private InternetConnectionChecker internetConnectionChecker;

  /**
   * Set only in onViewCreated, when the arguments carry a waitlist model and no booking model;
   * otherwise taps book the class.
   */
  private boolean isAddToWaitList = false;

  public PackageDetailsFragment() {
  }

  /**
   * These four values are lost when the system re-creates the fragment, so onSaveInstanceState
   * stores them and onCreate reads them back.
   */
  public PackageDetailsFragment(String eventId,
                                boolean isReservationList, boolean isBookItButtonClicked,
                                boolean isFromFavoritesListPage) {
    this.eventId = eventId;
    this.isReservationList = isReservationList;
    this.isBookItButtonClicked = isBookItButtonClicked;
    this.isFromFavoritesListPage = isFromFavoritesListPage;
  }

  /**
   * Sends the waitlist request with the event and gym ids from selectedEvent and the tapped
   * package id; the observer hands a successful model to processAddToWaitListAPIResponse.
   */
  private void addToWaitListAPI(String classPackageId) {
    mProgressBarController.show(getResources().getString(R.string.please_wait));
    GymConstants.setKey("add_to_waitlist");
    AddToWaitListService addToWaitListService = new AddToWaitListService(getActivity());
    // Clears any observers already on the service so that only the one registered below gets the
    // result.
    if (addToWaitListService.countObservers() > 0) {
      addToWaitListService.deleteObservers();
    }
    addToWaitListService.addObserver((observable, data) -> {
      // The reply can arrive after the fragment has left its activity; returning here keeps
      // getResources and the views from being used then.
      if (getActivity() == null || !isAdded()) {
        return;
      }
      mProgressBarController.dismiss();
      // Data of another type, or a model that reports an error, ends with only the progress dialog
      // dismissed.
      if (data instanceof WaitListDetailsModel) {
        WaitListDetailsModel model = ((WaitListDetailsModel) data);
        if (model.isNotAnErrorResponse()) {
          processAddToWaitListAPIResponse(model);
        }
      }
    });

    addToWaitListService.addToWaitList(selectedEvent.getEventId(), classPackageId,
        selectedEvent.getGymId());
  }

  /**
   * Books the class with the tapped package; the reply is read as JSON through its toString and
   * leads to the success view only on a SUCCESS status.
   */
  private void bookClassWithSelectedPackage(String classPackageId) {
    mProgressBarController.show(getResources().getString(R.string.please_wait));
    GymConstants.setKey("bookClass");
    PackageClassService purchasePackageService = new PackageClassService(getActivity());
    if (purchasePackageService.countObservers() > 0) {
      purchasePackageService.deleteObservers();
    }
    purchasePackageService.addObserver((observable, data) -> {
      mProgressBarController.dismiss();
      if (data != null) {
        try {
          JSONObject jsonObject = JsonUtil.getNewJsonObject(data.toString());
          String statusCode = JsonUtil.getStringFromJson(jsonObject, "status_code");
          // A reply carrying the API_RESPONSE_FAILED key, or any status other than SUCCESS in any
          // letter case, leaves the user on this page.
          if (!JsonUtil.doesJsonKeyExist(jsonObject, "API_RESPONSE_FAILED")) {
            if ("SUCCESS".equalsIgnoreCase(statusCode)) {
              // The booking took one of the spots.
              goToSuccessView(eventName, eventStartDate, getSpotsText(eventRemainingSpotsCount - 1),
                  isFromFavoritesListPage);
            }
          }
        } catch (JSONException e) {
          // A reply that is not valid JSON is only logged; the progress dialog was already
          // dismissed above.
          LogUtil.d("Book Class Error", e.toString());
        }
      }
    });
    // Uses the eventId field, which survives re-creation, together with the gym id of
    // selectedEvent.
    purchasePackageService.bookClassWithSelectedPackage(eventId, classPackageId,
        selectedEvent.getGymId());
  }

  /**
   * On SUCCESS marks the event WAITLISTED, shows a toast with {1} replaced by the event name and
   * opens the success view with the spots text unchanged, unlike booking, which subtracts one.
   */
  private void processAddToWaitListAPIResponse(WaitListDetailsModel model) {
    String statusCode = model.getStatusCode();
    if ("SUCCESS".equalsIgnoreCase(statusCode)) {
      updateEventStatus("WAITLISTED", eventRemainingSpotsCount);
      ToastController.showToast(getActivity(), getResources()
          .getString(R.string.succesfully_added_to_waitlist)
          .replace("{1}", eventName));
      goToSuccessView(eventName, eventStartDate, eventRemainingSpots, isFromFavoritesListPage);
    } else {
      // Show failure message
      String errorMessage;
      String statusMessage = model.getStatusMessage();
      // The server's message wins when present; a null or empty one falls back to the localized
      // failure text naming the event.
      if (statusMessage != null && !statusMessage.isEmpty()) {
        errorMessage = statusMessage;
      } else {
        errorMessage = getResources()
            .getString(R.string.failed_to_add_to_waitlist)
            .replace("{1}", eventName);
      }
      ToastController.showToast(getActivity(), errorMessage);
    }
  }

  /**
   * Chooses the screen to return to: the reservation list, else the schedule or favorites list
   * when the user came through Book It, else ReservationBaseActivity; each route finishes the
   * current activity.
   */
  public void backToSchedulePage() {
    final ActivityTransitionHelper transitionHelper = new ActivityTransitionHelper();
    if (isReservationList) {
      transitionHelper.setActivities(getActivity(), ReservationBaseActivity.class)
          .setIntentExtra(ReservationBaseActivity.IS_RESERVATION_LIST, true)
          .setFinishCurrentActivity(true);
    } else {
      if (isBookItButtonClicked) {
        Class<?> classToNavigateTo = isFromFavoritesListPage ? FavoritesEventListActivity.class
            : SchedulesActivity.class;
        transitionHelper.setActivities(getActivity(), classToNavigateTo)
            .setFinishCurrentActivity(true)
            .setAnimations(R.anim.slide_right_in, R.anim.slide_right_out);
      } else {
        transitionHelper.setActivities(getActivity(), ReservationBaseActivity.class)
            .setFinishCurrentActivity(true);
      }
    }
    transitionHelper.start();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A re-created fragment comes through the empty constructor, so its values come back from the
    // saved state.
    if (savedInstanceState != null) {
      eventId = savedInstanceState.getString("eventId", "");
      isReservationList = savedInstanceState.getBoolean("isReservationList");
      isBookItButtonClicked = savedInstanceState.getBoolean("isBookItButtonClicked");
      isFromFavoritesListPage = savedInstanceState.getBoolean("isFromFavoritesListPage");
    }
    super.init();
    // Records this class's name as the open screen each time the fragment is created.
    GymManager.setCurrentOpenActivity(this.getClass().getName());
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("eventId", eventId);
    outState.putBoolean("isReservationList", isReservationList);
    outState.putBoolean("isBookItButtonClicked", isBookItButtonClicked);
    outState.putBoolean("isFromFavoritesListPage", isFromFavoritesListPage);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // With no container there is nothing to attach to, so no view is made and onViewCreated does
    // not run.
    if (container == null) {
      return null;
    }
    // Inflated unattached; the fragment manager adds the returned root to the container.
    binding = FragmentPackageDetailsBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Removes the listener registered at the end of onViewCreated, using the checker stored then.
    NetworkHelper.removeInternetConnectionListener(this, internetConnectionChecker);
  }

  @Override
  public void onInternetConnectionChanged(boolean isConnected) {
    NetworkHelper.showOrHideOfflineBanner(binding.packageDetailsNetworkOfflineAlert.getRoot(),
        isConnected);
  }

  @Override
  public void onItemSelected(int position) {
    // When offline the helper shows its alert and no request is sent.
    if (CheckConnectivity.ifNetworkConnectedThenReturnTrueElseShowOfflineAlert(getActivity())) {
      String classPackageId = bookClassList.get(position).getItemId();
      if (isAddToWaitList) {
        addToWaitListAPI(classPackageId);
      } else {
        bookClassWithSelectedPackage(classPackageId);
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Registers this fragment as the current one on every resume, so the value follows whichever
    // screen was shown last.
    GymConstants.setCurrentFragment(this);
    GymConstants.setCurrentFragmentName("PackageDetailsFragment");
  }

  @Override
  public void onStart() {
    super.onStart();
    // Sends the page-view event on every start, including a return from another screen.
    triggerPageViewAnalytics("View_Event_Packages");
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    setupClassDetailsPageTitle(binding.toolbarView.appbarLayout);

    final Bundle bundle = this.getArguments();
    // Both request methods show and dismiss this controller, so they depend on the view having
    // been created first.
    mProgressBarController = new ProgressBarController(getActivity());
    // Applies the gym's background and text colors to the header, list title and divider.
    binding.mainLayoutview.setBackgroundColor(MiGymColorUtil.getBackgroundColor());
    binding.packageDetailsHeaderTextView.setTextColor(appTextColor);
    binding.textEventDurationAndTime.setTextColor(appTextColor);
    binding.textSpotsRemain.setTextColor(appTextColor);
    binding.packgeDetailsHeader.setTextColor(appTextColor);
    binding.packageDetailsListDivider.setBackgroundColor(appTextColor);

    // "bookClass" wins over "bookWaitListClass". Only the waitlist model switches taps to the
    // waitlist call. Each item is copied into a new PurchaseModel, keeping only its name, count,
    // id and unlimited flag; a re-created view lists them afresh.
    if (bundle != null) {
      bookClassList.clear();
      final BookClassModel bookClassModel = Util.getSerializable(bundle, "bookClass",
          BookClassModel.class);
      final WaitListDetailsModel waitListDetailsModel =
          Util.getSerializable(bundle, "bookWaitListClass",
          WaitListDetailsModel.class);
      if (bookClassModel != null) {
        final List<PurchaseModel> purchaseList = bookClassModel.getPurchaseItems();
        for (int i = 0; i < purchaseList.size(); i++) {
          final PurchaseModel purchaseModel = new PurchaseModel();
          purchaseModel.setItemName(purchaseList.get(i).getItemName());
          purchaseModel.setItemCount(purchaseList.get(i).getItemCount());
          purchaseModel.setItemId(purchaseList.get(i).getItemId());
          purchaseModel.setUnlimited(purchaseList.get(i).isUnlimited());
          bookClassList.add(purchaseModel);
        }
      } else if (waitListDetailsModel != null) {
        isAddToWaitList = true;
        final List<PurchaseModel> purchaseList = waitListDetailsModel.getPurchaseItems();
        // Purchase items come first; the waitlist package models are used only when those are null
        // or empty, and if both are empty the list stays empty and the placeholder shows.
        if (purchaseList != null && !purchaseList.isEmpty()) {
          for (int i = 0; i < waitListDetailsModel.getPurchaseItems().size(); i++) {
            final PurchaseModel purchaseModel = new PurchaseModel();
            purchaseModel.setItemName(purchaseList.get(i).getItemName());
            purchaseModel.setItemCount(purchaseList.get(i).getItemCount());
            purchaseModel.setItemId(purchaseList.get(i).getItemId());
            purchaseModel.setUnlimited(purchaseList.get(i).isUnlimited());
            bookClassList.add(purchaseModel);
          }
        } else if (waitListDetailsModel.getWaitListPackageModels() != null
            && !waitListDetailsModel.getWaitListPackageModels().isEmpty()) {
          final List<WaitListPackagesModel> waitListPackageItems =
              waitListDetailsModel.getWaitListPackageModels();
          for (int i = 0; i < waitListPackageItems.size(); i++) {
            final PurchaseModel purchaseModel = new PurchaseModel();
            purchaseModel.setItemName(waitListPackageItems.get(i).getItemName());
            purchaseModel.setItemCount(waitListPackageItems.get(i).getItemCount());
            purchaseModel.setItemId(waitListPackageItems.get(i).getItemId());
            purchaseModel.setUnlimited(waitListPackageItems.get(i).isUnlimited());
            bookClassList.add(purchaseModel);
          }
        }
      }
      // Read whichever model was present, so the header is filled even when no packages were
      // listed.
      eventName = bundle.getString(BUNDLE_EVENT_NAME);
      eventStartDate = bundle.getString(BUNDLE_EVENT_START_DATE);
      eventRemainingSpots = bundle.getString(BUNDLE_EVENT_REMAINING_SPOTS);
      // getInt gives 0 when the key is missing, so a successful booking would then pass -1 to
      // getSpotsText.
      eventRemainingSpotsCount = bundle.getInt(BUNDLE_EVENT_REMAINING_SPOTS_COUNT);
      binding.packageDetailsHeaderTextView.setText(eventName);
      binding.textEventDurationAndTime.setText(eventStartDate);
      binding.textSpotsRemain.setText(eventRemainingSpots);
    }

    // The spots line shows only when the gym setup allows slots and the text is not empty; an
    // empty string hides it.
    boolean showSlots = ScheduleController.shouldDisplaySlots(gymConfig)
        && !eventRemainingSpots.isEmpty();
    binding.textSpotsRemain.setVisibility(showSlots ? View.VISIBLE : View.GONE);

    setupClassDetailsPageTitle(binding.toolbarView.appbarLayout);

    // Initialize recycler view and adapter
    PackageDetailsRecyclerAdapter packageDetailsRecyclerAdapter =
        new PackageDetailsRecyclerAdapter(getActivity(), bookClassList, this);
    // The adapter shares bookClassList and reports taps back to onItemSelected.
    RecyclerviewUtil.initializeRecyclerView(binding.packagesRecyclerView, getActivity(), true)
        .setAdapter(packageDetailsRecyclerAdapter);

    // The placeholder replaces the list when neither model supplied any package.
    binding.placeholderTextview.setVisibility(bookClassList.isEmpty() ? View.VISIBLE : View.GONE);

    // Kept in a field so that onDetach can remove the same listener.
    internetConnectionChecker = NetworkHelper.setupInternetConnectionListener(this);
  }

}
