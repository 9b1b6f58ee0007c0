/*
 * Upgrades the Room database from schema version 3 to 4 by adding two tables that hang off
 * `videos` through `detailUrl`: play lines and play URLs. Both foreign keys cascade on delete, so
 * removing a video also removes its lines and URLs.
 */
package com.android.ienjoy.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDatabase_AutoMigration_3_4_Impl extends Migration {
  public AppDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Because `detailUrl` alone is the primary key here, a video can hold only one line at this
    // version.
    db.execSQL("CREATE TABLE IF NOT EXISTS `play_lines` (`detailUrl` TEXT NOT NULL, `lineId` INTEGER NOT NULL, `lineName` TEXT NOT NULL, PRIMARY KEY(`detailUrl`), FOREIGN KEY(`detailUrl`) REFERENCES `videos`(`detailUrl`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_play_lines_lineId` ON `play_lines` (`lineId`)");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_play_lines_detailUrl_lineId` ON `play_lines` (`detailUrl`, `lineId`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `play_urls` (`url` TEXT NOT NULL, `title` TEXT NOT NULL, `sourceUrl` TEXT NOT NULL, `videoName` TEXT NOT NULL, `detailUrl` TEXT NOT NULL, `lineId` INTEGER NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`url`, `detailUrl`), FOREIGN KEY(`detailUrl`) REFERENCES `videos`(`detailUrl`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_play_urls_detailUrl` ON `play_urls` (`detailUrl`)");
    // A video's URLs must have distinct `index` values, for example positions 0, 1, 2 within one
    // video.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_play_urls_detailUrl_index` ON `play_urls` (`detailUrl`, `index`)");
  }
}
