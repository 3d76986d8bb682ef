/*
 * Shows only the shared parts from its tile data: top and bottom captions, icon, background image
 * and colour, with progressBarTrialPass as the loading indicator for the background image. Nothing
 * on it changes after construction.
 */
package com.syterel.com.android.migym.ui.home.main.hometiles.tiles;

import android.content.Context;

import com.syterel.com.migym.memberme.databinding.TileMigymStaticBinding;

import java.util.Map;

/**
 * A tile with fixed captions and icon.
 */
public class StaticTile extends AbstractTile {

    public StaticTile(Context context, Map<String, String> tileData, DataRequestListener dataRequestListener) {
        super(context, tileData, dataRequestListener);
        TileMigymStaticBinding binding = TileMigymStaticBinding.inflate(inflater(), this, true);
        showCommonParts(binding.staticTileTopCaption, binding.staticTileBottomCaption, binding.staticTileIcon,
                binding.staticTileBackgroundImage, binding.progressBarTrialPass);
    }
}
