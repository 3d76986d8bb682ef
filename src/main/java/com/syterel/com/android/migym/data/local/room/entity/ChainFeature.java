/*
 * Holds a single feature flag as three Strings: the feature's name, its value and the gym it
 * belongs to, each behind a plain getter and setter.
 */
package com.syterel.com.android.migym.data.local.room.entity;

/**
 * One feature flag of a gym, stored in the chain_feature table (one row per feature name and gym).
 */
public class ChainFeature {

    private String featureName;
    /**
     * featureValue is untyped text with no conversion here, so a boolean or numeric flag arrives
     * as a String.
     */
    private String featureValue;
    private String gymId;

    public String getFeatureName() {
        return featureName;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public String getFeatureValue() {
        return featureValue;
    }

    public void setFeatureValue(String featureValue) {
        this.featureValue = featureValue;
    }

    public String getGymId() {
        return gymId;
    }

    public void setGymId(String gymId) {
        this.gymId = gymId;
    }
}
