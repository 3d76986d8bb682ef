/*
 * Builds the app's toolbars inside an AppBarLayout. Every create method first calls
 * prepareToolbar, which finds the toolbar, clears it, removes its insets and may make it the
 * action bar. Each then inflates its binding attached to that toolbar, fills in titles, colours
 * and click handlers, and returns the inflated root. The side menu icon is shared by two layouts
 * and wired through setupDrawerIcon, and the floating titles are built in code through titleView.
 * Calling a create method again on the same app bar swaps the content rather than stacking it.
 */
package com.syterel.com.android.migym.util.views.toolbar.controller;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.syterel.com.migym.memberme.R;
import com.syterel.com.migym.memberme.databinding.ToolbarBlankBinding;
import com.syterel.com.migym.memberme.databinding.ToolbarChainSearchScreenBinding;
import com.syterel.com.migym.memberme.databinding.ToolbarWithMultipleFloatingTitlesBinding;
import com.syterel.com.migym.memberme.databinding.ToolbarWithSingleTitleBinding;
import com.syterel.com.migym.memberme.databinding.ToolbarWithTitleAndBackButtonBinding;

/**
 * Fills a screen's app bar with one of the app's toolbar layouts. The layout goes into the app
 * bar's toolbar, replacing what was there; with setAsActionBar the toolbar also becomes the
 * screen's action bar, so that its height can be read back.
 */
public final class ToolbarController {

    private ToolbarController() {
    }

    /**
     * A title with a back icon; the listener handles the back icon.
     */
    public static View createToolbarWithTitleAndBackButton(AppBarLayout appBarLayout, String title,
                                                           View.OnClickListener backListener, Activity activity,
                                                           boolean setAsActionBar) {
        // The inflater's third argument attaches the layout to the prepared toolbar, so the
        // returned root is already in place.
        ToolbarWithTitleAndBackButtonBinding binding = ToolbarWithTitleAndBackButtonBinding.inflate(
                LayoutInflater.from(activity), prepareToolbar(appBarLayout, activity, setAsActionBar), true);
        binding.title.setText(title);
        binding.navIcon.setOnClickListener(backListener);
        return binding.getRoot();
    }

    /**
     * A title alone; the listener handles taps on the title. The icon opens the side menu when
     * the screen has one and is hidden otherwise.
     */
    public static View createToolbarWithSingleTitle(AppBarLayout appBarLayout, String title,
                                                    View.OnClickListener titleListener, Activity activity,
                                                    DrawerLayout drawerLayout, boolean setAsActionBar) {
        ToolbarWithSingleTitleBinding binding = ToolbarWithSingleTitleBinding.inflate(
                LayoutInflater.from(activity), prepareToolbar(appBarLayout, activity, setAsActionBar), true);
        binding.title.setText(title);
        binding.title.setOnClickListener(titleListener);
        // A null drawer hides the icon, so screens without a side menu show only the title.
        setupDrawerIcon(binding.navIcon, drawerLayout);
        return binding.getRoot();
    }

    /**
     * An empty toolbar in the given colour.
     */
    public static View createBlankToolbar(AppBarLayout appBarLayout, int color, Activity activity, boolean setAsActionBar) {
        Toolbar toolbar = prepareToolbar(appBarLayout, activity, setAsActionBar);
        ToolbarBlankBinding binding = ToolbarBlankBinding.inflate(LayoutInflater.from(activity), toolbar, true);
        // The colour goes on the inflated layout, the toolbar and the app bar, so no other colour
        // shows around the content or behind it.
        binding.toolbarLayout.setBackgroundColor(color);
        toolbar.setBackgroundColor(color);
        appBarLayout.setBackgroundColor(color);
        return binding.getRoot();
    }

    /**
     * The chain's title over a sub title, in a row that scrolls when it is too long, with the side
     * menu icon.
     */
    public static View createToolbarWithFloatingTitles(AppBarLayout appBarLayout, String title, String subTitle,
                                                       Activity activity, DrawerLayout drawerLayout,
                                                       boolean setAsActionBar) {
        ToolbarWithMultipleFloatingTitlesBinding binding = ToolbarWithMultipleFloatingTitlesBinding.inflate(
                LayoutInflater.from(activity), prepareToolbar(appBarLayout, activity, setAsActionBar), true);
        // The titles are built in code rather than taken from the layout, so there can be one or
        // two rows.
        LinearLayout titles = new LinearLayout(activity);
        titles.setOrientation(LinearLayout.VERTICAL);
        titles.setGravity(Gravity.CENTER_VERTICAL);
        // Sizes are in sp, because TextView.setTextSize(float) uses scaled pixels: 18 for the
        // title and 14 for the sub title.
        titles.addView(titleView(activity, title, 18));
        // A null or empty sub title adds no second row, so the title stays centred on its own.
        if (subTitle != null && !subTitle.isEmpty()) {
            titles.addView(titleView(activity, subTitle, 14));
        }
        ViewGroup scrollView = binding.layoutScrollview.getRoot();
        // Clears whatever the layout put in the scroll view, since a scroll view may hold only one
        // direct child.
        scrollView.removeAllViews();
        scrollView.addView(titles);
        setupDrawerIcon(binding.navIcon, drawerLayout);
        return binding.getRoot();
    }

    /**
     * The chain search bar: a search field and a refresh icon, tinted with the given colour. The
     * caller looks both up in the returned view.
     */
    public static View createToolbarChainSearchScreen(AppBarLayout appBarLayout, Activity activity, int color,
                                                      boolean setAsActionBar) {
        ToolbarChainSearchScreenBinding binding = ToolbarChainSearchScreenBinding.inflate(
                LayoutInflater.from(activity), prepareToolbar(appBarLayout, activity, setAsActionBar), true);
        // Only the search text and the refresh icon are tinted; the caller wires their behaviour.
        binding.chainSearchScreenLocationsSearch.setTextColor(color);
        binding.chainSearchScreenRefreshImage.setColorFilter(color);
        return binding.getRoot();
    }

    private static Toolbar prepareToolbar(AppBarLayout appBarLayout, Activity activity, boolean setAsActionBar) {
        // The app bar must contain a Toolbar with id toolbar.
        Toolbar toolbar = appBarLayout.findViewById(R.id.toolbar);
        // Clearing first is what makes a second create call replace the content instead of adding
        // to it.
        toolbar.removeAllViews();
        // Zero insets let the custom layout span the toolbar's full width, with no gap kept for a
        // navigation icon or title.
        toolbar.setContentInsetsAbsolute(0, 0);
        // Only a screen with no action bar yet gets this toolbar, so an existing one is kept and
        // is not set a second time.
        if (setAsActionBar && activity instanceof AppCompatActivity
                && ((AppCompatActivity) activity).getSupportActionBar() == null) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            appCompatActivity.setSupportActionBar(toolbar);
            // Hides the activity's own title, which would otherwise be drawn over the custom
            // layout.
            appCompatActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        return toolbar;
    }

    private static void setupDrawerIcon(View navIcon, DrawerLayout drawerLayout) {
        // Sets visibility both ways, so the result does not depend on the layout's default.
        if (drawerLayout == null) {
            navIcon.setVisibility(View.GONE);
        } else {
            navIcon.setVisibility(View.VISIBLE);
            // Opens the drawer at the start edge, which is the left in a left-to-right layout.
            navIcon.setOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));
        }
    }

    private static TextView titleView(Activity activity, String text, int sizeSp) {
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextSize(sizeSp);
        textView.setSingleLine(true);
        return textView;
    }
}
