/*
 * Shows a login form that sends a trimmed username and password together with a gym id, and then
 * sends the user to another screen according to the flags the fragment was built or restored with.
 * onCreate restores those flags, works out the gym name for the header and requests the
 * forgot-password and recover-username links. The replies to that request and to the login request
 * arrive through observer callbacks, and these do nothing once the fragment is no longer added to
 * an activity. onCreateView and onViewCreated bind and configure the views. A successful login and
 * the back or cancel action each check the same flags, but in different orders.
 */
package com.syterel.com.android.migym.ui.schedules.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import com.syterel.com.android.migym.data.local.business.GymConfig;
import com.syterel.com.android.migym.data.local.business.GymManager;
import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.local.room.entity.Gym;
import com.syterel.com.android.migym.data.repository.Repository;
import com.syterel.com.android.migym.data.repository.injection.Injection;
import com.syterel.com.android.migym.ui.bookings.main.BookingsFragment;
import com.syterel.com.android.migym.ui.favorites.activities.FavoritesEventListActivity;
import com.syterel.com.android.migym.ui.membercontactinfo.main.MemberContactInfoActivity;
import com.syterel.com.android.migym.ui.schedules.activities.SchedulesActivity;
import com.syterel.com.android.migym.ui.schedules.model.LoginModel;
import com.syterel.com.android.migym.ui.schedules.service.ForgotPasswordService;
import com.syterel.com.android.migym.ui.schedules.service.LoginService;
import com.syterel.com.android.migym.util.app.AppUtil;
import com.syterel.com.android.migym.util.app.activity.ActivityTransitionHelper;
import com.syterel.com.android.migym.util.app.color.util.MiGymColorUtil;
import com.syterel.com.android.migym.util.app.constants.GymConstants;
import com.syterel.com.android.migym.util.app.json.JsonUtil;
import com.syterel.com.android.migym.util.app.keyboard.KeyboardHelper;
import com.syterel.com.android.migym.util.app.network.CheckConnectivity;
import com.syterel.com.android.migym.util.app.network.NetworkHelper;
import com.syterel.com.android.migym.util.app.network.internetlistener.InternetConnectionChecker;
import com.syterel.com.android.migym.util.app.network.internetlistener.InternetConnectionListener;
import com.syterel.com.android.migym.util.app.reactive.Observable;
import com.syterel.com.android.migym.util.app.webview.builders.WebViewBuilder;
import com.syterel.com.android.migym.util.views.ViewHelper;
import com.syterel.com.android.migym.util.views.alertdialog.AlertDialogController;
import com.syterel.com.android.migym.util.views.progressbar.ProgressBarController;
import com.syterel.com.android.migym.util.views.toast.ToastController;
import com.syterel.com.android.migym.util.views.toolbar.controller.ToolbarController;
import com.syterel.com.migym.memberme.R;
import com.syterel.com.migym.memberme.databinding.FragmentLoginBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFragment extends ReservationParentFragment implements InternetConnectionListener {


    /**
     * Assigned in onCreateView, and every view access in this class goes through it; it stays null
     * when onCreateView returns early.
     */
    private FragmentLoginBinding binding;


    /**
     * These flags come from the constructors, and from the saved state when the fragment is
     * re-created. Both navigation paths check them in a fixed order, so when several are true the
     * first match wins.
     */
    private boolean isReservationList;
    /**
     * Checked first on back, where the host activity finishes with RESULT_CANCELED, but only third
     * on success, where it finishes with RESULT_OK.
     */
    private boolean finishOnBackNavigation = false;
    /**
     * Created in onCreate; shown before each network request and dismissed in the matching
     * callback.
     */
    private ProgressBarController mProgressBarController;
    private Repository repository;

    /**
     * Gym id sent with the credentials; login() fills it from selectedGym when it is null, and a
     * selected event's gym id overrides either value.
     */
    private String gymResultId = null;
    private boolean isBookItButtonClicked = false;
    private boolean isProfilePage = false;
    private boolean isFromFavoritesListPage = false;

    /**
     * Passed to GymConstants.setKey just before authentication; the two keys below are JSON field
     * names read by parseForgetPasswordResponse.
     */
    private static final String LOGIN = "login";
    private static final String FORGOT_PASSWORD_URL = "forgot_password_url";
    private static final String RECOVER_USERNAME_URL = "recover_username_url";
    /**
     * Built by setLoginPageTitle during onCreate and appended to the header in initializeViews; it
     * stays empty if neither branch there assigns it.
     */
    String currentGymName = "";
    /**
     * An empty value keeps the matching link hidden; parseForgetPasswordResponse replaces it only
     * with a non-empty value other than "null" in any letter case.
     */
    private String forgotPasswordURLFromAPI = "";
    private String resetUserNameURLFromAPI = "";
    /**
     * When true, onCreateView shows the auto-recovery info alert over the form.
     */
    private boolean isAutoRecoveryFailed;
    /**
     * Kept from onCreateView so that onDetach can unregister the same checker.
     */
    private InternetConnectionChecker internetConnectionChecker;

    /**
     * Used when the fragment is re-created; the flags then come only from the saved state read in
     * onCreate, and they default to false without it.
     */
    public LoginFragment() {
    }

    /**
     * Sets only the reservation-list flag and the gym id. With the other flags false, a successful
     * login adds either the bookings list or class details, and back goes home or to the schedules
     * screen.
     */
    public LoginFragment(String gymID, String schedule, boolean isReservationList) {
        this.isReservationList = isReservationList;
        this.gymResultId = gymID;
    }

    public LoginFragment(String gymResultId, boolean isReservationList, boolean finishOnBackNavigation,
                         boolean isProfilePage, boolean isBookItButtonClicked, boolean isFromFavoritesListPage,boolean isAutoRecoveryFailed) {
        this.isReservationList = isReservationList;
        this.isProfilePage = isProfilePage;
        this.finishOnBackNavigation = finishOnBackNavigation;
        this.isBookItButtonClicked = isBookItButtonClicked;
        this.isFromFavoritesListPage = isFromFavoritesListPage;
        this.gymResultId = gymResultId;
        this.isAutoRecoveryFailed = isAutoRecoveryFailed;
    }

    /**
     * Last fallback of onGoBackKeyPressed; it starts the schedules activity and finishes the
     * current one with a slide-right animation.
     */
    private void backToScheduleScreen() {
        ActivityTransitionHelper activityTransitionHelper = new ActivityTransitionHelper();
        activityTransitionHelper.setActivities(getActivity(), SchedulesActivity.class)
                .setFinishCurrentActivity(true).setAnimations(R.anim.slide_right_in, R.anim.slide_right_out).start();
    }

    /**
     * Chosen on back only when the favorites flag is the first true flag in onGoBackKeyPressed.
     */
    private void backToFavoritesScreen() {
        ActivityTransitionHelper activityTransitionHelper = new ActivityTransitionHelper();
        activityTransitionHelper.setActivities(getActivity(), FavoritesEventListActivity.class)
                .setFinishCurrentActivity(true).setAnimations(R.anim.slide_right_in, R.anim.slide_right_out).start();
    }

    /**
     * Hands the result code to the host activity before finishing it; does nothing if the fragment
     * is already detached.
     */
    private void finishCurrentScreen(int result) {
        if (getActivity() != null) {
            ActivityTransitionHelper activityTransitionHelper = new ActivityTransitionHelper();
            activityTransitionHelper.setFirstActivity(getActivity())
                    .setFinishCurrentActivity(true).setResult(result)
                    .setAnimations(R.anim.slide_in_from_top, R.anim.slide_out_to_bottom).start();
        }
    }

    /**
     * Shows the progress bar, fetches the two recovery links and, once the reply is parsed, turns
     * the matching links on. A null reply only dismisses the progress bar, so both links stay
     * invisible as initializeViews left them.
     */
    private void getForgetPasswordDetails() {
        mProgressBarController.show(getResources().getString(R.string.please_wait));
        GymConstants.setKey("reservationlist");
        ForgotPasswordService forgotPasswordService = new ForgotPasswordService(getActivity());
        // Clearing first leaves the watcher below as the service's only observer.
        if(forgotPasswordService.countObservers()>0) {
            forgotPasswordService.deleteObservers();
        }
        Observable.Watcher watcher = (observable, o) -> {
            // The reply can arrive after the fragment has left its activity; the guard skips
            // touching resources or views in that case.
            if (getActivity() != null && isAdded()) {

                mProgressBarController.dismiss();
                if (o != null) {
                    try {
                        parseForgetPasswordResponse(JsonUtil.getNewJsonObject(o.toString()));
                    } catch (JSONException exception) {
                        recordException(exception);
                    } finally {
                        initForgotUserNamePasswordTextViews();
                    }
                }
            }
        };

        forgotPasswordService.addObserver(watcher);
        forgotPasswordService.getForgetPasswordDetails();
    }

    /**
     * Builds a fresh service on each login attempt, wired so that its reply reaches
     * serverResponseLogin while the fragment is still added.
     */
    private LoginService getLoginService() {
        LoginService loginService = new LoginService(getActivity());
        if(loginService.countObservers()>0) {
            loginService.deleteObservers();
        }
        Observable.Watcher watcher = (observable, obj) -> {
            if (getActivity() != null && isAdded()) {
                serverResponseLogin((LoginModel) obj);
            }
        };
        loginService.addObserver(watcher);
        return loginService;
    }

    /**
     * Opens the given URL in the app's web view. It is reached only from links that are visible,
     * which requires their URL to be non-empty, because invisible views get no clicks.
     */
    private void gotoResetPasswordView(String url) {
        WebViewBuilder.Builder viewBuilder = new WebViewBuilder.Builder()
                .setUrl(url)
                .setContext(getActivity());
        viewBuilder.launch();
    }

    /**
     * INVISIBLE rather than GONE keeps the form layout fixed whether or not the links appear.
     */
    private void initForgotUserNamePasswordTextViews() {
        binding.changePasswordTextview.setVisibility(forgotPasswordURLFromAPI.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        binding.changeUsernameTextview.setVisibility(resetUserNameURLFromAPI.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Sets up the form: colours, the header and the prompt. The header is login_page_header, a
     * space, then currentGymName, so an empty name leaves a trailing space. Both links start
     * invisible until the recovery-link reply arrives.
     */
    private void initializeViews() {
        String reservationPageHeaderTitle = getResources().getString(R.string.login_page_header) +
                " " + currentGymName ;
        binding.loginFragmentTopLayout.setBackgroundColor(MiGymColorUtil.getBackgroundColor());
        binding.loginpageHeader.setVisibility(View.VISIBLE);
        binding.loginpageHeader.setText(reservationPageHeaderTitle);
        binding.changePasswordTextview.setVisibility(View.INVISIBLE);
        binding.changeUsernameTextview.setVisibility(View.INVISIBLE);
        binding.editUsername.requestFocus();
        MiGymColorUtil.setCancelButtonBackground(binding.cancelButton, getActivity());
        binding.loginpageHeader.setTextColor(appTextColor);
        binding.changePasswordTextview.setTextColor(appTextColor);
        binding.changeUsernameTextview.setTextColor(appTextColor);
        binding.loginPromptLabel.setTextColor(appTextColor);
        String visibleGymName = currentGymName;
        // Aggregate apps show the brand name in the prompt instead of the gym name.
        if (Preferences.isAggregateApp(getActivity())) {
            visibleGymName = GymConfig.getInstance().getBrandName();
        }
        // A literal text replace of "$1s", not String.format, so the resource must contain exactly
        // that token.
        binding.loginPromptLabel.setText(getResources().getString(R.string.login_header)
                .replace("$1s", visibleGymName));
        ViewHelper.setCustomBorder(binding.editPassword);
        ViewHelper.setCustomBorder(binding.editUsername);
        setOnClickListener();
    }


    /**
     * Reads and trims both fields, so input of only spaces counts as empty, resolves the gym id
     * and starts authentication only when validation passes.
     */
    private void login() {
        GymConstants.setKey(LOGIN);
        String userName = binding.editUsername.getText().toString().trim();
        String password = binding.editPassword.getText().toString().trim();
        // Resolution order: with gymResultId null, selectedGym id "12" and a selected event whose
        // gym id is "34", the request is sent with "34".
        if (gymResultId == null) {
            gymResultId = selectedGym.getId();
        }
        if (selectedEvent != null) {
            gymResultId = selectedEvent.getGymId();
        }
        if (validateInput(userName, password)) {
            mProgressBarController.show(getActivity().getResources().getString(R.string.please_wait));
            LoginService loginService = getLoginService();
            loginService.authenticateUser(userName, password, gymResultId, true);
        }
    }

    /**
     * Copies each URL into its field only if the key exists and the value is neither empty nor
     * "null". For example, {"forgot_password_url":"NULL"} leaves forgotPasswordURLFromAPI
     * unchanged, so that link stays hidden.
     */
    private void parseForgetPasswordResponse(JSONObject jsonObject){
        if (JsonUtil.doesJsonKeyExist(jsonObject, FORGOT_PASSWORD_URL) &&
                !JsonUtil.getStringFromJson(jsonObject, FORGOT_PASSWORD_URL).equalsIgnoreCase
                        ("Null") && !JsonUtil.getStringFromJson(jsonObject,
                FORGOT_PASSWORD_URL).isEmpty()) {
            forgotPasswordURLFromAPI = JsonUtil.getStringFromJson(jsonObject, FORGOT_PASSWORD_URL);
        }
        if (JsonUtil.doesJsonKeyExist(jsonObject, RECOVER_USERNAME_URL) &&
                !JsonUtil.getStringFromJson(jsonObject, RECOVER_USERNAME_URL).equalsIgnoreCase
                        ("Null") && !JsonUtil.getStringFromJson(jsonObject,
                RECOVER_USERNAME_URL).isEmpty()) {
            resetUserNameURLFromAPI = JsonUtil.getStringFromJson(jsonObject, RECOVER_USERNAME_URL);

        }
    }

    /**
     * Greets the user, then moves on. The gym name comes from the database entry for the gym id
     * stored in preferences. A missing or blank name falls back to the chain name with underscores
     * turned into spaces, so "Some_Chain" gives success_login + " Some Chain " + booking_system.
     */
    private void processSuccessLoginResponse() {
        String selectedGymId = Preferences.getSelectedGymIDFromPreference(getActivity());
        Gym gym =
                repository.getSelectedGymFromDb(selectedGymId);
        String gymName = "";
        if (gym != null) {
            if (gym.getName() != null) {
                gymName = gym.getName();
            }
        }
        String loginSuccessMessage;
        if (gymName.trim().isEmpty()) {
            String chainName = GymConfig.getInstance().getChainNameFromPlist().replace("_", " ");
            loginSuccessMessage = getResources().getString(R.string.success_login) + " " + chainName +
                    " " + getResources().getString(R.string.booking_system);

        } else {
            loginSuccessMessage = getResources().getString(R.string.success_login) + " " + gymName +
                    " " + getResources().getString(R.string.booking_system);
        }
        ToastController.showToast(getActivity(), loginSuccessMessage);
        // The transaction is begun for every branch but committed only in the two branches that
        // add a fragment.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        if (isReservationList) {
            BookingsFragment bookingsFragment = new BookingsFragment();
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_top, R.anim.slide_out_to_bottom);
            // Added rather than replaced and put on the back stack, so back pops the bookings list
            // and shows this form again.
            fragmentTransaction.add(R.id.reservation_frame, bookingsFragment, "ReservationList");
            fragmentTransaction.addToBackStack("ReservationList").commit();
        } else if (isProfilePage) {
            ActivityTransitionHelper activityTransitionHelper = new ActivityTransitionHelper();
            activityTransitionHelper.setActivities(getActivity(), MemberContactInfoActivity.class)
                    .setAnimations(R.anim.slide_right_in, R.anim.slide_right_out).start();
        }  else if (finishOnBackNavigation) {
            finishCurrentScreen(Activity.RESULT_OK);
        } else {
            // Passes on the book-it and favorites flags so that class details can resume the
            // action that required login.
            ClassDetailsFragment classDetailsFragment = new ClassDetailsFragment(isBookItButtonClicked, false, false, false, isFromFavoritesListPage);
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_top, R.anim.slide_out_to_bottom);
            fragmentTransaction.add(R.id.reservation_frame, classDetailsFragment, "ClassDetailsFragment");
            fragmentTransaction.addToBackStack("ClassDetailsFragment").commit();
        }
    }


    /**
     * Clears only the password, so the user can retry with the username kept.
     */
    private void resetEditTextField() {
        binding.editPassword.setText("");
        binding.editUsername.requestFocus();
    }

    /**
     * An error reply dismisses the progress bar and clears the password; a status of "SUCCESS" in
     * any letter case moves on, but only while the fragment is still added.
     */
    private void serverResponseLogin(LoginModel loginModel) {
        if (loginModel.isErrorResponse()) {
            mProgressBarController.dismiss();
            resetEditTextField();
        } else if ("SUCCESS".equalsIgnoreCase(loginModel.getStatusCode())) {
            if (getActivity() != null && isAdded()) {
                mProgressBarController.dismiss();
                processSuccessLoginResponse();
            }
        }
    }

    /**
     * With a named selectedGym, that name becomes the title. Otherwise the selected gym is loaded
     * from the database into selectedGym and currentGymName is left unchanged. A selected event
     * then replaces the name with the display chain name, or the app's display name when that is
     * null or empty, and appends the event location unless it equals that name. For example,
     * "Chain" plus "Downtown" gives "Chain Downtown", while "Chain" plus "Chain" stays "Chain".
     */
    private void setLoginPageTitle() {
        if (selectedGym != null && selectedGym.getName() != null) {
            currentGymName = selectedGym.getName();
        } else {
            selectedGym =
                    repository.getSelectedGymFromDb(
                            Preferences.getSelectedGymIDFromPreference(getActivity()));
        }
        if (selectedEvent != null) {
            String eventLocationName =
                    repository.getEventLocationNameFromDb(selectedEvent);

            currentGymName =
                    gymConfig.getDisplayChainName() != null && !gymConfig.getDisplayChainName().isEmpty()
                            ? gymConfig.getDisplayChainName()
                            : AppUtil.getAppDisplayNameOnPhone(getActivity());

            if(!currentGymName.equals(eventLocationName)){
                currentGymName += " " + eventLocationName;
            }
        }
    }

    /**
     * Login and both recovery links run only when the connectivity check passes, which otherwise
     * shows an offline alert; cancel has no check because it only navigates.
     */
    private void setOnClickListener() {
        binding.loginButton.setOnClickListener(view -> {
            if (CheckConnectivity.ifNetworkConnectedThenReturnTrueElseShowOfflineAlert(getActivity())) {
                KeyboardHelper.hideKeyboard(getActivity(), view);
                login();
            }
        });
        binding.changePasswordTextview.setOnClickListener(view -> {
            if (CheckConnectivity.ifNetworkConnectedThenReturnTrueElseShowOfflineAlert(getActivity())) {
                KeyboardHelper.hideKeyboard(getActivity(), view);
                gotoResetPasswordView(forgotPasswordURLFromAPI);
            }
        });
        binding.changeUsernameTextview.setOnClickListener(view -> {
            if (CheckConnectivity.ifNetworkConnectedThenReturnTrueElseShowOfflineAlert(getActivity())) {
                KeyboardHelper.hideKeyboard(getActivity(), view);
                gotoResetPasswordView(resetUserNameURLFromAPI);
            }
        });
        binding.cancelButton.setOnClickListener(view -> {
            KeyboardHelper.hideKeyboard(getActivity(), view);
            onGoBackKeyPressed();
        });

    }

    /**
     * Returns true only when both trimmed fields are non-empty; otherwise it shows the
     * required-fields dialog and returns false.
     */
    private boolean validateInput(String username, String password) {
        boolean status = false;
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(username)) {
            String errorTitle = getActivity().getResources().getString(R.string
                    .required_fields_header);
            String errorMessage =
                    getActivity().getResources().getString(R.string.required_fields_message);
            String okButtonMsg = getActivity().getResources().getString(R.string.ok);
            new AlertDialogController.Builder(getActivity(), errorTitle, errorMessage, okButtonMsg).build().show();
            status = false;
        } else {
            status = true;
        }
        return status;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the flags before anything reads them, so navigation after re-creation matches
        // the original constructor arguments.
        if (savedInstanceState != null) {
            isReservationList = savedInstanceState.getBoolean("isReservationList");
            finishOnBackNavigation = savedInstanceState.getBoolean("finishOnBackNavigation");
            gymResultId = savedInstanceState.getString("gymResultId");
            isBookItButtonClicked = savedInstanceState.getBoolean("isBookItButtonClicked");
            isProfilePage = savedInstanceState.getBoolean("isProfilePage");
            isFromFavoritesListPage = savedInstanceState.getBoolean("isFromFavoritesListPage");
            isAutoRecoveryFailed = savedInstanceState.getBoolean("isAutoRecoveryFailed");
        }
        // setLoginPageTitle reads selectedGym, selectedEvent and gymConfig from the parent class,
        // so it runs after super.init() and after the repository exists.
        super.init();
        repository = Injection.provideMiGymRepository(getActivity());
        GymManager.setCurrentOpenActivity(getClass().getName());
        setLoginPageTitle();
        mProgressBarController = new ProgressBarController(getActivity());
        // Started before the views exist; its callback still needs the binding to toggle the
        // links.
        getForgetPasswordDetails();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keys must match the ones read in onCreate, or a restored fragment falls back to default
        // flag values.
        super.onSaveInstanceState(outState);
        outState.putBoolean("isReservationList", isReservationList);
        outState.putBoolean("finishOnBackNavigation", finishOnBackNavigation);
        outState.putString("gymResultId", gymResultId);
        outState.putBoolean("isBookItButtonClicked", isBookItButtonClicked);
        outState.putBoolean("isProfilePage", isProfilePage);
        outState.putBoolean("isFromFavoritesListPage", isFromFavoritesListPage);
        outState.putBoolean("isAutoRecoveryFailed", isAutoRecoveryFailed);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // With no container, no view is created, so onViewCreated, the toolbar and initializeViews
        // are all skipped.
        if (container == null) {
            return null;
        }
        binding = FragmentLoginBinding.inflate(getLayoutInflater());
        LinearLayout view = binding.getRoot();
        binding.loginFragmentTopLayout.setBackgroundColor(MiGymColorUtil.getBackgroundColor());
        // Shown over the form whenever the fragment was created after a failed auto-recovery,
        // including after re-creation, since the flag is saved.
        if (isAutoRecoveryFailed) {
            showInfoAlertMessage(view,getString(R.string.auto_recovery_tool_tip_message), "alert_auto_recovery");
        }
        // Registered on each view creation; onDetach removes it.
        internetConnectionChecker = NetworkHelper.setupInternetConnectionListener(this);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        NetworkHelper.removeInternetConnectionListener(this, internetConnectionChecker);
    }


    /**
     * Order on back: finish with RESULT_CANCELED, then profile or reservation list both going
     * home, then favorites, then schedules. A fragment with isProfilePage and isReservationList
     * both true goes home either way, though on success those two flags lead to different screens.
     */
    public void onGoBackKeyPressed() {
        if (finishOnBackNavigation) {
            finishCurrentScreen(Activity.RESULT_CANCELED);
        } else if (isProfilePage) {
            backToHomepage();
        }else if(isReservationList){
            backToHomepage();
        } else if(isFromFavoritesListPage){
            backToFavoritesScreen();
        } else {
            backToScheduleScreen();
        }
    }

    /**
     * Shows or hides the offline banner inside the bound layout as connectivity changes.
     */
    @Override
    public void onInternetConnectionChanged(boolean connected) {
        NetworkHelper.showOrHideOfflineBanner(binding.loginFragmentNetworkOfflineAlert.getRoot(), connected);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records this instance as the current fragment each time it resumes, so a newer screen
        // cannot leave a stale entry after returning here.
        GymConstants.setCurrentFragment(LoginFragment.this);
        GymConstants.setCurrentFragmentName("LoginFragment");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logs a page view on every start, including returns from the web view or another
        // activity.
        triggerPageViewAnalytics("View_Login_Form");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The toolbar back arrow takes the same path as the cancel button.
        ToolbarController.createToolbarWithTitleAndBackButton(binding.toolbarView.appbarLayout,
                getString(R.string.login_page_title),view1 -> {
                    KeyboardHelper.hideKeyboard(getActivity(), view1);
                    onGoBackKeyPressed();
                },
                getActivity(),true);
        // Runs after the toolbar is built, wiring the click listeners and the initial link
        // visibility.
        initializeViews();
    }
}
