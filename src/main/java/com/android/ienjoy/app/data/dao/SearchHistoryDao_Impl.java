/*
 * Stores search history in the Room table `search_history`, one row per keyword with a use count
 * and two timestamps. The constructor builds every insert, delete, update and delete-by-query
 * statement once, and the suspending write methods each run one of them inside a database
 * transaction through CoroutinesRoom.execute. Reads come in two forms. flowAll and get return
 * Flows that re-run their query whenever `search_history` changes, while getAll reads once on the
 * calling thread. All three turn cursor rows into SearchHistory objects in the order keyword,
 * usage, createTime, lastUseTime.
 */
package com.android.ienjoy.app.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.ienjoy.app.data.entities.SearchHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;




import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
/**
 * 搜索历史的数据库访问对象
 * @see SearchHistoryDao
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
    // Database that owns every statement below and supplies the transactions the write methods
    // open and close.
    private final RoomDatabase __db;

    // Used by insert, with INSERT OR REPLACE: a new row whose keyword clashes with a key or unique
    // constraint replaces the old row instead of failing.
    private final EntityInsertionAdapter<SearchHistory> __insertionAdapterOfSearchHistory;

    // Used by delete; it matches rows on keyword alone, so keyword is what identifies a
    // search-history row.
    private final EntityDeletionOrUpdateAdapter<SearchHistory> __deletionAdapterOfSearchHistory;

    // Used by update; it rewrites all four columns of the row whose keyword equals the entity's
    // keyword.
    private final EntityDeletionOrUpdateAdapter<SearchHistory> __updateAdapterOfSearchHistory;

    // Compiled once and shared by deleteByKeyword calls; each call acquires it and must release
    // it.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByKeyword;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Builds the adapters and shared statements up front, so later calls only bind values and
    // execute.
    public SearchHistoryDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `search_history` (`keyword`,`usage`,`createTime`,`lastUseTime`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final SearchHistory entity) {
                // Bind indexes are 1-based and follow the column order in the INSERT text, so
                // reordering one side without the other would store values in the wrong columns.
                statement.bindString(1, entity.getKeyword());
                statement.bindLong(2, entity.getUsage());
                statement.bindLong(3, entity.getCreateTime());
                statement.bindLong(4, entity.getLastUseTime());
            }
        };
        this.__deletionAdapterOfSearchHistory = new EntityDeletionOrUpdateAdapter<SearchHistory>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `search_history` WHERE `keyword` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final SearchHistory entity) {
                statement.bindString(1, entity.getKeyword());
            }
        };
        this.__updateAdapterOfSearchHistory = new EntityDeletionOrUpdateAdapter<SearchHistory>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "UPDATE OR ABORT `search_history` SET `keyword` = ?,`usage` = ?,`createTime` = ?,`lastUseTime` = ? WHERE `keyword` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final SearchHistory entity) {
                // The keyword is bound both as the new value and as the WHERE match, so this
                // update can never change a keyword; an entity with a keyword that has no row
                // updates nothing.
                statement.bindString(1, entity.getKeyword());
                statement.bindLong(2, entity.getUsage());
                statement.bindLong(3, entity.getCreateTime());
                statement.bindLong(4, entity.getLastUseTime());
                statement.bindString(5, entity.getKeyword());
            }
        };
        this.__preparedStmtOfDeleteByKeyword = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM search_history WHERE keyword=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM search_history";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final SearchHistory[] data, final Continuation $completion) {
        // The true flag asks Room to run the callable in its transaction context, so the suspend
        // call finishes only after the write has committed or failed.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Each array element is inserted in turn; if any one throws,
                    // setTransactionSuccessful is skipped and endTransaction rolls back the
                    // elements already written.
                    __insertionAdapterOfSearchHistory.insert(data);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final SearchHistory[] data, final Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Runs the delete once per element; an element whose keyword has no row simply
                    // deletes nothing.
                    __deletionAdapterOfSearchHistory.handleMultiple(data);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final SearchHistory[] data, final Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // For example, an entity with keyword "abc" and usage 5 runs UPDATE … SET
                    // keyword='abc', usage=5, … WHERE keyword='abc'.
                    __updateAdapterOfSearchHistory.handleMultiple(data);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteByKeyword(final String key, final Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // Acquire hands out the shared compiled statement; the outer finally releases it
                // even when the transaction throws, so later calls can reuse it.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKeyword.acquire();
                int _argIndex = 1;
                _stmt.bindString(_argIndex, key);
                try {
                    __db.beginTransaction();
                    try {
                        // A keyword that is not stored deletes zero rows and raises no error.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteByKeyword.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(final Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // No arguments are bound, so every row in the table is removed in one statement.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Flow flowAll() {
        // Most recently used first: rows with lastUseTime 300, 100 and 200 come out as 300, 200,
        // 100.
        final String _sql = "SELECT * FROM search_history ORDER BY lastUseTime DESC";
        // The query object comes from Room's pool and is kept for the Flow's whole life, because
        // each table change re-runs the same statement; finalize returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table list tells Room's invalidation tracker which table's changes trigger a new
        // emission.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"search_history"}, new Callable<List<SearchHistory>>() {
            @Override
            @NonNull
            public List<SearchHistory> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up once before the loop, and a missing column
                    // throws instead of reading a wrong index.
                    final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
                    final int _cursorIndexOfUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "usage");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfLastUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUseTime");
                    // The list is sized to the row count up front; an empty table yields an empty
                    // list, not null.
                    final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SearchHistory _item;
                        final String _tmpKeyword;
                        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                        final int _tmpUsage;
                        _tmpUsage = _cursor.getInt(_cursorIndexOfUsage);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        final long _tmpLastUseTime;
                        _tmpLastUseTime = _cursor.getLong(_cursorIndexOfLastUseTime);
                        _item = new SearchHistory(_tmpKeyword,_tmpUsage,_tmpCreateTime,_tmpLastUseTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Runs only when the callable is garbage-collected, which releases the pooled
                // query no earlier than the end of the Flow.
                _statement.release();
            }
        });
    }

    @Override
    public Flow get(final String keyword) {
        // If several rows matched, the one with the newest createTime would be the one emitted.
        final String _sql = "SELECT * FROM search_history WHERE keyword=? ORDER BY createTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, keyword);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"search_history"}, new Callable<SearchHistory>() {
            @Override
            @NonNull
            public SearchHistory call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
                    final int _cursorIndexOfUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "usage");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfLastUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUseTime");
                    final SearchHistory _result;
                    // Only the first row is read; when no row has the keyword, the Flow emits
                    // null.
                    if(_cursor.moveToFirst()) {
                        final String _tmpKeyword;
                        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                        final int _tmpUsage;
                        _tmpUsage = _cursor.getInt(_cursorIndexOfUsage);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        final long _tmpLastUseTime;
                        _tmpLastUseTime = _cursor.getLong(_cursorIndexOfLastUseTime);
                        _result = new SearchHistory(_tmpKeyword,_tmpUsage,_tmpCreateTime,_tmpLastUseTime);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<SearchHistory> getAll() {
        final String _sql = "SELECT * FROM search_history ORDER BY lastUseTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Fails fast if this blocking read is made from inside a suspending Room transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
            final int _cursorIndexOfUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "usage");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfLastUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUseTime");
            final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SearchHistory _item;
                final String _tmpKeyword;
                _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                final int _tmpUsage;
                _tmpUsage = _cursor.getInt(_cursorIndexOfUsage);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                final long _tmpLastUseTime;
                _tmpLastUseTime = _cursor.getLong(_cursorIndexOfLastUseTime);
                _item = new SearchHistory(_tmpKeyword,_tmpUsage,_tmpCreateTime,_tmpLastUseTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The query is used once here, so it goes back to the pool together with the cursor
            // close.
            _statement.release();
        }
    }

    // All mapped fields are strings, ints or longs, so no type converters are needed.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
