/*
 * Runs a fixed chain of loads for the gym id saved in preferences. Chain features, location config
 * and home tiles are linked by local broadcasts. After them, event categories, contact numbers,
 * promotions, home screen images, the member contact info schema and the session update are linked
 * by observers, and the last one redirects to the default home page. Each step starts the next
 * only while the activity is not finishing, so leaving the screen stops the chain. No step reads
 * the data it receives, so the chain moves on as soon as a step reports.
 */
package com.syterel.com.android.migym.ui.splashscreen.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.syterel.com.android.migym.data.local.business.GymConfig;
import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.repository.injection.Injection;
import com.syterel.com.android.migym.ui.base.session.service.UpdateSessionWithUserEntryDetailsService;
import com.syterel.com.android.migym.ui.contactus.main.service.GymContactNumbersService;
import com.syterel.com.android.migym.ui.home.main.hometiles.service.GetHomeTilesFromAPIService;
import com.syterel.com.android.migym.ui.home.main.hometiles.service.HomeScreenImagesService;
import com.syterel.com.android.migym.ui.promotions.main.service.PromotionsService;
import com.syterel.com.android.migym.ui.schedules.service.EventCategorySubcategoryAPIService;
import com.syterel.com.android.migym.ui.splashscreen.main.service.ChainFeatureService;
import com.syterel.com.android.migym.ui.splashscreen.main.service.UpdateLocationConfigService;
import com.syterel.com.android.migym.util.app.color.util.MiGymColorUtil;
import com.syterel.com.android.migym.util.app.other.BroadcastHelper;
import com.syterel.com.android.migym.util.app.other.DefaultScreensUtil;
import com.syterel.com.android.migym.util.views.progressbar.ProgressBarController;
import com.syterel.com.migym.memberme.databinding.ActivitySplashScreenBinding;

import java.lang.ref.WeakReference;

/**
 * Opened by chain search once a gym is chosen (its id, chain and row are already saved). Loads the
 * chain's and the location's features, the home tiles and the rest of the location's data, each
 * step started by the previous one's broadcast or observer, then opens the default screen.
 */
public class GymConfigLoadingActivity extends AppCompatActivity {

    /**
     * Made visible in onCreate and handed to the redirect at the end of the chain.
     */
    private ProgressBar progressBar;

    /**
     * Second step: once the chain features are in, the location config is requested.
     */
    private final BroadcastReceiver chainFeaturesListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isFinishing()) {
                UpdateLocationConfigService updateLocationConfigService = new UpdateLocationConfigService(GymConfigLoadingActivity.this, getSelectedGymId());
                updateLocationConfigService.getUpdatedLocationConfigFromAPI();
            }
        }
    };

    /**
     * Third step: the home tiles are loaded after the location features.
     */
    private final BroadcastReceiver locationFeaturesListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isFinishing()) {
                new GetHomeTilesFromAPIService(GymConfigLoadingActivity.this).getUpdatedHomeTilesFromAPI();
            }
        }
    };

    /**
     * Fourth step: from here on, the steps are linked by observers instead of broadcasts.
     */
    private final BroadcastReceiver homeTilesListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isFinishing()) {
                getEventCategories();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashScreenBinding binding = ActivitySplashScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbarView.getRoot().setVisibility(View.GONE);
        binding.splashScreenMainLayout.setBackgroundColor(MiGymColorUtil.getBackgroundColor());
        progressBar = ProgressBarController.progressBarWithInputColorAsBackground(MiGymColorUtil.getBackgroundColor(), binding.splashScreenProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        // All three receivers are registered before the first request goes out, so an early
        // completion broadcast is not missed.
        BroadcastHelper.registerLocalBroadcastReceiver(this, chainFeaturesListener, new IntentFilter(ChainFeatureService.ACTION_COMPLETED));
        BroadcastHelper.registerLocalBroadcastReceiver(this, locationFeaturesListener, new IntentFilter(UpdateLocationConfigService.ACTION_COMPLETED));
        BroadcastHelper.registerLocalBroadcastReceiver(this, homeTilesListener, new IntentFilter(GetHomeTilesFromAPIService.ACTION_COMPLETED));
        // The chosen gym is now also the last selected one, so the next start opens it directly.
        Preferences.setLastSelectedGymIDToPreference(this, getSelectedGymId());
        // First step of the chain; everything else follows from its broadcast.
        new ChainFeatureService(this).getChainFeatureFromApi();
    }

    @Override
    protected void onDestroy() {
        // Once these receivers are unregistered, broadcasts that arrive after the activity is gone
        // start nothing.
        BroadcastHelper.unRegisterBroadcastReceiver(this, chainFeaturesListener);
        BroadcastHelper.unRegisterBroadcastReceiver(this, locationFeaturesListener);
        BroadcastHelper.unRegisterBroadcastReceiver(this, homeTilesListener);
        super.onDestroy();
    }

    private String getSelectedGymId() {
        // Read again at every step, so every step uses whatever id is saved at the moment it
        // starts.
        return Preferences.getSelectedGymIDFromPreference(this);
    }

    private void getEventCategories() {
        EventCategorySubcategoryAPIService eventCategoryService = new EventCategorySubcategoryAPIService(this);
        // The observer ignores the reply. That service notifies on success and failure alike, so
        // loading categories never blocks the chain.
        eventCategoryService.addObserver((observable, data) -> {
            if (!isFinishing()) getGymContactNumbers();
        });
        eventCategoryService.getEventCategories(getSelectedGymId());
    }

    private void getGymContactNumbers() {
        GymContactNumbersService gymContactNumbersService = new GymContactNumbersService(this, getSelectedGymId());
        // Each of the following steps uses the same pattern: a new service, an observer that
        // starts the next step, then the request.
        gymContactNumbersService.addObserver((observable, data) -> {
            if (!isFinishing()) getPromotions();
        });
        gymContactNumbersService.getGymContactNumbers();
    }

    private void getPromotions() {
        PromotionsService promotionsService = new PromotionsService(this);
        promotionsService.addObserver((observable, data) -> {
            if (!isFinishing()) getHomeScreenImages();
        });
        promotionsService.getPromotionsDataFromAPI(getSelectedGymId(), false);
    }

    private void getHomeScreenImages() {
        HomeScreenImagesService homeScreenImagesService = new HomeScreenImagesService(this);
        homeScreenImagesService.addObserver((observable, data) -> {
            if (!isFinishing()) getMemberContactInfoSchema();
        });
        homeScreenImagesService.getHomeScreenImages(getSelectedGymId());
    }

    private void getMemberContactInfoSchema() {
        // The activity is passed as a WeakReference, so the pending request does not by itself
        // keep the activity in memory.
        Injection.provideMiGymRepository(this).getMemberContactInfoSchema(new WeakReference<>(this), (observable, data) -> {
            if (!isFinishing()) updateSessionWithUserEntryDetails();
        }, getSelectedGymId(), false);
    }

    private void updateSessionWithUserEntryDetails() {
        UpdateSessionWithUserEntryDetailsService sessionService = new UpdateSessionWithUserEntryDetailsService(this);
        sessionService.addObserver((observable, data) -> {
            if (!isFinishing()) {
                // Last step: the redirect gets the GymConfig singleton and the progress bar shown
                // since onCreate.
                DefaultScreensUtil.redirectToDefaultHomePage(this, GymConfig.getInstance(), progressBar);
            }
        });
        sessionService.updateUserEntryDetails();
    }
}
