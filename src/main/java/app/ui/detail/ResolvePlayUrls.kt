package app.ui.detail

import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.helper.VideoHelper
import kotlinx.coroutines.flow.update

/**
 * A failure in loadPlayLines is caught by runCatching and skips every step below, including the
 * watch record update.
 */
internal suspend fun resolvePlayUrls(
    video: Video,
    source: VideoSource,
    model: DetailViewModel,
    isSniff: Boolean,
    html: String
) = kotlin.runCatching { VideoHelper.loadPlayLines(source, video, html) }.onSuccess { data ->
    val playLines = data.first
    val playUrls = data.second
    val playUrlList = playUrls.toMutableList()

    // Both lists must be non-empty; otherwise all three lists are cleared.
    if (playLines.isNotEmpty() && playUrls.isNotEmpty()) {
        model.uiState.update {
            it.copy(
                playLines = playLines,
                playUrls = playUrlList,
                currentPlayUrlList = playUrls.filter { item -> item.lineId == it.currentPlayLine })
        }
        // Play data is written back only for stored videos during a sniff.
        if (model.uiState.value.isInDatabase) {
            if (isSniff) VideoHelper.syncPlayData(video, playLines, playUrlList)
        }
    } else {
        model.uiState.update {
            it.copy(
                playLines = listOf(), playUrls = listOf(), currentPlayUrlList = listOf()
            )
        }
    }

    // The page html only belongs to the record when it was loaded from the detail url
    VideoHelper.updateWatchRecord(
        source = source,
        video = video,
        html = if (video.playPageUrl.isBlank()) html else null,
        urls = playUrls,
        isLoadDone = true
    )
}
