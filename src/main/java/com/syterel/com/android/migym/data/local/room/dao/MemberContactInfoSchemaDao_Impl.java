/*
 * Saves and reads one gym's contact info schema in Room's usual pattern. The constructor builds an
 * insertion adapter that binds gym_id, source and field_list. saveMemberContactInfoSchema runs
 * that adapter inside a transaction. getMemberContactInfoSchema turns the first row of a gym_id
 * query back into an entity. field_list is stored as a String written and parsed by
 * FieldsTypeConverter's static methods, so both directions must use the same conversion. Both
 * methods use the RoomDatabase given to the constructor and assert that they are not called inside
 * a suspending transaction.
 */
package com.syterel.com.android.migym.data.local.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syterel.com.android.migym.data.local.room.entity.MemberContactInfoSchema;
import com.syterel.com.android.migym.data.local.room.typeconverter.FieldsTypeConverter;

import java.util.Collections;
import java.util.List;

/**
 * Room data access for the member_contact_info_schema table, one row per gym. Calls block the
 * calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MemberContactInfoSchemaDao_Impl implements MemberContactInfoSchemaDao {
  // Database shared by both methods; every transaction and query goes through it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every save; it holds the INSERT OR REPLACE
  // statement.
  private final EntityInsertionAdapter<MemberContactInfoSchema> __insertionAdapterOfMemberContactInfoSchema;

  public MemberContactInfoSchemaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMemberContactInfoSchema = new EntityInsertionAdapter<MemberContactInfoSchema>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE overwrites the stored schema of the same gym.
        return "INSERT OR REPLACE INTO `member_contact_info_schema` (`gym_id`,`source`,`field_list`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MemberContactInfoSchema value) {
        // Null strings go through bindNull instead of bindString. Indices 1 to 3 follow the column
        // order of the INSERT, so reordering the columns there means reordering these binds.
        if (value.getGymId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGymId());
        }
        if (value.getSource() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSource());
        }
        final String _tmp;
        // The field list is turned into its stored String before binding; if the converter returns
        // null, the column stores NULL.
        _tmp = FieldsTypeConverter.fieldsToStoredString(value.getFieldList());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
  }

  @Override
  public void saveMemberContactInfoSchema(final MemberContactInfoSchema memberContactInfoSchema) {
    __db.assertNotSuspendingTransaction();
    // The single insert runs in a transaction. If insert throws, setTransactionSuccessful is
    // skipped and endTransaction in finally rolls the transaction back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMemberContactInfoSchema.insert(memberContactInfoSchema);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MemberContactInfoSchema getMemberContactInfoSchema(final String gymId) {
    final String _sql = "SELECT * FROM member_contact_info_schema WHERE gym_id = ?";
    // acquire takes a pooled statement sized for one argument; release in the finally block hands
    // it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null gymId binds NULL. In SQL, gym_id = NULL is never true, so the query then finds no row
    // and the method returns null.
    if (gymId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gymId);
    }
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is not copied first, and no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once and throw if a column is missing, so SELECT *
      // does not depend on column order.
      final int _cursorIndexOfGymId = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_id");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfFieldList = CursorUtil.getColumnIndexOrThrow(_cursor, "field_list");
      final MemberContactInfoSchema _result;
      // Null when the gym has no stored schema.
      if(_cursor.moveToFirst()) {
        _result = new MemberContactInfoSchema();
        final String _tmpGymId;
        if (_cursor.isNull(_cursorIndexOfGymId)) {
          _tmpGymId = null;
        } else {
          _tmpGymId = _cursor.getString(_cursorIndexOfGymId);
        }
        _result.setGymId(_tmpGymId);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _result.setSource(_tmpSource);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFieldList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFieldList);
        }
        // storedStringToFields reverses the conversion used in bind; a NULL column reaches it as
        // null.
        _result.setFieldList(FieldsTypeConverter.storedStringToFields(_tmp));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both run in finally even when a column lookup throws, so the pooled statement is always
      // returned.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty: FieldsTypeConverter is only reached through static calls.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
