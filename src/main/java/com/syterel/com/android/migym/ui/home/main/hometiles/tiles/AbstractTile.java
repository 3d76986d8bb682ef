/*
 * Base view of a home tile. It reads one string map of tile data, derives the tile's type from
 * "tile_type", and gives subclasses helpers that read text and colours with fallbacks and fill the
 * shared caption, icon and background views. Each tile is created rotated ninety degrees about its
 * vertical axis, so it stays invisible until flipInView turns it face-on; flipOutView turns it
 * back. The hosting screen supplies dynamic texts through DataRequestListener and drives
 * startTimer and cancelTimer, which do nothing here and are overridden by tiles that change over
 * time.
 */
package com.syterel.com.android.migym.ui.home.main.hometiles.tiles;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syterel.com.android.migym.util.app.color.util.MiGymColorUtil;
import com.syterel.com.android.migym.util.app.image.ImageLoadingUtil;

import java.util.Locale;
import java.util.Map;

/**
 * One home screen tile, built from a stored home tile row (see HomeTileLayoutFactory): its
 * "tile_type", captions, "icon_url", "background_image_url", "background_color" and the "target"
 * link. It starts turned edge-on and flips into view; subclasses fill in their layouts.
 */
public abstract class AbstractTile extends FrameLayout {

    public static final String TILE_TYPE = "tile_type";
    public static final String TARGET = "target";
    private static final String TOP_CAPTION = "top_caption";
    private static final String BOTTOM_CAPTION = "bottom_caption";
    private static final String ICON_URL = "icon_url";
    private static final String BACKGROUND_IMAGE_URL = "background_image_url";
    protected static final String BACKGROUND_COLOR = "background_color";
    /**
     * Ninety degrees about the Y axis turns the tile edge-on, so it shows no face.
     */
    private static final float EDGE_ON = 90f;
    /**
     * Flip length in milliseconds, used for both directions.
     */
    private static final int FLIP_DURATION = 300;

    /**
     * What a tile opens and which dynamic caption it shows; a row's "tile_type" names it in lower case.
     */
    public enum TileType {
        NOTIFICATION, PROMO, SCHEDULE, FAVORITE, MY_SCHEDULE, TRIAL_PASS, BARCODE, LOCATIONS,
        WEB_LINK, SSO_WEB_LINK, PHONE, EMAIL, MAP, HOME_SCREEN_IMAGE, BLANK, TRANSPARENT, NONE;

        public static TileType fromString(String name) {
            try {
                // Trims and upper-cases with Locale.US, so "my_schedule" maps to MY_SCHEDULE under
                // any device locale; null gives NONE without reaching valueOf.
                return name == null ? NONE : valueOf(name.trim().toUpperCase(Locale.US));
            } catch (IllegalArgumentException e) {
                // An unknown name such as "banner" also becomes NONE instead of failing the tile.
                return NONE;
            }
        }
    }

    /**
     * The screen that hosts the tiles gives them their dynamic texts.
     */
    public interface DataRequestListener {
        /**
         * Called with the tile's type and the count the tile was built with; the returned text is
         * shown as is.
         */
        String primaryStringForTile(TileType tileType, int badgeCount);

        void tileRequestsUpdate(AbstractTile tile);
    }

    protected final Map<String, String> tileData;
    protected final TileType tileType;
    protected final DataRequestListener dataRequestListener;

    protected AbstractTile(Context context, Map<String, String> tileData, DataRequestListener dataRequestListener) {
        super(context);
        this.tileData = tileData;
        // The type is fixed at construction; a row whose "tile_type" changes needs a new tile.
        this.tileType = TileType.fromString(tileData.get(TILE_TYPE));
        this.dataRequestListener = dataRequestListener;
        // Starting edge-on keeps a new tile hidden until flipInView runs.
        setRotationY(EDGE_ON);
    }

    public TileType getTileType() {
        return tileType;
    }

    public Map<String, String> getTileData() {
        return tileData;
    }

    protected LayoutInflater inflater() {
        return LayoutInflater.from(getContext());
    }

    public void flipInView() {
        // Animates from the current angle, so a flip interrupted midway continues from where it
        // stopped.
        animate().rotationY(0f).setDuration(FLIP_DURATION).start();
    }

    public void flipOutView() {
        animate().rotationY(EDGE_ON).setDuration(FLIP_DURATION).start();
    }

    /**
     * Starts what the tile changes over time; safe to call again.
     */
    public void startTimer() {
    }

    /**
     * Stops what startTimer started; safe to call when nothing runs.
     */
    public void cancelTimer() {
    }

    protected String value(String key) {
        String value = tileData.get(key);
        // A missing key reads as "", so callers test isEmpty instead of null.
        return value == null ? "" : value;
    }

    /**
     * The tile's colour, else the given default; a bad colour keeps the default.
     */
    protected int color(String key, int defaultColor) {
        try {
            // With no value the default is returned; a value the colour parser rejects with
            // IllegalArgumentException also falls back to it.
            return value(key).isEmpty() ? defaultColor : MiGymColorUtil.getColorInArgbFormat(value(key));
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    /**
     * The captions, icon, background image and colours the content and static layouts share.
     */
    protected void showCommonParts(TextView topCaption, TextView bottomCaption, ImageView icon, ImageView background,
                                   ProgressBar progressBar) {
        // One text colour for both captions keeps them matching; ContentTile later copies it to
        // its middle caption.
        int textColor = MiGymColorUtil.getTextColor();
        topCaption.setText(value(TOP_CAPTION));
        topCaption.setTextColor(textColor);
        bottomCaption.setText(value(BOTTOM_CAPTION));
        bottomCaption.setTextColor(textColor);
        // The tile frame itself takes the colour, transparent when none is set.
        setBackgroundColor(color(BACKGROUND_COLOR, Color.TRANSPARENT));
        // The icon loads without a progress bar; only the background image reports progress.
        ImageLoadingUtil.displayImage(getContext(), value(ICON_URL), icon, 0, null, 0);
        ImageLoadingUtil.displayImage(getContext(), value(BACKGROUND_IMAGE_URL), background, 0, progressBar, 0);
    }
}
