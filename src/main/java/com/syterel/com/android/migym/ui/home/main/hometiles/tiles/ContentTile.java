/*
 * Builds a tile with the shared captions, icon and background, plus a middle caption. The hosting
 * screen's DataRequestListener supplies that caption's text, keyed by the tile type and the count
 * passed at construction. The caption is fetched once when the tile is built and again on each
 * startTimer.
 */
package com.syterel.com.android.migym.ui.home.main.hometiles.tiles;

import android.content.Context;

import com.syterel.com.migym.memberme.databinding.TileMigymContentBinding;

import java.util.Map;

/**
 * A tile with a dynamic middle caption, asked of the hosting screen for the tile's type.
 */
public class ContentTile extends AbstractTile {

    private final TileMigymContentBinding binding;
    /**
     * Fixed for the tile's life; a new count needs a new tile.
     */
    private final int badgeCount;

    public ContentTile(Context context, Map<String, String> tileData, DataRequestListener dataRequestListener,
                       int badgeCount) {
        super(context, tileData, dataRequestListener);
        this.badgeCount = badgeCount;
        binding = TileMigymContentBinding.inflate(inflater(), this, true);
        showCommonParts(binding.contentTileTopCaption, binding.contentTileBottomCaption, binding.contentTileIcon,
                binding.contentTileBackgroundImage, binding.progressBar);
        // Runs after showCommonParts so the top caption already carries the shared text colour to
        // copy.
        binding.contentTileMiddleCaption.setTextColor(binding.contentTileTopCaption.getCurrentTextColor());
        showDynamicCaption();
    }

    /**
     * The dynamic caption is read again each time the tiles start.
     */
    @Override
    public void startTimer() {
        showDynamicCaption();
    }

    private void showDynamicCaption() {
        binding.contentTileMiddleCaption.setText(dataRequestListener.primaryStringForTile(tileType, badgeCount));
    }
}
