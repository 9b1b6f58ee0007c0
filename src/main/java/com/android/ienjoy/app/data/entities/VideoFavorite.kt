/*
 * Stores a favorited video as a Room row, keyed and uniquely indexed by url, and makes it
 * Parcelable by hand. writeToParcel and CREATOR must write and read the eight fields in the same
 * order. toVideo turns a favorite back into a Video.
 */
package com.android.ienjoy.app.data.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.android.ienjoy.app.data.appDb

@Entity(tableName = "video_favorite", indices = [Index(value = ["url"], unique = true)])
data class VideoFavorite(
    @PrimaryKey
    val url: String,
    val name: String,
    val director: String = "",
    val starring: String = "",
    val image: String = "",
    val sourceUrl: String = "",
    val sourceName: String = "",
    val createTime: Long = System.currentTimeMillis()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoFavorite> {
            // Reads the fields in writeToParcel's order. The !! assumes no string was written as
            // null, which holds while the constructor's string types stay non-null.
            override fun createFromParcel(parcel: Parcel) = VideoFavorite(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<VideoFavorite>(size)
        }
    }

    fun toVideo(): Video {
        // Prefers the stored Video row for this url. Otherwise it builds one from the favorite's
        // fields, with an empty string in the seventh position.
        return  appDb.videoDao.get(url) ?: Video(url, sourceUrl, sourceName, name, director, starring, "", image)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(name)
        out.writeString(director)
        out.writeString(starring)
        out.writeString(image)
        out.writeString(sourceUrl)
        out.writeString(sourceName)
        out.writeLong(createTime)
    }
}
