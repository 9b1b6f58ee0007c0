/*
 * Holds two rule strings and flattens them into a Parcel so they can pass between Android
 * components; writeToParcel and createFromParcel must keep the same field order.
 */
package com.android.ienjoy.app.data.entities.rule

import android.os.Parcel
import android.os.Parcelable

data class PlayRule(
    val webJs: String = "",
    val urlRegex: String = "",
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(webJs)
        out.writeString(urlRegex)
    }

    companion object CREATOR : Parcelable.Creator<PlayRule> {

        override fun createFromParcel(source: Parcel): PlayRule {
            // Reads in the order writeToParcel wrote them: webJs first, then urlRegex.
            return PlayRule(source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<PlayRule?> {
            return arrayOfNulls(size)
        }
    }
}
