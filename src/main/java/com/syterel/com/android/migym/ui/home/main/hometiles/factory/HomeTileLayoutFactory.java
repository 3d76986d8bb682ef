/*
 * Builds the home screen grid from tile maps. layoutForHomeTiles copies and sorts the rows, makes
 * each cell half the screen width high and creates one tile view per row through createTile. Every
 * tile's clicks and long clicks go to the host activity. Content tiles get a badge count and the
 * image tile its valid image URLs, both read for the selected gym when the grid is built.
 */
package com.syterel.com.android.migym.ui.home.main.hometiles.factory;

import android.content.Context;
import android.widget.GridLayout;

import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.repository.Repository;
import com.syterel.com.android.migym.data.repository.injection.Injection;
import com.syterel.com.android.migym.ui.home.main.HomeActivity;
import com.syterel.com.android.migym.ui.home.main.hometiles.tiles.AbstractTile;
import com.syterel.com.android.migym.ui.home.main.hometiles.tiles.BlankTile;
import com.syterel.com.android.migym.ui.home.main.hometiles.tiles.ContentTile;
import com.syterel.com.android.migym.ui.home.main.hometiles.tiles.HomeScreenImageTile;
import com.syterel.com.android.migym.ui.home.main.hometiles.tiles.StaticTile;
import com.syterel.com.android.migym.ui.home.main.hometiles.tiles.TransparentTile;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Lays the stored home tile rows out in a two-column grid, in the order of their "position", each
 * "column_span" cells wide. The tile type picks the layout: the types with a dynamic caption get
 * the content tile, the home screen images their gallery, blank and transparent their spacers,
 * and the rest the static tile.
 */
public class HomeTileLayoutFactory {

    /**
     * The cell height and the upper limit of the column span both derive from this count.
     */
    private static final int COLUMNS = 2;
    private final Context context;

    public HomeTileLayoutFactory(Context context) {
        this.context = context;
    }

    public GridLayout layoutForHomeTiles(HomeActivity host, List<Map<String, String>> homeTiles) {
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        // Copied so that sorting never reorders the caller's list.
        List<Map<String, String>> rows = new ArrayList<>(homeTiles);
        // Rows without a readable position sort last, and List.sort is stable, so such rows keep
        // their input order. Example: positions "2", none and "0" give the rows 0, 2, then the
        // unnumbered one.
        rows.sort(Comparator.comparingInt(row -> number(row.get("position"), Integer.MAX_VALUE)));
        // Example: on a 1080-pixel-wide screen each cell is 540 pixels high, so a one-column tile
        // is square.
        int cellSize = context.getResources().getDisplayMetrics().widthPixels / COLUMNS;
        for (Map<String, String> row : rows) {
            AbstractTile tile = createTile(host, row);
            // Clamped to 1..2: a span of "3" becomes 2, while "0" or unreadable text becomes 1.
            int columnSpan = Math.min(COLUMNS, Math.max(1, number(row.get("column_span"), 1)));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, columnSpan, 1f));
            // Width 0 lets the column weight decide the width instead of the tile's own measured
            // size.
            params.width = 0;
            params.height = cellSize;
            // The host handles taps on every tile, spacers included.
            tile.setOnClickListener(host);
            tile.setOnLongClickListener(host);
            grid.addView(tile, params);
        }
        return grid;
    }

    private AbstractTile createTile(HomeActivity host, Map<String, String> row) {
        // Every type not listed in the switch falls through to StaticTile.
        AbstractTile.TileType tileType = AbstractTile.TileType.fromString(row.get(AbstractTile.TILE_TYPE));
        switch (tileType) {
            case NOTIFICATION:
            case PROMO:
            case SCHEDULE:
            case FAVORITE:
            case MY_SCHEDULE:
                return new ContentTile(context, row, host, badgeCount(tileType));
            case HOME_SCREEN_IMAGE:
                // The image URLs are read from the database once, when the grid is built.
                return new HomeScreenImageTile(context, row, host, Injection.provideMiGymRepository(context)
                        .getValidHomeScreenImageUrlsFromDb(Preferences.getSelectedGymIDFromPreference(context)));
            case BLANK:
                return new BlankTile(context, row, host);
            case TRANSPARENT:
                return new TransparentTile(context, row, host);
            default:
                return new StaticTile(context, row, host);
        }
    }

    /**
     * The stored notifications or running promotions of the selected gym; 0 for other tiles.
     */
    private int badgeCount(AbstractTile.TileType tileType) {
        // Counted while the grid is built, so a badge changes only when the grid is built again.
        Repository repository = Injection.provideMiGymRepository(context);
        String gymId = Preferences.getSelectedGymIDFromPreference(context);
        if (tileType == AbstractTile.TileType.NOTIFICATION) {
            return repository.getAllNotificationsFromDb(gymId).size();
        }
        if (tileType == AbstractTile.TileType.PROMO) {
            return repository.getValidPromotionsFromDb(gymId).size();
        }
        return 0;
    }

    private static int number(String value, int defaultValue) {
        try {
            // Trimmed, so " 3" parses as 3; null or non-numeric text yields the default.
            return value == null ? defaultValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
