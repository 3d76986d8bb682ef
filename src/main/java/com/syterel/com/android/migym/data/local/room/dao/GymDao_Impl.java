/*
 * Implements GymDao against two tables with one column layout. Writes go through two insertion
 * adapters that share one binder, reads of whole gyms share one row reader, and the single-column
 * queries read their cursors directly. Every method first asserts it is not inside a suspending
 * transaction and then runs its statement on the database passed to the constructor. Writes are
 * wrapped in a transaction, so a list is stored all at once or not at all. Pooled query objects
 * and the shared delete statement are returned in finally blocks so they can be reused after a
 * failure too.
 */
package com.syterel.com.android.migym.data.local.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syterel.com.android.migym.data.local.room.entity.Gym;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the gym and chain_gym tables, which have the same columns. Calls block the
 * calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GymDao_Impl implements GymDao {
  // The database that every query runs on. The statements created below also compile against it.
  private final RoomDatabase __db;

  // Writes to gym. Both saveAllGymsData and saveCurrentGymData use it.
  private final EntityInsertionAdapter<Gym> __insertionAdapterOfGym;

  // Uses the same binder as the adapter above but writes to chain_gym. Only saveAllChainGyms uses
  // it.
  private final EntityInsertionAdapter<Gym> __insertionAdapterOfGym_1;

  // One compiled DELETE that is reused across calls while it is not in use. acquire and release
  // bracket each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChainGyms;

  // Only builds the statement objects. No SQL is run until a method first uses them.
  public GymDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGym = new EntityInsertionAdapter<Gym>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE overwrites the stored gym with the same id.
        return "INSERT OR REPLACE INTO `gym` (`id`,`name`,`short_name`,`address`,`city`,`state`,`zip`,`latitude`,`longitude`,`email`,`facebook_url`,`feedback_email_address`,`terms_and_conditions`,`twitter_url`,`trial_pass_email_address`,`website_url`,`hours`,`youtube_url`,`tell_a_friend_description`,`custom_icon_url`,`instagram_url`,`chain_id`,`chain_name`,`distance`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Gym value) {
        __bindGym(stmt, value);
      }
    };
    this.__insertionAdapterOfGym_1 = new EntityInsertionAdapter<Gym>(__db) {
      @Override
      protected String createQuery() {
        // Also OR REPLACE, so saving a search result whose id is already in chain_gym overwrites
        // that row.
        return "INSERT OR REPLACE INTO `chain_gym` (`id`,`name`,`short_name`,`address`,`city`,`state`,`zip`,`latitude`,`longitude`,`email`,`facebook_url`,`feedback_email_address`,`terms_and_conditions`,`twitter_url`,`trial_pass_email_address`,`website_url`,`hours`,`youtube_url`,`tell_a_friend_description`,`custom_icon_url`,`instagram_url`,`chain_id`,`chain_name`,`distance`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Gym value) {
        __bindGym(stmt, value);
      }
    };
    // A SharedSQLiteStatement is compiled once and reused, which works because this DELETE takes
    // no arguments.
    this.__preparedStmtOfDeleteAllChainGyms = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every chain_gym row is removed, whatever its chain.
        final String _query = "DELETE FROM chain_gym";
        return _query;
      }
    };
  }

  /**
   * Positions 1 to 24 follow the column list of both INSERT texts.
   */
  private static void __bindGym(SupportSQLiteStatement stmt, Gym value) {
    // id is the NOT NULL primary key of both tables. A Gym whose id is null binds NULL here, its
    // insert fails with a constraint error, and the surrounding transaction rolls back.
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    // Nullable text columns bind NULL for a null getter, and the row reader maps NULL back to
    // null, so a null value survives the round trip.
    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
    if (value.getShortName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getShortName());
    }
    if (value.getAddress() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getAddress());
    }
    if (value.getCity() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getCity());
    }
    if (value.getState() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getState());
    }
    if (value.getZip() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getZip());
    }
    // Latitude and longitude are bound as doubles with no null branch, matching their REAL NOT
    // NULL columns.
    stmt.bindDouble(8, value.getLatitude());
    stmt.bindDouble(9, value.getLongitude());
    if (value.getEmail() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getEmail());
    }
    if (value.getFacebookUrl() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getFacebookUrl());
    }
    if (value.getFeedbackEmailAddress() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getFeedbackEmailAddress());
    }
    if (value.getTermsAndConditions() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getTermsAndConditions());
    }
    if (value.getTwitterUrl() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getTwitterUrl());
    }
    if (value.getTrialPassEmailAddress() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, value.getTrialPassEmailAddress());
    }
    if (value.getWebsiteUrl() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, value.getWebsiteUrl());
    }
    if (value.getHours() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, value.getHours());
    }
    if (value.getYoutubeUrl() == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, value.getYoutubeUrl());
    }
    if (value.getTellAFriendDescription() == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, value.getTellAFriendDescription());
    }
    if (value.getCustomIconUrl() == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindString(20, value.getCustomIconUrl());
    }
    if (value.getInstagramUrl() == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, value.getInstagramUrl());
    }
    if (value.getChainId() == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, value.getChainId());
    }
    if (value.getChainName() == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindString(23, value.getChainName());
    }
    stmt.bindDouble(24, value.getDistance());
  }

  @Override
  public void saveAllGymsData(final List<Gym> gymList) {
    // Throws when a suspending Room transaction is open and this thread is not running it, instead
    // of blocking against it.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. If the third of five gyms fails to insert, the first
    // two are rolled back and no row changes.
    __db.beginTransaction();
    try {
      // Rows that share an id replace each other in list order. For example, saving gyms A and B
      // that both have id g1 leaves one row, holding B. An empty list writes nothing.
      __insertionAdapterOfGym.insert(gymList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveCurrentGymData(final Gym gym) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same adapter as saveAllGymsData, so saving the current gym overwrites its stored
      // row, including its distance, instead of adding a second row.
      __insertionAdapterOfGym.insert(gym);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Gym> getAllGyms(final String chainId) {
    // Reads whole rows from the gym table only. chain_gym rows with the same chain_id are not
    // included.
    final String _sql = "SELECT * FROM gym WHERE chain_id = ?";
    // Takes a query object sized for one argument from Room's shared pool. __queryGyms returns it
    // to the pool when done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chainId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chainId);
    }
    // A null chainId matches no row, so the result is an empty list, not null.
    return __queryGyms(_statement);
  }

  @Override
  public Gym getSelectedGym(final String gymId) {
    final String _sql = "SELECT * FROM gym WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (gymId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gymId);
    }
    // Null when no gym has this id.
    final List<Gym> _result = __queryGyms(_statement);
    // id is the primary key, so the list has at most one element, and get(0) is that gym.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<String> getAllLocationGymIds(final String chainId) {
    // Reads only the id column, so no Gym objects are built. Each gym of the chain gives one id,
    // since id is the key.
    final String _sql = "SELECT id FROM gym WHERE chain_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chainId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chainId);
    }
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An ArrayList, so callers may remove ids from it.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getGymName(final String gymId) {
    // Reads a single column. Since id is the key, at most one row can match.
    final String _sql = "SELECT name FROM gym WHERE id = ?";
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
      // Null both when no gym has this id and when its name is NULL.
      final String _result;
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
  public void saveAllChainGyms(final List<Gym> gymList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Adds to chain_gym without clearing it. To replace the previous results, call
      // deleteAllChainGyms first; otherwise rows with new ids join the old ones and rows with
      // repeated ids are overwritten.
      __insertionAdapterOfGym_1.insert(gymList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllChainGyms() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is handed out here and given back in the outer finally, so it is
    // returned even when the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChainGyms.acquire();
    try {
      __db.beginTransaction();
      try {
        // SQLite returns the number of deleted rows, but it is dropped here. An empty table
        // deletes nothing and raises no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllChainGyms.release(_stmt);
    }
  }

  @Override
  public List<Gym> getAllChainGyms() {
    // Unlike getAllGyms there is no chain filter, so every stored search result is returned. With
    // no ORDER BY, the rows come back in whatever order SQLite yields.
    final String _sql = "SELECT * FROM chain_gym";
    // Zero arguments, so nothing is bound before reading.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryGyms(_statement);
  }

  /**
   * Runs a SELECT * over gym or chain_gym and reads every row; closes the cursor and releases the
   * query on every path.
   */
  private List<Gym> __queryGyms(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the reader works for both tables and does not depend on
      // their order in SELECT *. A missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_url");
      final int _cursorIndexOfFeedbackEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "feedback_email_address");
      final int _cursorIndexOfTermsAndConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "terms_and_conditions");
      final int _cursorIndexOfTwitterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter_url");
      final int _cursorIndexOfTrialPassEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "trial_pass_email_address");
      final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "website_url");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfYoutubeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_url");
      final int _cursorIndexOfTellAFriendDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "tell_a_friend_description");
      final int _cursorIndexOfCustomIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_icon_url");
      final int _cursorIndexOfInstagramUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram_url");
      final int _cursorIndexOfChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "chain_id");
      final int _cursorIndexOfChainName = CursorUtil.getColumnIndexOrThrow(_cursor, "chain_name");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      // Sized from the row count up front. An empty table yields an empty list, never null.
      final List<Gym> _result = new ArrayList<Gym>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gym _item;
        // Each row becomes a new Gym filled through setters, so Gym must keep a public no-argument
        // constructor and a setter for each of the 24 columns.
        _item = new Gym();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        _item.setShortName(_tmpShortName);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _item.setCity(_tmpCity);
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final String _tmpZip;
        if (_cursor.isNull(_cursorIndexOfZip)) {
          _tmpZip = null;
        } else {
          _tmpZip = _cursor.getString(_cursorIndexOfZip);
        }
        _item.setZip(_tmpZip);
        final double _tmpLatitude;
        // REAL NOT NULL columns are read with getDouble and no null check. A stored latitude of
        // 40.75 comes back as 40.75, since both sides are 8-byte doubles.
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpFacebookUrl;
        if (_cursor.isNull(_cursorIndexOfFacebookUrl)) {
          _tmpFacebookUrl = null;
        } else {
          _tmpFacebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
        }
        _item.setFacebookUrl(_tmpFacebookUrl);
        final String _tmpFeedbackEmailAddress;
        if (_cursor.isNull(_cursorIndexOfFeedbackEmailAddress)) {
          _tmpFeedbackEmailAddress = null;
        } else {
          _tmpFeedbackEmailAddress = _cursor.getString(_cursorIndexOfFeedbackEmailAddress);
        }
        _item.setFeedbackEmailAddress(_tmpFeedbackEmailAddress);
        final String _tmpTermsAndConditions;
        if (_cursor.isNull(_cursorIndexOfTermsAndConditions)) {
          _tmpTermsAndConditions = null;
        } else {
          _tmpTermsAndConditions = _cursor.getString(_cursorIndexOfTermsAndConditions);
        }
        _item.setTermsAndConditions(_tmpTermsAndConditions);
        final String _tmpTwitterUrl;
        if (_cursor.isNull(_cursorIndexOfTwitterUrl)) {
          _tmpTwitterUrl = null;
        } else {
          _tmpTwitterUrl = _cursor.getString(_cursorIndexOfTwitterUrl);
        }
        _item.setTwitterUrl(_tmpTwitterUrl);
        final String _tmpTrialPassEmailAddress;
        if (_cursor.isNull(_cursorIndexOfTrialPassEmailAddress)) {
          _tmpTrialPassEmailAddress = null;
        } else {
          _tmpTrialPassEmailAddress = _cursor.getString(_cursorIndexOfTrialPassEmailAddress);
        }
        _item.setTrialPassEmailAddress(_tmpTrialPassEmailAddress);
        final String _tmpWebsiteUrl;
        if (_cursor.isNull(_cursorIndexOfWebsiteUrl)) {
          _tmpWebsiteUrl = null;
        } else {
          _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
        }
        _item.setWebsiteUrl(_tmpWebsiteUrl);
        final String _tmpHours;
        if (_cursor.isNull(_cursorIndexOfHours)) {
          _tmpHours = null;
        } else {
          _tmpHours = _cursor.getString(_cursorIndexOfHours);
        }
        _item.setHours(_tmpHours);
        final String _tmpYoutubeUrl;
        if (_cursor.isNull(_cursorIndexOfYoutubeUrl)) {
          _tmpYoutubeUrl = null;
        } else {
          _tmpYoutubeUrl = _cursor.getString(_cursorIndexOfYoutubeUrl);
        }
        _item.setYoutubeUrl(_tmpYoutubeUrl);
        final String _tmpTellAFriendDescription;
        if (_cursor.isNull(_cursorIndexOfTellAFriendDescription)) {
          _tmpTellAFriendDescription = null;
        } else {
          _tmpTellAFriendDescription = _cursor.getString(_cursorIndexOfTellAFriendDescription);
        }
        _item.setTellAFriendDescription(_tmpTellAFriendDescription);
        final String _tmpCustomIconUrl;
        if (_cursor.isNull(_cursorIndexOfCustomIconUrl)) {
          _tmpCustomIconUrl = null;
        } else {
          _tmpCustomIconUrl = _cursor.getString(_cursorIndexOfCustomIconUrl);
        }
        _item.setCustomIconUrl(_tmpCustomIconUrl);
        final String _tmpInstagramUrl;
        if (_cursor.isNull(_cursorIndexOfInstagramUrl)) {
          _tmpInstagramUrl = null;
        } else {
          _tmpInstagramUrl = _cursor.getString(_cursorIndexOfInstagramUrl);
        }
        _item.setInstagramUrl(_tmpInstagramUrl);
        final String _tmpChainId;
        if (_cursor.isNull(_cursorIndexOfChainId)) {
          _tmpChainId = null;
        } else {
          _tmpChainId = _cursor.getString(_cursorIndexOfChainId);
        }
        _item.setChainId(_tmpChainId);
        final String _tmpChainName;
        if (_cursor.isNull(_cursorIndexOfChainName)) {
          _tmpChainName = null;
        } else {
          _tmpChainName = _cursor.getString(_cursorIndexOfChainName);
        }
        _item.setChainName(_tmpChainName);
        final double _tmpDistance;
        // distance is stored with the gym, so the value read here is whatever was last saved, not
        // one worked out at read time.
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exceptions alike, so the cursor never leaks and the pooled query is
      // always returned. The caller must not reuse the statement after this point.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because no column of either table needs a type converter. MiGymDatabase_Impl puts this
  // list in its converter map under GymDao.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
