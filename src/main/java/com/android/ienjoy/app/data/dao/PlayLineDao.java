/*
 * Declares suspend-style Room access to the play_lines table: callers insert or delete batches of
 * PlayLine rows and read all lines stored under one detailUrl, each call finishing through its
 * Continuation.
 */
package com.android.ienjoy.app.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.android.ienjoy.app.data.entities.PlayLine;

import java.util.List;


import kotlin.coroutines.Continuation;
@Dao
public interface PlayLineDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(PlayLine[] detail, Continuation continuation);

    @Delete
    Object delete(PlayLine[] detail, Continuation continuation);


    /**
     * Returns every line for the given detailUrl, or an empty list when none match.
     */
    @Query("SELECT * FROM play_lines WHERE detailUrl=:detailUrl")
    Object getPlayLine(String detailUrl, Continuation<? super List<PlayLine>> continuation);
}
