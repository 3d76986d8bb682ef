/*
 * Keeps member records in the `user` table, looked up and deleted by encrypted_auth_token, through
 * the RoomDatabase supplied to the constructor. Saving writes a list under one transaction with
 * INSERT OR REPLACE. Removal deletes the rows for one token. The lookup returns at most one User
 * for a token, or null when none matches. The nullable Boolean `active` is stored as an integer
 * column and converted in both directions. Every method blocks the caller.
 */
package com.syterel.com.android.migym.data.local.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.syterel.com.android.migym.data.local.room.entity.User;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class UserDao_Impl implements UserDao {
    /**
     * Database that every statement and transaction in this class uses.
     */
    private final RoomDatabase __db;

    /**
     * Writes User rows with INSERT OR REPLACE; a row whose key or unique column clashes with a
     * stored row replaces it.
     */
    private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

    /**
     * Reusable delete statement that is bound to one token on each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfRemoveMemberData;

    public UserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `user` (`encrypted_auth_token`,`active`,`first_name`,`last_name`,`emails`,`gender`,`date_of_birth`,`photo_url`,`membership_number`,`membership_type`,`member_status`,`membership_number_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, User value) {
                // Parameter order follows the column list in createQuery, with the token first and
                // membership_number_type twelfth. Every value here is a nullable object and binds
                // SQL NULL when absent, because bindString rejects null.
                if (value.getEncryptedAuthToken() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getEncryptedAuthToken());
                }
                // Boolean to integer: true stores 1, false stores 0, and null stays SQL NULL. This
                // keeps all three states through a save and a later read.
                final Integer _tmp;
                if (value.getActive() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getActive() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    // bindLong widens the 0 or 1 to a long.
                    statement.bindLong(2, _tmp);
                }
                if (value.getFirstName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getLastName());
                }
                if (value.getEmails() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getEmails());
                }
                if (value.getGender() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getGender());
                }
                if (value.getDateOfBirth() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getDateOfBirth());
                }
                if (value.getPhotoUrl() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getPhotoUrl());
                }
                if (value.getMembershipNumber() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getMembershipNumber());
                }
                if (value.getMembershipType() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getMembershipType());
                }
                if (value.getMemberStatus() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getMemberStatus());
                }
                if (value.getMembershipNumberType() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getMembershipNumberType());
                }
            }
        };
        this.__preparedStmtOfRemoveMemberData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM user WHERE encrypted_auth_token =?";
                return _query;
            }
        };
    }


    @Override
    public void saveAllMemberData(final List<User> memberData) {
        // Throws if called from within a suspending transaction; this blocking method opens its
        // own.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is written in one transaction, so a failed insert leaves no user from
            // the batch stored. An empty list commits with no change.
            __insertionAdapterOfUser.insert(memberData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void removeMemberData(final String userToken) {
        __db.assertNotSuspendingTransaction();
        // acquire reuses the shared compiled statement when it is free. The release in the outer
        // finally runs even when the delete throws, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveMemberData.acquire();
        int _argIndex = 1;
        // A null token binds SQL NULL, and `encrypted_auth_token = NULL` is never true, so nothing
        // is deleted.
        if (userToken == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userToken);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfRemoveMemberData.release(_stmt);
        }
    }

    @Override
    public User getMemberData(final String encryptedAuthToken) {
        // LIMIT 1 means that if several rows share a token, only the first one the database
        // returns is mapped. A null token matches no row, and the method then returns null.
        final String _sql = "SELECT * FROM user WHERE encrypted_auth_token =? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (encryptedAuthToken == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, encryptedAuthToken);
        }
        __db.assertNotSuspendingTransaction();
        // Rows are read straight from the cursor without copying, and no cancellation signal is
        // passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by name once; each lookup throws if its column is absent from
            // the result.
            final int _cursorIndexOfEncryptedAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_auth_token");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
            final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_url");
            final int _cursorIndexOfMembershipNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_number");
            final int _cursorIndexOfMembershipType = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_type");
            final int _cursorIndexOfMemberStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "member_status");
            final int _cursorIndexOfMembershipNumberType = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_number_type");
            final User _result;
            // moveToFirst is false for an empty result, which leaves _result null; callers receive
            // null rather than an empty User.
            if (_cursor.moveToFirst()) {
                _result = new User();
                final String _tmpEncryptedAuthToken;
                // Each string column is checked with isNull first, so a SQL NULL becomes a null
                // field on the User.
                if (_cursor.isNull(_cursorIndexOfEncryptedAuthToken)) {
                    _tmpEncryptedAuthToken = null;
                } else {
                    _tmpEncryptedAuthToken = _cursor.getString(_cursorIndexOfEncryptedAuthToken);
                }
                _result.setEncryptedAuthToken(_tmpEncryptedAuthToken);
                final Boolean _tmpActive;
                final Integer _tmp;
                // Reading reverses the write mapping: NULL becomes null, 0 becomes false, and any
                // non-zero value becomes true, so a stored 2 reads back as true.
                if (_cursor.isNull(_cursorIndexOfActive)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfActive);
                }
                if (_tmp == null) {
                    _tmpActive = null;
                } else {
                    _tmpActive = _tmp != 0;
                }
                _result.setActive(_tmpActive);
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                _result.setFirstName(_tmpFirstName);
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                }
                _result.setLastName(_tmpLastName);
                final String _tmpEmails;
                if (_cursor.isNull(_cursorIndexOfEmails)) {
                    _tmpEmails = null;
                } else {
                    _tmpEmails = _cursor.getString(_cursorIndexOfEmails);
                }
                _result.setEmails(_tmpEmails);
                final String _tmpGender;
                if (_cursor.isNull(_cursorIndexOfGender)) {
                    _tmpGender = null;
                } else {
                    _tmpGender = _cursor.getString(_cursorIndexOfGender);
                }
                _result.setGender(_tmpGender);
                final String _tmpDateOfBirth;
                if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
                    _tmpDateOfBirth = null;
                } else {
                    _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
                }
                _result.setDateOfBirth(_tmpDateOfBirth);
                final String _tmpPhotoUrl;
                if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                    _tmpPhotoUrl = null;
                } else {
                    _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
                }
                _result.setPhotoUrl(_tmpPhotoUrl);
                final String _tmpMembershipNumber;
                if (_cursor.isNull(_cursorIndexOfMembershipNumber)) {
                    _tmpMembershipNumber = null;
                } else {
                    _tmpMembershipNumber = _cursor.getString(_cursorIndexOfMembershipNumber);
                }
                _result.setMembershipNumber(_tmpMembershipNumber);
                final String _tmpMembershipType;
                if (_cursor.isNull(_cursorIndexOfMembershipType)) {
                    _tmpMembershipType = null;
                } else {
                    _tmpMembershipType = _cursor.getString(_cursorIndexOfMembershipType);
                }
                _result.setMembershipType(_tmpMembershipType);
                final String _tmpMemberStatus;
                if (_cursor.isNull(_cursorIndexOfMemberStatus)) {
                    _tmpMemberStatus = null;
                } else {
                    _tmpMemberStatus = _cursor.getString(_cursorIndexOfMemberStatus);
                }
                _result.setMemberStatus(_tmpMemberStatus);
                final String _tmpMembershipNumberType;
                if (_cursor.isNull(_cursorIndexOfMembershipNumberType)) {
                    _tmpMembershipNumberType = null;
                } else {
                    _tmpMembershipNumberType = _cursor.getString(_cursorIndexOfMembershipNumberType);
                }
                _result.setMembershipNumberType(_tmpMembershipNumberType);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed, then the pooled query goes back to its pool, whether or not
            // mapping succeeded.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No type converter classes are needed, because the one Boolean column is converted inline in
     * bind and in getMemberData.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
