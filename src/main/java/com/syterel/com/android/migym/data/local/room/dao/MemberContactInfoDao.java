/*
 * Declares save, delete and read of a member's contact info. Delete and both reads take the same
 * encrypted auth token, and getMemberContactInfoFields returns a single String rather than the
 * whole entity.
 */
package com.syterel.com.android.migym.data.local.room.dao;

import com.syterel.com.android.migym.data.local.room.entity.MemberContactInfo;

/**
 * The member contact info (table member_contact_info), keyed by the encrypted auth token. Implemented by MemberContactInfoDao_Impl.
 */
public interface MemberContactInfoDao {
    void saveMemberContactInfo(MemberContactInfo memberContactInfo);

    void deleteMemberContactInfo(String encryptedAuthToken);

    MemberContactInfo getMemberContactInfo(String encryptedAuthToken);

    String getMemberContactInfoFields(String encryptedAuthToken);
}
