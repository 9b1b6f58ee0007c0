/*
 * Maps the `videos` table to `Video` objects and back through Room's `RoomDatabase`, and loads a
 * video together with its rows from `play_lines` and `play_urls`. Whole-entity writes go through
 * three entity adapters built once in the constructor. Targeted column updates go through three
 * shared prepared statements. Suspending methods hand a `Callable` to `CoroutinesRoom`, which runs
 * it off the caller's coroutine. The two blocking reads run on the caller's thread. Every read
 * rebuilds the same 25-field `Video` from cursor columns found by name, so the column list, the
 * binding order and the `Video` constructor order must all agree.
 */
package com.android.ienjoy.app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.ienjoy.app.data.entities.PlayLine;
import com.android.ienjoy.app.data.entities.PlayUrl;
import com.android.ienjoy.app.data.entities.Video;
import com.android.ienjoy.app.data.model.VideoWithPlayUrls;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Each query method opens its own cursor or borrows a shared statement and gives it back in a
 * `finally` block. The only state kept between calls is the database handle and the six statement
 * holders created in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoDao_Impl implements VideoDao {
  // Database every statement, cursor and transaction in this class runs against. Any adapter or
  // shared statement built from it stays tied to this database.
  private final RoomDatabase __db;

  // Writes whole `Video` rows with INSERT OR REPLACE. It binds all 25 columns in the order listed
  // in its SQL.
  private final EntityInsertionAdapter<Video> __insertionAdapterOfVideo;

  // Deletes `Video` rows by matching only their `detailUrl`. Every other field of the passed
  // entity is ignored.
  private final EntityDeletionOrUpdateAdapter<Video> __deletionAdapterOfVideo;

  // Rewrites all 25 columns of the row whose `detailUrl` matches the entity's own `detailUrl`.
  private final EntityDeletionOrUpdateAdapter<Video> __updateAdapterOfVideo;

  // Reusable statement that sets only `durWatchLine` on rows matched by name and source URL.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePlayFrom;

  // Reusable statement that sets `skipStart` and `skipEnd` together. Its WHERE clause lists
  // `sourceUrl` before `name`.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSkip;

  // Reusable statement that stores a playback position and a duration in one update.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDurWatchPos;

  // Builds every adapter and shared statement up front, each with its SQL text. Each holder
  // supplies that SQL through `createQuery` when it is used, so editing a column list here changes
  // behaviour without touching the callers.
  public VideoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideo = new EntityInsertionAdapter<Video>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // REPLACE means a new row that clashes with an existing one on a unique constraint first
        // removes the old row, so re-inserting a known video overwrites it rather than failing.
        // Placeholder N in VALUES takes the N-th column named before it.
        return "INSERT OR REPLACE INTO `videos` (`detailUrl`,`sourceUrl`,`sourceName`,`name`,`director`,`starring`,`classify`,`image`,`intro`,`status`,`updateTime`,`durWatchLine`,`durWatchTitle`,`durWatchPos`,`duration`,`durWatchIndex`,`durWatchTime`,`playUrlCount`,`notWatchCount`,`listOrder`,`sourceOrder`,`playPageUrl`,`skipStart`,`skipEnd`,`autoPlayNext`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Video entity) {
        // Bind positions 1 to 25 follow the column list above one to one; inserting or reordering
        // a column means renumbering every later bind. Text fields use `bindString`, which
        // Android's SQLite binding rejects for null, so each text getter must return non-null
        // text.
        statement.bindString(1, entity.getDetailUrl());
        statement.bindString(2, entity.getSourceUrl());
        statement.bindString(3, entity.getSourceName());
        statement.bindString(4, entity.getName());
        statement.bindString(5, entity.getDirector());
        statement.bindString(6, entity.getStarring());
        statement.bindString(7, entity.getClassify());
        statement.bindString(8, entity.getImage());
        statement.bindString(9, entity.getIntro());
        statement.bindString(10, entity.getStatus());
        statement.bindString(11, entity.getUpdateTime());
        // Int fields such as `durWatchLine` widen to `long` here, because SQLite stores all of
        // them as integers.
        statement.bindLong(12, entity.getDurWatchLine());
        statement.bindString(13, entity.getDurWatchTitle());
        statement.bindLong(14, entity.getDurWatchPos());
        statement.bindLong(15, entity.getDuration());
        statement.bindLong(16, entity.getDurWatchIndex());
        statement.bindLong(17, entity.getDurWatchTime());
        statement.bindLong(18, entity.getPlayUrlCount());
        statement.bindLong(19, entity.getNotWatchCount());
        statement.bindLong(20, entity.getListOrder());
        statement.bindLong(21, entity.getSourceOrder());
        statement.bindString(22, entity.getPlayPageUrl());
        statement.bindLong(23, entity.getSkipStart());
        statement.bindLong(24, entity.getSkipEnd());
        // SQLite has no boolean type, so `autoPlayNext` is written as 1 for true and 0 for false.
        // The readers below turn any non-zero value back into true.
        final int _tmp;
        _tmp = entity.getAutoPlayNext() ? 1 : 0;
        statement.bindLong(25, _tmp);
      }
    };
    this.__deletionAdapterOfVideo = new EntityDeletionOrUpdateAdapter<Video>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Keyed on `detailUrl` alone. Deleting an entity whose `detailUrl` has no row changes
        // nothing and raises no error.
        return "DELETE FROM `videos` WHERE `detailUrl` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Video entity) {
        statement.bindString(1, entity.getDetailUrl());
      }
    };
    this.__updateAdapterOfVideo = new EntityDeletionOrUpdateAdapter<Video>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint failure abort this statement and throw, and the surrounding
        // transaction then rolls back. Placeholders 1 to 25 are the new values and placeholder 26
        // is the row key.
        return "UPDATE OR ABORT `videos` SET `detailUrl` = ?,`sourceUrl` = ?,`sourceName` = ?,`name` = ?,`director` = ?,`starring` = ?,`classify` = ?,`image` = ?,`intro` = ?,`status` = ?,`updateTime` = ?,`durWatchLine` = ?,`durWatchTitle` = ?,`durWatchPos` = ?,`duration` = ?,`durWatchIndex` = ?,`durWatchTime` = ?,`playUrlCount` = ?,`notWatchCount` = ?,`listOrder` = ?,`sourceOrder` = ?,`playPageUrl` = ?,`skipStart` = ?,`skipEnd` = ?,`autoPlayNext` = ? WHERE `detailUrl` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Video entity) {
        statement.bindString(1, entity.getDetailUrl());
        statement.bindString(2, entity.getSourceUrl());
        statement.bindString(3, entity.getSourceName());
        statement.bindString(4, entity.getName());
        statement.bindString(5, entity.getDirector());
        statement.bindString(6, entity.getStarring());
        statement.bindString(7, entity.getClassify());
        statement.bindString(8, entity.getImage());
        statement.bindString(9, entity.getIntro());
        statement.bindString(10, entity.getStatus());
        statement.bindString(11, entity.getUpdateTime());
        statement.bindLong(12, entity.getDurWatchLine());
        statement.bindString(13, entity.getDurWatchTitle());
        statement.bindLong(14, entity.getDurWatchPos());
        statement.bindLong(15, entity.getDuration());
        statement.bindLong(16, entity.getDurWatchIndex());
        statement.bindLong(17, entity.getDurWatchTime());
        statement.bindLong(18, entity.getPlayUrlCount());
        statement.bindLong(19, entity.getNotWatchCount());
        statement.bindLong(20, entity.getListOrder());
        statement.bindLong(21, entity.getSourceOrder());
        statement.bindString(22, entity.getPlayPageUrl());
        statement.bindLong(23, entity.getSkipStart());
        statement.bindLong(24, entity.getSkipEnd());
        final int _tmp;
        _tmp = entity.getAutoPlayNext() ? 1 : 0;
        statement.bindLong(25, _tmp);
        // The 26th value is the entity's own `detailUrl`, which also appears as the new value at
        // position 1. The row is therefore found and rewritten under the same key. An entity whose
        // key has no row updates nothing.
        statement.bindString(26, entity.getDetailUrl());
      }
    };
    this.__preparedStmtOfUpdatePlayFrom = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on name and sourceUrl rather than `detailUrl`. It can change several rows that
        // share both values, or none, without error.
        final String _query = "UPDATE videos SET durWatchLine=? WHERE name=? AND sourceUrl=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSkip = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The placeholder order here is skipStart, skipEnd, sourceUrl, name. `updateSkip` binds in
        // exactly that order, so changing the SQL means changing those bind positions too.
        final String _query = "UPDATE videos SET skipStart=?, skipEnd=? WHERE sourceUrl=? AND name=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDurWatchPos = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same WHERE order as the skip statement. The first two placeholders take the position and
        // the duration.
        final String _query = "UPDATE videos SET durWatchPos=?, duration=? WHERE sourceUrl=? AND name=?";
        return _query;
      }
    };
  }

  // Returns an empty list because every column is read and written directly as text, integer or a
  // 1/0 flag, so no type converter class is required.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts all given videos inside one write transaction: either every row is stored or, if a
  // bind or insert throws, none is. An empty array commits an empty transaction.
  @Override
  public Object insert(final Video[] videos, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Each write below begins the transaction explicitly and marks it successful only after
        // the work succeeds. If anything throws, `endTransaction` in `finally` runs without that
        // mark and rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfVideo.insert(videos);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the rows whose `detailUrl` matches any given video, all in one transaction. The count
  // of deleted rows returned by `handleMultiple` is discarded.
  @Override
  public Object delete(final Video[] videos, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // `handleMultiple` binds and executes the DELETE once per array element. Duplicate or
          // missing keys are harmless; they just delete nothing more.
          __deletionAdapterOfVideo.handleMultiple(videos);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites each given video's row in one transaction. Videos with no stored row are skipped
  // silently, because the UPDATE simply matches nothing.
  @Override
  public Object update(final Video[] videos, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the UPDATE once per entity. An OR ABORT constraint failure throws out of here and
          // the whole batch rolls back.
          __updateAdapterOfVideo.handleMultiple(videos);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspends until the number of rows whose `detailUrl` equals the argument is known. The result
  // is 0 for none and a positive count otherwise. The query is bound before the coroutine is
  // started, so the argument is captured eagerly.
  @Override
  public Object contains(final String detailUrl, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(1) FROM videos WHERE detailUrl=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, detailUrl);
    // The signal lets `CoroutinesRoom` cancel the running SQLite query when the calling coroutine
    // is cancelled. Passing `false` means no transaction is opened for this read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT always yields exactly one row, so the fallback to 0 only guards an empty cursor.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          // The cursor is closed before the query object is released back to Room's pool. This
          // runs even if reading fails, so a thrown error leaks neither.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking lookup of one video by `detailUrl` on the caller's thread. It returns null when no
  // row matches.
  @Override
  public Video get(final String detailUrl) {
    final String _sql = "SELECT * FROM videos WHERE detailUrl=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, detailUrl);
    // Room's check that this blocking read is not issued from within a suspending transaction's
    // context, where it could block on that transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name rather than position, so `SELECT *` keeps working if the
      // table's column order differs. A column missing from the result makes
      // `getColumnIndexOrThrow` throw instead of reading the wrong data.
      final int _cursorIndexOfDetailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "detailUrl");
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
      final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _cursorIndexOfStarring = CursorUtil.getColumnIndexOrThrow(_cursor, "starring");
      final int _cursorIndexOfClassify = CursorUtil.getColumnIndexOrThrow(_cursor, "classify");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfDurWatchLine = CursorUtil.getColumnIndexOrThrow(_cursor, "durWatchLine");
      final int _cursorIndexOfDurWatchTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "durWatchTitle");
      final int _cursorIndexOfDurWatchPos = CursorUtil.getColumnIndexOrThrow(_cursor, "durWatchPos");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDurWatchIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "durWatchIndex");
      final int _cursorIndexOfDurWatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "durWatchTime");
      final int _cursorIndexOfPlayUrlCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playUrlCount");
      final int _cursorIndexOfNotWatchCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notWatchCount");
      final int _cursorIndexOfListOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "listOrder");
      final int _cursorIndexOfSourceOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceOrder");
      final int _cursorIndexOfPlayPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playPageUrl");
      final int _cursorIndexOfSkipStart = CursorUtil.getColumnIndexOrThrow(_cursor, "skipStart");
      final int _cursorIndexOfSkipEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "skipEnd");
      final int _cursorIndexOfAutoPlayNext = CursorUtil.getColumnIndexOrThrow(_cursor, "autoPlayNext");
      final Video _result;
      // Only the first row is used. A second row with the same `detailUrl` would be ignored, and
      // an empty result gives null.
      if (_cursor.moveToFirst()) {
        final String _tmpDetailUrl;
        _tmpDetailUrl = _cursor.getString(_cursorIndexOfDetailUrl);
        final String _tmpSourceUrl;
        _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
        final String _tmpSourceName;
        _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDirector;
        _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        final String _tmpStarring;
        _tmpStarring = _cursor.getString(_cursorIndexOfStarring);
        final String _tmpClassify;
        _tmpClassify = _cursor.getString(_cursorIndexOfClassify);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpIntro;
        _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        final int _tmpDurWatchLine;
        _tmpDurWatchLine = _cursor.getInt(_cursorIndexOfDurWatchLine);
        final String _tmpDurWatchTitle;
        _tmpDurWatchTitle = _cursor.getString(_cursorIndexOfDurWatchTitle);
        final long _tmpDurWatchPos;
        _tmpDurWatchPos = _cursor.getLong(_cursorIndexOfDurWatchPos);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final int _tmpDurWatchIndex;
        _tmpDurWatchIndex = _cursor.getInt(_cursorIndexOfDurWatchIndex);
        final long _tmpDurWatchTime;
        _tmpDurWatchTime = _cursor.getLong(_cursorIndexOfDurWatchTime);
        final int _tmpPlayUrlCount;
        _tmpPlayUrlCount = _cursor.getInt(_cursorIndexOfPlayUrlCount);
        final int _tmpNotWatchCount;
        _tmpNotWatchCount = _cursor.getInt(_cursorIndexOfNotWatchCount);
        final int _tmpListOrder;
        _tmpListOrder = _cursor.getInt(_cursorIndexOfListOrder);
        final int _tmpSourceOrder;
        _tmpSourceOrder = _cursor.getInt(_cursorIndexOfSourceOrder);
        final String _tmpPlayPageUrl;
        _tmpPlayPageUrl = _cursor.getString(_cursorIndexOfPlayPageUrl);
        final long _tmpSkipStart;
        _tmpSkipStart = _cursor.getLong(_cursorIndexOfSkipStart);
        final long _tmpSkipEnd;
        _tmpSkipEnd = _cursor.getLong(_cursorIndexOfSkipEnd);
        final boolean _tmpAutoPlayNext;
        final int _tmp;
        // Mirrors the 1/0 encoding used on insert. A stored 0 reads as false; 1, or any other
        // non-zero value such as 2, reads as true.
        _tmp = _cursor.getInt(_cursorIndexOfAutoPlayNext);
        _tmpAutoPlayNext = _tmp != 0;
        _result = new Video(_tmpDetailUrl,_tmpSourceUrl,_tmpSourceName,_tmpName,_tmpDirector,_tmpStarring,_tmpClassify,_tmpImage,_tmpIntro,_tmpStatus,_tmpUpdateTime,_tmpDurWatchLine,_tmpDurWatchTitle,_tmpDurWatchPos,_tmpDuration,_tmpDurWatchIndex,_tmpDurWatchTime,_tmpPlayUrlCount,_tmpNotWatchCount,_tmpListOrder,_tmpSourceOrder,_tmpPlayPageUrl,_tmpSkipStart,_tmpSkipEnd,_tmpAutoPlayNext);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending form of `get`. It reads the same columns in the same way and returns null on no
  // match, but runs through `CoroutinesRoom` with a cancellation signal instead of on the caller's
  // thread.
  @Override
  public Object getAsync(final String detailUrl, final Continuation<? super Video> $completion) {
    final String _sql = "SELECT * FROM videos WHERE detailUrl=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, detailUrl);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // `false` here means a plain read with no transaction, unlike the relation loader below.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Video>() {
      @Override
      @Nullable
      public Video call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDetailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "detailUrl");
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
          final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
          final int _cursorIndexOfStarring = CursorUtil.getColumnIndexOrThrow(_cursor, "starring");
          final int _cursorIndexOfClassify = CursorUtil.getColumnIndexOrThrow(_cursor, "classify");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDurWatchLine = CursorUtil.getColumnIndexOrThrow(_cursor, "durWatchLine");
          final int _cursorIndexOfDurWatchTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "durWatchTitle");
          final int _cursorIndexOfDurWatchPos = CursorUtil.getColumnIndexOrThrow(_cursor, "durWatchPos");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfDurWatchIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "durWatchIndex");
          final int _cursorIndexOfDurWatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "durWatchTime");
          final int _cursorIndexOfPlayUrlCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playUrlCount");
          final int _cursorIndexOfNotWatchCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notWatchCount");
          final int _cursorIndexOfListOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "listOrder");
          final int _cursorIndexOfSourceOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceOrder");
          final int _cursorIndexOfPlayPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playPageUrl");
          final int _cursorIndexOfSkipStart = CursorUtil.getColumnIndexOrThrow(_cursor, "skipStart");
          final int _cursorIndexOfSkipEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "skipEnd");
          final int _cursorIndexOfAutoPlayNext = CursorUtil.getColumnIndexOrThrow(_cursor, "autoPlayNext");
          final Video _result;
          if (_cursor.moveToFirst()) {
            final String _tmpDetailUrl;
            _tmpDetailUrl = _cursor.getString(_cursorIndexOfDetailUrl);
            final String _tmpSourceUrl;
            _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            final String _tmpSourceName;
            _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDirector;
            _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
            final String _tmpStarring;
            _tmpStarring = _cursor.getString(_cursorIndexOfStarring);
            final String _tmpClassify;
            _tmpClassify = _cursor.getString(_cursorIndexOfClassify);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpIntro;
            _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            final int _tmpDurWatchLine;
            _tmpDurWatchLine = _cursor.getInt(_cursorIndexOfDurWatchLine);
            final String _tmpDurWatchTitle;
            _tmpDurWatchTitle = _cursor.getString(_cursorIndexOfDurWatchTitle);
            final long _tmpDurWatchPos;
            _tmpDurWatchPos = _cursor.getLong(_cursorIndexOfDurWatchPos);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final int _tmpDurWatchIndex;
            _tmpDurWatchIndex = _cursor.getInt(_cursorIndexOfDurWatchIndex);
            final long _tmpDurWatchTime;
            _tmpDurWatchTime = _cursor.getLong(_cursorIndexOfDurWatchTime);
            final int _tmpPlayUrlCount;
            _tmpPlayUrlCount = _cursor.getInt(_cursorIndexOfPlayUrlCount);
            final int _tmpNotWatchCount;
            _tmpNotWatchCount = _cursor.getInt(_cursorIndexOfNotWatchCount);
            final int _tmpListOrder;
            _tmpListOrder = _cursor.getInt(_cursorIndexOfListOrder);
            final int _tmpSourceOrder;
            _tmpSourceOrder = _cursor.getInt(_cursorIndexOfSourceOrder);
            final String _tmpPlayPageUrl;
            _tmpPlayPageUrl = _cursor.getString(_cursorIndexOfPlayPageUrl);
            final long _tmpSkipStart;
            _tmpSkipStart = _cursor.getLong(_cursorIndexOfSkipStart);
            final long _tmpSkipEnd;
            _tmpSkipEnd = _cursor.getLong(_cursorIndexOfSkipEnd);
            final boolean _tmpAutoPlayNext;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAutoPlayNext);
            _tmpAutoPlayNext = _tmp != 0;
            _result = new Video(_tmpDetailUrl,_tmpSourceUrl,_tmpSourceName,_tmpName,_tmpDirector,_tmpStarring,_tmpClassify,_tmpImage,_tmpIntro,_tmpStatus,_tmpUpdateTime,_tmpDurWatchLine,_tmpDurWatchTitle,_tmpDurWatchPos,_tmpDuration,_tmpDurWatchIndex,_tmpDurWatchTime,_tmpPlayUrlCount,_tmpNotWatchCount,_tmpListOrder,_tmpSourceOrder,_tmpPlayPageUrl,_tmpSkipStart,_tmpSkipEnd,_tmpAutoPlayNext);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Loads one video plus its play lines and play URLs, or null if the video row is absent. The
  // three queries run inside a single transaction, so the parent row and both child lists come
  // from the same state of the database even if writes happen in between.
  @Override
  public Object getVideoWithPlayUrls(final String detailUrl,
      final Continuation<? super VideoWithPlayUrls> $completion) {
    final String _sql = "SELECT * FROM videos WHERE detailUrl=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, detailUrl);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // `true` asks `CoroutinesRoom` to run this block as a transaction. The block then also opens
    // the transaction itself, so it can call `setTransactionSuccessful` before returning.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<VideoWithPlayUrls>() {
      @Override
      @Nullable
      public VideoWithPlayUrls call() throws Exception {
        __db.beginTransaction();
        try {
          // Passing `true` lets `DBUtil.query` return an in-memory copy of the result. This
          // matters because the cursor is walked twice, once to collect keys and once to build the
          // result.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfDetailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "detailUrl");
            final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
            final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
            final int _cursorIndexOfStarring = CursorUtil.getColumnIndexOrThrow(_cursor, "starring");
            final int _cursorIndexOfClassify = CursorUtil.getColumnIndexOrThrow(_cursor, "classify");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfDurWatchLine = CursorUtil.getColumnIndexOrThrow(_cursor, "durWatchLine");
            final int _cursorIndexOfDurWatchTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "durWatchTitle");
            final int _cursorIndexOfDurWatchPos = CursorUtil.getColumnIndexOrThrow(_cursor, "durWatchPos");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfDurWatchIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "durWatchIndex");
            final int _cursorIndexOfDurWatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "durWatchTime");
            final int _cursorIndexOfPlayUrlCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playUrlCount");
            final int _cursorIndexOfNotWatchCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notWatchCount");
            final int _cursorIndexOfListOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "listOrder");
            final int _cursorIndexOfSourceOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceOrder");
            final int _cursorIndexOfPlayPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playPageUrl");
            final int _cursorIndexOfSkipStart = CursorUtil.getColumnIndexOrThrow(_cursor, "skipStart");
            final int _cursorIndexOfSkipEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "skipEnd");
            final int _cursorIndexOfAutoPlayNext = CursorUtil.getColumnIndexOrThrow(_cursor, "autoPlayNext");
            // Both maps are keyed by the parent's `detailUrl` and filled in two phases. First each
            // key gets an empty list; then the fetch helpers append matching child rows. A found
            // video therefore gets an empty list rather than null when it has no children.
            final ArrayMap<String, ArrayList<PlayLine>> _collectionPlayLines = new ArrayMap<String, ArrayList<PlayLine>>();
            final ArrayMap<String, ArrayList<PlayUrl>> _collectionPlayUrls = new ArrayMap<String, ArrayList<PlayUrl>>();
            // First pass: record every parent key. With `detailUrl` "a" matched, both maps become
            // {"a": []} before any child query runs.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfDetailUrl);
              if (!_collectionPlayLines.containsKey(_tmpKey)) {
                _collectionPlayLines.put(_tmpKey, new ArrayList<PlayLine>());
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDetailUrl);
              if (!_collectionPlayUrls.containsKey(_tmpKey_1)) {
                _collectionPlayUrls.put(_tmpKey_1, new ArrayList<PlayUrl>());
              }
            }
            // Rewinds to before the first row so the second pass can start again with
            // `moveToFirst`.
            _cursor.moveToPosition(-1);
            // The two child loads must run after the key pass and before the parent is built,
            // because the parent reads its lists straight out of these maps. With no parent row,
            // both maps are empty and each helper returns without querying.
            __fetchRelationshipplayLinesAscomAndroidIenjoyAppDataEntitiesPlayLine(_collectionPlayLines);
            __fetchRelationshipplayUrlsAscomAndroidIenjoyAppDataEntitiesPlayUrl(_collectionPlayUrls);
            final VideoWithPlayUrls _result;
            // Second pass: builds the `Video` from the first row only, then attaches the lists
            // collected under that row's `detailUrl`.
            if (_cursor.moveToFirst()) {
              final Video _tmpVideo;
              final String _tmpDetailUrl;
              _tmpDetailUrl = _cursor.getString(_cursorIndexOfDetailUrl);
              final String _tmpSourceUrl;
              _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
              final String _tmpSourceName;
              _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpDirector;
              _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
              final String _tmpStarring;
              _tmpStarring = _cursor.getString(_cursorIndexOfStarring);
              final String _tmpClassify;
              _tmpClassify = _cursor.getString(_cursorIndexOfClassify);
              final String _tmpImage;
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
              final String _tmpIntro;
              _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              final String _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
              final int _tmpDurWatchLine;
              _tmpDurWatchLine = _cursor.getInt(_cursorIndexOfDurWatchLine);
              final String _tmpDurWatchTitle;
              _tmpDurWatchTitle = _cursor.getString(_cursorIndexOfDurWatchTitle);
              final long _tmpDurWatchPos;
              _tmpDurWatchPos = _cursor.getLong(_cursorIndexOfDurWatchPos);
              final long _tmpDuration;
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
              final int _tmpDurWatchIndex;
              _tmpDurWatchIndex = _cursor.getInt(_cursorIndexOfDurWatchIndex);
              final long _tmpDurWatchTime;
              _tmpDurWatchTime = _cursor.getLong(_cursorIndexOfDurWatchTime);
              final int _tmpPlayUrlCount;
              _tmpPlayUrlCount = _cursor.getInt(_cursorIndexOfPlayUrlCount);
              final int _tmpNotWatchCount;
              _tmpNotWatchCount = _cursor.getInt(_cursorIndexOfNotWatchCount);
              final int _tmpListOrder;
              _tmpListOrder = _cursor.getInt(_cursorIndexOfListOrder);
              final int _tmpSourceOrder;
              _tmpSourceOrder = _cursor.getInt(_cursorIndexOfSourceOrder);
              final String _tmpPlayPageUrl;
              _tmpPlayPageUrl = _cursor.getString(_cursorIndexOfPlayPageUrl);
              final long _tmpSkipStart;
              _tmpSkipStart = _cursor.getLong(_cursorIndexOfSkipStart);
              final long _tmpSkipEnd;
              _tmpSkipEnd = _cursor.getLong(_cursorIndexOfSkipEnd);
              final boolean _tmpAutoPlayNext;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfAutoPlayNext);
              _tmpAutoPlayNext = _tmp != 0;
              _tmpVideo = new Video(_tmpDetailUrl,_tmpSourceUrl,_tmpSourceName,_tmpName,_tmpDirector,_tmpStarring,_tmpClassify,_tmpImage,_tmpIntro,_tmpStatus,_tmpUpdateTime,_tmpDurWatchLine,_tmpDurWatchTitle,_tmpDurWatchPos,_tmpDuration,_tmpDurWatchIndex,_tmpDurWatchTime,_tmpPlayUrlCount,_tmpNotWatchCount,_tmpListOrder,_tmpSourceOrder,_tmpPlayPageUrl,_tmpSkipStart,_tmpSkipEnd,_tmpAutoPlayNext);
              final ArrayList<PlayLine> _tmpPlayLinesCollection;
              // Looks the list up by the `detailUrl` just read, which was put into the map during
              // the first pass. The lookup therefore finds the pre-created list, possibly still
              // empty.
              _tmpPlayLinesCollection = _collectionPlayLines.get(_cursor.getString(_cursorIndexOfDetailUrl));
              final ArrayList<PlayUrl> _tmpPlayUrlsCollection;
              _tmpPlayUrlsCollection = _collectionPlayUrls.get(_cursor.getString(_cursorIndexOfDetailUrl));
              _result = new VideoWithPlayUrls(_tmpVideo,_tmpPlayLinesCollection,_tmpPlayUrlsCollection);
            } else {
              _result = null;
            }
            // Marked successful only after the result is built. If any read throws, the
            // transaction ends unmarked, which for these reads changes no data.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking read of every video, largest `durWatchTime` first. An empty table gives an empty
  // list, never null.
  @Override
  public List<Video> getAll() {
    // Rows with equal `durWatchTime` have no further sort key, so their relative order is left to
    // SQLite.
    final String _sql = "SELECT * FROM videos ORDER BY durWatchTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDetailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "detailUrl");
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
      final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _cursorIndexOfStarring = CursorUtil.getColumnIndexOrThrow(_cursor, "starring");
      final int _cursorIndexOfClassify = CursorUtil.getColumnIndexOrThrow(_cursor, "classify");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfDurWatchLine = CursorUtil.getColumnIndexOrThrow(_cursor, "durWatchLine");
      final int _cursorIndexOfDurWatchTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "durWatchTitle");
      final int _cursorIndexOfDurWatchPos = CursorUtil.getColumnIndexOrThrow(_cursor, "durWatchPos");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDurWatchIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "durWatchIndex");
      final int _cursorIndexOfDurWatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "durWatchTime");
      final int _cursorIndexOfPlayUrlCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playUrlCount");
      final int _cursorIndexOfNotWatchCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notWatchCount");
      final int _cursorIndexOfListOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "listOrder");
      final int _cursorIndexOfSourceOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceOrder");
      final int _cursorIndexOfPlayPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playPageUrl");
      final int _cursorIndexOfSkipStart = CursorUtil.getColumnIndexOrThrow(_cursor, "skipStart");
      final int _cursorIndexOfSkipEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "skipEnd");
      final int _cursorIndexOfAutoPlayNext = CursorUtil.getColumnIndexOrThrow(_cursor, "autoPlayNext");
      // Sizes the list to the cursor's row count so adding items never has to grow it.
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Video _item;
        final String _tmpDetailUrl;
        _tmpDetailUrl = _cursor.getString(_cursorIndexOfDetailUrl);
        final String _tmpSourceUrl;
        _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
        final String _tmpSourceName;
        _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDirector;
        _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        final String _tmpStarring;
        _tmpStarring = _cursor.getString(_cursorIndexOfStarring);
        final String _tmpClassify;
        _tmpClassify = _cursor.getString(_cursorIndexOfClassify);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpIntro;
        _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        final int _tmpDurWatchLine;
        _tmpDurWatchLine = _cursor.getInt(_cursorIndexOfDurWatchLine);
        final String _tmpDurWatchTitle;
        _tmpDurWatchTitle = _cursor.getString(_cursorIndexOfDurWatchTitle);
        final long _tmpDurWatchPos;
        _tmpDurWatchPos = _cursor.getLong(_cursorIndexOfDurWatchPos);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final int _tmpDurWatchIndex;
        _tmpDurWatchIndex = _cursor.getInt(_cursorIndexOfDurWatchIndex);
        final long _tmpDurWatchTime;
        _tmpDurWatchTime = _cursor.getLong(_cursorIndexOfDurWatchTime);
        final int _tmpPlayUrlCount;
        _tmpPlayUrlCount = _cursor.getInt(_cursorIndexOfPlayUrlCount);
        final int _tmpNotWatchCount;
        _tmpNotWatchCount = _cursor.getInt(_cursorIndexOfNotWatchCount);
        final int _tmpListOrder;
        _tmpListOrder = _cursor.getInt(_cursorIndexOfListOrder);
        final int _tmpSourceOrder;
        _tmpSourceOrder = _cursor.getInt(_cursorIndexOfSourceOrder);
        final String _tmpPlayPageUrl;
        _tmpPlayPageUrl = _cursor.getString(_cursorIndexOfPlayPageUrl);
        final long _tmpSkipStart;
        _tmpSkipStart = _cursor.getLong(_cursorIndexOfSkipStart);
        final long _tmpSkipEnd;
        _tmpSkipEnd = _cursor.getLong(_cursorIndexOfSkipEnd);
        final boolean _tmpAutoPlayNext;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoPlayNext);
        _tmpAutoPlayNext = _tmp != 0;
        _item = new Video(_tmpDetailUrl,_tmpSourceUrl,_tmpSourceName,_tmpName,_tmpDirector,_tmpStarring,_tmpClassify,_tmpImage,_tmpIntro,_tmpStatus,_tmpUpdateTime,_tmpDurWatchLine,_tmpDurWatchTitle,_tmpDurWatchPos,_tmpDuration,_tmpDurWatchIndex,_tmpDurWatchTime,_tmpPlayUrlCount,_tmpNotWatchCount,_tmpListOrder,_tmpSourceOrder,_tmpPlayPageUrl,_tmpSkipStart,_tmpSkipEnd,_tmpAutoPlayNext);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a `Flow` that emits the full, sorted video list. It emits again each time Room reports
  // the `videos` table changed. The query object is acquired once here and reused for every
  // emission.
  @Override
  public Flow flowAll() {
    final String _sql = "SELECT * FROM videos ORDER BY durWatchTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only writes to `videos` trigger a new emission. Changes to `play_lines` or `play_urls` do
    // not, since nothing from them is read here.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"videos"}, new Callable<List<Video>>() {
      @Override
      @NonNull
      public List<Video> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDetailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "detailUrl");
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
          final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
          final int _cursorIndexOfStarring = CursorUtil.getColumnIndexOrThrow(_cursor, "starring");
          final int _cursorIndexOfClassify = CursorUtil.getColumnIndexOrThrow(_cursor, "classify");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDurWatchLine = CursorUtil.getColumnIndexOrThrow(_cursor, "durWatchLine");
          final int _cursorIndexOfDurWatchTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "durWatchTitle");
          final int _cursorIndexOfDurWatchPos = CursorUtil.getColumnIndexOrThrow(_cursor, "durWatchPos");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfDurWatchIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "durWatchIndex");
          final int _cursorIndexOfDurWatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "durWatchTime");
          final int _cursorIndexOfPlayUrlCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playUrlCount");
          final int _cursorIndexOfNotWatchCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notWatchCount");
          final int _cursorIndexOfListOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "listOrder");
          final int _cursorIndexOfSourceOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceOrder");
          final int _cursorIndexOfPlayPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playPageUrl");
          final int _cursorIndexOfSkipStart = CursorUtil.getColumnIndexOrThrow(_cursor, "skipStart");
          final int _cursorIndexOfSkipEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "skipEnd");
          final int _cursorIndexOfAutoPlayNext = CursorUtil.getColumnIndexOrThrow(_cursor, "autoPlayNext");
          final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Video _item;
            final String _tmpDetailUrl;
            _tmpDetailUrl = _cursor.getString(_cursorIndexOfDetailUrl);
            final String _tmpSourceUrl;
            _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            final String _tmpSourceName;
            _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDirector;
            _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
            final String _tmpStarring;
            _tmpStarring = _cursor.getString(_cursorIndexOfStarring);
            final String _tmpClassify;
            _tmpClassify = _cursor.getString(_cursorIndexOfClassify);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpIntro;
            _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            final int _tmpDurWatchLine;
            _tmpDurWatchLine = _cursor.getInt(_cursorIndexOfDurWatchLine);
            final String _tmpDurWatchTitle;
            _tmpDurWatchTitle = _cursor.getString(_cursorIndexOfDurWatchTitle);
            final long _tmpDurWatchPos;
            _tmpDurWatchPos = _cursor.getLong(_cursorIndexOfDurWatchPos);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final int _tmpDurWatchIndex;
            _tmpDurWatchIndex = _cursor.getInt(_cursorIndexOfDurWatchIndex);
            final long _tmpDurWatchTime;
            _tmpDurWatchTime = _cursor.getLong(_cursorIndexOfDurWatchTime);
            final int _tmpPlayUrlCount;
            _tmpPlayUrlCount = _cursor.getInt(_cursorIndexOfPlayUrlCount);
            final int _tmpNotWatchCount;
            _tmpNotWatchCount = _cursor.getInt(_cursorIndexOfNotWatchCount);
            final int _tmpListOrder;
            _tmpListOrder = _cursor.getInt(_cursorIndexOfListOrder);
            final int _tmpSourceOrder;
            _tmpSourceOrder = _cursor.getInt(_cursorIndexOfSourceOrder);
            final String _tmpPlayPageUrl;
            _tmpPlayPageUrl = _cursor.getString(_cursorIndexOfPlayPageUrl);
            final long _tmpSkipStart;
            _tmpSkipStart = _cursor.getLong(_cursorIndexOfSkipStart);
            final long _tmpSkipEnd;
            _tmpSkipEnd = _cursor.getLong(_cursorIndexOfSkipEnd);
            final boolean _tmpAutoPlayNext;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAutoPlayNext);
            _tmpAutoPlayNext = _tmp != 0;
            _item = new Video(_tmpDetailUrl,_tmpSourceUrl,_tmpSourceName,_tmpName,_tmpDirector,_tmpStarring,_tmpClassify,_tmpImage,_tmpIntro,_tmpStatus,_tmpUpdateTime,_tmpDurWatchLine,_tmpDurWatchTitle,_tmpDurWatchPos,_tmpDuration,_tmpDurWatchIndex,_tmpDurWatchTime,_tmpPlayUrlCount,_tmpNotWatchCount,_tmpListOrder,_tmpSourceOrder,_tmpPlayPageUrl,_tmpSkipStart,_tmpSkipEnd,_tmpAutoPlayNext);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement must survive between emissions
          // because the same `Callable` runs again on each table change.
          _cursor.close();
        }
      }

      // Releases the shared query once the `Callable` is garbage collected, since no single run
      // can tell when the last emission has happened.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Fills each list in the map with the `play_lines` rows whose `detailUrl` equals that list's
  // key. Keys with no matching rows keep their empty lists. Rows come back in whatever order
  // SQLite yields, as the query has no ORDER BY.
  private void __fetchRelationshipplayLinesAscomAndroidIenjoyAppDataEntitiesPlayLine(
      @NonNull final ArrayMap<String, ArrayList<PlayLine>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No parent keys means nothing to fetch, and skipping the query avoids building an invalid `IN
    // ()` clause.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite's classic default cap is 999 bound parameters per statement. Above that,
    // `RelationUtil` splits the map into smaller maps and calls this method again for each part,
    // so 2,500 keys become three queries.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipplayLinesAscomAndroidIenjoyAppDataEntitiesPlayLine(map);
        Unit unit = Unit.INSTANCE;
        return unit;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are selected in a fixed order: detailUrl, lineId, lineName. The fixed indices below
    // depend on that order.
    _stringBuilder.append("SELECT `detailUrl`,`lineId`,`lineName` FROM `play_lines` WHERE `detailUrl` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One placeholder per key and no other parameters. With keys {"a", "b", "c"},
    // `appendPlaceholders` yields `IN (?,?,?)` and `_argCount` is 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite parameters are 1-based, so keys bind to positions 1 to N in the key set's iteration
    // order.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Finds the join column by name. If it were absent, the method returns and leaves every list
      // as it was rather than misfiling rows.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "detailUrl");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions are fixed to match the SELECT list above rather than looked up by name, so
      // editing that list means editing these constants.
      final int _cursorIndexOfDetailUrl = 0;
      final int _cursorIndexOfLineId = 1;
      final int _cursorIndexOfLineName = 2;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose key has no list in the map are skipped. The constructor's argument order
        // (detailUrl, lineId, lineName) differs from the order the fields are read in.
        final ArrayList<PlayLine> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final PlayLine _item_1;
          final String _tmpLineName;
          _tmpLineName = _cursor.getString(_cursorIndexOfLineName);
          final int _tmpLineId;
          _tmpLineId = _cursor.getInt(_cursorIndexOfLineId);
          final String _tmpDetailUrl;
          _tmpDetailUrl = _cursor.getString(_cursorIndexOfDetailUrl);
          _item_1 = new PlayLine(_tmpDetailUrl,_tmpLineId,_tmpLineName);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Only the cursor is closed here. The `RoomSQLiteQuery` acquired above is not released in
      // this method.
      _cursor.close();
    }
  }

  // Same two-step load as the play-line helper, but for `play_urls` rows. It uses the same
  // empty-map early return, the same 999-key split into recursive calls and the same key-to-list
  // matching.
  private void __fetchRelationshipplayUrlsAscomAndroidIenjoyAppDataEntitiesPlayUrl(
      @NonNull final ArrayMap<String, ArrayList<PlayUrl>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipplayUrlsAscomAndroidIenjoyAppDataEntitiesPlayUrl(map);
        Unit unit = Unit.INSTANCE;
        return unit;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Seven columns are selected in a fixed order. `detailUrl` is fourth from the end, at position
    // 4, and is both a field of `PlayUrl` and the join key.
    _stringBuilder.append("SELECT `url`,`title`,`sourceUrl`,`videoName`,`detailUrl`,`lineId`,`index` FROM `play_urls` WHERE `detailUrl` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "detailUrl");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These constants must stay in step with the SELECT list. For example, `index` is the
      // seventh selected column, so it is read from position 6.
      final int _cursorIndexOfUrl = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfSourceUrl = 2;
      final int _cursorIndexOfVideoName = 3;
      final int _cursorIndexOfDetailUrl = 4;
      final int _cursorIndexOfLineId = 5;
      final int _cursorIndexOfIndex = 6;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Each matching row is appended to its parent's list, so one parent can collect any number
        // of `PlayUrl` objects across lines.
        final ArrayList<PlayUrl> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final PlayUrl _item_1;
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
          _tmpLineId = _cursor.getInt(_cursorIndexOfLineId);
          final int _tmpIndex;
          _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
          _item_1 = new PlayUrl(_tmpUrl,_tmpTitle,_tmpSourceUrl,_tmpVideoName,_tmpDetailUrl,_tmpLineId,_tmpIndex);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
  // Sets `durWatchLine` to the given line on every row matching name and sourceUrl. It runs as a
  // suspending write in its own transaction. Nothing reports how many rows changed, so a
  // non-matching pair passes silently.
  @Override
  public Object updatePlayFrom(final String name, final String sourceUrl, final int line,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // `acquire` hands out the shared compiled statement. Every path must reach `release` in
        // the outer `finally`, or later callers cannot reuse that statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlayFrom.acquire();
        int _argIndex = 1;
        // Bind positions follow the SQL: 1 is the new line, 2 the name, 3 the source URL. The
        // method's parameter order (name, sourceUrl, line) is different, so keep the positions
        // tied to the SQL rather than to the parameter list.
        _stmt.bindLong(_argIndex, line);
        _argIndex = 2;
        _stmt.bindString(_argIndex, name);
        _argIndex = 3;
        _stmt.bindString(_argIndex, sourceUrl);
        // The transaction sits inside the acquire/release block. A failing update rolls back and
        // still returns the statement.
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
          __preparedStmtOfUpdatePlayFrom.release(_stmt);
        }
      }
    }, $completion);
  }

  // Stores the skip start and end for the rows matching sourceUrl and name, both values in one
  // UPDATE. Either both change or neither does.
  @Override
  public Object updateSkip(final String sourceUrl, final String name, final long skipStart,
      final long skipEnd, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSkip.acquire();
        int _argIndex = 1;
        // Positions 1 to 4 match the SQL's placeholder order exactly: skipStart, skipEnd,
        // sourceUrl, name.
        _stmt.bindLong(_argIndex, skipStart);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, skipEnd);
        _argIndex = 3;
        _stmt.bindString(_argIndex, sourceUrl);
        _argIndex = 4;
        _stmt.bindString(_argIndex, name);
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
          __preparedStmtOfUpdateSkip.release(_stmt);
        }
      }
    }, $completion);
  }

  // Records a playback position and the total duration for rows matched by sourceUrl and name. It
  // is one UPDATE in its own transaction, so the pair is never stored half-written.
  @Override
  public Object updateDurWatchPos(final String sourceUrl, final String name, final long position,
      final long duration, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDurWatchPos.acquire();
        int _argIndex = 1;
        // Position goes to placeholder 1 and duration to 2, both bound as 64-bit integers without
        // any range check.
        _stmt.bindLong(_argIndex, position);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, duration);
        _argIndex = 3;
        _stmt.bindString(_argIndex, sourceUrl);
        _argIndex = 4;
        _stmt.bindString(_argIndex, name);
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
          // Releasing here, after the transaction has ended, lets the next caller reuse the
          // compiled statement even when the update threw.
          __preparedStmtOfUpdateDurWatchPos.release(_stmt);
        }
      }
    }, $completion);
  }
}
