/*
 * Stores and reads the `promotion` table through the RoomDatabase given to the constructor. Saving
 * writes a whole list in one transaction with INSERT OR REPLACE, and deletion empties the table.
 * The read returns one gym's promotions, collapsed to one row per url. Every call blocks the
 * calling thread.
 */
package com.syterel.com.android.migym.data.local.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.syterel.com.android.migym.data.local.room.entity.Promotion;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PromotionDao_Impl implements PromotionDao {
    /**
     * Database used by the adapter, the delete statement and the query.
     */
    private final RoomDatabase __db;

    /**
     * Inserts with INSERT OR REPLACE, so a promotion whose key conflicts with a stored row
     * overwrites that row.
     */
    private final EntityInsertionAdapter<Promotion> __insertionAdapterOfPromotion;

    /**
     * Reusable unfiltered delete of every promotion row.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllPromotions;

    public PromotionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPromotion = new EntityInsertionAdapter<Promotion>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `promotion` (`id`,`gym_id`,`end_date`,`social_share_url`,`start_date`,`text`,`url`,`target`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                                Promotion value) {
                // Parameter order follows createQuery: 1 id, 2 gym_id, 3 end_date, 4
                // social_share_url, 5 start_date, 6 text, 7 url, 8 target. The two dates are
                // primitive longs and are bound without a null check. Each string binds SQL NULL
                // when absent, because bindString rejects null.
                statement.bindLong(1, value.getId());
                if (value.getGymId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getGymId());
                }
                statement.bindLong(3, value.getEndDate());
                if (value.getSocialShareUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getSocialShareUrl());
                }
                statement.bindLong(5, value.getStartDate());
                if (value.getText() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getText());
                }
                if (value.getUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getUrl());
                }
                if (value.getTarget() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getTarget());
                }
            }
        };
        this.__preparedStmtOfDeleteAllPromotions = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM promotion";
                return _query;
            }
        };
    }


    @Override
    public void saveAllPromotionsData(final List<Promotion> promotionsList) {
        // Throws if called from within a suspending transaction; this blocking method opens its
        // own.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One transaction covers the whole list. A failing insert skips
            // setTransactionSuccessful, so endTransaction rolls back every row of the batch.
            __insertionAdapterOfPromotion.insert(promotionsList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllPromotions() {
        __db.assertNotSuspendingTransaction();
        // The acquired statement is released in the outer finally, after the transaction ends, so
        // later calls can reuse it even after a failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPromotions.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAllPromotions.release(_stmt);
        }
    }

    @Override
    public List<Promotion> getAllPromotionsData(final String gymId) {
        // GROUP BY url returns one row per distinct url among the gym's promotions, and all rows
        // with a NULL url fall into a single group. SQLite fills the other columns of each group
        // from one of that group's rows, with no rule here as to which row. For example, three
        // rows with urls u1, u1 and u2 give two promotions. A null gymId matches nothing.
        final String _sql = "SELECT * FROM promotion WHERE gym_id=? GROUP BY url";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (gymId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, gymId);
        }
        __db.assertNotSuspendingTransaction();
        // The cursor is read directly, not copied into memory, and the query has no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are resolved by name once; a missing column throws before any row is
            // read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfGymId = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_id");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
            final int _cursorIndexOfSocialShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "social_share_url");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            // Sized to the grouped row count; no match yields an empty list, not null.
            final List<Promotion> _result = new ArrayList<Promotion>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Promotion _item;
                _item = new Promotion();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpGymId;
                if (_cursor.isNull(_cursorIndexOfGymId)) {
                    _tmpGymId = null;
                } else {
                    _tmpGymId = _cursor.getString(_cursorIndexOfGymId);
                }
                _item.setGymId(_tmpGymId);
                final long _tmpEndDate;
                // end_date and start_date are read as longs with no isNull check, matching how the
                // adapter writes them.
                _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
                _item.setEndDate(_tmpEndDate);
                final String _tmpSocialShareUrl;
                if (_cursor.isNull(_cursorIndexOfSocialShareUrl)) {
                    _tmpSocialShareUrl = null;
                } else {
                    _tmpSocialShareUrl = _cursor.getString(_cursorIndexOfSocialShareUrl);
                }
                _item.setSocialShareUrl(_tmpSocialShareUrl);
                final long _tmpStartDate;
                _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
                _item.setStartDate(_tmpStartDate);
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                _item.setText(_tmpText);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                final String _tmpTarget;
                if (_cursor.isNull(_cursorIndexOfTarget)) {
                    _tmpTarget = null;
                } else {
                    _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
                }
                _item.setTarget(_tmpTarget);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed, then the pooled query is returned, even if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No type converters are needed, because every field is a string, an int or a long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
