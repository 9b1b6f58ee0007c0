/*
 * Declares Room access to the search_history table, mixing observable Flow queries, a blocking
 * list read and suspend writes. The reads sort by createTime or lastUseTime descending, and
 * inserts replace rows on key conflict.
 */
package com.android.ienjoy.app.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.android.ienjoy.app.data.entities.SearchHistory;

import java.util.List;



import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
@Dao
public interface SearchHistoryDao {

    /**
     * A single-row Flow: if several rows share the keyword, the one with the newest createTime is
     * emitted.
     */
    @Query("SELECT * FROM search_history WHERE keyword=:key ORDER BY createTime DESC")
    Flow<SearchHistory> get(String key);

    /**
     * Has no Continuation and returns no Flow, so it runs on the caller's thread and blocks until
     * the rows are read.
     */
    @Query("SELECT * FROM search_history ORDER BY lastUseTime DESC")
    List<SearchHistory> getAll();
    @Query("SELECT * FROM search_history ORDER BY lastUseTime DESC")
    Flow flowAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(SearchHistory[] keyword, Continuation continuation);

    @Update
    Object update(SearchHistory[] keyword, Continuation continuation);

    @Delete
    Object delete(SearchHistory[] title, Continuation continuation);

    @Query("DELETE FROM search_history")
    Object deleteAll(Continuation continuation);

    @Query("DELETE FROM search_history WHERE keyword=:key")
    Object deleteByKeyword(String key, Continuation continuation);
}
