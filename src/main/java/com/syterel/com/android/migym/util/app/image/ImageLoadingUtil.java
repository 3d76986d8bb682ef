/*
 * Fetches images over HTTP on a two-thread pool and delivers the decoded bitmap back to the main
 * thread, where displayImage puts it in the view, rounded if asked. Any I/O or runtime error
 * during a download becomes a null bitmap, which leaves the placeholder in place. The pool and the
 * handler are shared by all callers for the life of the process.
 */
package com.syterel.com.android.migym.util.app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from the web into image views, off the main thread.
 */
public final class ImageLoadingUtil {

    private static final int TIMEOUT_MILLIS = 15000;
    /**
     * At most two downloads run at once; later requests wait in the pool's queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ImageLoadingUtil() {
    }

    /**
     * Shows the placeholder (0 for none), then the downloaded image, with its corners rounded by
     * cornerRadiusDp (0 for square corners). The progress bar, when given, is hidden once the load
     * ends, whether it worked or not; on failure the placeholder stays.
     */
    public static void displayImage(Context context, String url, ImageView imageView, int placeholderResId,
                                    ProgressBar progressBar, int cornerRadiusDp) {
        // Set synchronously, so the view shows the placeholder instead of an older image while the
        // download runs.
        if (placeholderResId != 0) {
            imageView.setImageResource(placeholderResId);
        }
        // A null or blank URL ends the load at once, with no network call.
        if (url == null || url.trim().isEmpty()) {
            hide(progressBar);
            return;
        }
        // Converted on the calling thread while the context is at hand; for example, 8 dp on a
        // screen of density 2.0 gives 16 px.
        float radiusPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadiusDp,
                context.getResources().getDisplayMetrics());
        loadBitmap(url.trim(), bitmap -> {
            if (bitmap != null) {
                // A radius of 0 or less skips the rounded drawable and sets the bitmap directly.
                if (cornerRadiusDp > 0) {
                    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                    drawable.setCornerRadius(radiusPx);
                    imageView.setImageDrawable(drawable);
                } else {
                    imageView.setImageBitmap(bitmap);
                }
            }
            hide(progressBar);
        });
    }

    /**
     * Downloads the image off the main thread and hands it, or null on failure, to the receiver
     * on the main thread.
     */
    public static void loadBitmap(String url, BitmapReceiver receiver) {
        EXECUTOR.execute(() -> {
            Bitmap bitmap = download(url);
            // Views may only be touched on the main thread, so the result goes back through the
            // handler even when it is null.
            MAIN_HANDLER.post(() -> receiver.onBitmap(bitmap));
        });
    }

    public interface BitmapReceiver {
        void onBitmap(Bitmap bitmap);
    }

    private static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            // getInputStream throws for HTTP error statuses, which ends in the null branch, and
            // decodeStream returns null for data that is not an image.
            try (InputStream stream = connection.getInputStream()) {
                return BitmapFactory.decodeStream(stream);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void hide(ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
