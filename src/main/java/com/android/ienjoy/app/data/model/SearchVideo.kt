/*
 * Holds one video search result and makes it Parcelable so it can be passed between Android
 * components. The parcel constructor must read fields in the same order that writeToParcel writes
 * them. CREATOR hands that constructor to the Parcelable machinery, and toVideo copies every field
 * into a Video entity.
 */
package com.android.ienjoy.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.android.ienjoy.app.data.entities.Video

data class SearchVideo(
    var detailUrl: String  = "",
    var sourceUrl: String = "",
    var sourceName: String = "",
    var name: String = "",
    var director: String = "",
    var starring: String = "",
    var classify: String = "",
    var imageUrl: String = "",
    var intro: String = "",
    var status: String = "",
    var updateTime: String = "",
    val sourceOrder:Int=0
):Parcelable {
    /**
     * Reads eleven strings and then one int, mirroring writeToParcel; reordering either side would
     * shift every field into the wrong property.
     */
    constructor(parcel: Parcel) : this(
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
        parcel.readInt()!!
    )

    /**
     * The first eleven arguments are positional, so their order must match Video's parameters;
     * sourceOrder alone is passed by name.
     */
    fun toVideo():Video {
      return  Video(
            detailUrl, sourceUrl, sourceName, name, director, starring, classify, imageUrl, intro,
            status, updateTime, sourceOrder = sourceOrder
        )
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(detailUrl)
        parcel.writeString(sourceUrl)
        parcel.writeString(sourceName)
        parcel.writeString(name)
        parcel.writeString(director)
        parcel.writeString(starring)
        parcel.writeString(classify)
        parcel.writeString(imageUrl)
        parcel.writeString(intro)
        parcel.writeString(status)
        parcel.writeString(updateTime)
        // sourceOrder is written last, after all strings, matching the readInt at the end of the
        // parcel constructor.
        parcel.writeInt(sourceOrder)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR for the Parcelable contract to find it when rebuilding
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<SearchVideo> {
        override fun createFromParcel(parcel: Parcel): SearchVideo {
            return SearchVideo(parcel)
        }

        override fun newArray(size: Int): Array<SearchVideo?> {
            return arrayOfNulls(size)
        }
    }

}
