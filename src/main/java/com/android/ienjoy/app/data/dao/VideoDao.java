/*
 * Declares Room access to the `videos` table, which holds per-video watch progress. Single-row
 * lookups key on detailUrl, while the progress updates match rows by name and sourceUrl together.
 * Lists come back ordered by durWatchTime, newest first. Suspending methods take a Continuation,
 * and the others block the calling thread.
 */
package com.android.ienjoy.app.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.android.ienjoy.app.data.entities.Video;
import com.android.ienjoy.app.data.model.VideoWithPlayUrls;

import java.util.List;



import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
@Dao
public interface VideoDao {
    /**
     * Larger durWatchTime values sort first, so the most recently watched video heads the list.
     */
    @Query("SELECT * FROM videos ORDER BY durWatchTime DESC")
    List<Video> getAll();

    @Query("SELECT * FROM videos ORDER BY durWatchTime DESC")
    Flow flowAll();

    @Query("SELECT * FROM videos WHERE detailUrl=:detailUrl")
    @Transaction
    Object getVideoWithPlayUrls(String detailUrl, Continuation<? super VideoWithPlayUrls> callback);

    /**
     * Blocking lookup that returns null when no row has this detailUrl.
     */
    @Query("SELECT * FROM videos WHERE detailUrl=:detailUrl")
    Video get(String detailUrl);

    /**
     * A row that clashes on a key or unique constraint is replaced, so saving an existing video
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(Video[] detail, Continuation<? super Unit> c);

    @Update
    Object update(Video[] data, Continuation<? super Unit> c);

    @Delete
    Object delete(Video[] data, Continuation<? super Unit> c);

    /**
     * Resolves to a row count, so a caller treats any value above zero as present.
     */
    @Query("SELECT COUNT(1) FROM videos WHERE detailUrl=:detailUrl")
    Object contains(String detailUrl, Continuation<? super Integer> c);

    @Query("SELECT * FROM videos WHERE detailUrl=:detailUrl")
    Object getAsync(String detailUrl, Continuation<? super Video> c);

    /**
     * Saves the chosen play line.
     */
    @Query("UPDATE videos SET durWatchLine=:line WHERE name=:name AND sourceUrl=:sourceUrl")
    Object updatePlayFrom(String name, String sourceUrl, int line, Continuation<? super Unit> c);

    /**
     * Parameters are sourceUrl then name, the reverse of updatePlayFrom, so callers must pass them
     * in this order. Every row matching both values is changed.
     */
    @Query("UPDATE videos SET skipStart=:skipStart, skipEnd=:skipEnd WHERE sourceUrl=:sourceUrl AND name=:name")
    Object updateSkip(String sourceUrl, String name, long skipStart, long skipEnd, Continuation<? super Unit> c);

    /**
     * Saves the playback position and the total duration together, matching rows on sourceUrl and
     * name as updateSkip does.
     */
    @Query("UPDATE videos SET durWatchPos=:position, duration=:duration WHERE sourceUrl=:sourceUrl AND name=:name")
    Object updateDurWatchPos(String sourceUrl, String name, long position, long duration, Continuation<? super Unit> c);
}
