/*
 * Upgrades the schema from version 5 to 6. It first adds duration and skip columns to `videos`,
 * then rebuilds `play_lines`, `play_urls` and `videos` with SQLite's create-copy-drop-rename
 * steps, because their keys or defaults change. Each rebuild creates a `_new_` table, copies the
 * shared columns, drops the old table, renames the new one and recreates its indexes. The two
 * child tables are checked for foreign-key violations right after their rebuild. The hook from
 * AppDatabase.AutoMigration5To6 runs last, once all three tables are in their final shape.
 */
package com.android.ienjoy.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDatabase_AutoMigration_5_6_Impl extends Migration {
  /**
   * Spec whose post-migrate hook is called at the very end of migrate.
   */
  private final AutoMigrationSpec callback = new AppDatabase.AutoMigration5To6();

  public AppDatabase_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `videos` ADD COLUMN `duration` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `videos` ADD COLUMN `skipStart` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `videos` ADD COLUMN `skipEnd` INTEGER NOT NULL DEFAULT 0");
    // The new `id` autoincrement key replaces the primary key on `detailUrl`, so a video may now
    // hold several lines.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_play_lines` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, `detailUrl` TEXT NOT NULL, `lineId` INTEGER NOT NULL, `lineName` TEXT NOT NULL, FOREIGN KEY(`detailUrl`) REFERENCES `videos`(`detailUrl`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // `id` is left out of the column list because the old table has no such column.
    db.execSQL("INSERT INTO `_new_play_lines` (`detailUrl`,`lineId`,`lineName`) SELECT `detailUrl`,`lineId`,`lineName` FROM `play_lines`");
    db.execSQL("DROP TABLE `play_lines`");
    db.execSQL("ALTER TABLE `_new_play_lines` RENAME TO `play_lines`");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_play_lines_id` ON `play_lines` (`id`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_play_lines_detailUrl_lineId` ON `play_lines` (`detailUrl`, `lineId`)");
    // Room's helper reads SQLite's foreign-key check for this table and throws if any row's
    // `detailUrl` has no parent in `videos`, which aborts the migration.
    DBUtil.foreignKeyCheck(db, "play_lines");
    // The primary key narrows from (`url`, `detailUrl`) to `url` alone, so the copy below fails if
    // two videos share one URL.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_play_urls` (`url` TEXT NOT NULL, `title` TEXT NOT NULL, `sourceUrl` TEXT NOT NULL, `videoName` TEXT NOT NULL, `detailUrl` TEXT NOT NULL, `lineId` INTEGER NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`url`), FOREIGN KEY(`detailUrl`) REFERENCES `videos`(`detailUrl`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("INSERT INTO `_new_play_urls` (`url`,`title`,`sourceUrl`,`videoName`,`detailUrl`,`lineId`,`index`) SELECT `url`,`title`,`sourceUrl`,`videoName`,`detailUrl`,`lineId`,`index` FROM `play_urls`");
    db.execSQL("DROP TABLE `play_urls`");
    db.execSQL("ALTER TABLE `_new_play_urls` RENAME TO `play_urls`");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_play_urls_url` ON `play_urls` (`url`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_play_urls_detailUrl_index` ON `play_urls` (`detailUrl`, `index`)");
    DBUtil.foreignKeyCheck(db, "play_urls");
    // Declares the final `videos` columns with their defaults. The rename below restores the name
    // `videos`, so the child tables' foreign keys resolve to it again.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_videos` (`detailUrl` TEXT NOT NULL, `sourceUrl` TEXT NOT NULL, `sourceName` TEXT NOT NULL, `name` TEXT NOT NULL, `director` TEXT NOT NULL, `starring` TEXT NOT NULL, `classify` TEXT NOT NULL, `image` TEXT NOT NULL, `intro` TEXT NOT NULL, `status` TEXT NOT NULL, `updateTime` TEXT NOT NULL, `durWatchLine` INTEGER NOT NULL, `durWatchTitle` TEXT NOT NULL, `durWatchPos` INTEGER NOT NULL, `duration` INTEGER NOT NULL DEFAULT 0, `durWatchIndex` INTEGER NOT NULL DEFAULT 0, `durWatchTime` INTEGER NOT NULL, `playUrlCount` INTEGER NOT NULL DEFAULT 0, `notWatchCount` INTEGER NOT NULL DEFAULT 0, `listOrder` INTEGER NOT NULL, `sourceOrder` INTEGER NOT NULL, `playPageUrl` TEXT NOT NULL DEFAULT '', `skipStart` INTEGER NOT NULL DEFAULT 0, `skipEnd` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`detailUrl`))");
    // `duration`, `skipStart` and `skipEnd` are not in this copy, so every existing row ends up
    // with their default of 0.
    db.execSQL("INSERT INTO `_new_videos` (`detailUrl`,`sourceUrl`,`sourceName`,`name`,`director`,`starring`,`classify`,`image`,`intro`,`status`,`updateTime`,`durWatchLine`,`durWatchTitle`,`durWatchPos`,`durWatchIndex`,`durWatchTime`,`playUrlCount`,`notWatchCount`,`listOrder`,`sourceOrder`,`playPageUrl`) SELECT `detailUrl`,`sourceUrl`,`sourceName`,`name`,`director`,`starring`,`classify`,`image`,`intro`,`status`,`updateTime`,`durWatchLine`,`durWatchTitle`,`durWatchPos`,`durWatchIndex`,`durWatchTime`,`playUrlCount`,`notWatchCount`,`listOrder`,`sourceOrder`,`playPageUrl` FROM `videos`");
    db.execSQL("DROP TABLE `videos`");
    db.execSQL("ALTER TABLE `_new_videos` RENAME TO `videos`");
    // Built after the copy, so existing rows that repeat the same name, director and starring make
    // this statement fail.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_videos_name_director_starring` ON `videos` (`name`, `director`, `starring`)");
    // Runs after all three tables are in their version 6 form.
    callback.onPostMigrate(db);
  }
}
