/*
 * Declares storing a list of gym phone numbers and reading the numbers of one gym.
 */
package com.syterel.com.android.migym.data.local.room.dao;

import com.syterel.com.android.migym.data.local.room.entity.Phone;

import java.util.List;

/**
 * Contact numbers of gyms (table phone). Implemented by GymContactNumbersDao_Impl.
 */
public interface GymContactNumbersDao {
    void saveAllPhoneNumbers(List<Phone> phoneList);

    List<Phone> getAllGymContactNumbers(String gymId);
}
