/*
 * Keeps member contact details in the member_contact_info table, keyed for lookup and deletion by
 * encrypted_auth_token. The fields value is turned into a string by FieldsTypeConverter when
 * saved, and turned back into an object only by getMemberContactInfo; getMemberContactInfoFields
 * returns the stored string as is. The constructor builds one insertion adapter and one reusable
 * DELETE, both on __db. Each write runs in its own transaction, and each read releases its pooled
 * query and closes its cursor in a finally block.
 */
package com.syterel.com.android.migym.data.local.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.syterel.com.android.migym.data.local.room.entity.MemberContactInfo;
import com.syterel.com.android.migym.data.local.room.typeconverter.FieldsTypeConverter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MemberContactInfoDao_Impl implements MemberContactInfoDao {
  private final RoomDatabase __db;

  // Saves with INSERT OR REPLACE, so saving again for a token that collides with a stored key
  // replaces the earlier row.
  private final EntityInsertionAdapter<MemberContactInfo> __insertionAdapterOfMemberContactInfo;

  // Shared DELETE filtered by token; acquire and release must pair around each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMemberContactInfo;

  public MemberContactInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMemberContactInfo = new EntityInsertionAdapter<MemberContactInfo>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `member_contact_info` (`encrypted_auth_token`,`fields`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MemberContactInfo value) {
        if (value.getEncryptedAuthToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEncryptedAuthToken());
        }
        final String _tmp;
        // The fields value is first converted to a string, and the null check then applies to that
        // string rather than to the fields object.
        _tmp = FieldsTypeConverter.fieldsToStoredString(value.getFields());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteMemberContactInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM member_contact_info WHERE encrypted_auth_token =?";
        return _query;
      }
    };
  }

  @Override
  public void saveMemberContactInfo(final MemberContactInfo memberContactInfo) {
    // Blocking call; Room throws if it runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single row, but still inside a transaction, so a failed insert is rolled back.
      __insertionAdapterOfMemberContactInfo.insert(memberContactInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMemberContactInfo(final String encryptedAuthToken) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMemberContactInfo.acquire();
    int _argIndex = 1;
    // A null token binds NULL; encrypted_auth_token = NULL matches no row, so nothing is deleted.
    if (encryptedAuthToken == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, encryptedAuthToken);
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
      // Always runs, so the shared DELETE is returned for reuse even after a failure.
      __preparedStmtOfDeleteMemberContactInfo.release(_stmt);
    }
  }

  @Override
  public MemberContactInfo getMemberContactInfo(final String encryptedAuthToken) {
    final String _sql = "SELECT * FROM member_contact_info WHERE encrypted_auth_token =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null token no row matches and the method returns null.
    if (encryptedAuthToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, encryptedAuthToken);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEncryptedAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_auth_token");
      final int _cursorIndexOfFields = CursorUtil.getColumnIndexOrThrow(_cursor, "fields");
      final MemberContactInfo _result;
      // Only the first matching row is mapped; the method returns null when nothing matches.
      if(_cursor.moveToFirst()) {
        _result = new MemberContactInfo();
        final String _tmpEncryptedAuthToken;
        if (_cursor.isNull(_cursorIndexOfEncryptedAuthToken)) {
          _tmpEncryptedAuthToken = null;
        } else {
          _tmpEncryptedAuthToken = _cursor.getString(_cursorIndexOfEncryptedAuthToken);
        }
        _result.setEncryptedAuthToken(_tmpEncryptedAuthToken);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFields)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFields);
        }
        // The stored string, or null for a NULL column, is passed to the converter to rebuild the
        // fields object.
        _result.setFields(FieldsTypeConverter.storedStringToFields(_tmp));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getMemberContactInfoFields(final String encryptedAuthToken) {
    // Reads the same column that getMemberContactInfo reads, but returns the raw stored string
    // without passing it through FieldsTypeConverter.
    final String _sql = "SELECT fields FROM member_contact_info WHERE encrypted_auth_token =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (encryptedAuthToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, encryptedAuthToken);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Null both when no row matches and when fields is NULL; only the first row is read.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no converter classes; FieldsTypeConverter is called here directly through its static
  // methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
