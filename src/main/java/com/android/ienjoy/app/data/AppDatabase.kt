/*
 * Defines the app's Room database: six entity tables at schema version 8, upgraded from version 1
 * by a chain of automatic migrations. Two of those steps use specs that drop columns. Room
 * generates the DAO getters, and createDatabase opens the "iEnjoy.db" file.
 */
package com.android.ienjoy.app.data

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.DeleteColumn
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.AutoMigrationSpec
import com.android.ienjoy.app.data.converter.VideoSourceConverter
import com.android.ienjoy.app.data.dao.PlayLineDao
import com.android.ienjoy.app.data.dao.PlayUrlDao
import com.android.ienjoy.app.data.dao.SearchHistoryDao
import com.android.ienjoy.app.data.dao.SourceDao
import com.android.ienjoy.app.data.dao.VideoDao
import com.android.ienjoy.app.data.dao.VideoFavoriteDao
import com.android.ienjoy.app.data.entities.PlayLine
import com.android.ienjoy.app.data.entities.PlayUrl
import com.android.ienjoy.app.data.entities.SearchHistory
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoFavorite
import com.android.ienjoy.app.data.entities.VideoSource

/**
 * Each AutoMigration step needs the exported schemas of both versions, which exportSchema = true
 * writes; a new version means raising version and appending the next step.
 */
@Database(
    entities = [
        VideoSource::class,
        SearchHistory::class,
        Video::class,
        VideoFavorite::class,
        PlayLine::class,
        PlayUrl::class,
    ],
    version = 8,
    autoMigrations = [
        AutoMigration(1, 2), AutoMigration(2, 3), AutoMigration(3, 4),
        AutoMigration(4, 5),
        AutoMigration(5, 6, spec = AppDatabase.AutoMigration5To6::class),
        AutoMigration(6, 7, spec = AppDatabase.AutoMigration6To7::class),
        AutoMigration(7, 8),
    ],
    exportSchema = true
)
@TypeConverters(VideoSourceConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract val sourceDao: SourceDao
    abstract val searchHistoryDao: SearchHistoryDao
    abstract val videoDao: VideoDao
    abstract val videoFavoriteDao: VideoFavoriteDao
    abstract val playLineDao: PlayLineDao
    abstract val playUrlDao: PlayUrlDao

    /**
     * Room cannot apply a column removal on its own, so this spec tells the 5-to-6 step to drop
     * these three videos columns, along with their data.
     */
    @DeleteColumn(tableName = "videos", columnName = "durWatchUrl")
    @DeleteColumn(tableName = "videos", columnName = "webJs")
    @DeleteColumn(tableName = "videos", columnName = "urlRegex")
    class AutoMigration5To6 : AutoMigrationSpec

    /**
     * Drops the id column of play_lines; the entity now keys rows by detailUrl and lineId.
     */
    @DeleteColumn(tableName = "play_lines", columnName = "id")
    class AutoMigration6To7 : AutoMigrationSpec

    companion object {
        /**
         * Returns a new instance on each call; allowMainThreadQueries turns off Room's check that
         * rejects queries run on the UI thread.
         */
        fun createDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(context, AppDatabase::class.java, "iEnjoy.db")
                .allowMainThreadQueries()
                .build()
        }
    }
}
