/*
 * Stores one named playback line of a video, keyed by detailUrl plus lineId; deleting the Video
 * row deletes its lines through the cascading foreign key.
 */
package com.android.ienjoy.app.data.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    tableName = "play_lines", indices = [
        Index("detailUrl", "lineId", unique = true)
    ],
    primaryKeys = ["detailUrl", "lineId"],
    foreignKeys = [
        ForeignKey(
            Video::class, ["detailUrl"], ["detailUrl"], onDelete = ForeignKey.CASCADE
        )
    ]
)
data class PlayLine(
    val detailUrl: String = "",
    val lineId: Int = 0,
    val lineName: String = "",
)
