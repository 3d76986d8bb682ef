/*
 * Lets the user pick a gym: it shows the chain's gyms on a Google map and in a list sorted by
 * distance, then runs a chain of API calls for the chosen gym before moving on to the next screen.
 * Startup resolves a position from stored coordinates, a GPS fix or a permission prompt, and then
 * calls initViews, which loads gyms from the repository and feeds loadLocationList and
 * reloadMapNow. Searching filters the loaded gyms by keyword, or falls back to geocoding the query
 * text. Choosing a gym starts the selectedGym chain: each service's observer, or a local broadcast
 * caught by a receiver that is live only between onStart and onStop, starts the next call. Every
 * link in that chain requires mGoButtonClicked and that the activity is not finishing.
 */
package com.syterel.com.android.migym.ui.locations.main;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syterel.com.android.migym.data.local.business.GeoLocation;
import com.syterel.com.android.migym.data.local.business.GymConfig;
import com.syterel.com.android.migym.data.local.business.GymManager;
import com.syterel.com.android.migym.data.local.business.LocationData;
import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.local.room.entity.Gym;
import com.syterel.com.android.migym.data.repository.Repository;
import com.syterel.com.android.migym.data.repository.injection.Injection;
import com.syterel.com.android.migym.ui.base.activities.BaseSherlockActivity;
import com.syterel.com.android.migym.ui.base.interfaces.RefreshInterface;
import com.syterel.com.android.migym.ui.base.session.service.UpdateSessionWithUserEntryDetailsService;
import com.syterel.com.android.migym.ui.contactus.main.service.GymContactNumbersService;
import com.syterel.com.android.migym.ui.favorites.controller.FavoriteController;
import com.syterel.com.android.migym.ui.favorites.interfaces.SearchFilterListener;
import com.syterel.com.android.migym.ui.favorites.view.SearchFilterView;
import com.syterel.com.android.migym.ui.home.main.hometiles.service.GetHomeTilesFromAPIService;
import com.syterel.com.android.migym.ui.home.main.hometiles.service.HomeScreenImagesService;
import com.syterel.com.android.migym.ui.home.main.toggleproductionandqa.controller.ToggleProductionQAController;
import com.syterel.com.android.migym.ui.locations.main.adapter.LocationsRecyclerAdapter;
import com.syterel.com.android.migym.ui.myclubs.main.MyClubsActivity;
import com.syterel.com.android.migym.ui.notification.process.util.NotificationUtil;
import com.syterel.com.android.migym.ui.promotions.main.service.PromotionsService;
import com.syterel.com.android.migym.ui.schedules.service.EventCategorySubcategoryAPIService;
import com.syterel.com.android.migym.ui.schedules.service.LoginService;
import com.syterel.com.android.migym.ui.splashscreen.main.SplashScreenActivity;
import com.syterel.com.android.migym.ui.splashscreen.main.service.UpdateLocationConfigService;
import com.syterel.com.android.migym.util.app.ChainHelper;
import com.syterel.com.android.migym.util.app.HtmlSpannedText;
import com.syterel.com.android.migym.util.app.RunTimePermissionsUtil;
import com.syterel.com.android.migym.util.app.activity.ActivityTransitionHelper;
import com.syterel.com.android.migym.util.app.activity.OnBackPressedUtil;
import com.syterel.com.android.migym.util.app.color.util.MiGymColorUtil;
import com.syterel.com.android.migym.util.app.constants.GymConstants;
import com.syterel.com.android.migym.util.app.gps.GPSUtilityAgent;
import com.syterel.com.android.migym.util.app.gps.service.GPSLocationServiceImpl;
import com.syterel.com.android.migym.util.app.locale.LocaleHelper;
import com.syterel.com.android.migym.util.app.login.LoginUtil;
import com.syterel.com.android.migym.util.app.network.CheckConnectivity;
import com.syterel.com.android.migym.util.app.network.NetworkHelper;
import com.syterel.com.android.migym.util.app.network.internetlistener.InternetConnectionChecker;
import com.syterel.com.android.migym.util.app.network.internetlistener.InternetConnectionListener;
import com.syterel.com.android.migym.util.app.other.AuthTokenHelper;
import com.syterel.com.android.migym.util.app.other.BroadcastHelper;
import com.syterel.com.android.migym.util.app.other.DefaultScreensUtil;
import com.syterel.com.android.migym.util.app.other.StartUpManager;
import com.syterel.com.android.migym.util.app.other.TestUtil;
import com.syterel.com.android.migym.util.app.other.Utilities;
import com.syterel.com.android.migym.util.externallibraries.google.map.model.InfoWindowModel;
import com.syterel.com.android.migym.util.externallibraries.google.map.util.MapUtils;
import com.syterel.com.android.migym.util.serviceproviders.analytics.util.AnalyticsHelper;
import com.syterel.com.android.migym.util.serviceproviders.crashlogger.util.CrashLogHelper;
import com.syterel.com.android.migym.util.serviceproviders.logs.LogUtil;
import com.syterel.com.android.migym.util.serviceproviders.pushnotification.util.PushNotificationHelper;
import com.syterel.com.android.migym.util.views.alertdialog.AlertDialogController;
import com.syterel.com.android.migym.util.views.progressbar.ProgressBarController;
import com.syterel.com.android.migym.util.views.recyclerview.LinearLayoutManagerWithSmoothScroller;
import com.syterel.com.android.migym.util.views.toast.ToastController;
import com.syterel.com.android.migym.util.views.toolbar.controller.ToolbarController;
import com.syterel.com.migym.memberme.R;
import com.syterel.com.migym.memberme.databinding.ActivityLocationBinding;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the map callback, the search listener, the refresh target, the list item listener and
 * the connectivity listener, so all of these events arrive on this one instance.
 */
public class LocationActivity extends AppCompatActivity implements OnMapReadyCallback, SearchFilterListener,
        RefreshInterface, LocationsRecyclerAdapter.LocationItemListener, InternetConnectionListener {
    /**
     * Holds the last coordinates built from a search match or a geocoded address; only
     * loadLocationsAround reads it.
     */
    private GeoLocation mGeoLocationObject;
    private GPSLocationServiceImpl mGpsLocationServiceImplObject;
    private GPSUtilityAgent mGpsUtilityAgentObject;
    /**
     * Lets an aggregate app open the only gym automatically just once; handleSingleGymCase clears
     * it after the first time.
     */
    private boolean settingHomeFlag = true;
    private LocationsRecyclerAdapter mLocationsRecyclerAdapter;
    /**
     * Current search centre. It is copied from GymManager and refreshed after a GPS fix; 0 means
     * no position is known.
     */
    double mLatitude = 0D;
    private double mLongitude = 0D;
    /**
     * Gates every callback in the gym selection chain. It is set only once the user confirms a gym
     * in onGoButtonClicked, or when handleSingleGymCase selects the only gym.
     */
    private boolean mGoButtonClicked;
    private LocationActivity mLocationActivityInstance;
    private ProgressBarController mProgressBarController;
    private GoogleMap mGoogleMap;
    /**
     * Height of the map container, captured by the global layout listener; hideMapView slides the
     * map up by this amount.
     */
    private int mMapContainerLayoutHeight;
    /**
     * Is false until the first onResume, so onResume reloads location and the map only on later
     * resumes.
     */
    private boolean mIsActivityLoaded;
    private GymConfig mGymConfigObject;
    private SearchFilterView mSearchFilterViewObject;
    private GymManager mGymManagerObject;
    private String mLocaleCodeText;
    private List<Gym> mArrayListAllGyms;
    /**
     * Becomes true once the permission dialog has answered, whether the answer was yes or no.
     * After that, startLocationServices requests a fix without asking again.
     */
    private boolean mIsLocationPermissionResult = false;
    /**
     * Is true when the running activity is the splash screen; setTitle then shows a title-only
     * toolbar instead of a back button.
     */
    private boolean mShouldHideBackButton = false;
    private InternetConnectionChecker internetConnectionChecker;
    private RunTimePermissionsUtil permissionsUtil;
    /**
     * Id of the gym being selected, read back from preferences in selectedGym; the shared-client
     * logic and the event category call use it.
     */
    private String mSelectedGymResultID = "";
    /**
     * Gym ids of the current chain, loaded in selectedGym. tryLoginToFirstValidGym removes entries
     * as it tries them, so the list shrinks on each login round.
     */
    private List<String> mArrayListOfGymIdsHavingSharedClient = new ArrayList<>();
    /**
     * Makes processSharedClientData run at most once per selection, and only after it has seen at
     * least one id.
     */
    private boolean didProcessSharedClientData;
    private ActivityLocationBinding binding;
    private Repository repository;


    /**
     * Case-insensitive substring test in which a null field never matches; the query must already
     * be lower case because only the field is lowered here.
     */
    private boolean containsKeyword(String field, String query) {
        return field != null && field.toLowerCase().contains(query);
    }

    /**
     * A gym matches when its name, city, state or address contains the query. For example, the
     * query "main" matches the address "12 Main St", because that address lowers to "12 main st".
     */
    private boolean matchesKeyword(Gym gym, String query) {
        return containsKeyword(gym.getName(), query) ||
                containsKeyword(gym.getCity(), query) ||
                containsKeyword(gym.getState(), query) ||
                containsKeyword(gym.getAddress(), query);
    }

    /**
     * Keeps the order of allGyms, so the first match in this result is the first matching gym in
     * the repository's order.
     */
    private List<Gym> filterGymsByKeyword(String query, List<Gym> allGyms) {
        List<Gym> matchedGyms = new ArrayList<>();
        for (Gym gym : allGyms) {
            if (matchesKeyword(gym, query)) {
                matchedGyms.add(gym);
            }
        }
        return matchedGyms;
    }

    /**
     * Status "OK" is required for loadLocationsAround to accept the location.
     */
    private void handleGymSearchResult(Gym gym) {
        // Builds the same kind of GeoLocation that getGeoAddress builds for a geocoded address, so
        // a keyword match and an address match both go through loadLocationsAround.
        mGeoLocationObject = new GeoLocation();
        mGeoLocationObject.setStatus("OK");
        mGeoLocationObject.setLatitude(gym.getLatitude());
        mGeoLocationObject.setLongitude(gym.getLongitude());
        loadLocationsAround(mGeoLocationObject);
    }

    /**
     * Restarts this activity with CLEAR_TOP and the EXIT extra; the instance that receives it
     * finishes in onCreate, which ends the task when back is pressed on a root screen.
     */
    private void exitApplication() {
        Intent exitIntent = new Intent(getApplicationContext(), LocationActivity.class);
        exitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        exitIntent.putExtra("EXIT", true);
        startActivity(exitIntent);
    }


    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                mIsLocationPermissionResult = true;
                if (isGranted) {
                    // Calls startLocationServices again. This time mIsLocationPermissionResult is
                    // true, so it goes straight to requesting a fix.
                    startLocationServices();
                } else if (permissionsUtil.shouldDisplayPermissionJustification()) {
                    permissionsUtil.showAlertToEnablePermission(which -> {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            runOnUiThread(() -> {
                                ToastController.showToast(mLocationActivityInstance, getResources().getString(R.string.location_could_not_updated));
                                hideMapView();
                                initViews();
                            });
                        }
                    });
                } else {
                    // A denial without a justification goes straight to that fallback: a toast,
                    // the map slid away, and the list built from whatever coordinates are stored.
                    runOnUiThread(() -> {
                        ToastController.showToast(mLocationActivityInstance, getResources().getString(R.string.location_could_not_updated));
                        hideMapView();
                        initViews();
                    });
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initialize, setTitle and setupSearchFilter, because all of
        // them read views through it.
        binding=ActivityLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Finishes the instance that exitApplication started with the EXIT extra.
        if (getIntent() != null && getIntent().getBooleanExtra("EXIT", false)) {
            finish();
        }
        repository= Injection.provideMiGymRepository(this);
        // Built before startLocationServices can run below, because that method reads it to check
        // or request fine location permission.
        this.permissionsUtil = new RunTimePermissionsUtil(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        mProgressBarController = new ProgressBarController(this);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later in onMapReady. Until then mGoogleMap is null, and reloadMapNow
        // does nothing.
        mapFragment.getMapAsync(this);
        this.setTheme(R.style.Theme_MiGym);
        if(BaseSherlockActivity.getRunningActivity()!=null){
            if ((BaseSherlockActivity.getRunningActivity().getClass()).isAssignableFrom(SplashScreenActivity.class)) {
                mShouldHideBackButton = true;
            }
        }
        mLocationActivityInstance = this;
        // Get instance of GymConfig
        mGymConfigObject = GymConfig.getInstance();
        // Get the locale country code
        Locale locale = LocaleHelper.getLocale(this);
        mLocaleCodeText = locale.getCountry();
        // Runs before the branch below because it creates the GPS agent, the adapter and the
        // stored coordinates that checkLocation and startLocationServices use.
        initialize();
        // An aggregate app always asks for a fresh position. Any other app first tries its stored
        // coordinates and hides the main layout.
        if (Preferences.isAggregateApp(this)) {
            //need to check location
            startLocationServices();
        } else {
            setTitle();
            checkLocation();
            binding.locationsActivityMainLayout.setVisibility(View.GONE);
        }
        setupSearchFilter(binding);
        internetConnectionChecker = NetworkHelper.setupInternetConnectionListener(this);
        // Back presses go to onActivityBackPressed through the dispatcher; the toolbar back button
        // goes through onKeyDown instead.
        OnBackPressedUtil.register(getOnBackPressedDispatcher(), this, this::onActivityBackPressed);
    }

    /**
     * Sets up the colors, the locations list, the GPS helpers and the finish receiver.
     */
    private void initialize() {
        binding.locationActivityTextFrame.setBackgroundColor(MiGymColorUtil.getBackgroundColor());
        binding.locationActivityScreenFrameLayout.setBackgroundColor(MiGymColorUtil.getBackgroundColor());
        // The adapter starts empty; loadLocationList fills it once a position and the gyms are
        // known.
        binding.locationsActivityRecyclerView.setHasFixedSize(true);
        LinearLayoutManagerWithSmoothScroller layoutManager = new LinearLayoutManagerWithSmoothScroller(this);
        binding.locationsActivityRecyclerView.setLayoutManager(layoutManager);
        mLocationsRecyclerAdapter = new LocationsRecyclerAdapter(this, new ArrayList<>());
        binding.locationsActivityRecyclerView.setAdapter(mLocationsRecyclerAdapter);
        mGpsUtilityAgentObject = new GPSUtilityAgent(this);
        mActivityFinishReceiver = new ActivityFinishReceiver();
        mGymManagerObject = GymManager.getInstance();
        mLatitude = mGymManagerObject.getLatitude();
        mLongitude = mGymManagerObject.getLongitude();
        // Any local broadcast with action FINISH and type text/plain closes this screen; onDestroy
        // removes the receiver.
        BroadcastHelper.registerLocalBroadcastReceiver(this, mActivityFinishReceiver,
                IntentFilter.create("FINISH", "text/plain"));
        // Remember the map container height once it has been measured
        binding.locationsActivityMapLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mMapContainerLayoutHeight = binding.locationsActivityMapLayout.getMeasuredHeight();
                // Keeps listening until a non-zero height is measured, since early layout passes
                // can report 0.
                if (mMapContainerLayoutHeight > 0) {
                    binding.locationsActivityMapLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        binding.locationsMain.setBackgroundColor(MiGymColorUtil.getBackgroundColor());
    }

    /**
     * Copies the stored user name, password and auth token for gymID into the login data that
     * LoginUtil keeps.
     */
    private void saveLoginDataForGym(String gymID) {
        LoginUtil.saveLoginData(LocationActivity.this, gymID, Preferences.getEZFacilityUserName(LocationActivity.this, gymID),
                Preferences.getEZFacilityUserPassword(LocationActivity.this, gymID),
                AuthTokenHelper.getAuthToken(LocationActivity.this, gymID));
    }

    /**
     * Saves login data for every gym in the chain where the user is already logged in. The flag is
     * set inside the loop, so an empty list leaves it false.
     */
    private void processSharedClientData() {
        for (String gymID : mArrayListOfGymIdsHavingSharedClient) {
            didProcessSharedClientData = true;
            if (AuthTokenHelper.isUserLoggedIn(LocationActivity.this, gymID)) {
                saveLoginDataForGym(gymID);
            }
        }
    }

    /**
     * Shared-client login is tried only when chain gym ids remain, login is enabled for the
     * location, and the user is not yet logged in to the selected gym.
     */
    private boolean isSharedClientScenarioValid() {
        return mArrayListOfGymIdsHavingSharedClient != null &&
                !mArrayListOfGymIdsHavingSharedClient.isEmpty() &&
                LoginUtil.isLoginEnabledForLocation() &&
                !AuthTokenHelper.isUserLoggedIn(LocationActivity.this, mSelectedGymResultID);
    }

    /**
     * Each call makes at most one login attempt. The login observer calls
     * processSharedClientScenario again, which repeats this until the check fails or no logged-in
     * gym is left, and then it moves on to home tiles.
     */
    private void handleSharedClientLogin() {
        if (!didProcessSharedClientData) {
            processSharedClientData();
        }

        boolean loginAttempted = tryLoginToFirstValidGym();

        if (!loginAttempted) {
            getHomeTilesFromAPI();
        }
    }

    /**
     * Consumes ids from the front of the list until it finds a gym the user is logged in to. That
     * gym's credentials are then used to log in to the selected gym. For example, with [A, B, C]
     * and a login only at B, A and B are removed, login runs, and [C] remains for the next round.
     */
    private boolean tryLoginToFirstValidGym() {
        Iterator<String> iterator = mArrayListOfGymIdsHavingSharedClient.iterator();
        while (iterator.hasNext()) {
            String gymID = iterator.next();
            iterator.remove();
            if (AuthTokenHelper.isUserLoggedIn(LocationActivity.this, gymID)) {
                login(
                        Preferences.getEZFacilityUserName(LocationActivity.this, gymID),
                        Preferences.getEZFacilityUserPassword(LocationActivity.this, gymID),
                        mSelectedGymResultID
                );
                return true;
            }
        }
        return false;
    }


    /**
     * Decides, after the location features arrive and after each login, whether to try another
     * shared login or to continue with the home tiles.
     */
    private void processSharedClientScenario() {
        if (isSharedClientScenarioValid()) {
            handleSharedClientLogin();
        } else {
            getHomeTilesFromAPI();
        }
    }



    /**
     * Fires when UpdateLocationConfigService broadcasts that it has completed. This is the only
     * route from getLocationFeaturesFromAPI to the next step, because that service has no
     * observer.
     */
    private final BroadcastReceiver asyncListenerReadLocationFeatures = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isFinishing()) {
                if (mGoButtonClicked) {
                    processSharedClientScenario();
                }
            }
        }
    };

    /**
     * Fires when GetHomeTilesFromAPIService broadcasts that it has completed, and continues the
     * chain with the home screen images.
     */
    private final BroadcastReceiver asyncListenerReadHomeTiles = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isFinishing()) {
                if (mGoButtonClicked) {
                    getHomeScreenImagesFromAPI();
                }
            }
        }
    };

    private void login(String userName, String password, String gymID) {
        LoginService loginService = new LoginService(this);
        // Clears any observers already on the service, so that only the observer added below
        // reacts to this login.
        if (loginService.countObservers() > 0) {
            loginService.deleteObservers();
        }
        // The login result is not inspected. Whether it succeeds or fails, the shared-client check
        // runs again with the shortened id list.
        loginService.addObserver((observable, data) -> {
            if (!isFinishing() && mGoButtonClicked) {
                processSharedClientScenario();
            }
        });
        loginService.authenticateUser(userName, password, gymID, false);
    }

    /**
     * Clearing the search reloads every gym of the current chain and sorts them again around the
     * stored coordinates, dropping any searched position.
     */
    @Override
    public void onCancelSearchClicked() {
        mArrayListAllGyms = new ArrayList<>();
        mArrayListAllGyms = repository.getAllGymsFromDb(ChainHelper.getCurrentChainId(this));
        loadTheLocations();
    }


    /**
     * Reloads the gyms from the repository and rebuilds the list. The offline alert appears at
     * most once while the shared message flag stays set, and the flag is set only when the network
     * check failed.
     */
    private void initViews() {
        mGymConfigObject = GymConfig.getInstance();
        mArrayListAllGyms = new ArrayList<>();
        mArrayListAllGyms = repository.getAllGymsFromDb(ChainHelper.getCurrentChainId(this));
        Utilities.setCurrentActivity(this);
        boolean showOfflineAlert = false;
        if (!Utilities.isMessageShown()) {
            showOfflineAlert = !CheckConnectivity.ifNetworkConnectedThenReturnTrueElseShowOfflineAlert(mLocationActivityInstance);
        }

        if (showOfflineAlert) {
            Utilities.setMessageShown(true);
        }

        loadTheLocations();
    }

    /**
     * Helper method to check location.
     */
    private void checkLocation() {
        // Both coordinates must be non-zero to count as known. For example, latitude 0 with
        // longitude 10 still goes to GPS.
        if (mLatitude != 0D && mLongitude != 0D) {
            initViews();
        } else {
            if (mGpsUtilityAgentObject.isGpsEnabled()) {
                startLocationServices();
            } else {
                // With GPS off, the alert sends the user to location settings, and
                // gpsAgentResultLauncher restarts location services on return.
                createGpsAlert();
            }
        }
    }

    /**
     * Displays the progress dialog
     *
     * @param message message
     */
    protected void showProgressDialog(String message) {
        mProgressBarController.show(message);
    }

  /**
   * Displays location updating dialog and triggers location update
   */
  private void startLocationServices() {
      // Under tests, the stored coordinates are used without touching GPS or permissions.
      if (TestUtil.isRunningTest()) {
          MapUtils.setCenter(this, mGoogleMap, mLatitude, mLongitude, false);
          initViewsOnUiThread();
      } else {
          if (mIsLocationPermissionResult || permissionsUtil.isPermissionAlreadyGranted(this)) {
              showProgressDialog(getResources().getString(R.string.location_updating));
              try {
                  LocationData locationDataObject = new LocationData();
                  locationDataObject.setContext(mLocationActivityInstance);
                  mGpsLocationServiceImplObject = new GPSLocationServiceImpl(locationDataObject);
                  // The callback may run off the main thread, which is why the views are rebuilt
                  // through runOnUiThread.
                  mGpsLocationServiceImplObject.getUserLocation(locationDataObject, (observable, data) -> {
                      Boolean result = (Boolean) data;
                      mGpsLocationServiceImplObject.unRegisterListeners();
                      // Only a successful fix replaces the stored coordinates. Either way the
                      // updates are stopped and the list is rebuilt, so a failed fix still shows
                      // gyms around the old position.
                      if (result) {
                          mLatitude = mGymManagerObject.getLatitude();
                          mLongitude = mGymManagerObject.getLongitude();
                          MapUtils.setCenter(this, mGoogleMap, mLatitude, mLongitude, false);
                      }
                      mGpsLocationServiceImplObject.removeLocationUpdates();
                      initViewsOnUiThread();
                  });
              } catch (Exception e) {
                  recordException(e);
                  dismissDialog();
              }
          } else {
              // Without the permission and without an earlier answer, the user is asked. The
              // launcher's callback re-enters this method.
              permissionsUtil.askPermission(requestPermissionLauncher, Manifest.permission.ACCESS_FINE_LOCATION);
          }
      }
  }

  private void recordException(Exception e) {
    CrashLogHelper.recordException(e);
  }

  private void initViewsOnUiThread() {
      runOnUiThread(this::initViews);
  }

  /**
   * Dismisses the progress dialog.
   */
   private void dismissDialog() {
       mProgressBarController.dismiss();
   }

  /**
   * Loads the location of the geo address
   *
   * @param address location address
   */
  private void getGeoAddress(String address) {
      if (Geocoder.isPresent()) {
          Geocoder geocoder = new Geocoder(this);
          try {
              // Get the location from the given address
              List<Address> addressList = geocoder.getFromLocationName(address, 1);
              if (addressList != null && !addressList.isEmpty()) {
                  Address location = addressList.get(0);
                  mGeoLocationObject = new GeoLocation();
                  mGeoLocationObject.setStatus("OK");
                  mGeoLocationObject.setLatitude(location.getLatitude());
                  mGeoLocationObject.setLongitude(location.getLongitude());
                  loadLocationsAround(mGeoLocationObject);
              } else {
                  showInvalidAddressAlert();
              }
          } catch (IOException ex) {
              // A geocoder I/O failure gives only a toast, while an empty result or a missing
              // geocoder shows the invalid address alert.
              ToastController.showToast(this, "Unable to find the address");
          }
      } else {
          showInvalidAddressAlert();
      }
  }

  /**
   * Centres the map on the given point and stores each non-zero coordinate as the last known
   * position. It then sorts the list around the point, redraws every marker and slides the map
   * back in.
   */
  private void setMapGeocoderLocations(GeoLocation geoLocationObject, boolean isRefreshRequired) {
      String latitude = String.valueOf(geoLocationObject.getLatitude());
      String longitude = String.valueOf(geoLocationObject.getLongitude());
      // Set current latitude & longitude to map center
      MapUtils.setCenter(this, mGoogleMap, geoLocationObject.getLatitude(), geoLocationObject.getLongitude(), isRefreshRequired);
      // Set current latitude & longitude in preferences
      if (geoLocationObject.getLatitude() != 0) {
          Preferences.setLastKnownLatitudeInPreference(latitude, this);
      }
      if (geoLocationObject.getLongitude() != 0) {
          Preferences.setLastKnownLongitudeInPreference(longitude, this);
      }
      // Passing true skips the map re-centre inside loadLocationList, since the map was already
      // centred above.
      loadLocationList(mArrayListAllGyms, geoLocationObject.getLatitude(), geoLocationObject.getLongitude(), true);
      reloadMapNow(mGoogleMap, this, mArrayListAllGyms, MiGymColorUtil.getTextColor(), MiGymColorUtil.getPrimaryColor());
      showMapView();
  }

  /**
   * Adds the markers for the given locations on the map.
   *
   * @param map        Map
   * @param activity   Activity
   * @param gymsList   List(Locations)
   * @param textColor  int
   * @param brandColor int
   */
  private void reloadMapNow(final GoogleMap map, final Context activity, final List<Gym> gymsList, final int textColor, final int brandColor) {
      if (map == null) {
          return;
      }
      ((Activity) activity).runOnUiThread(() -> {
          // Favorite ids are read on every redraw, so markers show favorite changes made on other
          // screens.
          final List<String> favoriteLocationIds = getFavoriteGymResultIds();
          // The markers drawn before go first, so each reload draws every gym once.
          map.clear();
          if (isGymListValid(gymsList)) {
              setupMarkers(map, activity, gymsList, textColor, brandColor, favoriteLocationIds);
          }
      });
  }

    /**
     * Helper method to get favorite gyms.
     */
    private List<String> getFavoriteGymResultIds() {
        return FavoriteController.getFavoriteGymIdListFromPreference(LocationActivity.this, new ArrayList<>());
    }

    /**
     * Helper method to validate if the list of gyms is not null or empty.
     */
    private boolean isGymListValid(List<Gym> gymsList) {
        return gymsList != null && !gymsList.isEmpty();
    }


    /**
     * Draws one marker with its info window for each gym through MapUtils, using the favorite ids
     * and brand colors.
     */
    private void setupMarkers(final GoogleMap map, final Context activity, final List<Gym> gymsList, final int textColor, final int brandColor, final List<String> favoriteGymIds) {
        for (final Gym gym : gymsList) {
            // The click listener sees the whole list, so a tapped marker re-sorts all gyms around
            // that marker's position.
            setupMarkerClickListener(map, gymsList);
            String customIconUrl = gym.getCustomIconUrl();
            MapUtils.setupMarkerAndInfoWindows(gym, null, activity,
                    textColor, brandColor, MiGymColorUtil.brandColor(),
                    map, customIconUrl, favoriteGymIds, true);
        }
    }


    /**
     * Helper method to set up the marker click listener.
     */
    private void setupMarkerClickListener(GoogleMap map, List<Gym> gymsList) {
        // Returning true consumes the click, so the map's own behaviour for a marker click is
        // replaced by the code here.
        map.setOnMarkerClickListener(marker -> {
            marker.showInfoWindow();
            // The tag must be an InfoWindowModel. A missing tag clears the list selection and
            // leaves the list and map alone.
            InfoWindowModel infoWindowModel = (InfoWindowModel) marker.getTag();
            String selectedGymResultID = "";
            if (infoWindowModel != null && infoWindowModel.getGymId() != null) {
                selectedGymResultID = infoWindowModel.getGymId();
            }
            mLocationsRecyclerAdapter.setSelectedGymId(selectedGymResultID);
            if (infoWindowModel != null) {
                // The coordinates are stored as strings on the info model and must parse as
                // doubles.
                double locationLatitude = Double.parseDouble(infoWindowModel.getLocationLatitude());
                double locationLongitude = Double.parseDouble(infoWindowModel.getLocationLongitude());
                loadLocationList(gymsList, locationLatitude, locationLongitude, true);
                MapUtils.setCenter(this, map, locationLatitude, locationLongitude, true);
            }
            return true;
        });
    }




    /**
     * Onrequest directions selected.
     *
     * @param objectLocation Locations
     */
    @Override
    public void onRequestDirections(Gym objectLocation) {
        new AlertDialogController.Builder(this, getString(R.string.dialog_locations_directions_title),
                getString(R.string.dialog_locations_directions_message),
                getResources().getString(R.string.ok))
                .setNegativeButton(getResources().getString(R.string.cancel))
                .setListener(which -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        processDirectionSelected(objectLocation);
                    }
                }).build().show();
    }

    /**
     * Method used to create directions in google maps
     *
     * @param objectLocation
     */
    private void processDirectionSelected(Gym objectLocation) {
        // Builds a geo URI that searches the gym's coordinates with its name as a label. For
        // example, a gym at 40.5, -3.7 named Centro gives "geo:0,0?q=40.5,-3.7 (Centro)".
        String searchQuery = "geo:0,0?q=" + objectLocation.getLatitude() + "," + objectLocation.getLongitude()
                + " (" + objectLocation.getName() + ")";
        Uri gmmIntentUri = Uri.parse(searchQuery);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW);
        mapIntent.setData(gmmIntentUri);
        // Starts the map app only when some app can handle the intent; otherwise nothing happens.
        if (mapIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(mapIntent);
        }

    }

        /**
         * Callback method invoked by recycler view ,when go button is pressed.
         *
         * @param objectLocation Object
         */
        @Override
        public void onGoButtonClicked ( final Gym objectLocation){
            // Does nothing offline, apart from the alert that the connectivity check shows.
            if (CheckConnectivity.ifNetworkConnectedThenReturnTrueElseShowOfflineAlert(this)) {
                // A stored option of 0 means the first-use alert has not been shown. It is set to
                // 2 before showing, so the alert appears only once even if it is dismissed.
                if (!TestUtil.isRunningTest() && Preferences.getCurrentInformationAlertOption(this, "alert_location_selected_for_the_first_time") == 0) {
                    Preferences.setInformationAlertOption(this, "alert_location_selected_for_the_first_time", 2);
                    String message = getResources().getString(R.string.alert_message_location_selected_for_the_first_time);
                    // Puts the gym name in place of the $gym_name placeholder, so a gym called
                    // Downtown shows its own name in the message.
                    message = message.replace("$gym_name", objectLocation.getName());
                    new AlertDialogController.Builder(this, getResources().getString(R.string.title_alert), message, getResources().getString(R.string.ok))
                            .setListener(which -> {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    // When the first-use alert is shown, the chain starts only
                                    // after the positive button. Dismissing the alert leaves
                                    // mGoButtonClicked false.
                                    mGoButtonClicked = true;
                                    selectedGym(objectLocation);
                                }
                            }).build().show();
                } else {
                    mGoButtonClicked = true;
                    selectedGym(objectLocation);
                }
            }

        }

        @Override
        public void onLocationSelected(Gym gym) {
            // With a null gym, the point keeps the coordinates the GeoLocation constructor sets,
            // and the map is centred there.
            GeoLocation geoLocation = new GeoLocation();
            if (gym != null) {
                double latitude = gym.getLatitude();
                double longitude = gym.getLongitude();
                mLocationsRecyclerAdapter.setSelectedGymId(gym.getId());
                geoLocation.setLatitude(latitude);
                geoLocation.setLongitude(longitude);
            }
            // Refresh is true here, so MapUtils may animate or refresh the map while it centres on
            // the tapped list item.
            setMapGeocoderLocations(geoLocation, true);
        }

        private void selectedGym ( final Gym objectLocation){
            showProgressDialog(getResources().getString(R.string.please_wait));
            // Old push subscriptions are removed before the new gym id is stored, and the new gym
            // is subscribed afterwards.
            NotificationUtil.removePushSubscriptionOfPreviousLocations(this);
            //Saving selected gym id in global variable
            Preferences.setSelectedGymIDInPreference(this, objectLocation.getId());

            if (objectLocation.getChainId() != null) {
                // Saving chain id to Gymconfig.java
                GymConfig.getInstance().setChainId(objectLocation.getChainId());
            }
            subscribeOrUnsubscribeAWSTopic(objectLocation.getId());
            // Read back from preferences so the id the rest of the chain uses matches what was
            // just saved.
            mSelectedGymResultID = Preferences.getSelectedGymIDFromPreference(this);
            // Loaded here so that processSharedClientScenario has the chain's gym ids when the
            // location features broadcast arrives.
            mArrayListOfGymIdsHavingSharedClient = repository.getAllLocationGymIdsFromDb(ChainHelper.getCurrentChainId(this));
            getEventCategoriesFromAPI();
        }

        private void getEventCategoriesFromAPI () {
            final EventCategorySubcategoryAPIService eventCategoryAPIService = new EventCategorySubcategoryAPIService(this);
            if (eventCategoryAPIService.countObservers() > 0) {
                eventCategoryAPIService.deleteObservers();
            }
            // First link of the selection chain: event categories, then location features.
            eventCategoryAPIService.addObserver((observable, data) -> {
                if (!isFinishing()) {
                    if (mGoButtonClicked) {
                        getLocationFeaturesFromAPI();
                    }
                }
            });
            eventCategoryAPIService.getEventCategories(mSelectedGymResultID);
        }

        private void subscribeOrUnsubscribeAWSTopic ( final String gymId){
            PushNotificationHelper.subscribeOrUnsubscribeNotification(this, gymId, true);
        }

    /**
     * Helper method to repopulate the locations listed.
     *
     * @param gymList Gym
     */
    private void loadLocationList(List<Gym> gymList, Double latitude, Double longitude, boolean wantToResetMapPosition) {
        // Runs on the calling thread before the UI work is queued. In an aggregate app with
        // exactly one gym, it may already start selecting that gym here.
        handleSingleGymCase(gymList);
        runOnUiThread(() -> {
            prepareUIComponents();
            // An empty list skips sorting and the listener, and also skips dismissing the progress
            // dialog.
            if (!gymList.isEmpty()) {
                processGymList(gymList, latitude, longitude);
                // Callers that already centred the map pass true; the others ask for a re-centre
                // and a marker redraw.
                if (!wantToResetMapPosition) {
                    updateMapBasedOnLocation(latitude, longitude);
                }
                setupRecyclerViewListener();
                dismissDialog();
            }
        });
    }

    /**
     * Helper method to handle the single gym case.
     */
    private void handleSingleGymCase(List<Gym> gymList) {
        if (Preferences.isAggregateApp(LocationActivity.this)) {
            // A list of exactly one gym opens it automatically on the first load only. Later loads
            // just keep the main layout visible.
            if (gymList.size() == 1 && settingHomeFlag) {
                binding.locationsActivityMainLayout.setVisibility(View.VISIBLE);
                settingHomeFlag = false;
                mGoButtonClicked = true;
                selectedGym(gymList.get(0));
            } else if (gymList.size() <= 1) {
                binding.locationsActivityMainLayout.setVisibility(View.VISIBLE);
            } else {
                // With several gyms the main layout is hidden; only aggregate apps reach this
                // branch, since non-aggregate apps hid it in onCreate.
                binding.locationsActivityMainLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Helper method to prepare UI components.
     */
    private void prepareUIComponents() {
        if (Preferences.isAggregateApp(LocationActivity.this)) {
            binding.locationActivityTextFrame.setBackgroundColor(MiGymColorUtil.getBackgroundColor());
            setTitle();
        }
        GymConfig.getInstance().setChainName(ChainHelper.getCurrentChainName(this));
    }

    /**
     * Helper method to process the list of gyms.
     */
    private void processGymList(List<Gym> gymList, Double latitude, Double longitude) {
        // Copies the list before the repository writes distances into it and sorts it, measured
        // from the given point. The locale country code is passed along with the point.
        List<Gym> newArrayListGymListAll = new ArrayList<>(gymList);
        repository.setGymDistanceToDb(newArrayListGymListAll, latitude, longitude, mLocaleCodeText);
        List<Gym> arrayListTempSortGymList = repository.getSortGymListByDistanceFromDb(newArrayListGymListAll);
        mLocationsRecyclerAdapter.addLocations(arrayListTempSortGymList);
        ((LinearLayoutManager) binding.locationsActivityRecyclerView.getLayoutManager())
                .scrollToPositionWithOffset(0, 0);
        mLocationsRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Helper method to setup the recycler view listener.
     */
    private void setupRecyclerViewListener() {
        mLocationsRecyclerAdapter.setListener(this);
    }

    /**
     * Helper method to update the map view based on the provided coordinates.
     */
    private void updateMapBasedOnLocation(Double latitude, Double longitude) {
        // A point with a zero coordinate counts as unknown. The last known position saved in
        // preferences is tried next, and the map is hidden if that is unknown too.
        if (latitude != 0D && longitude != 0D) {
            MapUtils.setCenter(this, mGoogleMap, latitude, longitude, false);
            reloadMapNow(mGoogleMap, this, mArrayListAllGyms, MiGymColorUtil.getTextColor(), MiGymColorUtil.getPrimaryColor());
        } else if (Preferences.getLastKnownLatitudeFromPreference(LocationActivity.this) != 0D && Preferences.getLastKnownLongitudeFromPreference(LocationActivity.this) != 0D) {
            MapUtils.setCenter(LocationActivity.this, mGoogleMap, Preferences.getLastKnownLatitudeFromPreference(LocationActivity.this),
                    Preferences.getLastKnownLongitudeFromPreference(LocationActivity.this), false);
            reloadMapNow(mGoogleMap, LocationActivity.this, mArrayListAllGyms, MiGymColorUtil.getTextColor(), MiGymColorUtil.getPrimaryColor());
        } else {
            hideMapView();
        }
    }

    /**
     * Has no observer of its own: completion arrives as the
     * UpdateLocationConfigService.ACTION_COMPLETED broadcast caught by
     * asyncListenerReadLocationFeatures.
     */
    protected void getLocationFeaturesFromAPI() {
        // Initializing the UpdateLocationConfigService to update the location configuration.
        final UpdateLocationConfigService updateLocationConfigService = new UpdateLocationConfigService(this, Preferences.getSelectedGymIDFromPreference(this));
        if (updateLocationConfigService.countObservers() > 0) {
            updateLocationConfigService.deleteObservers();
        }
        // Fetching the updated location configuration from the API.
        updateLocationConfigService.getUpdatedLocationConfigFromAPI();
    }

        protected void getHomeScreenImagesFromAPI () {
            // A non-aggregate app stores the chain id from the GymConfig instance held since
            // onCreate before loading the home screen images.
            if (!Preferences.isAggregateApp(LocationActivity.this)) {
                Preferences.saveCurrentChainIDToPreference(this, mGymConfigObject.getChainId());
            }

            final HomeScreenImagesService homeScreenImagesService = new HomeScreenImagesService(this);
            if (homeScreenImagesService.countObservers() > 0) {
                homeScreenImagesService.deleteObservers();
            }
            homeScreenImagesService.addObserver((observable, data) -> {
                if (!isFinishing()) {
                    if (mGoButtonClicked) {
                        getPromotionsDataFromAPI();
                    }
                }
            });
            homeScreenImagesService.getHomeScreenImages(Preferences.getSelectedGymIDFromPreference(LocationActivity.this));
        }

        /**
         * Completion arrives as the GetHomeTilesFromAPIService.ACTION_COMPLETED broadcast, which
         * continues with the home screen images.
         */
        protected void getHomeTilesFromAPI () {
            final GetHomeTilesFromAPIService homeTilesFromAPIService = new GetHomeTilesFromAPIService(this);
            if (homeTilesFromAPIService.countObservers() > 0) {
                homeTilesFromAPIService.deleteObservers();
            }
            homeTilesFromAPIService.getUpdatedHomeTilesFromAPI();
        }


        protected void getPromotionsDataFromAPI () {
            // Stores the chain id again, this time from the current GymConfig instance, before
            // loading promotions.
            Preferences.saveCurrentChainIDToPreference(this, GymConfig.getInstance().getChainId());

            final PromotionsService promotionsService = new PromotionsService(this);
            if (promotionsService.countObservers() > 0) {
                promotionsService.deleteObservers();
            }
            promotionsService.addObserver((observable, data) -> {
                if (!isFinishing()) {
                    if (mGoButtonClicked) {
                        getGymContactInfo();
                    }
                }
            });
            promotionsService.getPromotionsDataFromAPI(Preferences.getSelectedGymIDFromPreference(LocationActivity.this), false);
        }

        private void getGymContactInfo () {
            showProgressDialog(getResources().getString(R.string.please_wait));

            final GymContactNumbersService gymContactNumbersService = new GymContactNumbersService(this, Preferences.getSelectedGymIDFromPreference(this));
            if (gymContactNumbersService.countObservers() > 0) {
                gymContactNumbersService.deleteObservers();
            }
            // After the contact numbers arrive, the selected gym is reloaded from the repository
            // and its id is saved both as the last selected and the selected gym.
            gymContactNumbersService.addObserver((observable, data) -> {
                if (!isFinishing()) {
                    if (mGoButtonClicked) {
                        dismissDialog();
                        try {
                            // Get instance of Gym Manager
                            mGymManagerObject = GymManager.getInstance();

                            // Get the latest details to Gym object
                            Gym objectSelectedGym = repository.getSelectedGymFromDb(Preferences.getSelectedGymIDFromPreference(LocationActivity.this));
                            // A new progress controller replaces the old one. The dialog it shows
                            // is the one updateDeviceSessionWithUserEntranceDetails dismisses.
                            mProgressBarController = new ProgressBarController(this);
                            mProgressBarController.show(getResources().getString(R.string.loading));
                            Preferences.setLastSelectedGymIDToPreference(this, objectSelectedGym.getId());
                            Preferences.setSelectedGymIDInPreference(this, objectSelectedGym.getId());
                            getMemberContactInfoSchema();

                        } catch (Exception e) {
                            recordException(e);
                        }
                    }

                }
            });
            gymContactNumbersService.getGymContactNumbers();
        }

        private void getMemberContactInfoSchema () {
            final Repository repository = Injection.provideMiGymRepository(this);
            // Passes a weak reference to the activity to the repository, and continues only if the
            // activity is not finishing when the schema call returns.
            repository.getMemberContactInfoSchema(new WeakReference<>(this), (observable, data) -> {
                if (!isFinishing()) {
                    updateDeviceSessionWithUserEntranceDetails();
                }
            }, Preferences.getSelectedGymIDFromPreference(LocationActivity.this), false);

    }

        private void updateDeviceSessionWithUserEntranceDetails () {
            //  Initializing the UpdateSessionWithUserEntryDetailsService to update the user entry details.

            final UpdateSessionWithUserEntryDetailsService updateSessionWithUserEntryDetailsService = new UpdateSessionWithUserEntryDetailsService(this);
            if (updateSessionWithUserEntryDetailsService.countObservers() > 0) {
                updateSessionWithUserEntryDetailsService.deleteObservers();
            }
            // Last link of the chain: the new-location alert option is reset, and the app moves to
            // the default screen, finishing this one.
            updateSessionWithUserEntryDetailsService.addObserver((observable, data) -> {
                if (!isFinishing()) {
                    // Reset location changed information alert option.
                    Preferences.setInformationAlertOption(LocationActivity.this,
                            "alert_new_location_selected", 0);
                    GymConfig gymConfig = GymConfig.getInstance();
                    try {
                        mProgressBarController.dismiss();
                        Class<?> nextActivityClass = getNextActivity(LocationActivity.this, gymConfig);
                        new ActivityTransitionHelper().setActivities(this, nextActivityClass).setAnimations(R.anim.hold, R.anim.slide_left_out).setFinishCurrentActivity(true).start();
                    } catch (ClassNotFoundException ex) {
                        LogUtil.d(LocationActivity.class, "ClassNotFoundException updateDeviceSessionWithUserEntranceDetails task: " + ex);
                    } catch (IllegalArgumentException ex) {
                        LogUtil.d(LocationActivity.class, "IllegalArgumentException updateDeviceSessionWithUserEntranceDetails task: " + ex);
                    }
                }
            });
            updateSessionWithUserEntryDetailsService.updateUserEntryDetails();
            
        }

        private Class<?> getNextActivity (Activity activity, GymConfig gymConfig) throws ClassNotFoundException {
            // Without an aggregate app, the config's default screen picks the schedule class for
            // "schedules" (in any letter case) and the home class for anything else.
            String defaultActivityClassName = gymConfig != null && "schedules".equalsIgnoreCase(gymConfig.getDefaultScreen()) ? GymConstants.SCHEDULE_CLASS_NAME : GymConstants.HOME_CLASS_NAME;

            if (Preferences.isAggregateApp(activity)) {
                String defaultScreen = DefaultScreensUtil.getSavedDefaultScreenFromPreference(activity);
                // An aggregate app uses the default screen saved in preferences, falling back to
                // home when none is saved.
                defaultActivityClassName = TextUtils.isEmpty(defaultScreen) ? GymConstants.HOME_CLASS_NAME : DefaultScreensUtil.getDefaultActivity(defaultScreen, gymConfig, activity);
            }

            return Class.forName(defaultActivityClassName);
        }


    @Override
    public void refreshScreen() {
        // Reloads from the repository without changing mArrayListAllGyms, and asks
        // loadLocationList to re-centre and redraw the map.
        List<Gym> gymList = repository.getAllGymsFromDb(ChainHelper.getCurrentChainId(this));
        loadLocationList(gymList, mLatitude, mLongitude, false);
    }


    /**
     * Sets up the search filter .
     *
     * @param binding acitivty binding
     */
    protected void setupSearchFilter(ActivityLocationBinding binding) {
        mSearchFilterViewObject = new SearchFilterView(binding.scheduleFilterLayout.searchFilterInputTextView,
                binding.scheduleFilterLayout.searchFilterCancelText, this, getSupportActionBar(), null,
                false, false, getResources().getString(R.string.search_txt_hint));
        mSearchFilterViewObject.setupSearchFilter(binding.scheduleFilterLayout, binding.scheduleFilterLayout.searchFilterMainLayout);
        mSearchFilterViewObject.setSearchFilterViewListener(this);
    }

    @Override
    public void onSearchButtonClicked(String name) {
        performLocationSearch(name);
    }


    private void performLocationSearch(String query) {
        // Only the query is lower-cased here; containsKeyword lowers each field it compares.
        query = query.toLowerCase();
        // With no gyms loaded, a search does nothing, not even geocoding.
        if (mArrayListAllGyms != null && !mArrayListAllGyms.isEmpty()) {
            List<Gym> filteredGyms = filterGymsByKeyword(query, mArrayListAllGyms);

            if (!filteredGyms.isEmpty()) {
                // Only the first matching gym is used, to centre the map and re-sort the list
                // around it.
                handleGymSearchResult(filteredGyms.get(0));
            } else {
                // When no gym matches, the query text is geocoded as an address.
                getGeoAddress(query);
            }
        }
    }

    private void loadTheLocations() {
        if (mArrayListAllGyms != null) {
            loadLocationList(mArrayListAllGyms, mLatitude, mLongitude, false);
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Sets the Title for the Activity
     */
    private void setTitle() {
        if (mShouldHideBackButton) {
            // From the splash screen there is no back button. Tapping the toolbar in a
            // non-aggregate app opens the production/QA toggle alert.
            ToolbarController.createToolbarWithSingleTitle(binding.toolbarView.appbarLayout, getResources().getString(R.string.title_activity_location_screen), v -> {
                // Show the production/QA toggle alert when this is not an aggregate app
                if (!Preferences.isAggregateApp(LocationActivity.this)) {
                    ToggleProductionQAController.createProductionQaToggleAlert(LocationActivity.this);
                }
            }, LocationActivity.this, null, true);

        } else {
            // The back button goes through onKeyDown with a null event, the same path as the
            // hardware back key.
            ToolbarController.createToolbarWithTitleAndBackButton(binding.toolbarView.appbarLayout, getString(R.string.title_activity_location_screen), v -> onKeyDown(KeyEvent.KEYCODE_BACK, null), LocationActivity.this, true);
        }
    }

        public void onActivityBackPressed () {
            // Only aggregate apps handle back here, by opening MyClubsActivity and finishing;
            // other apps ignore the dispatcher callback.
            if (Preferences.isAggregateApp(this)) {
                Intent myClubsIntent = new Intent(this, MyClubsActivity.class);
                startActivity(myClubsIntent);
                finish();
            }
        }

        @Override
        public boolean onKeyDown (int keyCode, KeyEvent msg){
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Class<?> newActivityClass = null;
                // Returns to the activity class BaseSherlockActivity reports as running. When
                // there is none, or it is the splash screen, the app exits through
                // exitApplication.
                if (BaseSherlockActivity.getRunningActivity() != null) {
                    newActivityClass = BaseSherlockActivity.getRunningActivity().getClass();
                }
                if (newActivityClass != null && !(newActivityClass).isAssignableFrom(SplashScreenActivity.class)) {
                    LogUtil.d(this, "newActivityClass: " + newActivityClass.getName());
                    new ActivityTransitionHelper().setActivities(this, newActivityClass).setFinishCurrentActivity(true).setAnimations(R.anim.slide_in_from_top, R.anim.slide_out_to_bottom).start();
                } else {
                    exitApplication();
                }
            }
            // Always returns false, so the event is not marked as handled for any key.
            return false;
        }


        // function to show gps alert,that asks for gps enable
        private void createGpsAlert () {
            AlertDialogController.Builder builder = new AlertDialogController.Builder(this, "", getResources().getString(R.string.location_enable_gps), getResources().getString(R.string.ok));
            builder.setNegativeButton(getResources().getString(R.string.cancel)).setListener(which ->
            {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    gpsAgentResultLauncher.launch(intent);
                }
            }).build().show();
        }

        /**
         * Whatever the settings screen returns, location services are started again. Those
         * services then check permission themselves.
         */
        ActivityResultLauncher<Intent> gpsAgentResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
          // Restart location services after returning from the GPS settings screen
          startLocationServices();
        });


        /**
         * Configures the map once it is ready and adds the gym markers.
         *
         * @param googleMap object of GoogleMaps
         */
        @Override
        public void onMapReady (GoogleMap googleMap){
            mGoogleMap = googleMap;
            googleMap.getUiSettings().setZoomControlsEnabled(true);
            // Centres on the stored coordinates and draws the gyms already loaded. This covers the
            // case where initViews ran before the map was ready.
            MapUtils.setCenter(this, mGoogleMap, mLatitude, mLongitude, false);
            reloadMapNow(mGoogleMap, this, mArrayListAllGyms, MiGymColorUtil.getTextColor(), MiGymColorUtil.getPrimaryColor());
            // The blue my-location layer is enabled only when fine or coarse location permission
            // is granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mGoogleMap.setMyLocationEnabled(true);
        }

        /**
         * Helper method to adjust the map layout.
         */
        private void showMapView () {
            // Adjust the LinearLayout animation
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.locationsActivityMapLayout.getLayoutParams();
            // A weight of 2.5 for the map, against 5 when it is hidden, gives it its normal share
            // of the screen.
            layoutParams.weight = 2.5F;
            binding.locationsActivityMapLayout.requestLayout();
            binding.locationsActivityMapLayout.animate().translationY(0).setDuration(800L);
        }

        /**
         * Helper method to adjust the map layout.
         */
        private void hideMapView () {
            // Adjust the LinearLayout animation
            binding.locationsActivityMapLayout.animate().translationY(-mMapContainerLayoutHeight).setDuration(800L);
            // The weight change waits 600 ms, so the layout grows while the 800 ms slide is still
            // under way.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.locationsActivityMapLayout.getLayoutParams();
                layoutParams.weight = 5f;
                binding.locationsActivityMapLayout.requestLayout();
            }, 600);
        }

        /**
         * Shows the location update failure toast, hides the map and reloads the views.
         */
    private void showToast() {
        runOnUiThread(() -> {
            ToastController.showToast(mLocationActivityInstance, getResources().getString(R.string.location_could_not_updated));
            hideMapView();
            initViews();
        });
    }

    /**
     * Shows an alert telling the user that the entered address is invalid.
     */
    private void showInvalidAddressAlert() {
        // The title is the invalid_address resource run through HtmlSpannedText and then turned
        // back into a plain string.
        Spanned locationAddressCouldNotFound = new HtmlSpannedText.Builder(getResources().getString(R.string.invalid_address)).build().generate();
        String message = getResources().getString(R.string.enter_valid_address) + " ";
        AlertDialogController.Builder builder = new AlertDialogController.Builder(this, String.valueOf(locationAddressCouldNotFound), message,
                getResources().getString(R.string.ok));
        builder.build().show();
    }

    /**
     * Loads the locations around the given geo location, or shows an invalid address alert.
     */
    private void loadLocationsAround(GeoLocation geoLocation) {
        String stringStatus = geoLocation.getStatus();
        // The status is compared after trimming and ignoring case, so " ok " is accepted. Any
        // other status, or null, shows the invalid address alert.
        if (stringStatus != null && stringStatus.trim().equalsIgnoreCase("OK")) {
            loadLocationList(mArrayListAllGyms, geoLocation.getLatitude(), geoLocation.getLongitude(), true);
            // Re-centres the map and stores the point as the last known position. This call also
            // sorts the list around the point again and redraws the markers.
            setMapGeocoderLocations(geoLocation, false);
        }
        else {
            showInvalidAddressAlert();
        }
    }


    @Override
    public void onInternetConnectionChanged(boolean isInternetConnected) {
        // Shows the offline banner when the connection drops and hides it when the connection
        // returns.
        NetworkHelper.showOrHideOfflineBanner(binding.locationActivityOfflineAlert.getRoot(), isInternetConnected);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (Preferences.isAggregateApp(this)) {
            binding.locationActivityTextFrame.setBackgroundColor(MiGymColorUtil.getBackgroundColor());
            setTitle();
        }
        // The first resume only marks the activity as loaded, because onCreate already started
        // location work. Later resumes with a ready map refresh the location and config, clear the
        // search, and redraw.
        if (mIsActivityLoaded && mGoogleMap != null) {
            startLocationServices();
            new StartUpManager(mLocationActivityInstance).readGymConfigurationsFromPlist();
            mSearchFilterViewObject.clearSearchField(); // this is to clear the searched text if any when user comes back if any
            reloadMapNow(mGoogleMap, this, mArrayListAllGyms, MiGymColorUtil.getTextColor(), MiGymColorUtil.getPrimaryColor());
            MapUtils.setCenter(this, mGoogleMap, mLatitude, mLongitude, false);
        } else {
            mIsActivityLoaded = true;
        }
    }

    @Override
    public void onPause() {
        if (getSupportActionBar() != null) {
            // Saves the action bar height in preferences each time the screen pauses.
            Preferences.setActionBarHeight(this, getSupportActionBar().getHeight());
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Unregisters the finish receiver, dismisses the progress dialog, and stops GPS updates so
        // that no later fix reaches this destroyed screen.
        super.onDestroy();
        BroadcastHelper.unRegisterBroadcastReceiver(this, mActivityFinishReceiver);
        dismissDialog();
        // Stop location updates, and the wait for a fix that would report to this screen
        if (mGpsLocationServiceImplObject != null) {
            mGpsLocationServiceImplObject.unRegisterListeners();
            mGpsLocationServiceImplObject.removeLocationUpdates();
        }
        NetworkHelper.removeInternetConnectionListener(this, internetConnectionChecker);
    }

    @Override
    public void onStart() {
        super.onStart();
        // These receivers are registered only while the activity is started. A completion
        // broadcast sent while it is stopped is not delivered, and the selection chain stops
        // there.
        BroadcastHelper.registerLocalBroadcastReceiver(this, asyncListenerReadLocationFeatures, new IntentFilter(UpdateLocationConfigService.ACTION_COMPLETED));
        BroadcastHelper.registerLocalBroadcastReceiver(this, asyncListenerReadHomeTiles, new IntentFilter(GetHomeTilesFromAPIService.ACTION_COMPLETED));

        AnalyticsHelper.triggerPageViewAnalytics(this, "View_Location_Search");
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registrations in onStart.
        BroadcastHelper.unRegisterBroadcastReceiver(this, asyncListenerReadLocationFeatures);
        BroadcastHelper.unRegisterBroadcastReceiver(this, asyncListenerReadHomeTiles);
    }


    /**
     * Finishes this activity when any other component sends the matching FINISH local broadcast.
     */
    private class ActivityFinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    /**
     * Assigned and registered in initialize, and unregistered in onDestroy.
     */
    private ActivityFinishReceiver mActivityFinishReceiver;

}
