/*
 * Declares how chain feature rows are saved, read as one value or as one gym's set, and deleted
 * either for one gym or for all other gyms.
 */
package com.syterel.com.android.migym.data.local.room.dao;

import com.syterel.com.android.migym.data.local.room.entity.ChainFeature;

import java.util.List;

/**
 * Chain feature flags of gyms (table chain_feature). Implemented by ChainFeatureDao_Impl.
 */
public interface ChainFeatureDao {
    void saveChainFeatureData(List<ChainFeature> featureList);

    void deleteChainFeaturesOfCurrentGym(String gymId);

    void deleteChainFeaturesOfGymsExceptCurrentGym(String gymId);

    String getChainFeatureValue(String featureName, String gymId);

    List<ChainFeature> getChainFeatures(String gymId);
}
