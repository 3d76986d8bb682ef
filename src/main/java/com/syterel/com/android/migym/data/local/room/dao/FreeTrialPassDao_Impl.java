/*
 * Saves free trial pass requests to the free_trial_pass table and lists them per gym. A single
 * insertion adapter, built in the constructor and bound to __db, serves both the one-entity and
 * the list save. Each save runs inside its own transaction. The query binds gymId into a pooled
 * RoomSQLiteQuery, builds one FreeTrialPass per cursor row, and finally closes the cursor and
 * releases the query.
 */
package com.syterel.com.android.migym.data.local.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.syterel.com.android.migym.data.local.room.entity.FreeTrialPass;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FreeTrialPassDao_Impl implements FreeTrialPassDao {
  private final RoomDatabase __db;

  // Reused by both save methods, so both write through INSERT OR REPLACE: a pass whose key
  // collides with an existing row overwrites it.
  private final EntityInsertionAdapter<FreeTrialPass> __insertionAdapterOfFreeTrialPass;

  public FreeTrialPassDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFreeTrialPass = new EntityInsertionAdapter<FreeTrialPass>(__db) {
      @Override
      protected String createQuery() {
        // Six columns, bound 1 to 6 in this order in bind below; changing one list without the
        // other shifts every value into the wrong column.
        return "INSERT OR REPLACE INTO `free_trial_pass` (`id`,`gym_id`,`name_of_user`,`phone_number_of_user`,`location_of_gym`,`free_pass_requested_date`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FreeTrialPass value) {
        // The id is bound as a number with bindLong and never as NULL; the string fields that
        // follow are checked for null first because bindString does not accept null.
        stmt.bindLong(1, value.getId());
        if (value.getGymId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGymId());
        }
        if (value.getNameOfUser() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameOfUser());
        }
        if (value.getPhoneNumberOfUser() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoneNumberOfUser());
        }
        if (value.getLocationOfGym() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocationOfGym());
        }
        if (value.getFreePassRequestedDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFreePassRequestedDate());
        }
      }
    };
  }

  @Override
  public void saveAllFreeTrialPassData(final FreeTrialPass freeTrialPass) {
    // Blocking call; Room rejects it when made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single entity still gets its own transaction, so an insert error rolls back instead of
      // leaving partial work.
      __insertionAdapterOfFreeTrialPass.insert(freeTrialPass);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveFreeTrialPassList(final List<FreeTrialPass> freePassList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list commits or rolls back together; if the third insert throws, the first two
      // are undone as well. An empty list writes nothing.
      __insertionAdapterOfFreeTrialPass.insert(freePassList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FreeTrialPass> getFreeTrialPasses(final String gymId) {
    final String _sql = "SELECT * FROM free_trial_pass WHERE gym_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null gymId binds NULL, and gym_id = NULL matches no row, so the result is an empty list.
    if (gymId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gymId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop, and throw if any is missing from the
      // SELECT * result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGymId = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_id");
      final int _cursorIndexOfNameOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "name_of_user");
      final int _cursorIndexOfPhoneNumberOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number_of_user");
      final int _cursorIndexOfLocationOfGym = CursorUtil.getColumnIndexOrThrow(_cursor, "location_of_gym");
      final int _cursorIndexOfFreePassRequestedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "free_pass_requested_date");
      final List<FreeTrialPass> _result = new ArrayList<FreeTrialPass>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FreeTrialPass _item;
        _item = new FreeTrialPass();
        final int _tmpId;
        // The id is read with getInt, so it comes back as an int even though it is bound with
        // bindLong.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpGymId;
        if (_cursor.isNull(_cursorIndexOfGymId)) {
          _tmpGymId = null;
        } else {
          _tmpGymId = _cursor.getString(_cursorIndexOfGymId);
        }
        _item.setGymId(_tmpGymId);
        final String _tmpNameOfUser;
        if (_cursor.isNull(_cursorIndexOfNameOfUser)) {
          _tmpNameOfUser = null;
        } else {
          _tmpNameOfUser = _cursor.getString(_cursorIndexOfNameOfUser);
        }
        _item.setNameOfUser(_tmpNameOfUser);
        final String _tmpPhoneNumberOfUser;
        if (_cursor.isNull(_cursorIndexOfPhoneNumberOfUser)) {
          _tmpPhoneNumberOfUser = null;
        } else {
          _tmpPhoneNumberOfUser = _cursor.getString(_cursorIndexOfPhoneNumberOfUser);
        }
        _item.setPhoneNumberOfUser(_tmpPhoneNumberOfUser);
        final String _tmpLocationOfGym;
        if (_cursor.isNull(_cursorIndexOfLocationOfGym)) {
          _tmpLocationOfGym = null;
        } else {
          _tmpLocationOfGym = _cursor.getString(_cursorIndexOfLocationOfGym);
        }
        _item.setLocationOfGym(_tmpLocationOfGym);
        final String _tmpFreePassRequestedDate;
        if (_cursor.isNull(_cursorIndexOfFreePassRequestedDate)) {
          _tmpFreePassRequestedDate = null;
        } else {
          _tmpFreePassRequestedDate = _cursor.getString(_cursorIndexOfFreePassRequestedDate);
        }
        _item.setFreePassRequestedDate(_tmpFreePassRequestedDate);
        _result.add(_item);
      }
      // Rows come back in whatever order SQLite returns them, as the query has no ORDER BY.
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
