/*
 * Fills the screen from two string extras, the gym name and the terms text, styled with the
 * chain's theme colors from MiGymColorUtil. The offline banner is shown when there is no
 * connection at creation time. Both the toolbar's back button and the system back call
 * onBackPressed, which starts a new Try Us and finishes this screen with a slide-right animation.
 */
package com.syterel.com.android.migym.ui.tryus.terms;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syterel.com.android.migym.ui.tryus.main.TryUsActivity;
import com.syterel.com.android.migym.util.app.activity.ActivityTransitionHelper;
import com.syterel.com.android.migym.util.app.color.util.MiGymColorUtil;
import com.syterel.com.android.migym.util.app.network.NetworkHelper;
import com.syterel.com.android.migym.util.app.network.NetworkUtil;
import com.syterel.com.android.migym.util.views.toolbar.controller.ToolbarController;
import com.syterel.com.migym.memberme.R;
import com.syterel.com.migym.memberme.databinding.ActivityTermsAndConditionsBinding;

/**
 * The terms and conditions of the gym chosen on Try Us, with the gym's name. Try Us closes itself
 * when it opens this screen, so going back starts Try Us again.
 */
public class TermsAndConditionsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTermsAndConditionsBinding binding = ActivityTermsAndConditionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ToolbarController.createToolbarWithTitleAndBackButton(binding.toolbarView.appbarLayout,
                getString(R.string.try_us_terms), view -> onBackPressed(), this, true);
        // The alert view is hidden from the start because this screen shows no alert.
        binding.alertView.getRoot().setVisibility(View.GONE);
        NetworkHelper.showOrHideOfflineBanner(binding.termsAndConditionsNetworkOfflineAlert.getRoot(),
                NetworkUtil.isInternetAvailable(this));
        binding.mainLayoutview.setBackgroundColor(MiGymColorUtil.getBackgroundColor());
        binding.textTermsAndConditionsGymName.setTextColor(MiGymColorUtil.getTextColor());
        binding.textTermsAndConditionsDetails.setTextColor(MiGymColorUtil.getTextColor());
        // A missing extra gives null, which the text view shows as empty text.
        binding.textTermsAndConditionsGymName.setText(getIntent().getStringExtra("Selected_Gym_Name"));
        binding.textTermsAndConditionsDetails.setText(getIntent().getStringExtra("Terms_And_Conditions_Text"));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the screen closes only through the helper's
        // finish, after Try Us has been started.
        new ActivityTransitionHelper().setActivities(this, TryUsActivity.class)
                .setFinishCurrentActivity(true)
                .setAnimations(R.anim.slide_right_in, R.anim.slide_right_out)
                .start();
    }
}
