/*
 * Declares a save and a per-gym read of the contact info schema. MemberContactInfoSchemaDao_Impl
 * replaces any earlier row for the gym on save and returns null when no row exists.
 */
package com.syterel.com.android.migym.data.local.room.dao;

import com.syterel.com.android.migym.data.local.room.entity.MemberContactInfoSchema;

/**
 * The member contact info schema of each gym (table member_contact_info_schema). Implemented by
 * MemberContactInfoSchemaDao_Impl.
 */
public interface MemberContactInfoSchemaDao {
    void saveMemberContactInfoSchema(MemberContactInfoSchema memberContactInfoSchema);

    MemberContactInfoSchema getMemberContactInfoSchema(String gymId);
}
