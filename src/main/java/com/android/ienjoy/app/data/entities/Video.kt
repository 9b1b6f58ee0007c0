/*
 * Defines the Room entity for the "videos" table, which holds a video's source metadata together
 * with its watch progress, skip settings and list ordering. The same object is passed between
 * Android components through Parcelable, with writeToParcel and CREATOR reading and writing the
 * fields in one fixed order. Helper methods return the saved progress only for the episode it was
 * recorded on. They also count unwatched episodes and convert the record into a URI-encoded JSON
 * string or into the SearchVideo and VideoFavorite models.
 */
package com.android.ienjoy.app.data.entities

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import app.toast.GsonHolder
import com.android.ienjoy.app.data.model.SearchVideo

/**
 * The unique index makes any insert that repeats an existing name, director and starring
 * combination conflict, even when its detailUrl differs.
 */
@Entity(
    tableName = "videos",
    indices = [Index(value = ["name", "director", "starring"], unique = true)]
)
/**
 * Every constructor parameter has a default, so Video() builds a record with empty strings and
 * zero counters, with durWatchTime set to the creation moment.
 */
data class Video(
    @PrimaryKey
    var detailUrl: String = "",
    var sourceUrl: String = "",
    var sourceName: String = "",
    var name: String = "",
    var director: String = "",
    var starring: String = "",
    var classify: String = "",
    var image: String = "",
    var intro: String = "",
    var status: String = "",
    var updateTime: String = "",
    var durWatchLine: Int = 0,
    var durWatchTitle: String = "",
    var durWatchPos: Long = 0,   // 单位：毫秒
    @ColumnInfo(defaultValue = "0")
    var duration: Long = 0,  //单位：毫秒。视频总时长
    @ColumnInfo(defaultValue = "0")
    var durWatchIndex: Int = 0,
    var durWatchTime: Long = System.currentTimeMillis(),
    @ColumnInfo(defaultValue = "0")
    var playUrlCount: Int = 0,
    @ColumnInfo(defaultValue = "0")
    var notWatchCount: Int = 0,       //没有看过的片集数量
    var listOrder: Int = 0,                 //最近观看，视频显示在列表的位置
    var sourceOrder: Int = 0,               //片源列表中显示位置
    //剧集url
    @ColumnInfo(defaultValue = "")
    var playPageUrl:String = "",
    // 字段：跳过片头时长（毫秒）
    @ColumnInfo(defaultValue = "0")
    var skipStart: Long = 0,
    // 字段：跳过片尾时长（毫秒）
    @ColumnInfo(defaultValue = "0")
    var skipEnd: Long = 0,
    // 字段：自动播放下一集，0：关闭，1：开启
    @ColumnInfo(defaultValue = "0")
    var autoPlayNext: Boolean = false
) : Parcelable {

    companion object {
        val empty = Video()
        @JvmField
        val CREATOR = object : Parcelable.Creator<Video> {
            // Arguments are read in exactly the order writeToParcel writes them, so any field
            // added or moved must change in both places. The !! makes unparcelling throw if a
            // string slot holds null.
            override fun createFromParcel(parcel: Parcel) = Video(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0
            )
            override fun newArray(size: Int) = arrayOfNulls<Video?>(size)
        }
    }

    @Ignore
    var detailHtml: String? = null

    @Ignore
    var playPageHtml: String? = null

    /**
     * Progress belongs only to the episode at durWatchIndex. With durWatchIndex 3 and durWatchPos
     * 120000, index 3 returns 120000 and index 4 returns 0.
     */
    fun getDurWatchPos(index: Int): Long {
        if (index != durWatchIndex)
            return 0
        return durWatchPos
    }

    fun getDuration(index: Int): Long {
        if (index != durWatchIndex)
            return 0
        return duration
    }

    /**
     * The caller passes a placeholder text that counts as no intro, alongside a truly empty
     * string.
     */
    fun isIntroEmpty(empty: String): Boolean {
        return intro.isEmpty() || intro == empty
    }

    /**
     * The Gson JSON is percent-encoded so that it can be embedded in a URI.
     */
    fun toJson(): String {
        return Uri.encode(GsonHolder.getGson().toJson(this))
    }

    fun toSearchVideo() = SearchVideo(
        detailUrl, sourceUrl, sourceName, name, director, starring,
        classify, image, intro, status, updateTime, sourceOrder
    )

    fun toVideoFavorite() = VideoFavorite(
        detailUrl, name, director, starring, image, sourceUrl, sourceName
    )

    //播放记录 提示没有看的集数
    fun notWatchNum(size: Int, currentPerson: Int): Int {
        // Counts the episodes after the current zero-based one. With size 10 and currentPerson 3,
        // this is 6. With currentPerson 9 or size 0, the negative result is clamped to 0.
        val remaining = size - currentPerson - 1
        if (remaining < 0) return 0
        return remaining
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Boolean is written as 1 or 0 because CREATOR rebuilds it with readInt() != 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(detailUrl)
        parcel.writeString(sourceUrl)
        parcel.writeString(sourceName)
        parcel.writeString(name)
        parcel.writeString(director)
        parcel.writeString(starring)
        parcel.writeString(classify)
        parcel.writeString(image)
        parcel.writeString(intro)
        parcel.writeString(status)
        parcel.writeString(updateTime)
        parcel.writeInt(durWatchLine)
        parcel.writeString(durWatchTitle)
        parcel.writeLong(durWatchPos)
        parcel.writeLong(duration)
        parcel.writeInt(durWatchIndex)
        parcel.writeLong(durWatchTime)
        parcel.writeInt(playUrlCount)
        parcel.writeInt(notWatchCount)
        parcel.writeInt(listOrder)
        parcel.writeInt(sourceOrder)
        parcel.writeString(playPageUrl)
        parcel.writeLong(skipStart)
        parcel.writeLong(skipEnd)
        parcel.writeInt(if (autoPlayNext) 1 else 0)
    }
}
