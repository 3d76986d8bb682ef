/*
 * Declares saving a single pass or a list of passes, and reading the passes stored for one gym.
 */
package com.syterel.com.android.migym.data.local.room.dao;

import com.syterel.com.android.migym.data.local.room.entity.FreeTrialPass;

import java.util.List;

/**
 * Free trial passes requested on the device (table free_trial_pass). Implemented by FreeTrialPassDao_Impl.
 */
public interface FreeTrialPassDao {
    void saveAllFreeTrialPassData(FreeTrialPass freeTrialPass);

    void saveFreeTrialPassList(List<FreeTrialPass> freePassList);

    List<FreeTrialPass> getFreeTrialPasses(String gymId);
}
