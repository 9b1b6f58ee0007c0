/*
 * Room relation result that loads a Video row with every PlayLine and PlayUrl row whose detailUrl
 * matches the video's own, as two lists.
 */
package com.android.ienjoy.app.data.model

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import androidx.room.Embedded
import androidx.room.Relation

import com.android.ienjoy.app.data.entities.PlayLine
import com.android.ienjoy.app.data.entities.PlayUrl
import com.android.ienjoy.app.data.entities.Video

@Keep
@Immutable
data class VideoWithPlayUrls(
    @Embedded val video: Video,
    @Relation(
        parentColumn = "detailUrl",
        entityColumn = "detailUrl",
    )
    val playLines: List<PlayLine>,
    @Relation(
        parentColumn = "detailUrl",
        entityColumn = "detailUrl",
    )
    val playUrls: List<PlayUrl>,
)
