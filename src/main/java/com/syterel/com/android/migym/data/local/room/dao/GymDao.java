/*
 * Declares access to two tables holding the same gym rows. It covers a chain's gym list and the
 * single current gym, plus a separate set of chain search results that is cleared and refilled on
 * its own.
 */
package com.syterel.com.android.migym.data.local.room.dao;

import com.syterel.com.android.migym.data.local.room.entity.Gym;

import java.util.List;

/**
 * Gyms of the current chain (table gym) and the results of the last chain search (table
 * chain_gym). Implemented by GymDao_Impl.
 */
public interface GymDao {
    void saveAllGymsData(List<Gym> gymList);

    void saveCurrentGymData(Gym gym);

    List<Gym> getAllGyms(String chainId);

    Gym getSelectedGym(String gymId);

    List<String> getAllLocationGymIds(String chainId);

    /**
     * The name of a gym, which is also the location name of the events held there.
     */
    String getGymName(String gymId);

    void saveAllChainGyms(List<Gym> gymList);

    void deleteAllChainGyms();

    List<Gym> getAllChainGyms();
}
