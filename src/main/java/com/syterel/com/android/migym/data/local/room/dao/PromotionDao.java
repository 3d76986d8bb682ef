/*
 * Declares a bulk save of promotions, a delete of all of them with no filter, and a read of the
 * promotions for one gym id.
 */
package com.syterel.com.android.migym.data.local.room.dao;

import com.syterel.com.android.migym.data.local.room.entity.Promotion;

import java.util.List;

/**
 * Promotions (table promotion). Implemented by PromotionDao_Impl.
 */
public interface PromotionDao {
    void saveAllPromotionsData(List<Promotion> promotionsList);

    void deleteAllPromotions();

    List<Promotion> getAllPromotionsData(String gymId);
}
