/*
 * Reads and writes favourite videos in the video_favorite table for coroutine callers. Writes run
 * through CoroutinesRoom.execute inside a transaction: whole entities go through the insertion or
 * deletion adapter built in the constructor, and a bare URL goes through a shared prepared
 * statement. Reads map rows through __readVideoFavorites, either once with getAll or as a flow
 * that re-runs whenever the invalidation tracker reports a change to video_favorite. contains
 * reads a count instead of rows.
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

import com.android.ienjoy.app.data.entities.VideoFavorite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room data-access implementation for the `video_favorite` table. Rows are keyed by `url`, the
 * video's detail URL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoFavoriteDao_Impl implements VideoFavoriteDao {
  private final RoomDatabase __db;

  // Compiled once and reused for every insert call.
  private final EntityInsertionAdapter<VideoFavorite> __insertionAdapterOfVideoFavorite;

  private final EntityDeletionOrUpdateAdapter<VideoFavorite> __deletionAdapterOfVideoFavorite;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public VideoFavoriteDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes insert an upsert on url: favouriting the same url again replaces the
    // old row, createTime included.
    this.__insertionAdapterOfVideoFavorite = new EntityInsertionAdapter<VideoFavorite>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `video_favorite` (`url`,`name`,`director`,`starring`,`image`,`sourceUrl`,`sourceName`,`createTime`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VideoFavorite entity) {
        // Bind positions 1 to 8 follow the column list of the query above, so moving a column in
        // one place without the other writes values into the wrong columns.
        statement.bindString(1, entity.getUrl());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getDirector());
        statement.bindString(4, entity.getStarring());
        statement.bindString(5, entity.getImage());
        statement.bindString(6, entity.getSourceUrl());
        statement.bindString(7, entity.getSourceName());
        statement.bindLong(8, entity.getCreateTime());
      }
    };
    this.__deletionAdapterOfVideoFavorite = new EntityDeletionOrUpdateAdapter<VideoFavorite>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `video_favorite` WHERE `url` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VideoFavorite entity) {
        // Only the key is bound, so the other fields of the entity passed in can be stale without
        // changing which row is deleted.
        statement.bindString(1, entity.getUrl());
      }
    };
    // A single compiled statement is shared between calls; acquire hands it out and release must
    // give it back.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM video_favorite WHERE url=?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final VideoFavorite[] data, final Continuation<? super Unit> $completion) {
    // The true flag runs the block on Room's transaction executor, and the explicit transaction
    // makes the whole array one unit: if the fourth of five rows fails, none of them is kept.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfVideoFavorite.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final VideoFavorite[] data, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the keyed delete once per entity; a url that matches no row
          // deletes nothing and is not an error.
          __deletionAdapterOfVideoFavorite.handleMultiple(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final String detailUrl, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // The URL is bound before the transaction starts, and the outer finally returns the
        // statement even if the delete throws.
        _stmt.bindString(_argIndex, detailUrl);
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is dropped: it is 0 when the url was not a favourite and
            // at most 1, since url is the primary key.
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
    }, $completion);
  }

  @Override
  public Object contains(final String url, final Continuation<? super Integer> $completion) {
    // url is the primary key, so the count is 0 or 1 and callers can read it as yes or no.
    final String _sql = "SELECT COUNT(1) FROM video_favorite WHERE url=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, url);
    // Cancelling the calling coroutine also cancels the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // If no first row is present, the result is read as 0, the same as no match.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public List<VideoFavorite> getAll() {
    // Newest first: a row with createTime 200 comes before one with 100.
    final String _sql = "SELECT * FROM video_favorite ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is Room's guard against running this blocking query from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readVideoFavorites(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<VideoFavorite>> flowAll() {
    final String _sql = "SELECT * FROM video_favorite ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow watches only video_favorite; each reported change re-runs call and emits the whole
    // list again.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"video_favorite"}, new Callable<List<VideoFavorite>>() {
      @Override
      @NonNull
      public List<VideoFavorite> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readVideoFavorites(_cursor);
        } finally {
          _cursor.close();
        }
      }

      // The query object lives as long as the flow's callable, because each re-run reads it again;
      // it is released only when the callable is garbage-collected, while the cursor is closed
      // after every run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  private static List<VideoFavorite> __readVideoFavorites(@NonNull final Cursor _cursor) {
    // Column indices are looked up by name once per cursor, so the order of SELECT * does not
    // matter; a missing column throws instead of reading the wrong one.
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
    final int _cursorIndexOfStarring = CursorUtil.getColumnIndexOrThrow(_cursor, "starring");
    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
    final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
    final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
    // The list is sized to the row count; an empty table gives an empty list, never null.
    final List<VideoFavorite> _result = new ArrayList<VideoFavorite>(_cursor.getCount());
    // The cursor starts before the first row, so moveToNext visits each row once.
    while (_cursor.moveToNext()) {
      final VideoFavorite _item;
      final String _tmpUrl;
      _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
      final String _tmpName;
      _tmpName = _cursor.getString(_cursorIndexOfName);
      final String _tmpDirector;
      _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
      final String _tmpStarring;
      _tmpStarring = _cursor.getString(_cursorIndexOfStarring);
      final String _tmpImage;
      _tmpImage = _cursor.getString(_cursorIndexOfImage);
      final String _tmpSourceUrl;
      _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
      final String _tmpSourceName;
      _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName);
      final long _tmpCreateTime;
      _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
      _item = new VideoFavorite(_tmpUrl, _tmpName, _tmpDirector, _tmpStarring, _tmpImage, _tmpSourceUrl, _tmpSourceName, _tmpCreateTime);
      _result.add(_item);
    }
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column is TEXT or INTEGER and is read directly, so no type converter is needed.
    return Collections.emptyList();
  }
}
