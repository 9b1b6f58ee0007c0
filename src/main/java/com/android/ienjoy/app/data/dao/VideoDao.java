package com.android.ienjoy.app.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.android.ienjoy.app.data.entities.Video;

import java.util.List;



import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
@Dao
public interface VideoDao {
    /**
     * Rows with the highest durWatchTime come first.
     */
    @Query("SELECT * FROM videos ORDER BY durWatchTime DESC")
    List<Video> getAll();

    @Query("SELECT * FROM videos ORDER BY durWatchTime DESC")
    Flow flowAll();

    @Query("SELECT * FROM videos WHERE detailUrl=:detailUrl")
    @Transaction
    Object getVideoWithPlayUrls(String detailUrl, Continuation callback);

    @Query("SELECT * FROM videos WHERE detailUrl=:detailUrl")
    Video get(String detailUrl);

    /**
     * An existing row with the same key is replaced by the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(Video[] detail, Continuation c);

    @Update
    Object update(Video[] data, Continuation c);

    @Delete
    Object delete(Video[] data, Continuation c);

    @Query("SELECT COUNT(1) FROM videos WHERE detailUrl=:detailUrl")
    Object contains(String detailUrl, Continuation c);

    @Query("SELECT * FROM videos WHERE detailUrl=:detailUrl")
    Object getAsync(String detailUrl, Continuation c);
}
