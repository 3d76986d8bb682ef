/*
 * Inflates an empty layout into the tile and paints that inner layout, not the tile frame, with
 * "background_color". A missing or unparsable value gives white, and the tile uses no captions or
 * images.
 */
package com.syterel.com.android.migym.ui.home.main.hometiles.tiles;

import android.content.Context;
import android.graphics.Color;

import com.syterel.com.migym.memberme.databinding.TileBlankBinding;

import java.util.Map;

/**
 * An empty place in the grid, filled with the tile's colour (white by default).
 */
public class BlankTile extends AbstractTile {

    public BlankTile(Context context, Map<String, String> tileData, DataRequestListener dataRequestListener) {
        super(context, tileData, dataRequestListener);
        TileBlankBinding binding = TileBlankBinding.inflate(inflater(), this, true);
        binding.blankTileLayout.setBackgroundColor(color(BACKGROUND_COLOR, Color.WHITE));
    }
}
