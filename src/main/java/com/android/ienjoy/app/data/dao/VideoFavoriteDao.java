/*
 * Declares Room access to the `video_favorite` table for the user's saved videos, listed newest
 * createTime first either once or as a Flow. Writes and the membership check suspend. A favourite
 * is identified by its url column, which the single-key delete and contains both match on.
 */
package com.android.ienjoy.app.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.android.ienjoy.app.data.entities.VideoFavorite;

import java.util.List;



import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
@Dao
public interface VideoFavoriteDao {

    @Query("SELECT * FROM video_favorite ORDER BY createTime DESC")
    List<VideoFavorite> getAll();

    /**
     * Room re-emits the list whenever `video_favorite` changes.
     */
    @Query("SELECT * FROM video_favorite ORDER BY createTime DESC")
    Flow<List<VideoFavorite>> flowAll();

    /**
     * Saving a favourite that clashes on a key or unique constraint replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(VideoFavorite[] data, Continuation<? super Unit> c);

    @Delete
    Object delete(VideoFavorite[] data, Continuation<? super Unit> c);

    /**
     * The detailUrl argument is compared with the url column.
     */
    @Query("DELETE FROM video_favorite WHERE url=:detailUrl")
    Object delete(String detailUrl, Continuation<? super Unit> c);

    /**
     * Resolves to a row count; zero means the url is not a favourite.
     */
    @Query("SELECT COUNT(1) FROM video_favorite WHERE url=:url")
    Object contains(String url, Continuation<? super Integer> c);
}
