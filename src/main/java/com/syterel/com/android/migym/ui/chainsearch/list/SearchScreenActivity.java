package com.syterel.com.android.migym.ui.chainsearch.list;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syterel.com.android.migym.data.local.business.GymManager;
import com.syterel.com.android.migym.data.local.business.LocationData;
import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.local.room.entity.Gym;
import com.syterel.com.android.migym.data.repository.Repository;
import com.syterel.com.android.migym.data.repository.injection.Injection;
import com.syterel.com.android.migym.ui.chainsearch.list.adapter.SearchRecyclerAdapter;
import com.syterel.com.android.migym.ui.chainsearch.list.service.SearchChainGymsService;
import com.syterel.com.android.migym.ui.chainsearch.settings.DevelopmentSetting;
import com.syterel.com.android.migym.ui.splashscreen.config.GymConfigLoadingActivity;
import com.syterel.com.android.migym.util.app.RunTimePermissionsUtil;
import com.syterel.com.android.migym.util.app.gps.service.GPSLocationServiceImpl;
import com.syterel.com.android.migym.util.app.json.JsonUtil;
import com.syterel.com.android.migym.util.app.keyboard.KeyboardHelper;
import com.syterel.com.android.migym.util.app.network.CheckConnectivity;
import com.syterel.com.android.migym.util.app.network.NetworkHelper;
import com.syterel.com.android.migym.util.app.network.internetlistener.InternetConnectionChecker;
import com.syterel.com.android.migym.util.app.network.internetlistener.InternetConnectionListener;
import com.syterel.com.android.migym.util.app.other.BroadcastHelper;
import com.syterel.com.android.migym.util.app.other.TestUtil;
import com.syterel.com.android.migym.util.externallibraries.google.map.util.MapUtils;
import com.syterel.com.android.migym.util.serviceproviders.analytics.util.AnalyticsHelper;
import com.syterel.com.android.migym.util.serviceproviders.crashlogger.util.CrashLogHelper;
import com.syterel.com.android.migym.util.serviceproviders.pushnotification.util.PushNotificationHelper;
import com.syterel.com.android.migym.util.views.progressbar.ProgressBarController;
import com.syterel.com.android.migym.util.views.recyclerview.RecyclerviewUtil;
import com.syterel.com.android.migym.util.views.recyclerview.listener.RecyclerViewItemSelectedListener;
import com.syterel.com.android.migym.util.views.toast.ToastController;
import com.syterel.com.android.migym.util.views.toolbar.controller.ToolbarController;
import com.syterel.com.android.migym.util.views.window.WindowInsetsUtil;
import com.syterel.com.migym.memberme.R;
import com.syterel.com.migym.memberme.databinding.ActivitySearchScreenBinding;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

    /**
     * <h1>SearchScreenActivity</h1>
     *
     * This class is used to search the Chain gyms for the entered location name or zipcode.
     */
    public class SearchScreenActivity extends AppCompatActivity implements OnMapReadyCallback, RecyclerViewItemSelectedListener, InternetConnectionListener {

        private Repository repository;

        /*-------Data Member declaration Starts-------*/
        private double latitude = 0.0;
        private double longitude = 0.0;
        private List<Gym> searchGym = new ArrayList<>();

        private ProgressBarController mProgressBarController = null;
        private SearchRecyclerAdapter searchChainGymsRecyclerAdapter;
        private GoogleMap mMap;
        private SearchScreenActivity activity;
        private Context mContext;
        private String[] favGymList;
        private InternetConnectionChecker internetConnectionChecker;
        private ActivitySearchScreenBinding binding;


        /**
         * The colors of the map info window that shows up when the user clicks a location in the map.
         */
        private static final int MAP_INFO_WINDOW_BACKGROUND_COLOR = 0xff000000;

        private static final int MAP_INFO_WINDOW_TEXT_COLOR = 0xffffffff;

        /**
         * The color used to tint the marker icon.
         */
        private static final int MAP_MARKER_ICON_TINT_COLOR = 0xffff0000;


        private GymManager gymmanager;
        /*-------Data Member declaration Ends-------*/

        private SearchChainGymsService searchService = null;

        private EditText chainSearchScreenLocationsSearch;

        /**
         * Triggered with the result of the location permission request.
         */
        private final ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    // Once the permission is granted, the flag is cleared so later onResume calls
                    // do not ask again; the location search is started here instead.
                    if (isGranted) {
                        isLocationPermissionGranted = false;
                        // Refresh the screen.
                        runOnUiThread(() ->
                        {
                            ToastController.showToast(this, this.getResources().getString(R.string.location_could_not_updated));
                            getCurrentLocationGyms();
                        });
                    }
                });

        private RunTimePermissionsUtil permissionsUtil;
        /**
         * Starts true so the first onResume runs the permission check and the location search.
         */
        private boolean isLocationPermissionGranted = true;

        /**
         * First method to run when this screen is initiated
         *
         * @param savedInstanceState is used to retain the state
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = ActivitySearchScreenBinding.inflate(getLayoutInflater());
            WindowInsetsUtil.applyWindowInsets(binding.getRoot());
            setContentView(binding.getRoot());

            repository = Injection.provideMiGymRepository(this);
            permissionsUtil = new RunTimePermissionsUtil(this, ACCESS_FINE_LOCATION);
            SupportMapFragment mapFragment = (SupportMapFragment)
            getSupportFragmentManager().findFragmentById
                    (R.id.map);

            // The map arrives asynchronously, so mMap stays null until onMapReady; reloadMapNow
            // adds no markers while it is null, and onMapReady calls setupMapNow again.
            mapFragment.getMapAsync(this);

            gymmanager = GymManager.getInstance();

            init();


            /*--------------Inflate the toolbar start-----------------*/
            View v =
            ToolbarController.
                    createToolbarChainSearchScreen
                            (
                                    binding.toolbarView.appbarLayout,
                                    this,
                                    MAP_INFO_WINDOW_BACKGROUND_COLOR,
                                    true
                            )
            /*--------------Inflate the toolbar end-----------------*/
            ;

            ImageView refresh = v.findViewById(R.id.chain_search_screen_refresh_image);
            chainSearchScreenLocationsSearch = v.findViewById(R.id.chain_search_screen_locations_search);
            chainSearchScreenLocationsSearch.setOnEditorActionListener((v2, actionId, event) -> triggerSearchAction(actionId,event));

            refresh.setOnClickListener(v3 -> {chainSearchScreenLocationsSearch.setText("");
                chainSearchScreenLocationsSearch.setError(null);
                checkLocationPermissionAndInvokeChainGymsApi();});

            // Long press opens DevelopmentSetting and closes this screen. Returning true consumes
            // the long press, so the refresh click does not run when the finger is lifted.
            refresh.setOnLongClickListener(v3 -> {
                startActivity(new Intent(mContext,DevelopmentSetting.class));
                finish();
                return true;
            });

            // Paired with the removal in onDestroy so the listener does not outlive the activity.
            internetConnectionChecker = NetworkHelper.setupInternetConnectionListener(this);
        }


        @Override
        protected void onDestroy() {
            super.onDestroy();
            NetworkHelper.removeInternetConnectionListener(this,internetConnectionChecker);
        }

        @Override
        public void onInternetConnectionChanged(boolean isConnected) {
            NetworkHelper.showOrHideOfflineBanner(binding.searchScreenNetworkAlert.getRoot(), isConnected);
        }

        /**
         * Initialize the view's required attributes
         */
        private void init() {
            mProgressBarController = new ProgressBarController(this);
            // This is the base context, not the activity; gotoConfigLoadingActivity must therefore
            // start the next screen with FLAG_ACTIVITY_NEW_TASK.
            mContext = getBaseContext();
            activity = this;
            RecyclerView recyclerView = RecyclerviewUtil.initializeRecyclerView(binding.chainSearchRecyclerView, this, true);
            searchChainGymsRecyclerAdapter = new SearchRecyclerAdapter(this, new ArrayList<>(), this);
            recyclerView.setAdapter(searchChainGymsRecyclerAdapter);
            binding.chainSearchScreenPlaceholderTextview.setVisibility(View.GONE);
            searchService = new SearchChainGymsService(this);

            // The map container is hidden while a test is running.
            if(TestUtil.isRunningTest()) {
                binding.googleMapLayoutContainer.getRoot().setVisibility(View.GONE);
            }
        }

        @Override
        protected void onResume() {
            super.onResume();

            if(isLocationPermissionGranted){
                checkLocationPermissionAndInvokeChainGymsApi();

            }
        }

        private void checkLocationPermissionAndInvokeChainGymsApi(){
            if (permissionsUtil.isPermissionAlreadyGranted(this)) {
                getCurrentLocationGyms();
            }
            else if (permissionsUtil.shouldDisplayPermissionJustification())
            {
                permissionsUtil.showAlertToEnablePermission(which -> {

                    // Only the positive button fetches the location; any other value leaves the
                    // list unchanged.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        runOnUiThread(() ->
                        {
                            ToastController.showToast(this, getResources().getString(R.string.location_could_not_updated));
                            getCurrentLocationGyms();
                        });
                    }
                });
            }
            else {
                permissionsUtil.askPermission(requestPermissionLauncher, ACCESS_FINE_LOCATION);
            }
        }

        /**
         * If a user selects any gym data to favourite, then the information about that gym will also get stored in the shared preferences
         *
         * @param gym gym details to be favourited by the user in the app
         */
        private void generateFavoriteJson(Gym gym) {
            JSONObject locationJson = JsonUtil.getNewJsonObject();
            try {
                locationJson.put("address", gym.getAddress());
                locationJson.put("city", gym.getCity());
                locationJson.put("state", gym.getState());
                locationJson.put("result_id", gym.getId());
                locationJson.put("name", gym.getName());
                locationJson.put("chain_name", gym.getChainName());
                locationJson.put("isQA", Preferences.isCurrentDevelopmentSettingsInQA(this));
                locationJson.put("chain_id", gym.getChainId());

                // Save the json data locally so that the user can see his previously saved gyms.
                Preferences.saveMyClubsToPreference(this, locationJson + "///" + Preferences.getMyClubsFromPreference(this));


            } catch (JSONException e) {
                recordException(e);
            }

        }

        /**
         * Sets the current gym list into the adapter, updates the placeholder and notifies the adapter about the changes
         */
        private void refreshChainGymsRecyclerView() {
            searchChainGymsRecyclerAdapter.addChainGyms(searchGym);
            showPlaceholderViewIfRequired();
            searchChainGymsRecyclerAdapter.notifyDataSetChanged();
        }


        /**
         *  The onMapReady callback is triggered when the map is ready to be used.
         *  Enables the zoom controls, centers the map and, if a location permission is granted, shows the user's location.
         *
         * @param googleMap is an object where we can add markers or lines, add listeners or move the camera.
         */
        @Override
        public void onMapReady(GoogleMap googleMap) {
            mMap = googleMap;
            googleMap.getUiSettings().setZoomControlsEnabled(true);
            setupMapNow();
            // The location layer is enabled only when fine or coarse location is granted.
            // setMyLocationEnabled throws a SecurityException without either permission.
            if (ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mMap.setMyLocationEnabled(true);
        }


        /**
         * Checks that the search text only contains letters, digits and the allowed punctuation.
         */
        public boolean isAlphaNumeric(String s) {
            // The class ends with '-', so '-' is a literal. The empty string matches, and an empty
            // search then uses the current location. Example: "Main St." passes, while "Main#1"
            // fails.
            return s.matches("[a-zA-Z0-9.' ,&+-]*");
        }
        /**
         * Validates the search text and, when the network is available, starts the chain gyms search.
         *
         * @param actionID  id of the button pressed by user
         * @param keyEvent  clicking the keyboard key while it is on the screen
         *
         * returns true if the action was handled
         */
        private boolean triggerSearchAction(int actionID,KeyEvent keyEvent)
        {
            KeyboardHelper.hideKeyboard(this, chainSearchScreenLocationsSearch);

            // Any key event that is null or ACTION_DOWN also triggers a search, whatever the
            // action id. Only other key actions, such as ACTION_UP, return false.
            if ((actionID == EditorInfo.IME_ACTION_DONE)
                    || (actionID == EditorInfo.IME_ACTION_GO)
                    || (actionID == EditorInfo.IME_ACTION_SEARCH)
                    || (actionID == EditorInfo.IME_ACTION_NEXT)
                    || keyEvent == null
                    || keyEvent.getAction() == KeyEvent.ACTION_DOWN)
            {
                String searchText = chainSearchScreenLocationsSearch.getText().toString().trim();
                // Invalid text clears the results and the markers instead of searching.
                if(!isAlphaNumeric(searchText)){
                    chainSearchScreenLocationsSearch.setError(getString(R.string.search_txt_validation));
                    searchGym.clear();
                    refreshChainGymsRecyclerView();
                    setupMapNow();
                }else if (CheckConnectivity.ifNetworkConnectedThenReturnTrueElseShowOfflineAlert(this)) {
                        // Only an empty query resets the coordinates to the device position.
                        // Otherwise the last coordinates are sent, which may be the first result
                        // of the previous search.
                        if (searchText.isEmpty()) {
                            this.latitude = gymmanager.getLatitude();
                            this.longitude = gymmanager.getLongitude();
                        }
                        mProgressBarController.show(getResources().getString(R.string.please_wait));
                        searchService.searchChainGyms(searchText, String.valueOf(this.latitude), String.valueOf(this.longitude));

                }
            } else {
                return false;
            }

            return true;
        }

        public void getCurrentLocationGyms() {
            try {

                LocationData locationData = new LocationData();
                locationData.setContext(this);
                GPSLocationServiceImpl gpsLocationService = new GPSLocationServiceImpl(locationData);
                //Code to fetch current location
                gpsLocationService.getUserLocation(
                        locationData,
                        (observable, data) -> {
                            // The listeners are removed on the first callback, so each request
                            // searches only once. When isCompleted is false, the search still runs
                            // with the previous coordinates.
                            boolean isCompleted = (Boolean) data;
                            gpsLocationService.unRegisterListeners();
                            if (isCompleted) {
                                 this.latitude = gymmanager.getLatitude();
                                 this.longitude = gymmanager.getLongitude();
                            }
                            gpsLocationService.removeLocationUpdates();
                            searchGymNow();
                        });
            } catch (
                    Exception e) {
              recordException(e);
            }
        }

        /**
         * Perform a check on the network status of the device and invoke the visual progress dialog
         *
         */
        private void searchGymNow() {
            // The location callback may arrive off the main thread, and the views and dialogs must
            // be touched on the UI thread.
            runOnUiThread(() -> {
                String searchText;
                if(CheckConnectivity.ifNetworkConnectedThenReturnTrueElseShowOfflineAlert(this)) {
                    searchText = chainSearchScreenLocationsSearch.getText().toString().trim();
                    if(  searchText.isEmpty()){
                        this.latitude = gymmanager.getLatitude();
                        this.longitude = gymmanager.getLongitude();
                    }
                    mProgressBarController.show(this.getResources().getString(R.string.please_wait));
                    searchService.searchChainGyms(searchText,String.valueOf(this.latitude), String.valueOf(this.longitude));
                }
            });
        }

        /**
         * The method is to show a progress dialog when something is loading
         */
        private void showProgressDialog() {
            mProgressBarController.show(this.getResources().getString(R.string.loading));
        }

        /**
         * Checks whether the gym Id selected by user for favorites is already one of the user's saved favorites
         *
         * @param myClubsList is a String list of the gyms previously selected by user as a part of favorites
         * @param searchGymId ID of the gym that user wants to favorite now
         */
        private boolean checkIfAlreadySavedGym(String[] myClubsList, String searchGymId) {
            // Slots may be null when the stored list was empty or a JSON entry failed to parse.
            // equals(null) is false, so those slots never match.
            for (String gymDetail : myClubsList) {
                if (searchGymId.equals(gymDetail)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Finds the selected gym in the search results and saves it as a favourite if it isn't saved yet
         *
         * @param gymId ID of the gym which needs to be favorited
         */
        public void saveGymFavourite(String gymId) {
            for (int i = 0; i < searchGym.size(); i++) {
                // favGymList is built only in onItemSelected, so this must run after it. Gyms
                // whose id is already in the favourites are not stored twice.
                if (isSearchGymContainsGymId(searchGym.get(i), gymId) && !checkIfAlreadySavedGym(favGymList, gymId)) {
                    generateFavoriteJson(searchGym.get(i));
                }
            }
        }

        /**
         * The selected gym Id next checked with gymData contained in searchGym list
         *
         * @param gym   Object that holds the gym details
         * @param gymId ID for the searched gym on which the user wants to go
         * @return boolean stating if the Id for that gym is matched with user selection
         */
        private boolean isSearchGymContainsGymId(Gym gym, String gymId) {
            return gym.getId().equals(gymId);
        }


        /**
         * Receives the broadcast sent once the chain gyms have been saved, then reloads them
         * from the database and refreshes the list and the map.
         */
        private final BroadcastReceiver saveChainGymsAsyncListener = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Once the activity is finishing, its views and the progress dialog are left
                // alone.
                if (!SearchScreenActivity.this.isFinishing()) {
                    mProgressBarController.dismiss();
                    binding.chainSearchScreenPlaceholderTextview
                            .setText(
                            getString(R.string.no_item_found)
                            );
                    // This replaces the list reference. The adapter receives the new list through
                    // addChainGyms in refreshChainGymsRecyclerView.
                    searchGym = repository.getAllChainGymsFromDb();
                    if(!searchGym.isEmpty()){
                        // The map is centred on the first result; setupMapNow keeps these
                        // coordinates unless they are both zero.
                        latitude = searchGym.get(0).getLatitude();
                        longitude = searchGym.get(0).getLongitude();
                    }
                    refreshChainGymsRecyclerView();
                    setupMapNow();
                }
            }
        };

        private void setupMapNow(){

            // Coordinates of exactly (0, 0) are treated as unset, and the device position from
            // GymManager is used instead.
            if ((searchGym == null) || (searchGym.isEmpty()) || ((latitude == 0) && (longitude == 0))) {
                latitude = gymmanager.getLatitude();
                longitude = gymmanager.getLongitude();
            }

            MapUtils.setCenter(this,mMap, latitude, longitude,false);
            reloadMapNow(this.mMap, this, searchGym);
        }



        /**
         * For _Gyms_ provided by the user as per his location, geo location mark is provided for all such gyms
         *
         * @param mMap        is used to mark the gym locations on the map
         * @param mContext    context of the activity showing the map
         * @param searchGyms is a list of all the gyms being searched by user which needed to be marked on the map
         */
        private void reloadMapNow(GoogleMap mMap, Context mContext, List<Gym> searchGyms) {

            if (mMap != null) {
                ((Activity) mContext).runOnUiThread(() ->
                {
                    // Returning true suppresses the map's default marker handling, so the info
                    // window is opened explicitly.
                    GoogleMap.OnMarkerClickListener markerClickListener = ( (Marker marker) -> {
                        marker.showInfoWindow();
                        return true;
                    });

                    // The markers of the last search go first; an empty or null list adds none.
                    mMap.clear();
                    if ((searchGyms ==null) || searchGyms.isEmpty()) return;

                    for (int mapNdx = 0; mapNdx < searchGyms.size(); mapNdx++) {

                        Gym gym = searchGyms.get(mapNdx);
                        mMap.setOnMarkerClickListener(markerClickListener);

                        MapUtils.setupMarkerAndInfoWindows(
                                gym,
                                null,
                                mContext,
                                MAP_INFO_WINDOW_TEXT_COLOR,
                                MAP_INFO_WINDOW_BACKGROUND_COLOR,
                                MAP_MARKER_ICON_TINT_COLOR,
                                mMap,
                                gym.getCustomIconUrl(),
                                null,
                                false
                        );
                    }
                });
            }
        }

        private void showPlaceholderViewIfRequired() {
            if (searchGym == null || searchGym.isEmpty()) {
                binding.chainSearchScreenPlaceholderTextview.setVisibility(View.VISIBLE);
            } else {
                binding.chainSearchScreenPlaceholderTextview.setVisibility(View.GONE);
            }
        }

        /**
         * For a selected gym chain location by the user, a callback is performed, next displays the progress dialog,
         * subscribes or unsubscribes the gym topic and then the gymId which user wants to go is saved locally
         */
        @Override
        public void onItemSelected(int position) {

            if (CheckConnectivity.ifNetworkConnectedThenReturnTrueElseShowOfflineAlert(this)) {
                Gym selectedGym = searchGym.get(position);
                showProgressDialog();
                saveGymIdInPreference(selectedGym.getId());

                String myClubsLoc = Preferences.getMyClubsFromPreference(this);
                // An empty preference splits into [""] with length 1. The isEmpty check below
                // skips parsing it, so favGymList becomes a single null slot.
                String[] loc = myClubsLoc.split("///");
                favGymList = new String[loc.length];
                if (!myClubsLoc.isEmpty()) {
                    if (loc.length >= 1) {

                        try {
                            for (int k = 0; k < loc.length; k++) {
                                JSONObject jsonObject = JsonUtil.getNewJsonObject(loc[k]);
                                String gymId = JsonUtil.getStringFromJson(jsonObject, "result_id");
                                // Entries without "result_id" are read from the "resultId" key.
                                if (gymId.isEmpty()) {
                                    gymId = JsonUtil.getStringFromJson(jsonObject, "resultId");
                                }
                                // If parsing throws partway through, the remaining slots stay
                                // null.
                                favGymList[k] = gymId;
                            }
                        } catch (JSONException e) {
                            recordException(e);
                        }
                    }
                }
                Preferences.saveCurrentChainIDToPreference(this, selectedGym.getChainId());
                Preferences.setCurrentChainName(this, selectedGym.getChainName());


                // The selected gym must be in the database, and its id must be in preferences,
                // before gotoConfigLoadingActivity reads both back.
                repository.saveCurrentGymDataToDb(selectedGym);

                saveGymIdInPreference(selectedGym.getId());
                // The chain name is passed as chainId, and the topics are sent in the order chain
                // name, then gym id.
                subscribeOrUnsubscribeAWSTopic(searchGym.get(position).getChainName(), searchGym.get(position).getId());
                itemClickSave(selectedGym);
            }
        }

        private void recordException(Exception e) {
            CrashLogHelper.recordException(e);
        }

        /**
         * This method takes two parameters and subscribes or unsubscribes the push notification topics for the selected gym
         *
         * @param chainId This is the chain of the gym that is selected by user
         * @param gymId   This is the Id of the gym that is selected by user
         */
        private void subscribeOrUnsubscribeAWSTopic(String chainId, String gymId) {
            String[] topic = {chainId, gymId};
            PushNotificationHelper.subscribeOrUnsubscribeNotification(this, topic, true);
        }

        private void saveGymIdInPreference(String gymId){
            Preferences.setSelectedGymIDInPreference(this, gymId);
        }

        /**
         * The gym selected by the user is saved locally and the user is sent to the config loading screen
         *
         * @param selectedGym the gym which the user has selected
         */
        private void itemClickSave(Gym selectedGym) {
            saveGymFavourite(selectedGym.getId());
            saveGymIdInPreference(selectedGym.getId());
            gotoConfigLoadingActivity();


        }

        /**
         * Saves the selected chain and redirects the user to the config loading activity
         *
         */
        public void gotoConfigLoadingActivity() {
            // Records the current time in milliseconds under the selected gym's chain name. The
            // gym is looked up through the id saved in preferences.
            Preferences.saveMyChainGymId(this, repository.getSelectedGymFromDb(Preferences.getSelectedGymIDFromPreference( this)).getChainName(), String.valueOf(Calendar.getInstance()
                .getTimeInMillis()));
            Intent mainActivity = new Intent(mContext, GymConfigLoadingActivity.class);
            // A task flag is needed because mContext is the base context rather than an Activity.
            mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(mainActivity);
            activity.finish();
        }

        @Override
        public void onStart()
        {
            super.onStart();
            // The receiver exists only between onStart and onStop. A completion broadcast sent
            // while the screen is stopped is missed; onResume then starts a new search.
            BroadcastHelper.registerLocalBroadcastReceiver(this, saveChainGymsAsyncListener, new IntentFilter(SearchChainGymsService.ACTION_COMPLETED));
            AnalyticsHelper.triggerPageViewAnalytics(this, "View_Chain_Search");
        }

        @Override
        public void onStop() {
            super.onStop();
            BroadcastHelper.unRegisterBroadcastReceiver(this, saveChainGymsAsyncListener);
        }

    }
