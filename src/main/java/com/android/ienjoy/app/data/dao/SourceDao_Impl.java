/*
 * Maps VideoSource objects to and from rows of the video_sources table, matching rows by sourceUrl
 * whenever one is updated or deleted. Writes go through three entity adapters and one shared
 * DELETE statement, all built once in the constructor. Each write runs inside a database
 * transaction, so a batch is committed or rolled back as a whole. Reads rebuild each entity column
 * by column, turning 0/1 integers back into booleans and turning the five rule columns back into
 * rule objects through the same VideoSourceConverter the write path uses. Reactive queries keep
 * their statement alive across emissions and free it only when the Callable is finalized, while
 * one-shot queries free it as soon as the cursor is closed.
 */
package com.android.ienjoy.app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.ienjoy.app.data.converter.VideoSourceConverter;
import com.android.ienjoy.app.data.entities.VideoSource;
import com.android.ienjoy.app.data.entities.rule.DetailRule;
import com.android.ienjoy.app.data.entities.rule.FindRule;
import com.android.ienjoy.app.data.entities.rule.PlayListRule;
import com.android.ienjoy.app.data.entities.rule.PlayRule;
import com.android.ienjoy.app.data.entities.rule.SearchRule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;




import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
/**
 * Room DAO implementation for the video_sources table. Methods taking a Continuation run through
 * CoroutinesRoom.execute. Methods returning Flow wrap CoroutinesRoom.createFlow and
 * re-query whenever the table changes. The rest block on the calling thread.
 */
public final class SourceDao_Impl implements SourceDao {
  /**
   * Database that every adapter, shared statement, transaction and query in this class is bound
   * to.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance shared by every write bind and every read. A null string in either
   * direction stands for a NULL rule column.
   */
  private final VideoSourceConverter __videoSourceConverter = new VideoSourceConverter();

  /**
   * Builds and binds the INSERT OR REPLACE statement used by both insert and insertSync.
   */
  private final EntityInsertionAdapter<VideoSource> __insertionAdapterOfVideoSource;

  /**
   * Removes one row per entity, matched only on the entity's sourceUrl; used by
   * delete(VideoSource[]) and deleteSource.
   */
  private final EntityDeletionOrUpdateAdapter<VideoSource> __deletionAdapterOfVideoSource;

  /**
   * Rewrites every column of the row whose sourceUrl equals the entity's; used by the batch
   * update.
   */
  private final EntityDeletionOrUpdateAdapter<VideoSource> __updateAdapterOfVideoSource;

  /**
   * Reusable DELETE-by-URL statement for delete(String); each acquire must be paired with a
   * release so the statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Stores the database and builds the three entity adapters and the shared delete statement. Each
   * one holds the SQL it runs, and each adapter also says how to bind a VideoSource onto that SQL.
   */
  public SourceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoSource = new EntityInsertionAdapter<VideoSource>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE resolves a uniqueness conflict by removing the conflicting row first.
        // Re-inserting a source that clashes with a stored one therefore overwrites it rather than
        // throwing. The fifteen placeholders are filled by bind in the column order listed here.
        return "INSERT OR REPLACE INTO `video_sources` (`sourceUrl`,`sourceName`,`sourceGroup`,`listOrder`,`isEnable`,`isFind`,`header`,`lastUpdate`,`findUrl`,`ruleFind`,`searchUrl`,`ruleSearch`,`ruleDetail`,`rulePlayList`,`rulePlay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 15 in the same order as the INSERT column list. An index that
      // drifts from that list does not fail; it silently stores a value in the wrong column.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VideoSource entity) {
        // sourceUrl and sourceName are bound with bindString and no null check, so both getters
        // must return non-null values for any entity passed in.
        statement.bindString(1, entity.getSourceUrl());
        statement.bindString(2, entity.getSourceName());
        // Optional text columns bind SQL NULL when the getter returns null, so bindString is never
        // handed null for these columns.
        if (entity.getSourceGroup() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSourceGroup());
        }
        statement.bindLong(4, entity.getListOrder());
        // Booleans are stored as integers, true as 1 and false as 0. The reads turn them back with
        // != 0, and the isEnable = 1 and isFind = 1 filters in the queries depend on this
        // encoding.
        final int _tmp = entity.isEnable() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = entity.isFind() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        if (entity.getHeader() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getHeader());
        }
        // lastUpdate is bound as a long to match getLong on read. It breaks ties, newest first, in
        // every ordered query of this class.
        statement.bindLong(8, entity.getLastUpdate());
        if (entity.getFindUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getFindUrl());
        }
        // Each rule object goes through the converter first. When the converter yields null the
        // column is stored as NULL, and on read a NULL column is handed back to the matching
        // string-to-rule method as null.
        final String _tmp_2 = __videoSourceConverter.findRuleToString(entity.getRuleFind());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_2);
        }
        // searchUrl is a plain string column placed between two rule columns, so index 11 has to
        // stay in step with the column list.
        if (entity.getSearchUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSearchUrl());
        }
        final String _tmp_3 = __videoSourceConverter.searchRuleToString(entity.getRuleSearch());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_3);
        }
        final String _tmp_4 = __videoSourceConverter.detailRuleToString(entity.getRuleDetail());
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_4);
        }
        final String _tmp_5 = __videoSourceConverter.playListRuleToString(entity.getRulePlayList());
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_5);
        }
        // Placeholder 15 is the last of the fifteen INSERT columns. The update bind below repeats
        // this layout and then adds a sixteenth placeholder for its WHERE clause.
        final String _tmp_6 = __videoSourceConverter.playRuleToString(entity.getRulePlay());
        if (_tmp_6 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_6);
        }
      }
    };
    // Only the URL is bound, so every other field of the passed entity is ignored. A row is
    // removed if its sourceUrl matches, and an entity with no stored row deletes nothing.
    this.__deletionAdapterOfVideoSource = new EntityDeletionOrUpdateAdapter<VideoSource>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `video_sources` WHERE `sourceUrl` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VideoSource entity) {
        // bindString with no null check, so entities passed for deletion must carry a non-null
        // URL.
        statement.bindString(1, entity.getSourceUrl());
      }
    };
    // The WHERE clause uses the same sourceUrl that is written back into the row, so this
    // statement cannot move a source to a new URL. An entity whose URL was changed matches no
    // stored row and updates nothing.
    this.__updateAdapterOfVideoSource = new EntityDeletionOrUpdateAdapter<VideoSource>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception. The callers
        // run it inside a transaction that then never reaches setTransactionSuccessful, so earlier
        // updates in the same batch are rolled back as well.
        return "UPDATE OR ABORT `video_sources` SET `sourceUrl` = ?,`sourceName` = ?,`sourceGroup` = ?,`listOrder` = ?,`isEnable` = ?,`isFind` = ?,`header` = ?,`lastUpdate` = ?,`findUrl` = ?,`ruleFind` = ?,`searchUrl` = ?,`ruleSearch` = ?,`ruleDetail` = ?,`rulePlayList` = ?,`rulePlay` = ? WHERE `sourceUrl` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VideoSource entity) {
        // Placeholders 1 to 15 mirror the insert bind exactly; change both methods together when a
        // column is added or reordered.
        statement.bindString(1, entity.getSourceUrl());
        statement.bindString(2, entity.getSourceName());
        if (entity.getSourceGroup() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSourceGroup());
        }
        statement.bindLong(4, entity.getListOrder());
        final int _tmp = entity.isEnable() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = entity.isFind() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        if (entity.getHeader() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getHeader());
        }
        statement.bindLong(8, entity.getLastUpdate());
        if (entity.getFindUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getFindUrl());
        }
        // Every rule is run through the converter again on each update, so the stored rule string
        // is rewritten even when the rule object did not change.
        final String _tmp_2 = __videoSourceConverter.findRuleToString(entity.getRuleFind());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_2);
        }
        if (entity.getSearchUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSearchUrl());
        }
        final String _tmp_3 = __videoSourceConverter.searchRuleToString(entity.getRuleSearch());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_3);
        }
        final String _tmp_4 = __videoSourceConverter.detailRuleToString(entity.getRuleDetail());
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_4);
        }
        final String _tmp_5 = __videoSourceConverter.playListRuleToString(entity.getRulePlayList());
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_5);
        }
        final String _tmp_6 = __videoSourceConverter.playRuleToString(entity.getRulePlay());
        if (_tmp_6 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_6);
        }
        // Placeholder 16 feeds the WHERE clause and repeats the value of placeholder 1. For
        // example, an entity with URL u binds u at 1 and at 16, so the row keyed u gets all
        // fifteen columns rewritten with the entity's current values.
        statement.bindString(16, entity.getSourceUrl());
      }
    };
    // Plain DELETE by URL, shared across calls to delete(String). Unlike the entity adapter it
    // needs no VideoSource, only the URL string.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM video_sources WHERE sourceUrl=?";
        return _query;
      }
    };
  }

  /**
   * The converter is created in place by the field initializer, so no converter has to be supplied
   * from outside and this list stays empty.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Suspending delete of the row whose sourceUrl equals url. The URL is bound before the
   * transaction starts, and the transaction is committed only if the delete returns normally. A
   * URL that matches no row changes nothing and still commits.
   */
  @Override
  public Object delete(final String url, final Continuation continuation) {
    // The true flag has Room run the block in its transaction context, matching the
    // beginTransaction inside it.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        // This acquire is matched by the release in the outer finally, which runs even when
        // binding or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // url is bound with bindString and no null check, so callers must pass a non-null URL.
        _stmt.bindString(_argIndex, url);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of affected rows, which is discarded here;
            // zero rows is not treated as an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            // endTransaction without a prior setTransactionSuccessful rolls the delete back, which
            // is what happens when executeUpdateDelete throws.
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Suspending insert of every entity in the array inside one transaction. If any row fails, the
   * exception skips setTransactionSuccessful and endTransaction rolls back the rows already
   * written, so the batch is stored whole or not at all. An empty array commits an empty
   * transaction.
   */
  @Override
  public Object insert(final VideoSource[] source,
      final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        // beginTransaction sits inside the Callable, so it runs wherever Room executes the block
        // rather than on the caller's thread.
        __db.beginTransaction();
        try {
          __insertionAdapterOfVideoSource.insert(source);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspending batch delete. handleMultiple runs the URL-only DELETE once per entity, all inside
   * one transaction, and discards the count of deleted rows it returns. Entities without a stored
   * row add nothing to that count.
   */
  @Override
  public Object delete(final VideoSource[] source,
      final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        __db.beginTransaction();
        try {
          __deletionAdapterOfVideoSource.handleMultiple(source);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspending batch update under one transaction. A failure on any entity, including an OR ABORT
   * conflict, rolls back the updates already applied to earlier entities. The number of changed
   * rows is not reported to the caller.
   */
  @Override
  public Object update(final VideoSource[] source,
      final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        __db.beginTransaction();
        try {
          __updateAdapterOfVideoSource.handleMultiple(source);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Blocking counterpart of insert for callers outside a coroutine. It takes varargs, so one
   * entity or many can be passed, and it holds the calling thread until the transaction ends.
   */
  @Override
  public void insertSync(final VideoSource... source) {
    // Throws if called while a suspending transaction is in progress, so this blocking write path
    // is not mixed into a coroutine transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert loops over the varargs array, so a call with no arguments writes nothing and still
      // commits.
      __insertionAdapterOfVideoSource.insert(source);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking counterpart of delete(VideoSource[]). It uses the same URL-only matching and the same
   * all-or-nothing transaction, and it runs on the calling thread.
   */
  @Override
  public void deleteSource(final VideoSource... source) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVideoSource.handleMultiple(source);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits the number of enabled sources and emits again after every change to video_sources. For
   * example, five rows with isEnable values 1, 1, 0, 1, 0 emit 3, and disabling one more emits 2.
   */
  @Override
  public Flow allEnableCount() {
    final String _sql = "SELECT COUNT(1) FROM video_sources WHERE isEnable = 1";
    // The statement is acquired once and re-run for every emission, so it is released only in
    // finalize rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction. The table array tells Room which invalidations
    // trigger a re-query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"video_sources"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() {
        // Unlike the statement, the cursor belongs to a single emission and is closed in finally
        // each time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT returns exactly one row, so moveToFirst succeeds and the fallback to 0 is
          // reached only if the cursor comes back empty.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Release is tied to finalization of the Callable, which happens only once the Flow no
      // longer references it. Releasing earlier would return a pooled statement to Room while this
      // flow still re-runs it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow flowGroup() {
    // DISTINCT plus the trim filter drops repeated groups, groups made only of spaces, and NULL
    // groups, since a comparison with NULL is never true. Trimming applies only to the test, so
    // "TV" and "TV " still come back as two entries. There is no ORDER BY, so SQLite chooses the
    // order of the emitted list.
    final String _sql = "SELECT DISTINCT sourceGroup FROM video_sources WHERE trim(sourceGroup) <> ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"video_sources"}, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the row count before iterating. Each value is read with getString
          // and no isNull check, because the WHERE clause has already excluded NULL groups.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspending read of the smallest listOrder; for example, orders 3, -1 and 7 give -1. An
   * aggregate without GROUP BY always returns one row, so moveToFirst succeeds even on an empty
   * table. There the value is SQL NULL and is read through getInt with no isNull check.
   */
  @Override
  public Object minOrder(final Continuation continuation) {
    final String _sql = "SELECT min(listOrder) FROM video_sources";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // For this one-shot query the statement is released right after its single use, together
          // with the cursor.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Suspending read of the largest listOrder, mirroring minOrder with the same one-row and
   * empty-table behaviour. For example, orders 3, -1 and 7 give 7.
   */
  @Override
  public Object maxOrder(final Continuation continuation) {
    final String _sql = "SELECT max(listOrder) FROM video_sources";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Emits every source, enabled or not, sorted by listOrder ascending with ties broken by
   * lastUpdate descending, and emits again on any change to video_sources. For example, rows
   * (order 1, update 5), (order 0, update 1) and (order 1, update 9) are emitted as (0,1), (1,9),
   * (1,5).
   */
  @Override
  public Flow flowAll() {
    final String _sql = "SELECT * FROM video_sources ORDER BY listOrder Asc, lastUpdate Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"video_sources"}, new Callable<List<VideoSource>>() {
      @Override
      @NonNull
      public List<VideoSource> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query rather than once per row.
          // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks one of these
          // columns.
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
          final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
          final int _cursorIndexOfSourceGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceGroup");
          final int _cursorIndexOfListOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "listOrder");
          final int _cursorIndexOfIsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnable");
          final int _cursorIndexOfIsFind = CursorUtil.getColumnIndexOrThrow(_cursor, "isFind");
          final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
          final int _cursorIndexOfFindUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "findUrl");
          final int _cursorIndexOfRuleFind = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleFind");
          final int _cursorIndexOfSearchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "searchUrl");
          final int _cursorIndexOfRuleSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleSearch");
          final int _cursorIndexOfRuleDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleDetail");
          final int _cursorIndexOfRulePlayList = CursorUtil.getColumnIndexOrThrow(_cursor, "rulePlayList");
          final int _cursorIndexOfRulePlay = CursorUtil.getColumnIndexOrThrow(_cursor, "rulePlay");
          // The list is sized to the cursor's row count, and an empty table yields an empty list
          // rather than null.
          final List<VideoSource> _result = new ArrayList<VideoSource>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VideoSource _item;
            final String _tmpSourceUrl;
            // sourceUrl and sourceName are read without an isNull check, matching the write side,
            // which binds them with no null branch.
            _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            final String _tmpSourceName;
            _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName);
            final String _tmpSourceGroup;
            // Nullable text columns are checked with isNull first, so a stored NULL comes back as
            // null rather than whatever getString returns for it.
            if (_cursor.isNull(_cursorIndexOfSourceGroup)) {
              _tmpSourceGroup = null;
            } else {
              _tmpSourceGroup = _cursor.getString(_cursorIndexOfSourceGroup);
            }
            final int _tmpListOrder;
            _tmpListOrder = _cursor.getInt(_cursorIndexOfListOrder);
            final boolean _tmpIsEnable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnable);
            // Any non-zero integer reads as true, so the 1 or 0 written by bind round-trips to the
            // same boolean.
            _tmpIsEnable = _tmp != 0;
            final boolean _tmpIsFind;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFind);
            _tmpIsFind = _tmp_1 != 0;
            final String _tmpHeader;
            if (_cursor.isNull(_cursorIndexOfHeader)) {
              _tmpHeader = null;
            } else {
              _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
            }
            final long _tmpLastUpdate;
            _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
            final String _tmpFindUrl;
            if (_cursor.isNull(_cursorIndexOfFindUrl)) {
              _tmpFindUrl = null;
            } else {
              _tmpFindUrl = _cursor.getString(_cursorIndexOfFindUrl);
            }
            final FindRule _tmpRuleFind;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRuleFind)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRuleFind);
            }
            // Each rule column is read as a nullable string and handed to the converter, which
            // decides what a null string becomes. The same pattern repeats for the search, detail,
            // play list and play rules.
            _tmpRuleFind = __videoSourceConverter.stringToFindRule(_tmp_2);
            final String _tmpSearchUrl;
            if (_cursor.isNull(_cursorIndexOfSearchUrl)) {
              _tmpSearchUrl = null;
            } else {
              _tmpSearchUrl = _cursor.getString(_cursorIndexOfSearchUrl);
            }
            final SearchRule _tmpRuleSearch;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRuleSearch)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfRuleSearch);
            }
            _tmpRuleSearch = __videoSourceConverter.stringToSearchRule(_tmp_3);
            final DetailRule _tmpRuleDetail;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfRuleDetail)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfRuleDetail);
            }
            _tmpRuleDetail = __videoSourceConverter.stringToDetailRule(_tmp_4);
            final PlayListRule _tmpRulePlayList;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfRulePlayList)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfRulePlayList);
            }
            _tmpRulePlayList = __videoSourceConverter.stringToPlayListRule(_tmp_5);
            final PlayRule _tmpRulePlay;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfRulePlay)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfRulePlay);
            }
            _tmpRulePlay = __videoSourceConverter.stringToPlayRule(_tmp_6);
            // Constructor arguments follow the table's column order. Swapping two arguments of the
            // same type, such as two Strings, would still compile and would silently mix the
            // fields up.
            _item = new VideoSource(_tmpSourceUrl,_tmpSourceName,_tmpSourceGroup,_tmpListOrder,_tmpIsEnable,_tmpIsFind,_tmpHeader,_tmpLastUpdate,_tmpFindUrl,_tmpRuleFind,_tmpSearchUrl,_tmpRuleSearch,_tmpRuleDetail,_tmpRulePlayList,_tmpRulePlay);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same deferred release as allEnableCount, because the statement outlives each emission of
      // this flow.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking count of enabled rows with this URL, so a source that exists but is disabled yields
   * 0. For example, a single stored row with this URL and isEnable 0 returns 0, and after it is
   * enabled the same call returns 1.
   */
  @Override
  public int containsByUrl(final String url) {
    final String _sql = "SELECT COUNT(1) FROM video_sources WHERE sourceUrl=? AND isEnable = 1";
    // The 1 passed to acquire is the number of bind arguments and must match the placeholders in
    // the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindString with no null check, so url must be non-null here as well.
    _statement.bindString(_argIndex, url);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  /**
   * Blocking lookup by URL that ignores isEnable, so disabled sources are found too. Returns null
   * when no row matches, and only the first row of the cursor is ever mapped.
   */
  @Override
  public VideoSource getVideoSource(final String url) {
    final String _sql = "SELECT * FROM video_sources WHERE sourceUrl=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, url);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
      final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
      final int _cursorIndexOfSourceGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceGroup");
      final int _cursorIndexOfListOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "listOrder");
      final int _cursorIndexOfIsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnable");
      final int _cursorIndexOfIsFind = CursorUtil.getColumnIndexOrThrow(_cursor, "isFind");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
      final int _cursorIndexOfFindUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "findUrl");
      final int _cursorIndexOfRuleFind = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleFind");
      final int _cursorIndexOfSearchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "searchUrl");
      final int _cursorIndexOfRuleSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleSearch");
      final int _cursorIndexOfRuleDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleDetail");
      final int _cursorIndexOfRulePlayList = CursorUtil.getColumnIndexOrThrow(_cursor, "rulePlayList");
      final int _cursorIndexOfRulePlay = CursorUtil.getColumnIndexOrThrow(_cursor, "rulePlay");
      final VideoSource _result;
      // moveToFirst is false on an empty cursor, which leads to the null result below.
      if (_cursor.moveToFirst()) {
        final String _tmpSourceUrl;
        _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
        final String _tmpSourceName;
        _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName);
        final String _tmpSourceGroup;
        if (_cursor.isNull(_cursorIndexOfSourceGroup)) {
          _tmpSourceGroup = null;
        } else {
          _tmpSourceGroup = _cursor.getString(_cursorIndexOfSourceGroup);
        }
        final int _tmpListOrder;
        _tmpListOrder = _cursor.getInt(_cursorIndexOfListOrder);
        final boolean _tmpIsEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnable);
        _tmpIsEnable = _tmp != 0;
        final boolean _tmpIsFind;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFind);
        _tmpIsFind = _tmp_1 != 0;
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final long _tmpLastUpdate;
        _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
        final String _tmpFindUrl;
        if (_cursor.isNull(_cursorIndexOfFindUrl)) {
          _tmpFindUrl = null;
        } else {
          _tmpFindUrl = _cursor.getString(_cursorIndexOfFindUrl);
        }
        final FindRule _tmpRuleFind;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRuleFind)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfRuleFind);
        }
        _tmpRuleFind = __videoSourceConverter.stringToFindRule(_tmp_2);
        final String _tmpSearchUrl;
        if (_cursor.isNull(_cursorIndexOfSearchUrl)) {
          _tmpSearchUrl = null;
        } else {
          _tmpSearchUrl = _cursor.getString(_cursorIndexOfSearchUrl);
        }
        final SearchRule _tmpRuleSearch;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfRuleSearch)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfRuleSearch);
        }
        _tmpRuleSearch = __videoSourceConverter.stringToSearchRule(_tmp_3);
        final DetailRule _tmpRuleDetail;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRuleDetail)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfRuleDetail);
        }
        _tmpRuleDetail = __videoSourceConverter.stringToDetailRule(_tmp_4);
        final PlayListRule _tmpRulePlayList;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfRulePlayList)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfRulePlayList);
        }
        _tmpRulePlayList = __videoSourceConverter.stringToPlayListRule(_tmp_5);
        final PlayRule _tmpRulePlay;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRulePlay)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfRulePlay);
        }
        _tmpRulePlay = __videoSourceConverter.stringToPlayRule(_tmp_6);
        // Same row mapping as the list queries, applied to the first row only.
        _result = new VideoSource(_tmpSourceUrl,_tmpSourceName,_tmpSourceGroup,_tmpListOrder,_tmpIsEnable,_tmpIsFind,_tmpHeader,_tmpLastUpdate,_tmpFindUrl,_tmpRuleFind,_tmpSearchUrl,_tmpRuleSearch,_tmpRuleDetail,_tmpRulePlayList,_tmpRulePlay);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending version of getVideoSource with the same null-on-miss result. The URL is bound
   * before execute, so the statement is complete when the Callable runs on Room's executor. The
   * finally inside the Callable releases the statement after that single run.
   */
  @Override
  public Object getSourceByUrl(final String url,
      final Continuation continuation) {
    final String _sql = "SELECT * FROM video_sources WHERE sourceUrl=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding happens on the caller's thread, before the query itself is scheduled.
    _statement.bindString(_argIndex, url);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<VideoSource>() {
      @Override
      @Nullable
      public VideoSource call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
          final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
          final int _cursorIndexOfSourceGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceGroup");
          final int _cursorIndexOfListOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "listOrder");
          final int _cursorIndexOfIsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnable");
          final int _cursorIndexOfIsFind = CursorUtil.getColumnIndexOrThrow(_cursor, "isFind");
          final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
          final int _cursorIndexOfFindUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "findUrl");
          final int _cursorIndexOfRuleFind = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleFind");
          final int _cursorIndexOfSearchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "searchUrl");
          final int _cursorIndexOfRuleSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleSearch");
          final int _cursorIndexOfRuleDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleDetail");
          final int _cursorIndexOfRulePlayList = CursorUtil.getColumnIndexOrThrow(_cursor, "rulePlayList");
          final int _cursorIndexOfRulePlay = CursorUtil.getColumnIndexOrThrow(_cursor, "rulePlay");
          final VideoSource _result;
          if (_cursor.moveToFirst()) {
            final String _tmpSourceUrl;
            _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            final String _tmpSourceName;
            _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName);
            final String _tmpSourceGroup;
            if (_cursor.isNull(_cursorIndexOfSourceGroup)) {
              _tmpSourceGroup = null;
            } else {
              _tmpSourceGroup = _cursor.getString(_cursorIndexOfSourceGroup);
            }
            final int _tmpListOrder;
            _tmpListOrder = _cursor.getInt(_cursorIndexOfListOrder);
            final boolean _tmpIsEnable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnable);
            _tmpIsEnable = _tmp != 0;
            final boolean _tmpIsFind;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFind);
            _tmpIsFind = _tmp_1 != 0;
            final String _tmpHeader;
            if (_cursor.isNull(_cursorIndexOfHeader)) {
              _tmpHeader = null;
            } else {
              _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
            }
            final long _tmpLastUpdate;
            _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
            final String _tmpFindUrl;
            if (_cursor.isNull(_cursorIndexOfFindUrl)) {
              _tmpFindUrl = null;
            } else {
              _tmpFindUrl = _cursor.getString(_cursorIndexOfFindUrl);
            }
            final FindRule _tmpRuleFind;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRuleFind)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRuleFind);
            }
            _tmpRuleFind = __videoSourceConverter.stringToFindRule(_tmp_2);
            final String _tmpSearchUrl;
            if (_cursor.isNull(_cursorIndexOfSearchUrl)) {
              _tmpSearchUrl = null;
            } else {
              _tmpSearchUrl = _cursor.getString(_cursorIndexOfSearchUrl);
            }
            final SearchRule _tmpRuleSearch;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRuleSearch)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfRuleSearch);
            }
            _tmpRuleSearch = __videoSourceConverter.stringToSearchRule(_tmp_3);
            final DetailRule _tmpRuleDetail;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfRuleDetail)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfRuleDetail);
            }
            _tmpRuleDetail = __videoSourceConverter.stringToDetailRule(_tmp_4);
            final PlayListRule _tmpRulePlayList;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfRulePlayList)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfRulePlayList);
            }
            _tmpRulePlayList = __videoSourceConverter.stringToPlayListRule(_tmp_5);
            final PlayRule _tmpRulePlay;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfRulePlay)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfRulePlay);
            }
            _tmpRulePlay = __videoSourceConverter.stringToPlayRule(_tmp_6);
            _result = new VideoSource(_tmpSourceUrl,_tmpSourceName,_tmpSourceGroup,_tmpListOrder,_tmpIsEnable,_tmpIsFind,_tmpHeader,_tmpLastUpdate,_tmpFindUrl,_tmpRuleFind,_tmpSearchUrl,_tmpRuleSearch,_tmpRuleDetail,_tmpRulePlayList,_tmpRulePlay);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Blocking snapshot with the same query and ordering as flowAll. It returns a new list each call
   * and does not follow later changes.
   */
  @Override
  public List<VideoSource> getAll() {
    final String _sql = "SELECT * FROM video_sources ORDER BY listOrder Asc, lastUpdate Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
      final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
      final int _cursorIndexOfSourceGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceGroup");
      final int _cursorIndexOfListOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "listOrder");
      final int _cursorIndexOfIsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnable");
      final int _cursorIndexOfIsFind = CursorUtil.getColumnIndexOrThrow(_cursor, "isFind");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
      final int _cursorIndexOfFindUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "findUrl");
      final int _cursorIndexOfRuleFind = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleFind");
      final int _cursorIndexOfSearchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "searchUrl");
      final int _cursorIndexOfRuleSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleSearch");
      final int _cursorIndexOfRuleDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleDetail");
      final int _cursorIndexOfRulePlayList = CursorUtil.getColumnIndexOrThrow(_cursor, "rulePlayList");
      final int _cursorIndexOfRulePlay = CursorUtil.getColumnIndexOrThrow(_cursor, "rulePlay");
      final List<VideoSource> _result = new ArrayList<VideoSource>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VideoSource _item;
        final String _tmpSourceUrl;
        _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
        final String _tmpSourceName;
        _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName);
        final String _tmpSourceGroup;
        if (_cursor.isNull(_cursorIndexOfSourceGroup)) {
          _tmpSourceGroup = null;
        } else {
          _tmpSourceGroup = _cursor.getString(_cursorIndexOfSourceGroup);
        }
        final int _tmpListOrder;
        _tmpListOrder = _cursor.getInt(_cursorIndexOfListOrder);
        final boolean _tmpIsEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnable);
        _tmpIsEnable = _tmp != 0;
        final boolean _tmpIsFind;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFind);
        _tmpIsFind = _tmp_1 != 0;
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final long _tmpLastUpdate;
        _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
        final String _tmpFindUrl;
        if (_cursor.isNull(_cursorIndexOfFindUrl)) {
          _tmpFindUrl = null;
        } else {
          _tmpFindUrl = _cursor.getString(_cursorIndexOfFindUrl);
        }
        final FindRule _tmpRuleFind;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRuleFind)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfRuleFind);
        }
        _tmpRuleFind = __videoSourceConverter.stringToFindRule(_tmp_2);
        final String _tmpSearchUrl;
        if (_cursor.isNull(_cursorIndexOfSearchUrl)) {
          _tmpSearchUrl = null;
        } else {
          _tmpSearchUrl = _cursor.getString(_cursorIndexOfSearchUrl);
        }
        final SearchRule _tmpRuleSearch;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfRuleSearch)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfRuleSearch);
        }
        _tmpRuleSearch = __videoSourceConverter.stringToSearchRule(_tmp_3);
        final DetailRule _tmpRuleDetail;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRuleDetail)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfRuleDetail);
        }
        _tmpRuleDetail = __videoSourceConverter.stringToDetailRule(_tmp_4);
        final PlayListRule _tmpRulePlayList;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfRulePlayList)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfRulePlayList);
        }
        _tmpRulePlayList = __videoSourceConverter.stringToPlayListRule(_tmp_5);
        final PlayRule _tmpRulePlay;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRulePlay)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfRulePlay);
        }
        _tmpRulePlay = __videoSourceConverter.stringToPlayRule(_tmp_6);
        // Same per-row mapping as flowAll; the two blocks have to be changed together when a
        // column is added.
        _item = new VideoSource(_tmpSourceUrl,_tmpSourceName,_tmpSourceGroup,_tmpListOrder,_tmpIsEnable,_tmpIsFind,_tmpHeader,_tmpLastUpdate,_tmpFindUrl,_tmpRuleFind,_tmpSearchUrl,_tmpRuleSearch,_tmpRuleDetail,_tmpRulePlayList,_tmpRulePlay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released here because this query runs once, unlike the flow variants.
      _statement.release();
    }
  }

  /**
   * Emits sources that are enabled, flagged isFind, and have a findUrl with non-space content; a
   * NULL findUrl fails the trim test and is dropped. Ordering and re-emission follow flowAll. For
   * example, an enabled isFind source whose findUrl is only spaces is left out until a non-blank
   * URL is stored, and then the flow emits again with it included.
   */
  @Override
  public Flow flowAllFind() {
    final String _sql = "SELECT * FROM video_sources WHERE isFind = 1 AND isEnable = 1 AND trim(findUrl) <> '' ORDER BY listOrder Asc, lastUpdate Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"video_sources"}, new Callable<List<VideoSource>>() {
      @Override
      @NonNull
      public List<VideoSource> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
          final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
          final int _cursorIndexOfSourceGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceGroup");
          final int _cursorIndexOfListOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "listOrder");
          final int _cursorIndexOfIsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnable");
          final int _cursorIndexOfIsFind = CursorUtil.getColumnIndexOrThrow(_cursor, "isFind");
          final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
          final int _cursorIndexOfFindUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "findUrl");
          final int _cursorIndexOfRuleFind = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleFind");
          final int _cursorIndexOfSearchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "searchUrl");
          final int _cursorIndexOfRuleSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleSearch");
          final int _cursorIndexOfRuleDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleDetail");
          final int _cursorIndexOfRulePlayList = CursorUtil.getColumnIndexOrThrow(_cursor, "rulePlayList");
          final int _cursorIndexOfRulePlay = CursorUtil.getColumnIndexOrThrow(_cursor, "rulePlay");
          final List<VideoSource> _result = new ArrayList<VideoSource>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VideoSource _item;
            final String _tmpSourceUrl;
            _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            final String _tmpSourceName;
            _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName);
            final String _tmpSourceGroup;
            if (_cursor.isNull(_cursorIndexOfSourceGroup)) {
              _tmpSourceGroup = null;
            } else {
              _tmpSourceGroup = _cursor.getString(_cursorIndexOfSourceGroup);
            }
            final int _tmpListOrder;
            _tmpListOrder = _cursor.getInt(_cursorIndexOfListOrder);
            final boolean _tmpIsEnable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnable);
            _tmpIsEnable = _tmp != 0;
            final boolean _tmpIsFind;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFind);
            _tmpIsFind = _tmp_1 != 0;
            final String _tmpHeader;
            if (_cursor.isNull(_cursorIndexOfHeader)) {
              _tmpHeader = null;
            } else {
              _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
            }
            final long _tmpLastUpdate;
            _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
            final String _tmpFindUrl;
            if (_cursor.isNull(_cursorIndexOfFindUrl)) {
              _tmpFindUrl = null;
            } else {
              _tmpFindUrl = _cursor.getString(_cursorIndexOfFindUrl);
            }
            final FindRule _tmpRuleFind;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRuleFind)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRuleFind);
            }
            _tmpRuleFind = __videoSourceConverter.stringToFindRule(_tmp_2);
            final String _tmpSearchUrl;
            if (_cursor.isNull(_cursorIndexOfSearchUrl)) {
              _tmpSearchUrl = null;
            } else {
              _tmpSearchUrl = _cursor.getString(_cursorIndexOfSearchUrl);
            }
            final SearchRule _tmpRuleSearch;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRuleSearch)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfRuleSearch);
            }
            _tmpRuleSearch = __videoSourceConverter.stringToSearchRule(_tmp_3);
            final DetailRule _tmpRuleDetail;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfRuleDetail)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfRuleDetail);
            }
            _tmpRuleDetail = __videoSourceConverter.stringToDetailRule(_tmp_4);
            final PlayListRule _tmpRulePlayList;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfRulePlayList)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfRulePlayList);
            }
            _tmpRulePlayList = __videoSourceConverter.stringToPlayListRule(_tmp_5);
            final PlayRule _tmpRulePlay;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfRulePlay)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfRulePlay);
            }
            _tmpRulePlay = __videoSourceConverter.stringToPlayRule(_tmp_6);
            // Every entity built here has isEnable and isFind true, because the WHERE clause
            // admits only rows where both are 1.
            _item = new VideoSource(_tmpSourceUrl,_tmpSourceName,_tmpSourceGroup,_tmpListOrder,_tmpIsEnable,_tmpIsFind,_tmpHeader,_tmpLastUpdate,_tmpFindUrl,_tmpRuleFind,_tmpSearchUrl,_tmpRuleSearch,_tmpRuleDetail,_tmpRulePlayList,_tmpRulePlay);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking snapshot of enabled sources only, ordered like flowAll. Disabled rows are filtered
   * out in SQL, so every returned entity reads back with isEnable true.
   */
  @Override
  public List<VideoSource> getAllEnabled() {
    final String _sql = "SELECT * FROM video_sources WHERE isEnable = 1 ORDER BY listOrder Asc, lastUpdate Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
      final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
      final int _cursorIndexOfSourceGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceGroup");
      final int _cursorIndexOfListOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "listOrder");
      final int _cursorIndexOfIsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnable");
      final int _cursorIndexOfIsFind = CursorUtil.getColumnIndexOrThrow(_cursor, "isFind");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
      final int _cursorIndexOfFindUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "findUrl");
      final int _cursorIndexOfRuleFind = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleFind");
      final int _cursorIndexOfSearchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "searchUrl");
      final int _cursorIndexOfRuleSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleSearch");
      final int _cursorIndexOfRuleDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleDetail");
      final int _cursorIndexOfRulePlayList = CursorUtil.getColumnIndexOrThrow(_cursor, "rulePlayList");
      final int _cursorIndexOfRulePlay = CursorUtil.getColumnIndexOrThrow(_cursor, "rulePlay");
      final List<VideoSource> _result = new ArrayList<VideoSource>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VideoSource _item;
        final String _tmpSourceUrl;
        _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
        final String _tmpSourceName;
        _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName);
        final String _tmpSourceGroup;
        if (_cursor.isNull(_cursorIndexOfSourceGroup)) {
          _tmpSourceGroup = null;
        } else {
          _tmpSourceGroup = _cursor.getString(_cursorIndexOfSourceGroup);
        }
        final int _tmpListOrder;
        _tmpListOrder = _cursor.getInt(_cursorIndexOfListOrder);
        final boolean _tmpIsEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnable);
        _tmpIsEnable = _tmp != 0;
        final boolean _tmpIsFind;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFind);
        _tmpIsFind = _tmp_1 != 0;
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final long _tmpLastUpdate;
        _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
        final String _tmpFindUrl;
        if (_cursor.isNull(_cursorIndexOfFindUrl)) {
          _tmpFindUrl = null;
        } else {
          _tmpFindUrl = _cursor.getString(_cursorIndexOfFindUrl);
        }
        final FindRule _tmpRuleFind;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRuleFind)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfRuleFind);
        }
        _tmpRuleFind = __videoSourceConverter.stringToFindRule(_tmp_2);
        final String _tmpSearchUrl;
        if (_cursor.isNull(_cursorIndexOfSearchUrl)) {
          _tmpSearchUrl = null;
        } else {
          _tmpSearchUrl = _cursor.getString(_cursorIndexOfSearchUrl);
        }
        final SearchRule _tmpRuleSearch;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfRuleSearch)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfRuleSearch);
        }
        _tmpRuleSearch = __videoSourceConverter.stringToSearchRule(_tmp_3);
        final DetailRule _tmpRuleDetail;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRuleDetail)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfRuleDetail);
        }
        _tmpRuleDetail = __videoSourceConverter.stringToDetailRule(_tmp_4);
        final PlayListRule _tmpRulePlayList;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfRulePlayList)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfRulePlayList);
        }
        _tmpRulePlayList = __videoSourceConverter.stringToPlayListRule(_tmp_5);
        final PlayRule _tmpRulePlay;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRulePlay)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfRulePlay);
        }
        _tmpRulePlay = __videoSourceConverter.stringToPlayRule(_tmp_6);
        // Same mapping as getAll; any column added to the table must be read here too, or the
        // entity constructor call will not line up.
        _item = new VideoSource(_tmpSourceUrl,_tmpSourceName,_tmpSourceGroup,_tmpListOrder,_tmpIsEnable,_tmpIsFind,_tmpHeader,_tmpLastUpdate,_tmpFindUrl,_tmpRuleFind,_tmpSearchUrl,_tmpRuleSearch,_tmpRuleDetail,_tmpRulePlayList,_tmpRulePlay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This query runs once, so the statement is released as soon as the cursor is closed.
      _statement.release();
    }
  }
}
