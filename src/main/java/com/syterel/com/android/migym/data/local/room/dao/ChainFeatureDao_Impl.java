/*
 * Stores per-gym feature name/value pairs in the chain_feature table and reads them back. The
 * constructor builds one insertion adapter and two reusable DELETE statements, all bound to the
 * single __db. Each write runs in its own transaction, committed only if every step succeeds. Each
 * read binds its arguments into a pooled RoomSQLiteQuery and walks the resulting Cursor; a finally
 * block always closes the cursor and returns the query to the pool.
 */
package com.syterel.com.android.migym.data.local.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.syterel.com.android.migym.data.local.room.entity.ChainFeature;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChainFeatureDao_Impl implements ChainFeatureDao {
  // The one database that every insert, delete and query in this class runs against; it also owns
  // the transactions the write methods open.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every save; it writes with INSERT OR REPLACE, so
  // a row that collides on the table's unique or primary key replaces the old row instead of
  // failing.
  private final EntityInsertionAdapter<ChainFeature> __insertionAdapterOfChainFeature;

  // Compiled once and reused; each acquire must be matched by a release so the next call can take
  // the statement again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteChainFeaturesOfCurrentGym;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChainFeaturesOfGymsExceptCurrentGym;

  public ChainFeatureDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChainFeature = new EntityInsertionAdapter<ChainFeature>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the bind indices used below: feature_name is 1,
        // feature_value is 2 and gym_id is 3.
        return "INSERT OR REPLACE INTO `chain_feature` (`feature_name`,`feature_value`,`gym_id`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ChainFeature value) {
        // bindString takes no null, so each nullable getter is checked first and a null field is
        // stored as SQL NULL.
        if (value.getFeatureName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFeatureName());
        }
        if (value.getFeatureValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFeatureValue());
        }
        if (value.getGymId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGymId());
        }
      }
    };
    this.__preparedStmtOfDeleteChainFeaturesOfCurrentGym = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chain_feature WHERE gym_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChainFeaturesOfGymsExceptCurrentGym = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chain_feature WHERE gym_id != ?";
        return _query;
      }
    };
  }

  @Override
  public void saveChainFeatureData(final List<ChainFeature> featureList) {
    // Room throws here when the call comes from inside a suspending transaction, because this
    // blocking write would run outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go into one transaction: if any insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the whole list. An empty list commits nothing.
      __insertionAdapterOfChainFeature.insert(featureList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteChainFeaturesOfCurrentGym(final String gymId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChainFeaturesOfCurrentGym.acquire();
    int _argIndex = 1;
    // A null gymId binds NULL, and gym_id = NULL is never true in SQL, so no row is deleted.
    if (gymId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gymId);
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
      // Runs even when the delete throws, so the shared statement is always handed back.
      __preparedStmtOfDeleteChainFeaturesOfCurrentGym.release(_stmt);
    }
  }

  @Override
  public void deleteChainFeaturesOfGymsExceptCurrentGym(final String gymId) {
    // With gymId "g1", rows of "g2" and "g3" are deleted and rows of "g1" stay. Rows whose gym_id
    // is NULL also stay, because NULL != 'g1' is not true; a null gymId deletes nothing.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChainFeaturesOfGymsExceptCurrentGym.acquire();
    int _argIndex = 1;
    if (gymId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gymId);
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
      __preparedStmtOfDeleteChainFeaturesOfGymsExceptCurrentGym.release(_stmt);
    }
  }

  @Override
  public String getChainFeatureValue(final String featureName, final String gymId) {
    // Only column 0 is selected, so the cursor is read by position rather than by column name.
    final String _sql = "SELECT feature_value FROM chain_feature WHERE feature_name =? AND gym_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (featureName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, featureName);
    }
    _argIndex = 2;
    if (gymId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gymId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first matching row is read; other matches are ignored, and without ORDER BY which
      // row comes first is not fixed. A missing row and a NULL feature_value both give null, so
      // callers cannot tell them apart.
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

  @Override
  public List<ChainFeature> getChainFeatures(final String gymId) {
    final String _sql = "SELECT * FROM chain_feature WHERE gym_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (gymId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gymId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws IllegalArgumentException when a column is absent from the SELECT * result, for
      // instance after a schema change.
      final int _cursorIndexOfFeatureName = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_name");
      final int _cursorIndexOfFeatureValue = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_value");
      final int _cursorIndexOfGymId = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_id");
      // getCount presizes the list; it is exact, since one item is added per row. No match gives
      // an empty list, never null.
      final List<ChainFeature> _result = new ArrayList<ChainFeature>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChainFeature _item;
        _item = new ChainFeature();
        final String _tmpFeatureName;
        if (_cursor.isNull(_cursorIndexOfFeatureName)) {
          _tmpFeatureName = null;
        } else {
          _tmpFeatureName = _cursor.getString(_cursorIndexOfFeatureName);
        }
        _item.setFeatureName(_tmpFeatureName);
        final String _tmpFeatureValue;
        if (_cursor.isNull(_cursorIndexOfFeatureValue)) {
          _tmpFeatureValue = null;
        } else {
          _tmpFeatureValue = _cursor.getString(_cursorIndexOfFeatureValue);
        }
        _item.setFeatureValue(_tmpFeatureValue);
        final String _tmpGymId;
        if (_cursor.isNull(_cursorIndexOfGymId)) {
          _tmpGymId = null;
        } else {
          _tmpGymId = _cursor.getString(_cursorIndexOfGymId);
        }
        _item.setGymId(_tmpGymId);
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
