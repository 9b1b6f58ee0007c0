/*
 * Upgrades the schema from version 6 to 7 by rebuilding `play_lines` with the composite primary
 * key (`detailUrl`, `lineId`) in place of the autoincrement `id`. It then checks foreign keys and
 * runs the AutoMigration6To7 hook.
 */
package com.android.ienjoy.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDatabase_AutoMigration_6_7_Impl extends Migration {
  private final AutoMigrationSpec callback = new AppDatabase.AutoMigration6To7();

  public AppDatabase_AutoMigration_6_7_Impl() {
    super(6, 7);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_play_lines` (`detailUrl` TEXT NOT NULL, `lineId` INTEGER NOT NULL, `lineName` TEXT NOT NULL, PRIMARY KEY(`detailUrl`, `lineId`), FOREIGN KEY(`detailUrl`) REFERENCES `videos`(`detailUrl`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // `id` is dropped. Two old rows with the same `detailUrl` and `lineId` would break the new
    // primary key and fail this insert.
    db.execSQL("INSERT INTO `_new_play_lines` (`detailUrl`,`lineId`,`lineName`) SELECT `detailUrl`,`lineId`,`lineName` FROM `play_lines`");
    db.execSQL("DROP TABLE `play_lines`");
    db.execSQL("ALTER TABLE `_new_play_lines` RENAME TO `play_lines`");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_play_lines_detailUrl_lineId` ON `play_lines` (`detailUrl`, `lineId`)");
    // Throws if any copied line points at a `detailUrl` that is missing from `videos`.
    DBUtil.foreignKeyCheck(db, "play_lines");
    callback.onPostMigrate(db);
  }
}
