/*
 * VideoSource is a Room entity in table video_sources, keyed by sourceUrl, that holds a source's
 * name, group, URLs, a JSON header string and optional find, search, detail, play-list and play
 * rules. parseHeader turns the header JSON into a request header map, and toJson gives the whole
 * object as URI-encoded Gson JSON. It is Parcelable by hand: writeToParcel and
 * CREATOR.createFromParcel must handle fields in the same order, and each rule goes behind an int
 * flag (0 absent, 1 present). The non-null rule getters return a default rule when one is missing.
 */
package com.android.ienjoy.app.data.entities

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.toast.GsonHolder
import com.android.ienjoy.app.data.entities.rule.DetailRule
import com.android.ienjoy.app.data.entities.rule.FindRule
import com.android.ienjoy.app.data.entities.rule.PlayListRule
import com.android.ienjoy.app.data.entities.rule.PlayRule
import com.android.ienjoy.app.data.entities.rule.SearchRule
import com.google.gson.reflect.TypeToken
import kotlinx.parcelize.parcelableCreator
import app.http.hasKey

/**
 * 数据源
 */
@Entity(
    tableName = "video_sources",
    indices = [Index(value = ["sourceUrl"], unique = false)]
)
data class VideoSource(
    /**
     * 数据源地址
     */
    @PrimaryKey
    val sourceUrl: String = "",
    /**
     * 数据源名称
     */
    val sourceName: String = "",
    /**
     * 数据源分组
     */
    val sourceGroup: String? = null,
    /**
     * 数据源排序字段
     */
    val listOrder: Int = 0,
    /**
     * 是否启用
     */
    val isEnable: Boolean = true,
    /**
     * 是否提供发现功能
     */
    val isFind: Boolean = false,
    /**
     * 网络请求header
     */
    val header: String? = null,
    /**
     * 最后更新时间
     */
    val lastUpdate: Long = 0,
    /**
     * 发现地址URL
     */
    val findUrl: String? = null,
    /**
     * 发现规则
     */
    val ruleFind: FindRule? = null,
    /**
     * 搜索地址URL
     */
    val searchUrl: String? = null,
    /**
     * 搜索规则
     */
    val ruleSearch: SearchRule? = null,
    /**
     * 视频详情规则
     */
    val ruleDetail: DetailRule? = null,
    /**
     * 播放列表规则
     */
    val rulePlayList: PlayListRule? = null,
    /**
     * 播放规则
     */
    val rulePlay: PlayRule? = null
) : Parcelable {

    /**
     * 解析Header数据
     */
    fun parseHeader(): HashMap<String, String> {
        val header = header
        val map = HashMap<String, String>()
        if (header != null) {
            // Any failure, such as malformed JSON, is caught by runCatching, and valid JSON that
            // is not a map fails the cast and gives null; in both cases the map stays empty. For
            // example, a header of {"Referer":"x"} yields Referer plus the default User-Agent.
            runCatching {
                val type = object : TypeToken<Map<String, String>>() {}.type
                val result: Any? = GsonHolder.getGson().fromJson(header, type)
                @Suppress("UNCHECKED_CAST")
                result as? Map<String, String>
            }.getOrNull()?.let {
                map.putAll(it)
            }
        }
        // The default browser User-Agent is added only when hasKey finds no such key, so a
        // User-Agent given in the header is kept.
        if (!hasKey("User-Agent", map)) {
            map["User-Agent"] =
                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/118.0.0.0 Safari/537.36"
        }
        return map
    }

    /**
     * 组合数据源名称与分组的形式：多多 (分组)
     */
    fun sourceNameAndGroup(): String {
        // For example, name "A" with group "G" gives "A (G)", while a null or empty group gives
        // just "A".
        return if (sourceGroup.isNullOrEmpty()) {
            sourceName
        } else {
            "$sourceName (${sourceGroup!!})"
        }
    }

    /**
     * 将数据源对象解析成Json字符串
     */
    fun toJson(): String {
        // The Gson output is percent-encoded by Uri.encode, so the result is not raw JSON and must
        // be decoded before it is parsed.
        return Uri.encode(GsonHolder.getGson().toJson(this))
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as 1 or 0 ints. Any change in order here must be made in
     * createFromParcel too, or every later field is read from the wrong place.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(sourceUrl)
            writeString(sourceName)
            writeString(sourceGroup)
            writeInt(listOrder)
            writeInt(if (isEnable) 1 else 0)
            writeInt(if (isFind) 1 else 0)
            writeString(header)
            writeLong(lastUpdate)
            writeString(findUrl)
            // Flag 0 stands for a null rule; when the flag is 1, the rule's own fields follow.
            if (ruleFind == null) {
                writeInt(0)
            } else {
                writeInt(1)
                ruleFind!!.writeToParcel(this, flags)
            }
            writeString(searchUrl)
            if (ruleSearch == null) {
                writeInt(0)
            } else {
                writeInt(1)
                ruleSearch!!.writeToParcel(this, flags)
            }
            if (ruleDetail == null) {
                writeInt(0)
            } else {
                writeInt(1)
                ruleDetail!!.writeToParcel(this, flags)
            }
            if (rulePlayList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                rulePlayList!!.writeToParcel(this, flags)
            }
            if (rulePlay == null) {
                writeInt(0)
            } else {
                writeInt(1)
                rulePlay!!.writeToParcel(this, flags)
            }
        }
    }

    /**
     * These getters never return null. A missing rule gives a new default instance on each access,
     * so changes made to it are not kept in this source.
     */
    val findRule: FindRule
        get() = ruleFind ?: FindRule()

    val searchRule: SearchRule
        get() = ruleSearch ?: SearchRule()

    val detailRule: DetailRule
        get() = ruleDetail ?: DetailRule()

    val playListRule: PlayListRule
        get() = rulePlayList ?: PlayListRule()

    val playRule: PlayRule
        get() = rulePlay ?: PlayRule()

    companion object CREATOR : Parcelable.Creator<VideoSource> {
        // Arguments are read in the order writeToParcel wrote them. sourceUrl and sourceName use
        // !! because they were written from non-null values, and each rule is built only when its
        // flag is non-zero.
        override fun createFromParcel(source: Parcel): VideoSource {
            return source.run {
                VideoSource(
                    readString()!!,
                    readString()!!,
                    readString(),
                    readInt(),
                    readInt() != 0,
                    readInt() != 0,
                    readString(),
                    readLong(),
                    readString(),
                    if (readInt() == 0) null else parcelableCreator<FindRule>().createFromParcel(this),
                    readString(),
                    if (readInt() == 0) null else SearchRule.createFromParcel(this),
                    if (readInt() == 0) null else parcelableCreator<DetailRule>().createFromParcel(this),
                    if (readInt() == 0) null else parcelableCreator<PlayListRule>().createFromParcel(this),
                    if (readInt() == 0) null else PlayRule.createFromParcel(this),
                )
            }
        }

        // Returns an array of the given size with every slot null, for the Parcelable framework to
        // fill.
        override fun newArray(size: Int): Array<VideoSource?> {
            return arrayOfNulls(size)
        }
    }
}
