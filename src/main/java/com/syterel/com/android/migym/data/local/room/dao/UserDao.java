/*
 * Declares a list save, a removal and a single-member read. The removal takes a userToken, while
 * the read takes an encrypted auth token.
 */
package com.syterel.com.android.migym.data.local.room.dao;

import com.syterel.com.android.migym.data.local.room.entity.User;

import java.util.List;

/**
 * The member profile (table user), keyed by the encrypted auth token. Implemented by UserDao_Impl.
 */
public interface UserDao {
    void saveAllMemberData(List<User> memberData);

    void removeMemberData(String userToken);

    User getMemberData(String encryptedAuthToken);
}
