package com.android.ienjoy.app.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.android.ienjoy.app.data.entities.VideoSource;

import java.util.List;



import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
/**
 * 视频源的访问对象（VideoSource对应的DAO）
 */
@Dao
public interface SourceDao {
    /**
     * 获取启用的视频源数量
     */
    @Query("SELECT COUNT(1) FROM video_sources WHERE isEnable = 1")
    Flow allEnableCount();

    /**
     * 获取所有启用的视频源
     */
    @Query("SELECT * FROM video_sources WHERE isEnable = 1 ORDER BY listOrder Asc, lastUpdate Desc")
    List<VideoSource> getAllEnabled();

    /**
     * 获取视频源列表
     */
    @Query("SELECT * FROM video_sources ORDER BY listOrder Asc, lastUpdate Desc")
    List<VideoSource> getAll();

    /**
     * 获取视频源列表的Flow
     */
    @Query("SELECT * FROM video_sources ORDER BY listOrder Asc, lastUpdate Desc")
    Flow flowAll();

    /**
     * 获取启用发现功能的视频源列表的Flow
     */
    @Query("SELECT * FROM video_sources WHERE isFind = 1 AND isEnable = 1 AND trim(findUrl) <> '' ORDER BY listOrder Asc, lastUpdate Desc")
    Flow flowAllFind();

    /**
     * 获取所有的分组
     */
    @Query("SELECT DISTINCT sourceGroup FROM video_sources WHERE trim(sourceGroup) <> ''")
    Flow flowGroup();

    /**
     * 保存多个视频源
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(VideoSource[] detail, Continuation c);

    /**
     * 保存多个视频源
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSync(VideoSource... src);

    /**
     * 更新视频源
     */
    @Update
    Object update(VideoSource[] data, Continuation c);

    /**
     * 删除视频源
     */
    @Delete
    Object delete(VideoSource[] data, Continuation c);

    /**
     * 删除视频源
     */
    @Delete
    void deleteSource(VideoSource... src);

    /**
     * 删除指定的视频源
     */
    @Query("DELETE FROM video_sources WHERE sourceUrl=:key")
    Object delete(String key, Continuation c);

    /**
     * 判断启用的视频源是否存在
     */
    @Query("SELECT COUNT(1) FROM video_sources WHERE sourceUrl=:sourceUrl AND isEnable = 1")
    int containsByUrl(String sourceUrl);

    /**
     * 获取视频源的最小排序值
     */
    @Query("SELECT min(listOrder) FROM video_sources")
    Object minOrder(Continuation<? super Integer> c);

    /**
     * 获取视频源的最大排序值
     */
    @Query("SELECT max(listOrder) FROM video_sources")
    Object maxOrder(Continuation<? super Integer> c);

    /**
     * 利用回调协程查询指定视频源
     */
    @Query("SELECT * FROM video_sources WHERE sourceUrl=:sourceUrl")
    Object getSourceByUrl(String sourceUrl, Continuation<? super VideoSource> callback);

    /**
     * 同步查询指定视频源
     */
    @Query("SELECT * FROM video_sources WHERE sourceUrl=:sourceUrl")
    VideoSource getVideoSource(String sourceUrl);
}
