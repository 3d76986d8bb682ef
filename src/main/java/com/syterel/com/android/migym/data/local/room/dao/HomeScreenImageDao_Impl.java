/*
 * Caches home screen image entries in the home_screen_image table, each with gym, chain, validity
 * window, size and url. The constructor builds one insertion adapter and one reusable DELETE, both
 * tied to __db. The save and the delete each run in their own transaction. The query returns rows
 * of either the given gym or the given chain. It reads the cursor into HomeScreenImage objects
 * and, in a finally block, closes the cursor and releases the pooled query.
 */
package com.syterel.com.android.migym.data.local.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.syterel.com.android.migym.data.local.room.entity.HomeScreenImage;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeScreenImageDao_Impl implements HomeScreenImageDao {
  private final RoomDatabase __db;

  // Saves with INSERT OR REPLACE, so an image whose key matches a stored row overwrites that row.
  private final EntityInsertionAdapter<HomeScreenImage> __insertionAdapterOfHomeScreenImage;

  // A DELETE with no WHERE clause; running it empties the whole table, whatever gym or chain each
  // row belongs to.
  private final SharedSQLiteStatement __preparedStmtOfDeleteHomeScreenImagesData;

  public HomeScreenImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeScreenImage = new EntityInsertionAdapter<HomeScreenImage>(__db) {
      @Override
      protected String createQuery() {
        // Eight columns bound 1 to 8 in this order. id, valid_to, valid_from, width and height go
        // through bindLong; the rest are nullable strings.
        return "INSERT OR REPLACE INTO `home_screen_image` (`id`,`gym_id`,`chain_id`,`valid_to`,`valid_from`,`width`,`height`,`url`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HomeScreenImage value) {
        // Numeric fields are bound with bindLong and are never stored as NULL; only the string
        // fields have a null branch.
        stmt.bindLong(1, value.getId());
        if (value.getGymId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGymId());
        }
        if (value.getChainId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChainId());
        }
        stmt.bindLong(4, value.getValidTo());
        stmt.bindLong(5, value.getValidFrom());
        stmt.bindLong(6, value.getWidth());
        stmt.bindLong(7, value.getHeight());
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteHomeScreenImagesData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM home_screen_image";
        return _query;
      }
    };
  }

  @Override
  public void saveHomeScreenImagesData(final List<HomeScreenImage> homeScreenImage) {
    // Blocking call; Room refuses it inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction: any failure rolls back every image in it,
      // and an empty list commits nothing.
      __insertionAdapterOfHomeScreenImage.insert(homeScreenImage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHomeScreenImagesData() {
    __db.assertNotSuspendingTransaction();
    // There is nothing to bind, so the shared statement is executed as acquired; release in the
    // outer finally hands it back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHomeScreenImagesData.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteHomeScreenImagesData.release(_stmt);
    }
  }

  @Override
  public List<HomeScreenImage> getAllHomeScreenImageList(final String gymId,
      final String chainId) {
    // Rows of the gym and rows of the chain: with gymId g1 and chainId c1, rows whose gym_id is g1
    // or whose chain_id is c1 are returned. A null argument matches nothing on its side of the OR.
    final String _sql = "SELECT * FROM home_screen_image WHERE gym_id =? OR chain_id=?";
    // Two bind slots: index 1 for gymId and index 2 for chainId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (gymId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gymId);
    }
    _argIndex = 2;
    if (chainId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chainId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once, by name, before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGymId = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_id");
      final int _cursorIndexOfChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "chain_id");
      final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_to");
      final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_from");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final List<HomeScreenImage> _result = new ArrayList<HomeScreenImage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HomeScreenImage _item;
        _item = new HomeScreenImage();
        final int _tmpId;
        // The id is read back with getInt although bind wrote it with bindLong.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpGymId;
        if (_cursor.isNull(_cursorIndexOfGymId)) {
          _tmpGymId = null;
        } else {
          _tmpGymId = _cursor.getString(_cursorIndexOfGymId);
        }
        _item.setGymId(_tmpGymId);
        final String _tmpChainId;
        if (_cursor.isNull(_cursorIndexOfChainId)) {
          _tmpChainId = null;
        } else {
          _tmpChainId = _cursor.getString(_cursorIndexOfChainId);
        }
        _item.setChainId(_tmpChainId);
        final long _tmpValidTo;
        // valid_to and valid_from are read with getLong, and width and height with getInt.
        _tmpValidTo = _cursor.getLong(_cursorIndexOfValidTo);
        _item.setValidTo(_tmpValidTo);
        final long _tmpValidFrom;
        _tmpValidFrom = _cursor.getLong(_cursorIndexOfValidFrom);
        _item.setValidFrom(_tmpValidFrom);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        _result.add(_item);
      }
      // An empty list when no row matches; rows have no defined order, since the query has no
      // ORDER BY.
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
