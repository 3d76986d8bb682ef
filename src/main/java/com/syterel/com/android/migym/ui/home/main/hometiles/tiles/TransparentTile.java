/*
 * Inflates an empty layout and sets no colour or image, so the tile only takes up a grid place;
 * the inherited flip still applies to it.
 */
package com.syterel.com.android.migym.ui.home.main.hometiles.tiles;

import android.content.Context;

import com.syterel.com.migym.memberme.databinding.TileTransparentBinding;

import java.util.Map;

/**
 * An empty place in the grid through which the home screen background shows.
 */
public class TransparentTile extends AbstractTile {

    public TransparentTile(Context context, Map<String, String> tileData, DataRequestListener dataRequestListener) {
        super(context, tileData, dataRequestListener);
        TileTransparentBinding.inflate(inflater(), this, true);
    }
}
