/*
 * Carries the ten VideoListRule strings and makes them Parcelable by writing each field as a
 * string, then reading them back by position into the constructor. Both sides must keep the same
 * order, since the parcel holds no field names.
 */
package com.android.ienjoy.app.data.entities.rule

import android.os.Parcel
import android.os.Parcelable

data class SearchRule(
    override val videoList: String = "",
    override val name: String = "",
    override val director: String = "",
    override val starring: String = "",
    override val classify: String = "",
    override val status: String = "",
    override val updateTime: String = "",
    override val intro: String = "",
    override val imageUrl: String = "",
    override val detailUrl: String = "",
) : VideoListRule, Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes in constructor order, so a new field must go at the same position here and in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(videoList)
        out.writeString(name)
        out.writeString(director)
        out.writeString(starring)
        out.writeString(classify)
        out.writeString(status)
        out.writeString(updateTime)
        out.writeString(intro)
        out.writeString(imageUrl)
        out.writeString(detailUrl)
    }

    companion object CREATOR : Parcelable.Creator<SearchRule> {

        override fun createFromParcel(source: Parcel): SearchRule {
            // Arguments match by position: the first read fills videoList and the last fills
            // detailUrl. A null read throws through !!.
            return SearchRule(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SearchRule?> {
            return arrayOfNulls(size)
        }
    }
}
