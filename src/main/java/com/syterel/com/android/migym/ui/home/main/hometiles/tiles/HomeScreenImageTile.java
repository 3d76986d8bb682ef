/*
 * Pages through image URLs in a ViewPager, loading each page's image when the pager creates that
 * page. startTimer sets up a background Timer that every four seconds posts a step to the next
 * page onto the view's thread, and cancelTimer stops it. A running timer keeps posting steps until
 * cancelTimer runs.
 */
package com.syterel.com.android.migym.ui.home.main.hometiles.tiles;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.syterel.com.android.migym.util.app.image.ImageLoadingUtil;
import com.syterel.com.migym.memberme.databinding.ImageSliderLayoutBinding;
import com.syterel.com.migym.memberme.databinding.TileMigymHomeScreenImageBinding;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The gallery of the stored home screen images; while its timer runs it turns to the next image
 * every few seconds, from the last back to the first.
 */
public class HomeScreenImageTile extends AbstractTile {

    /**
     * Milliseconds both before the first step and between steps.
     */
    private static final long SLIDE_PERIOD = 4000;
    private final TileMigymHomeScreenImageBinding binding;
    /**
     * Held as given, not copied; the adapter reads its size and entries directly from it.
     */
    private final List<String> imageUrls;
    private Timer slideTimer;

    public HomeScreenImageTile(Context context, Map<String, String> tileData, DataRequestListener dataRequestListener,
                               List<String> imageUrls) {
        super(context, tileData, dataRequestListener);
        this.imageUrls = imageUrls;
        binding = TileMigymHomeScreenImageBinding.inflate(inflater(), this, true);
        binding.galleryTileViewPager.setAdapter(new ImagePagerAdapter());
    }

    @Override
    public void startTimer() {
        // Cancelling first means a second startTimer still leaves one timer, not two sliding the
        // pager at double speed.
        cancelTimer();
        // With zero or one image there is nothing to slide to.
        if (imageUrls.size() < 2) {
            return;
        }
        slideTimer = new Timer();
        slideTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // The Timer runs on its own thread, so the page change is posted to the view's
                // thread; with 3 images, page 2 steps to (2 + 1) % 3 = 0.
                post(() -> binding.galleryTileViewPager.setCurrentItem(
                        (binding.galleryTileViewPager.getCurrentItem() + 1) % imageUrls.size(), true));
            }
        }, SLIDE_PERIOD, SLIDE_PERIOD);
    }

    @Override
    public void cancelTimer() {
        if (slideTimer != null) {
            slideTimer.cancel();
            // Clearing the field lets a later startTimer create a fresh Timer, since a cancelled
            // Timer cannot schedule again.
            slideTimer = null;
        }
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The page is attached to the container right away, and its root is the object
            // returned, which isViewFromObject matches by identity.
            ImageSliderLayoutBinding page = ImageSliderLayoutBinding.inflate(inflater(), container, true);
            ImageLoadingUtil.displayImage(getContext(), imageUrls.get(position), page.imageSlide, 0, null, 0);
            return page.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
