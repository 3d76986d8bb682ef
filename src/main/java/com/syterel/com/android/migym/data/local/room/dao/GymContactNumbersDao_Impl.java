/*
 * Saves gym contact phone entries to the phone table and reads back all entries for one gym. The
 * constructor builds one insertion adapter on __db for saving and shares no other state. Saving
 * runs in one transaction. Reading binds gymId into a pooled RoomSQLiteQuery, maps each cursor row
 * to a Phone, and then closes the cursor and releases the query.
 */
package com.syterel.com.android.migym.data.local.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.syterel.com.android.migym.data.local.room.entity.Phone;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GymContactNumbersDao_Impl implements GymContactNumbersDao {
  private final RoomDatabase __db;

  // Writes Phone rows with INSERT OR REPLACE, so an entry that collides on the table's key
  // replaces the stored one.
  private final EntityInsertionAdapter<Phone> __insertionAdapterOfPhone;

  public GymContactNumbersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhone = new EntityInsertionAdapter<Phone>(__db) {
      @Override
      protected String createQuery() {
        // Bind order below follows this column list: gym_id 1, phone_number 2, department_name 3,
        // extension 4.
        return "INSERT OR REPLACE INTO `phone` (`gym_id`,`phone_number`,`department_name`,`extension`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Phone value) {
        // Every column, extension included, is a nullable string here; a null getter stores SQL
        // NULL because bindString does not take null.
        if (value.getGymId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGymId());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhoneNumber());
        }
        if (value.getDepartmentName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDepartmentName());
        }
        if (value.getExtension() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExtension());
        }
      }
    };
  }

  @Override
  public void saveAllPhoneNumbers(final List<Phone> phoneList) {
    // Blocking call; Room throws if it comes from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All phone entries are inserted in one transaction, so a failure on any entry rolls back
      // the rest. An empty list commits nothing.
      __insertionAdapterOfPhone.insert(phoneList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Phone> getAllGymContactNumbers(final String gymId) {
    final String _sql = "SELECT * FROM phone WHERE gym_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes gym_id = NULL match no row, so a null gymId yields an empty list.
    if (gymId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gymId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name once, and a missing column throws before any row is read.
      final int _cursorIndexOfGymId = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_id");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "department_name");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
      // Presized from the row count; with no match the method returns an empty list, not null.
      final List<Phone> _result = new ArrayList<Phone>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Phone _item;
        _item = new Phone();
        final String _tmpGymId;
        if (_cursor.isNull(_cursorIndexOfGymId)) {
          _tmpGymId = null;
        } else {
          _tmpGymId = _cursor.getString(_cursorIndexOfGymId);
        }
        _item.setGymId(_tmpGymId);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpDepartmentName;
        if (_cursor.isNull(_cursorIndexOfDepartmentName)) {
          _tmpDepartmentName = null;
        } else {
          _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
        }
        _item.setDepartmentName(_tmpDepartmentName);
        final String _tmpExtension;
        if (_cursor.isNull(_cursorIndexOfExtension)) {
          _tmpExtension = null;
        } else {
          _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
        }
        _item.setExtension(_tmpExtension);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty: this class uses no type converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
