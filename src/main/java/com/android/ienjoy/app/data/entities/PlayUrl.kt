/*
 * Stores one playable URL, unique by url and tied to a video's detailUrl, so rows go when that
 * Video is deleted; lineId has no foreign key.
 */
package com.android.ienjoy.app.data.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "play_urls", indices = [
        Index("url", unique = true),
        Index("detailUrl", "index"),
    ],
    foreignKeys = [
        ForeignKey(
            Video::class, ["detailUrl"], ["detailUrl"], onDelete = ForeignKey.CASCADE
        )
    ]
)
data class PlayUrl(
    @PrimaryKey val url: String = "",
    val title: String = "",
    val sourceUrl: String = "",
    val videoName: String = "",
    val detailUrl: String = "",
    val lineId: Int = 0,
    val index: Int = 0,
)
