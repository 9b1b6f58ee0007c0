/*
 * Implements PlayUrlDao on Room using an insertion adapter, an entity deletion adapter and one
 * reusable delete statement, all built in the constructor against the same RoomDatabase. The
 * writes run inside transactions through CoroutinesRoom, and getPlayUrlByUrl reads outside one,
 * mapping the seven columns into PlayUrl objects by name. The two delete paths match differently:
 * the entity delete matches on url alone, while delete(lineId, detailUrl) clears every row for
 * that detailUrl and lineId pair. Inserts replace existing rows on key conflict.
 */
package com.android.ienjoy.app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import com.android.ienjoy.app.data.entities.PlayUrl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;



import kotlin.Unit;
import kotlin.coroutines.Continuation;
public final class PlayUrlDao_Impl implements PlayUrlDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlayUrl> __insertionAdapterOfPlayUrl;

  private final EntityDeletionOrUpdateAdapter<PlayUrl> __deletionAdapterOfPlayUrl;

  /**
   * One compiled DELETE shared across calls; each use must acquire it and then release it, or the
   * next caller has to compile a fresh copy.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public PlayUrlDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayUrl = new EntityInsertionAdapter<PlayUrl>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The index column is quoted with backticks because INDEX is an SQL keyword.
        return "INSERT OR REPLACE INTO `play_urls` (`url`,`title`,`sourceUrl`,`videoName`,`detailUrl`,`lineId`,`index`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PlayUrl entity) {
        statement.bindString(1, entity.getUrl());
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, entity.getSourceUrl());
        statement.bindString(4, entity.getVideoName());
        statement.bindString(5, entity.getDetailUrl());
        statement.bindLong(6, entity.getLineId());
        statement.bindLong(7, entity.getIndex());
      }
    };
    this.__deletionAdapterOfPlayUrl = new EntityDeletionOrUpdateAdapter<PlayUrl>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Entity deletion matches url only, so two PlayUrl objects with the same url delete the
        // same row whatever their other fields hold.
        return "DELETE FROM `play_urls` WHERE `url` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PlayUrl entity) {
        statement.bindString(1, entity.getUrl());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM play_urls WHERE detailUrl=? AND lineId=?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final PlayUrl[] url, final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The batch insert is all-or-nothing: an exception on any element skips
        // setTransactionSuccessful, and the transaction rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPlayUrl.insert(url);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final PlayUrl[] url, final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element triggers one DELETE by url, and urls with no matching row leave the table
          // unchanged.
          __deletionAdapterOfPlayUrl.handleMultiple(url);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getPlayUrlByUrl(final String detailUrl,
      final Continuation continuation) {
    final String _sql = "SELECT * FROM play_urls WHERE detailUrl=?";
    // Acquires a pooled query with one slot, which is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, detailUrl);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PlayUrl>>() {
      @Override
      @NonNull
      public List<PlayUrl> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
          final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
          final int _cursorIndexOfDetailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "detailUrl");
          final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
          // Column lookups by name throw if the table lacks any of these seven columns, which
          // prevents mapping rows into the wrong fields.
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final List<PlayUrl> _result = new ArrayList<PlayUrl>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayUrl _item;
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSourceUrl;
            _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            final String _tmpVideoName;
            _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            final String _tmpDetailUrl;
            _tmpDetailUrl = _cursor.getString(_cursorIndexOfDetailUrl);
            final int _tmpLineId;
            // lineId and index are written with bindLong but read back with getInt, so stored
            // values must fit in an int.
            _tmpLineId = _cursor.getInt(_cursorIndexOfLineId);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            _item = new PlayUrl(_tmpUrl,_tmpTitle,_tmpSourceUrl,_tmpVideoName,_tmpDetailUrl,_tmpLineId,_tmpIndex);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and releases the statement to the pool, even when building a PlayUrl
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final int lineId, final String detailUrl,
      final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquiring inside the Callable ties the shared statement to the database thread that runs
        // it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // Binding follows the SQL order, not the parameter order: delete(2, "x") binds "x" to the
        // first placeholder (detailUrl) and 2 to the second (lineId).
        _stmt.bindString(_argIndex, detailUrl);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, lineId);
        // The outer try ensures the statement goes back to the shared slot even if beginning or
        // ending the transaction fails.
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
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, continuation);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column is a string or integer.
    return Collections.emptyList();
  }
}
