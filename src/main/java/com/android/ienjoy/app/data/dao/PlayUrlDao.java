/*
 * Declares suspend-style Room access to the play_urls table: batch insert and delete of PlayUrl
 * rows, lookup by detailUrl, and a bulk delete of one line's URLs.
 */
package com.android.ienjoy.app.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.android.ienjoy.app.data.entities.PlayUrl;

import java.util.List;


import kotlin.coroutines.Continuation;
@Dao
public interface PlayUrlDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(PlayUrl[] url, Continuation continuation);

    @Delete
    Object delete(PlayUrl[] url, Continuation continuation);


    @Query("SELECT * FROM play_urls WHERE detailUrl=:detailUrl")
    Object getPlayUrlByUrl(String detailUrl, Continuation<? super List<PlayUrl>> continuation);

    /**
     * Removes all URLs under one detailUrl and lineId in a single statement, without loading them
     * first.
     */
    @Query("DELETE FROM play_urls WHERE detailUrl=:detailUrl AND lineId=:lineId")
    Object delete(int lineId,String detailUrl, Continuation continuation);
}
