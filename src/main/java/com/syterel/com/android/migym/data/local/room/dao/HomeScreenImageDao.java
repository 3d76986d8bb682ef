/*
 * Declares three operations on stored home screen images: a bulk save of a list, a delete that
 * takes no filter, and a read whose result depends on both a gym id and a chain id.
 */
package com.syterel.com.android.migym.data.local.room.dao;

import com.syterel.com.android.migym.data.local.room.entity.HomeScreenImage;

import java.util.List;

/**
 * Home screen images (table home_screen_image). Implemented by HomeScreenImageDao_Impl.
 */
public interface HomeScreenImageDao {
    void saveHomeScreenImagesData(List<HomeScreenImage> homeScreenImage);

    void deleteHomeScreenImagesData();

    List<HomeScreenImage> getAllHomeScreenImageList(String gymId, String chainId);
}
