/*
 * Implements PlayLineDao on Room by pairing a RoomDatabase with two statement adapters built once
 * in the constructor. The write methods run inside one database transaction through
 * CoroutinesRoom, and the read method runs outside one. getPlayLine turns cursor rows into
 * PlayLine objects by column name. Keys are implied by the SQL: inserts replace any row with a
 * conflicting key, and deletes match on detailUrl together with lineId. The shared __db must be
 * the database that owns play_lines, since every adapter and query targets it.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.ienjoy.app.data.entities.PlayLine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;



import kotlin.Unit;
import kotlin.coroutines.Continuation;
public final class PlayLineDao_Impl implements PlayLineDao {
  private final RoomDatabase __db;

  /**
   * Writes each PlayLine with INSERT OR REPLACE, so a row whose key already exists is overwritten
   * rather than rejected.
   */
  private final EntityInsertionAdapter<PlayLine> __insertionAdapterOfPlayLine;

  /**
   * Deletes by the composite match on detailUrl and lineId; lineName is ignored, so a stale name
   * still removes the row.
   */
  private final EntityDeletionOrUpdateAdapter<PlayLine> __deletionAdapterOfPlayLine;

  public PlayLineDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayLine = new EntityInsertionAdapter<PlayLine>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `play_lines` (`detailUrl`,`lineId`,`lineName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PlayLine entity) {
        // Bind positions 1 to 3 must follow the column order in the INSERT text above; reordering
        // either side stores values in the wrong columns.
        statement.bindString(1, entity.getDetailUrl());
        statement.bindLong(2, entity.getLineId());
        statement.bindString(3, entity.getLineName());
      }
    };
    this.__deletionAdapterOfPlayLine = new EntityDeletionOrUpdateAdapter<PlayLine>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `play_lines` WHERE `detailUrl` = ? AND `lineId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PlayLine entity) {
        statement.bindString(1, entity.getDetailUrl());
        statement.bindLong(2, entity.getLineId());
      }
    };
  }

  @Override
  public Object insert(final PlayLine[] detail, final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The whole array is written in one transaction: if the third of three rows throws,
        // endTransaction runs without setTransactionSuccessful and the first two are rolled back
        // too.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPlayLine.insert(detail);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final PlayLine[] detail, final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per element, and elements with no matching row
          // simply change nothing.
          __deletionAdapterOfPlayLine.handleMultiple(detail);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getPlayLine(final String detailUrl,
      final Continuation continuation) {
    final String _sql = "SELECT * FROM play_lines WHERE detailUrl=?";
    // Acquires a pooled query with one argument slot, and binds detailUrl to it before the
    // Callable runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, detailUrl);
    // The signal lets the coroutine's cancellation interrupt the cursor query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PlayLine>>() {
      @Override
      @NonNull
      public List<PlayLine> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDetailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "detailUrl");
          final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
          final int _cursorIndexOfLineName = CursorUtil.getColumnIndexOrThrow(_cursor, "lineName");
          // Sizes the list from the cursor's row count so adding rows never grows it.
          final List<PlayLine> _result = new ArrayList<PlayLine>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayLine _item;
            final String _tmpDetailUrl;
            _tmpDetailUrl = _cursor.getString(_cursorIndexOfDetailUrl);
            final int _tmpLineId;
            _tmpLineId = _cursor.getInt(_cursorIndexOfLineId);
            final String _tmpLineName;
            _tmpLineName = _cursor.getString(_cursorIndexOfLineName);
            _item = new PlayLine(_tmpDetailUrl,_tmpLineId,_tmpLineName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and returning the statement to its pool happen even if reading a
          // row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column is a plain string or integer.
    return Collections.emptyList();
  }
}
