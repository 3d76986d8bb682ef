/*
 * Persists and reads rows of the `notification` table through the RoomDatabase passed to the
 * constructor. The constructor prepares one insertion adapter and two reusable delete statements.
 * Each write method wraps its single statement in a transaction, so a failure rolls it back. Each
 * read method binds its arguments into a pooled query, walks the cursor, and copies every column
 * into a new Notification. Reads filter either by up to three gym ids or by one chain id, and
 * return rows ordered by send_date from highest to lowest. Every method blocks the calling thread.
 */
package com.syterel.com.android.migym.data.local.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.syterel.com.android.migym.data.local.room.entity.Notification;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NotificationDao_Impl implements NotificationDao {
    /**
     * Database that every statement and transaction in this class runs against; the adapter and
     * both statements below are built on it in the constructor.
     */
    private final RoomDatabase __db;

    /**
     * Writes Notification objects with INSERT OR REPLACE, so saving an entity whose key matches a
     * stored row overwrites that row instead of failing.
     */
    private final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

    /**
     * Compiled delete filtered by three gym ids, reused across calls through acquire and release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotifications;

    /**
     * Compiled unfiltered delete that empties the whole table.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotificationsFromDb;

    public NotificationDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `notification` (`id`,`gym_id`,`chain_id`,`send_date`,`message`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                                Notification value) {
                // Parameter positions follow the column list in createQuery: 1 id, 2 gym_id, 3
                // chain_id, 4 send_date, 5 message. The id is a primitive and is bound directly.
                // Each string is null-checked and bound as SQL NULL when absent, because
                // bindString does not accept null.
                statement.bindLong(1, value.getId());
                if (value.getGymId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getGymId());
                }
                if (value.getChainId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getChainId());
                }
                if (value.getSendDate() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getSendDate());
                }
                if (value.getMessage() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getMessage());
                }
            }
        };
        this.__preparedStmtOfDeleteAllNotifications = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Each placeholder compares gym_id by equality, and equality with NULL is never
                // true in SQL, so a null argument matches no row. Callers with fewer than three
                // ids can pass null for the rest; for example, ("A", null, null) deletes only rows
                // whose gym_id is 'A'. Repeating the same id is harmless.
                final String _query = "DELETE  FROM notification WHERE gym_id=? OR gym_id=? OR gym_id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllNotificationsFromDb = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM notification";
                return _query;
            }
        };
    }


    @Override
    public void saveAllNotifications(final List<Notification> notificationList) {
        // Throws if called from within a suspending transaction; this blocking method opens its
        // own transaction instead.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list goes in under one transaction. If any insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back the entire batch,
            // so a list is saved entirely or not at all. An empty list commits with no change.
            __insertionAdapterOfNotification.insert(notificationList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllNotifications(final String firstGymId, final String secondGymId,
                                       final String thirdGymId) {
        __db.assertNotSuspendingTransaction();
        // acquire hands back the shared compiled statement when it is free. The release in the
        // finally below must run on every path so later calls can reuse the statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotifications.acquire();
        int _argIndex = 1;
        if (firstGymId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, firstGymId);
        }
        _argIndex = 2;
        if (secondGymId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, secondGymId);
        }
        _argIndex = 3;
        if (thirdGymId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, thirdGymId);
        }
        // The statement is released in the outer finally, after endTransaction, so it is returned
        // to the shared slot even when the delete throws.
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAllNotifications.release(_stmt);
        }
    }

    @Override
    public void deleteAllNotificationsFromDb() {
        __db.assertNotSuspendingTransaction();
        // Same acquire and release pairing as the filtered delete, but there are no arguments to
        // bind, so the statement runs as compiled.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotificationsFromDb.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAllNotificationsFromDb.release(_stmt);
        }
    }

    @Override
    public List<Notification> getAllNotifications(final String firstGymId, final String secondGymId,
                                                  final String thirdGymId) {
        // Uses the same three-way gym_id match as the filtered delete, so null arguments match
        // nothing. send_date is written as a string, so the DESC order follows SQLite's comparison
        // of the stored values rather than parsed dates.
        final String _sql = "SELECT * FROM notification WHERE gym_id=? OR gym_id=? OR gym_id=? ORDER BY send_date DESC";
        // Takes a pooled query object sized for three arguments; it goes back to the pool in the
        // finally below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (firstGymId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, firstGymId);
        }
        _argIndex = 2;
        if (secondGymId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, secondGymId);
        }
        _argIndex = 3;
        if (thirdGymId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, thirdGymId);
        }
        __db.assertNotSuspendingTransaction();
        // The cursor is not copied into memory and gets no cancellation signal, so rows are read
        // straight from the live cursor until it is closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop; each lookup throws if
            // the result set lacks that column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfGymId = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_id");
            final int _cursorIndexOfChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "chain_id");
            final int _cursorIndexOfSendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "send_date");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            // Pre-sized to the row count; an empty result yields an empty list, never null.
            final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Notification _item;
                _item = new Notification();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpGymId;
                // Each string column is checked with isNull first, so a SQL NULL becomes a null
                // field on the Notification.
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
                final String _tmpSendDate;
                if (_cursor.isNull(_cursorIndexOfSendDate)) {
                    _tmpSendDate = null;
                } else {
                    _tmpSendDate = _cursor.getString(_cursorIndexOfSendDate);
                }
                _item.setSendDate(_tmpSendDate);
                final String _tmpMessage;
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmpMessage = null;
                } else {
                    _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                }
                _item.setMessage(_tmpMessage);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both resources are freed even when mapping throws: the cursor closes first, then the
            // query object returns to its pool for reuse.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Notification> getAllAggregateAppNotifications(final String chainId) {
        // Filters on chain_id alone, so a null chainId matches no row; ordering is the same as in
        // getAllNotifications.
        final String _sql = "SELECT * FROM notification WHERE chain_id=? ORDER BY send_date DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (chainId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, chainId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfGymId = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_id");
            final int _cursorIndexOfChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "chain_id");
            final int _cursorIndexOfSendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "send_date");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            // The row mapping below repeats getAllNotifications column for column.
            final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Notification _item;
                _item = new Notification();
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
                final String _tmpChainId;
                if (_cursor.isNull(_cursorIndexOfChainId)) {
                    _tmpChainId = null;
                } else {
                    _tmpChainId = _cursor.getString(_cursorIndexOfChainId);
                }
                _item.setChainId(_tmpChainId);
                final String _tmpSendDate;
                if (_cursor.isNull(_cursorIndexOfSendDate)) {
                    _tmpSendDate = null;
                } else {
                    _tmpSendDate = _cursor.getString(_cursorIndexOfSendDate);
                }
                _item.setSendDate(_tmpSendDate);
                final String _tmpMessage;
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmpMessage = null;
                } else {
                    _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                }
                _item.setMessage(_tmpMessage);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports that no type converter classes are needed; every field maps directly to an int or a
     * string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
