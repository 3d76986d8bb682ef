package com.syterel.com.android.migym.ui.tryus.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.CompoundButtonCompat;

import com.syterel.com.android.migym.data.local.business.GymConfig;
import com.syterel.com.android.migym.data.local.business.GymManager;
import com.syterel.com.android.migym.data.local.room.entity.FreeTrialPass;
import com.syterel.com.android.migym.data.local.room.entity.Gym;
import com.syterel.com.android.migym.data.repository.Repository;
import com.syterel.com.android.migym.data.repository.injection.Injection;
import com.syterel.com.android.migym.ui.base.activities.BaseSherlockActivity;
import com.syterel.com.android.migym.ui.notification.process.util.NotificationUtil;
import com.syterel.com.android.migym.ui.tryus.main.adapter.TryUsSpinnerAdapter;
import com.syterel.com.android.migym.ui.tryus.terms.TermsAndConditionsActivity;
import com.syterel.com.android.migym.util.app.AppUtil;
import com.syterel.com.android.migym.util.app.ChainHelper;
import com.syterel.com.android.migym.util.app.activity.ActivityTransitionHelper;
import com.syterel.com.android.migym.util.app.color.util.MiGymColorUtil;
import com.syterel.com.android.migym.util.app.email.EmailIntentBuilder;
import com.syterel.com.android.migym.util.app.email.EmailUtil;
import com.syterel.com.android.migym.util.app.image.ImageLoadingUtil;
import com.syterel.com.android.migym.util.app.keyboard.KeyboardHelper;
import com.syterel.com.android.migym.util.app.network.NetworkHelper;
import com.syterel.com.android.migym.util.app.network.internetlistener.InternetConnectionChecker;
import com.syterel.com.android.migym.util.app.network.internetlistener.InternetConnectionListener;
import com.syterel.com.android.migym.util.app.other.Utilities;
import com.syterel.com.android.migym.util.app.phone.PhoneHelper;
import com.syterel.com.android.migym.util.externallibraries.socialmedia.SocialMediaShare;
import com.syterel.com.android.migym.util.externallibraries.socialmedia.main.SocialMediaShareImpl;
import com.syterel.com.android.migym.util.serviceproviders.logs.LogUtil;
import com.syterel.com.android.migym.util.views.ViewHelper;
import com.syterel.com.android.migym.util.views.alertdialog.AlertDialogController;
import com.syterel.com.android.migym.util.views.toast.ToastController;
import com.syterel.com.migym.memberme.R;
import com.syterel.com.migym.memberme.databinding.ActivityFreetrialPassBinding;
import com.syterel.com.migym.memberme.databinding.ActivityTryUsBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This activity gives user alternative option to enter his details and get a gym trial pass based
 * on his details.
 *  TryUs screen is categorized into 2 screens. Firstscreen will be entering users details
 *  And Second screen will be Trial_pass Screen.
 *  There should be Spinner Dropdown on the First screen with list of Gyms.
 *
 */
public class TryUsActivity extends BaseSherlockActivity implements InternetConnectionListener {

    private ActivityTryUsBinding binding;
    private ActivityFreetrialPassBinding freeTrialPassBinding;

    /**
     * Static, so the flag outlives this instance and is seen by the next TryUsActivity. It is
     * reset only in shouldGoHomeOnBackPress.
     */
    private static boolean isTACShown = false;

    private InternetConnectionChecker internetConnectionChecker;

    // Instance of repository which is used to provide data to UI(activity)
    private Repository repository;

    private Gym mSelectedGymFromSpinner;

    private int mSpinnerPreviousSelection;

    private TryUsSpinnerAdapter mTryUsSpinnerAdapter;

    private SocialMediaShare socialMedia;

    private String mFirstNameText = "",mLastNameText = "", mEmailText = "", mPhoneNumberText = "", mValidFromDateText = "";

    private List<Gym> mGymListArray = new ArrayList<Gym>();

    /**
     * Static, so the last chosen spinner position carries over to later instances. It is left
     * unchanged when no gym matches selectedGym.
     */
    private static int selectedGymPosition;

    private void createAndShowDialog() {
        new AlertDialogController.Builder(TryUsActivity.this,
                getResources().getString(R.string.required_fields_header), getResources()
                .getString(R.string.required_fields_message), getResources().getString(R.string.ok)).build().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(this);
        GymManager.setCurrentOpenActivity(this.getClass().getName());

        // binding is assigned only in activityInitialization, so that must already have run during
        // the init call above.
        createToolbarWithSingleTitle(binding.toolbarView.appbarLayout,getString(R.string.title_activity_try_us),this);

        showRequestFreeTrial();

        NotificationUtil.redirectToNotificationsPageIfAny(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkHelper.removeInternetConnectionListener(this,internetConnectionChecker);
    }

    @Override
    public void activityInitialization() {
        socialMedia = new SocialMediaShareImpl(getCurrentContext());

        // Inflate the layout for this activity
        binding = ActivityTryUsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        // Both bindings point into the same root view. The pass views stay hidden until
        // displayTrialPass makes them visible.
        freeTrialPassBinding = ActivityFreetrialPassBinding.bind(view);

        mDrawerLayout.addView(view,0);
        repository = Injection.provideMiGymRepository(this);

        binding.tryUsPageTopFrame.setBackgroundColor(MiGymColorUtil.getBackgroundColor());

        //This will get the selected gym for default selection of the gym available on Spinner of TryUS page
        mGymListArray = repository.getAllGymsFromDb(ChainHelper.getCurrentChainId(this));
        // The first gym is the default. If the chain has no gyms, the inherited selectedGym is
        // used and the id lookup below is skipped.
        if(!mGymListArray.isEmpty()) {
            mSelectedGymFromSpinner = mGymListArray.get(0);
        }else{
            mSelectedGymFromSpinner = selectedGym;
        }
        if(!mGymListArray.isEmpty()){
            for (int index = 0; index < mGymListArray.size(); index++) {
                // A match by id overrides the default and sets the position the spinner opens on.
                if(mGymListArray.get(index).getId().equals(selectedGym.getId())){
                    selectedGymPosition = index;
                    mSelectedGymFromSpinner = mGymListArray.get(index);
                    break;
                }
            }
        }
        showOrHideTermsAndConditionsButton(mSelectedGymFromSpinner,binding.termsAndConditionsButton);
        mTryUsSpinnerAdapter = new TryUsSpinnerAdapter(getCurrentContext(),android.R.layout.simple_spinner_item,mGymListArray);

        // Removed again in onDestroy.
        internetConnectionChecker = NetworkHelper.setupInternetConnectionListener(this);
    }

    /** <h1>showRequestFreeTrial</h1>
     * This method shows the existing trial pass if there is one for the selected gym,
     * otherwise the Free Trial pass request page.
     */
    private void showRequestFreeTrial(){
        if(hasTrialPass(selectedGym)){

            Utilities.setCurrentFreeTrailScreen(4);
            displayTrialPass(selectedGym);
            triggerPageViewAnalytics("View_Try_Us_Show_Data");
        }else{
            Utilities.setCurrentFreeTrailScreen(1);
            displayTrialPassRegistrationForm();
            triggerPageViewAnalytics("View_Try_Us_Create_Request");
        }
    }

    /** <h1>displayTrialPassRegistrationForm</h1>
     * This method Restores the entered information into UI for Free Pass Service.
     */
    protected void displayTrialPassRegistrationForm() {
        binding.trialPassHeaderText.setTextColor(appTextColor);

        //Setting Buttons Text
        String trialPassInstructionsText = getResources().getString(R.string.try_us_instructions).replace("{%1$}", AppUtil.getAppDisplayNameOnPhone(this));
        binding.trialPassInstructions.setText(trialPassInstructionsText);
        binding.trialPassInstructions.setTextColor(appTextColor);

        binding.spinnerGymLocations.setAdapter(mTryUsSpinnerAdapter);
        binding.spinnerGymLocations.setSelection(selectedGymPosition);

        ViewHelper.setCustomBorder(binding.editTextFirstName);
        ViewHelper.setCustomBorder(binding.editTextLastName);
        ViewHelper.setCustomBorder(binding.editTextEmail);
        ViewHelper.setCustomBorder(binding.editTextPhoneNumber);

        binding.editTextFirstName.setFocusable(true);
        // Only non-empty values are written back, so text the user typed survives a return to the
        // form.
        if(!TextUtils.isEmpty(mFirstNameText)){
            binding.editTextFirstName.setText(mFirstNameText);
        }
        if(!TextUtils.isEmpty(mLastNameText)){
            binding.editTextLastName.setText(mLastNameText);
        }
        if(!TextUtils.isEmpty(mEmailText)){
            binding.editTextEmail.setText(mEmailText);
        }
        if(!TextUtils.isEmpty(mPhoneNumberText)){
            binding.editTextPhoneNumber.setText(mPhoneNumberText);
        }

        //Sets the list of gyms with info onto Spinner Gym locations
        binding.spinnerGymLocations.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A gym that already has a pass is refused. The spinner goes back to
                // mSpinnerPreviousSelection, which only ever holds a position accepted without a
                // pass, so the re-fired selection does not raise the alert again.
                if(hasTrialPass(mGymListArray.get(position))) {
                    binding.spinnerGymLocations.setSelection(mSpinnerPreviousSelection);
                    showTrialPassAlreadyExistsAlert(mGymListArray.get(position));
                }else{
                    selectedGymPosition=position;
                    mSelectedGymFromSpinner = mGymListArray.get(position);
                    showOrHideTermsAndConditionsButton(mSelectedGymFromSpinner,binding.termsAndConditionsButton);
                    // Recorded last, and only for accepted positions.
                    mSpinnerPreviousSelection = position;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        binding.termsAndConditionsButton.setOnClickListener(view -> {
            Utilities.setCurrentFreeTrailScreen(3);
            // Set before goToNextScreen, because the terms branch there requires this flag.
            isTACShown = true;
            goToNextScreen(mSelectedGymFromSpinner);
        });
        // This resource uses a different literal token, "{%1s}", from the instructions text.
        String checkBoxText = getResources().getString(R.string.tryus_consent_text).replace("{%1s}", AppUtil.getAppDisplayNameOnPhone(this));
        binding.checkboxConsent.setText(checkBoxText);
        binding.checkboxConsent.setTextColor(appTextColor);

        // Both states get the same color, so the box tint does not change when it is checked.
        int[][] states = new int[][] {new int[] {android.R.attr.state_checked}, // checked
                new int[] {} // default
        };
        int[] colors = new int[] {appTextColor,
                appTextColor};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        CompoundButtonCompat.setButtonTintList(binding.checkboxConsent, colorStateList);

        binding.migymButtonSubmit.setOnClickListener(view -> freeTrialSubmitting());
    }

    /** <h1>freeTrialSubmitting</h1>
     * This method validates the Free Trail Pass information from the UI and
     * opens an email app with the trial pass request for the selected gym.
     */
    protected void freeTrialSubmitting() {
        mFirstNameText = binding.editTextFirstName.getText().toString();
        mLastNameText = binding.editTextLastName.getText().toString();
        mEmailText = binding.editTextEmail.getText().toString();
        mPhoneNumberText = binding.editTextPhoneNumber.getText().toString();
        String gymInfo = mSelectedGymFromSpinner.getName() + " " + mSelectedGymFromSpinner.getAddress();
        // The gym name fills both the "$" token and the Location line of the body.
        String gymName = mSelectedGymFromSpinner.getName();
        // Two-digit month, two-digit day and four-digit year joined by dashes. The same string is
        // sent in the mail and stored as the pass date.
        mValidFromDateText = DateFormat.format("MM-dd-yyyy", new Date()).toString();
        String termsAndCondition = mSelectedGymFromSpinner.getTermsAndConditions();
        // A literal "Null" in any letter case counts as no terms, the same rule
        // showOrHideTermsAndConditionsButton uses.
        if (termsAndCondition != null && !termsAndCondition.equalsIgnoreCase("Null") && !termsAndCondition.isEmpty()) {
            termsAndCondition = getResources().getString(R.string.try_us_terms) + ":\n" + termsAndCondition;
        } else {
            termsAndCondition = getResources().getString(R.string.tryus_terms_and_conditions_not_setup);
        }
        // Only the first failing rule shows a dialog. Nothing is sent unless every rule passes.
        if(validateInput(mEmailText,mFirstNameText,mLastNameText,mPhoneNumberText)){
            int formScreen = Utilities.getCurrentFreeTrailScreen();
            try {
                // Screen 4 is set before the email app opens so goToNextScreen shows the pass when
                // the result comes back. In the body below, "%%" is replaced before "%"; the other
                // order would turn each "%%" into two copies of the email address.
                Utilities.setCurrentFreeTrailScreen(4);
                //Constructs subject link
                String emailSubject = getResources().getString(R.string.try_us_free_trial_req)
                        + " "
                        + gymInfo;


                //Constructs Message body for Email
                String messageBody = getResources().getString(R.string.try_us_email_message)
                        .replace(
                                "$",
                                gymName)
                        .replace(
                                "%%",
                                mPhoneNumberText)
                        .replace(
                                "%",
                                mEmailText)
                        + "\n\nName: "
                        + mFirstNameText + " " +mLastNameText
                        + "\nPhone Number: "
                        + mPhoneNumberText
                        + "\nEmail: "
                        + mEmailText
                        + "\nLocation: "
                        + gymName
                        + "\nDate Requested On: "
                        + mValidFromDateText
                        + "\nConsent provided: Yes"
                        + "\n" + termsAndCondition;
                EmailIntentBuilder.Builder builder = new EmailIntentBuilder.Builder();
                String address = mSelectedGymFromSpinner.getTrialPassEmailAddress();
                Intent emailIntent = builder
                        .subject(emailSubject)
                        .message(messageBody)
                        .address(address)
                        .build()
                        .generateEmailIntent();
                emailAppResultLauncher.launch(emailIntent);
            } catch (Exception e) {
                // No mail can be written: the form stays and the user is told so.
                Utilities.setCurrentFreeTrailScreen(formScreen);
                ToastController.showToast(this, getString(R.string.try_us_no_email_app));
                recordException(e);
            }
        }
    }

    /**
     * Registered as a field initializer so registration happens while the activity is being
     * constructed, before it starts. The result code is never inspected, so the pass is saved and
     * shown whenever the email app returns, whether or not a mail was actually sent.
     */
    ActivityResultLauncher<Intent> emailAppResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // mEmailText is empty until freeTrialSubmitting copies the field into it, so a
                // return without a submit saves nothing.
                if (!mEmailText.trim().isEmpty()) {
                    String fullName=mFirstNameText +" "+mLastNameText;
                    repository.saveAllFreeTrialPassDataToDb(mValidFromDateText.trim(),
                            mSelectedGymFromSpinner.getId(),
                            mSelectedGymFromSpinner.getName(),
                            fullName.trim(),
                            mPhoneNumberText.trim());
                    goToNextScreen(mSelectedGymFromSpinner);
                    LogUtil.d("ON ACTIVITY RESULT","Mail send Successfully");
                }
            });

    /** <h1>displayTrialPass</h1>
     * This method Shows the Trial pass information which contain users information
     * and Gym informaiton to the UI.
     */
    protected void displayTrialPass(Gym gym) {
        binding.scrollViewTrialpass.setVisibility(View.GONE);

        //Restores blank free trial pass page and displays it
        binding.linearLayoutFreeTrialpass.getRoot().setVisibility(View.VISIBLE);
        binding.linearLayoutFreeTrialpass.getRoot().setBackgroundColor(MiGymColorUtil.getBackgroundColor());

        freeTrialPassBinding.textViewFirstName.setTextColor(Color.BLACK);
        freeTrialPassBinding.textViewFreeTrialPassGymAddress.setTextColor(Color.BLACK);
        freeTrialPassBinding.textViewValidFromDate.setTextColor(Color.BLACK);
        freeTrialPassBinding.textViewPhoneNumber.setTextColor(Color.BLACK);

        //Sets up the logo image of the trial pass
        loadImage();

        freeTrialPassBinding.migymButtonCheckIn.setOnClickListener(view -> {
            //This is used to close the keyboard if user entered in this page once the free pass is created
            KeyboardHelper.hideKeyboard(getCurrentContext(),freeTrialPassBinding.textViewFirstName);
            // call to start the share functionality
            socialMedia.shareTrialPassData(gymConfig);
        });

        //Restores the list of database structured information from db based on users gym selection
        List<FreeTrialPass> freeTrialPasses = repository.getFreeTrialPassesFromDb(gym.getId());
        // Starts as the spinner gym. It is replaced below by the list gym whose name equals the
        // location stored on the pass, because the pass keeps the gym name rather than a list
        // index.
        Gym freeTrialPassGym = mSelectedGymFromSpinner;
        if(!freeTrialPasses.isEmpty()){
            // Only the first stored pass for the gym is shown.
            FreeTrialPass freeTrialPass = freeTrialPasses.get(0);

            String trialPassDate = getResources().getString(R.string.try_us_valid_from)  + " " + freeTrialPass.getFreePassRequestedDate();
            freeTrialPassBinding.textViewFirstName.setText(freeTrialPass.getNameOfUser());
            freeTrialPassBinding.textViewFreeTrialPassGymAddress.setText(freeTrialPass.getLocationOfGym());
            freeTrialPassBinding.textViewValidFromDate.setText(trialPassDate);

            freeTrialPassBinding.textViewPhoneNumber.setText(freeTrialPass.getPhoneNumberOfUser());

            // This will fetch the current selected try us gym and show it as the one highlited on UI (page).
            // This is done so that the gym name on trial pass will be the same on the top of the trial pass request page.
            if (mGymListArray != null) {
                if(!mGymListArray.isEmpty()) {
                    for (int i = 0; i < mGymListArray.size(); i++) {
                        // Names are compared, so when two gyms share a name the first one in the
                        // list wins.
                        if(mGymListArray.get(i).getName().equals(freeTrialPass.getLocationOfGym())){
                            freeTrialPassGym =  mGymListArray.get(i);
                            break;
                        }
                    }
                }
            }

        }
        showOrHideTermsAndConditionsButton(freeTrialPassGym,freeTrialPassBinding.buttonTermsAndConditions);
        // Java lambdas can only capture effectively final locals, and freeTrialPassGym is
        // reassigned above, so a fixed copy is captured.
        Gym termsGym = freeTrialPassGym;
        freeTrialPassBinding.buttonTermsAndConditions.setOnClickListener(view -> {
            Utilities.setCurrentFreeTrailScreen(5);
            isTACShown=true;
            goToNextScreen(termsGym);
        });
    }

    /** <h1>loadImage</h1>
     * This method Loads image for Trial Pass screen.
     */
    private void loadImage() {
        // This sets the gymConfig field that the share button handler reads, so loadImage must run
        // before that button can be used.
        gymConfig = GymConfig.getInstance();
        if(gymConfig.getLogoTileImageURL() != null){
            String imageUrl = gymConfig.getLogoTileImageURL();
            // The progress bar is shown here and handed to the loader, which receives it along
            // with the fallback logo.
            freeTrialPassBinding.freeTrialPassProgressBar.setVisibility(View.VISIBLE);
            ImageLoadingUtil.displayImage(this, imageUrl, freeTrialPassBinding.imageViewLogo, R.drawable.logo, freeTrialPassBinding.freeTrialPassProgressBar, 0);
        }else{
            freeTrialPassBinding.imageViewLogo.setImageResource(R.drawable.logo);
        }
    }

    /**
     * This shows or hides terms and conditions button if the terms are set up
     */
    private void showOrHideTermsAndConditionsButton(Gym gym,View termsAndConditionsButton){
        String termsAndCondition = gym.getTermsAndConditions();
        if(termsAndCondition!=null && !termsAndCondition.equalsIgnoreCase("Null") && !termsAndCondition.isEmpty()){
            termsAndConditionsButton.setVisibility(View.VISIBLE);
        }else{
            termsAndConditionsButton.setVisibility(View.GONE);
        }
    }

    /**
     * This checks whether free trial pass data is saved in Database or not.
     */
    protected boolean hasTrialPass(Gym selectedGym) {
        // Any exception, or a null list, is reported as having no pass.
        try {
            // Gets the saved free trial passes for the given gym
            List<FreeTrialPass> freeTrialPasses = repository.getFreeTrialPassesFromDb(selectedGym.getId());
            if (freeTrialPasses != null) {
                return !freeTrialPasses.isEmpty();
            }
        } catch (Exception e) {
            recordException(e);
        }
        return false;
    }

    /**
     * This will show an alert with trial pass information for the
     * user to be able to select a different gym for trial pass
     */
    private void showTrialPassAlreadyExistsAlert(Gym gym) {
        //if there's a trial pass, tells user it already exists
        String trialPassAlreadyExistsMessage = getString(R.string.trial_pass_already_exist_alert_message);
        // get(0) below requires at least one stored pass. The only caller invokes this after
        // hasTrialPass returned true for the same gym.
        List<FreeTrialPass> freeTrialPasses = repository.getFreeTrialPassesFromDb(gym.getId());
        // "%1s" and "%2s" are literal tokens. The gym name is wrapped in single quotes before
        // insertion.
        trialPassAlreadyExistsMessage = trialPassAlreadyExistsMessage
                .replace("%1s", "'"+ gym.getName() + "'")
                .replace("%2s", freeTrialPasses.get(0).getFreePassRequestedDate());

        new AlertDialogController.Builder(TryUsActivity.this,getString(R.string.trial_pass_already_exist_alert_title),trialPassAlreadyExistsMessage,
                getResources().getString(R.string.yes)).setNegativeButton(getResources().getString(R.string.no)).setListener(which->{
            // Only the positive button shows that gym's pass. Dismissing leaves the form on the
            // previous selection.
            if(DialogInterface.BUTTON_POSITIVE == which) {
                displayTrialPass(gym);
            }
        }).build().show();
    }

    /**
     * This can validate all the users input texts added on trial request Page.
     *
     * First Name, Last Name, Phone, Email, Consent should be filled
     * if any one the the information is missing it shows alert to fill the field
     * for request trial to be sent to gym
     * And all Information is catched from UI to check its valid or not.
     */
    private boolean validateInput(String emailText,String firstNameText,String lastNameText,String phoneNumberText){
        // if the Email is blank or null show a popup
        if (TextUtils.isEmpty(emailText)) {
            // if the user did not enter an Email
            createAndShowDialog();
        } else if (TextUtils.isEmpty(firstNameText)) {
            // if the user did not enter an FirstName
            createAndShowDialog();
        }  else if (TextUtils.isEmpty(lastNameText)) {
            // if the user did not enter an LastName
            createAndShowDialog();
        } else if (TextUtils.isEmpty(phoneNumberText)) {
            // if the user did not enter an Phone Number
            createAndShowDialog();
        } else if (!EmailUtil.isValidEmail(emailText)) {
            // if the user did not enter an valid Email
            new AlertDialogController.Builder(TryUsActivity.this,
                    "", getResources().getString(R.string.referral_enter_valid_email), getResources().getString(R.string.ok)).build().show();
        } else if (!PhoneHelper.isGlobalPhoneNumber(phoneNumberText)) {
            // if the user did not enter an valid Phone NUmber

            new AlertDialogController.Builder(TryUsActivity.this,
                    "", getResources().getString(R.string.enter_valid_phonenumber), getResources().getString(R.string.ok)).build().show();
        } else if (!binding.checkboxConsent.isChecked()) {
            // if the user has not checked the consent checkbox

            new AlertDialogController.Builder(TryUsActivity.this,
                    "", getResources().getString(R.string.tryus_consent_alert), getResources().getString(R.string.ok)).build().show();
        } else {
            return true;
        }
        return false;
    }

    @Override
    protected boolean shouldGoHomeOnBackPress() {
        // When the terms flag is set, back removes the try-us view and clears the flag instead of
        // going home.
        if(!isTACShown){
            return true;
        }else{
            mDrawerLayout.removeView((findViewById(R.id.tryUsPageViewId)));
            isTACShown = false;
            return false;
        }
    }

    @Override
    public void onInternetConnectionChanged(boolean isConnected) {
        // The offline banner follows connection changes for as long as the listener from
        // activityInitialization is registered.
        NetworkHelper.showOrHideOfflineBanner(binding.tryUsPageNetworkOfflineAlert.getRoot(),isConnected);
    }

    @Override
    public void refreshScreen() {

    }

    /**
     * Screen codes used here: 1 first form, 2 form shown again, 3 terms opened from the form, 4
     * pass shown, 5 terms opened from the pass. Any other code, or 3/5 without isTACShown, does
     * nothing.
     */
    private void goToNextScreen(Gym gym) {
        if(Utilities.getCurrentFreeTrailScreen()==1){
            Utilities.setCurrentFreeTrailScreen(2);
            displayTrialPassRegistrationForm();
        }else if((Utilities.getCurrentFreeTrailScreen()==3 || Utilities.getCurrentFreeTrailScreen()==5)&&isTACShown){
            // The current activity is finished, so leaving the terms screen does not come back to
            // this instance.
            new ActivityTransitionHelper().setActivities(this, TermsAndConditionsActivity.class)
                    .setIntentExtra("Selected_Gym_Name",gym.getName())
                    .setIntentExtra("Terms_And_Conditions_Text",gym.getTermsAndConditions())
                    .setFinishCurrentActivity(true).setAnimations(R.anim.slide_left_in, R.anim.slide_left_out)
                    .start();
        }else if(Utilities.getCurrentFreeTrailScreen()==4  && hasTrialPass(gym)){
            displayTrialPass(gym);
        }
    }

}
