/*
 * Builds and opens the app's SQLite database through Room, creating six tables at schema version 8
 * and handing out one DAO object per table. createOpenHelper wires a RoomOpenHelper delegate whose
 * callbacks create or drop the tables and, on every open, switch on foreign keys and start the
 * invalidation tracker. createInvalidationTracker names the tables that tracker watches. The DAO
 * getters build each DAO lazily against this database and cache it in a volatile field.
 * clearAllTables empties every table in one transaction and then compacts the file, and the
 * auto-migration list supplies the version steps Room may chain when an older file is opened.
 */
package com.android.ienjoy.app.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.android.ienjoy.app.data.dao.PlayLineDao;
import com.android.ienjoy.app.data.dao.PlayLineDao_Impl;
import com.android.ienjoy.app.data.dao.PlayUrlDao;
import com.android.ienjoy.app.data.dao.PlayUrlDao_Impl;
import com.android.ienjoy.app.data.dao.SearchHistoryDao;
import com.android.ienjoy.app.data.dao.SearchHistoryDao_Impl;
import com.android.ienjoy.app.data.dao.SourceDao;
import com.android.ienjoy.app.data.dao.SourceDao_Impl;
import com.android.ienjoy.app.data.dao.VideoDao;
import com.android.ienjoy.app.data.dao.VideoDao_Impl;
import com.android.ienjoy.app.data.dao.VideoFavoriteDao;
import com.android.ienjoy.app.data.dao.VideoFavoriteDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDatabase (schema version 8), in the style of the generated DAOs.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is set once by its getter; volatile makes the reference written
   * inside the synchronized block visible to threads that read it on the unlocked fast path.
   */
  private volatile SourceDao _sourceDao;

  private volatile SearchHistoryDao _searchHistoryDao;

  private volatile VideoDao _videoDao;

  private volatile VideoFavoriteDao _videoFavoriteDao;

  private volatile PlayLineDao _playLineDao;

  private volatile PlayUrlDao _playUrlDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 8 given to the delegate is the schema version: a file stored at a lower version goes
    // through the migrations, and a new file goes through createAllTables. The two strings after
    // the delegate are the identity values RoomOpenHelper compares with the one kept in
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // sourceUrl is both the primary key and the indexed column, so each source URL appears
        // once; sourceGroup, header, findUrl, searchUrl and the rule columns are the only nullable
        // ones.
        db.execSQL("CREATE TABLE IF NOT EXISTS `video_sources` (`sourceUrl` TEXT NOT NULL, `sourceName` TEXT NOT NULL, `sourceGroup` TEXT, `listOrder` INTEGER NOT NULL, `isEnable` INTEGER NOT NULL, `isFind` INTEGER NOT NULL, `header` TEXT, `lastUpdate` INTEGER NOT NULL, `findUrl` TEXT, `ruleFind` TEXT, `searchUrl` TEXT, `ruleSearch` TEXT, `ruleDetail` TEXT, `rulePlayList` TEXT, `rulePlay` TEXT, PRIMARY KEY(`sourceUrl`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_video_sources_sourceUrl` ON `video_sources` (`sourceUrl`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`keyword` TEXT NOT NULL, `usage` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `lastUseTime` INTEGER NOT NULL, PRIMARY KEY(`keyword`))");
        // The DEFAULT clauses fill duration, durWatchIndex, playUrlCount, notWatchCount,
        // playPageUrl, skipStart, skipEnd and autoPlayNext when an INSERT leaves them out; every
        // other NOT NULL column must be supplied.
        db.execSQL("CREATE TABLE IF NOT EXISTS `videos` (`detailUrl` TEXT NOT NULL, `sourceUrl` TEXT NOT NULL, `sourceName` TEXT NOT NULL, `name` TEXT NOT NULL, `director` TEXT NOT NULL, `starring` TEXT NOT NULL, `classify` TEXT NOT NULL, `image` TEXT NOT NULL, `intro` TEXT NOT NULL, `status` TEXT NOT NULL, `updateTime` TEXT NOT NULL, `durWatchLine` INTEGER NOT NULL, `durWatchTitle` TEXT NOT NULL, `durWatchPos` INTEGER NOT NULL, `duration` INTEGER NOT NULL DEFAULT 0, `durWatchIndex` INTEGER NOT NULL DEFAULT 0, `durWatchTime` INTEGER NOT NULL, `playUrlCount` INTEGER NOT NULL DEFAULT 0, `notWatchCount` INTEGER NOT NULL DEFAULT 0, `listOrder` INTEGER NOT NULL, `sourceOrder` INTEGER NOT NULL, `playPageUrl` TEXT NOT NULL DEFAULT '', `skipStart` INTEGER NOT NULL DEFAULT 0, `skipEnd` INTEGER NOT NULL DEFAULT 0, `autoPlayNext` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`detailUrl`))");
        // The index is unique over three columns, so a second video with the same name, director
        // and starring, say from another source, violates it even though its detailUrl differs.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_videos_name_director_starring` ON `videos` (`name`, `director`, `starring`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `video_favorite` (`url` TEXT NOT NULL, `name` TEXT NOT NULL, `director` TEXT NOT NULL, `starring` TEXT NOT NULL, `image` TEXT NOT NULL, `sourceUrl` TEXT NOT NULL, `sourceName` TEXT NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`url`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_video_favorite_url` ON `video_favorite` (`url`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `play_lines` (`detailUrl` TEXT NOT NULL, `lineId` INTEGER NOT NULL, `lineName` TEXT NOT NULL, PRIMARY KEY(`detailUrl`, `lineId`), FOREIGN KEY(`detailUrl`) REFERENCES `videos`(`detailUrl`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_play_lines_detailUrl_lineId` ON `play_lines` (`detailUrl`, `lineId`)");
        // play_urls is keyed by url alone, so one url cannot be stored under two videos or lines;
        // it references videos the same way play_lines does.
        db.execSQL("CREATE TABLE IF NOT EXISTS `play_urls` (`url` TEXT NOT NULL, `title` TEXT NOT NULL, `sourceUrl` TEXT NOT NULL, `videoName` TEXT NOT NULL, `detailUrl` TEXT NOT NULL, `lineId` INTEGER NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`url`), FOREIGN KEY(`detailUrl`) REFERENCES `videos`(`detailUrl`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_play_urls_url` ON `play_urls` (`url`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_play_urls_detailUrl_index` ON `play_urls` (`detailUrl`, `index`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is the single row Room reads the stored identity from; INSERT OR REPLACE
        // overwrites it rather than adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ienjoy-app-database-v8')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // play_lines and play_urls are dropped before videos, the table their foreign keys point
        // at, so no referencing rows remain when videos goes.
        db.execSQL("DROP TABLE IF EXISTS `video_sources`");
        db.execSQL("DROP TABLE IF EXISTS `search_history`");
        db.execSQL("DROP TABLE IF EXISTS `play_lines`");
        db.execSQL("DROP TABLE IF EXISTS `play_urls`");
        db.execSQL("DROP TABLE IF EXISTS `videos`");
        db.execSQL("DROP TABLE IF EXISTS `video_favorite`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        // play_lines and play_urls are deleted with their video through ON DELETE CASCADE.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Starts the invalidation tracker on this connection; DAO flows such as flowAll re-query
        // only when it reports a write to a table they watch.
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ienjoy-app-database-v8", "ienjoy-app-database-v8");
    // The helper opens the file named in the configuration, where a null name means an in-memory
    // database, and sends its create, upgrade and open events to the RoomOpenHelper built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and the tracker watches
    // exactly the six tables listed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "video_sources", "search_history", "videos", "video_favorite", "play_lines", "play_urls");
  }

  @Override
  public void clearAllTables() {
    // This is blocking work, so the call is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign-key checks are put off until commit, so the order of the deletes inside the
      // transaction cannot fail a check midway; play_lines and play_urls are still cleared before
      // videos.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `video_sources`");
      _db.execSQL("DELETE FROM `search_history`");
      _db.execSQL("DELETE FROM `play_lines`");
      _db.execSQL("DELETE FROM `play_urls`");
      _db.execSQL("DELETE FROM `videos`");
      _db.execSQL("DELETE FROM `video_favorite`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the changes back to the main
      // file, and VACUUM then shrinks it. VACUUM cannot run inside a transaction, so it is skipped
      // while an outer transaction is still open on this connection.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks that every converter class a DAO lists has been supplied; VideoFavoriteDao_Impl
    // lists none.
    _typeConvertersMap.put(SourceDao.class, SourceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoDao.class, VideoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoFavoriteDao.class, VideoFavoriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlayLineDao.class, PlayLineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlayUrlDao.class, PlayUrlDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Both specs have no-argument constructors, so the generated migrations build them themselves.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Only the steps whose generated migration is in the tree; the schema files of the others
   * (1-2, 2-3, 4-5, 7-8) are not, so an upgrade from those versions finds no path.
   */
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Room picks steps by their start and end versions and chains them, so a file at version 5
    // takes 5-6 and then 6-7.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new AppDatabase_AutoMigration_3_4_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_5_6_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_6_7_Impl());
    return _autoMigrations;
  }

  @Override
  public SourceDao getSourceDao() {
    // This is double-checked lazy creation: the unlocked read serves the usual case, and the
    // second check under the lock stops two threads from each building a SourceDao_Impl. Every
    // getter below follows the same pattern.
    if (_sourceDao != null) {
      return _sourceDao;
    } else {
      synchronized(this) {
        if(_sourceDao == null) {
          _sourceDao = new SourceDao_Impl(this);
        }
        return _sourceDao;
      }
    }
  }

  @Override
  public SearchHistoryDao getSearchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  @Override
  public VideoDao getVideoDao() {
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new VideoDao_Impl(this);
        }
        return _videoDao;
      }
    }
  }

  @Override
  public VideoFavoriteDao getVideoFavoriteDao() {
    if (_videoFavoriteDao != null) {
      return _videoFavoriteDao;
    } else {
      synchronized(this) {
        if(_videoFavoriteDao == null) {
          _videoFavoriteDao = new VideoFavoriteDao_Impl(this);
        }
        return _videoFavoriteDao;
      }
    }
  }

  @Override
  public PlayLineDao getPlayLineDao() {
    if (_playLineDao != null) {
      return _playLineDao;
    } else {
      synchronized(this) {
        if(_playLineDao == null) {
          _playLineDao = new PlayLineDao_Impl(this);
        }
        return _playLineDao;
      }
    }
  }

  /**
   * Like the other getters, this one returns the same PlayUrlDao_Impl for the life of this
   * database object.
   */
  @Override
  public PlayUrlDao getPlayUrlDao() {
    if (_playUrlDao != null) {
      return _playUrlDao;
    } else {
      synchronized(this) {
        if(_playUrlDao == null) {
          _playUrlDao = new PlayUrlDao_Impl(this);
        }
        return _playUrlDao;
      }
    }
  }
}
