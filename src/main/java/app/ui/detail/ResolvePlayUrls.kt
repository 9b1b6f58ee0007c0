package app.ui.detail

import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoSource
import app.dlna.VideoFetcher
import com.android.ienjoy.app.ui.detail.DetailViewModel
import kotlinx.coroutines.flow.update

/**
 * A failure in loadPlayLines is caught by runCatching and skips every step below, including the
 * watch record update. detailPage tells whether html is the detail page, i.e. whether no play page
 * was known when the call was made.
 */
internal suspend fun resolvePlayUrls(
    video: Video,
    source: VideoSource,
    model: DetailViewModel,
    isSniff: Boolean,
    html: String,
    detailPage: Boolean = video.playPageUrl.isBlank()
) = kotlin.runCatching {
    // A detail page is read with the detail rules first: a play page that they name is fetched
    // for the lines instead.
    val named = detailPage && VideoFetcher.loadVideoDetail(source, video, html).playPageUrl.isNotBlank()
    VideoFetcher.loadPlayLines(source, video, html.takeUnless { named })
}.onSuccess { data ->
    val playLines = data.first
    // One list per line; the state keeps them flat, each PlayUrl naming its line.
    val playUrls = data.second.flatten()
    val playUrlList = ArrayList(playUrls)

    // Both lists must be non-empty; otherwise all three lists are cleared.
    if (playLines.isNotEmpty() && playUrls.isNotEmpty()) {
        model.uiState.update {
            it.copy(
                playLines = playLines,
                playUrls = playUrlList,
                currentPlayUrlList = playUrls.filter { item -> item.lineId == it.currentPlayLine })
        }
        // Play data is written back only for stored videos during a sniff.
        if (model.uiState.value.isWatched) {
            if (isSniff) VideoFetcher.syncPlayData(video, playLines, playUrlList)
        }
    } else {
        model.uiState.update {
            it.copy(
                playLines = listOf(), playUrls = listOf(), currentPlayUrlList = listOf()
            )
        }
    }

    // The page html only belongs to the record when it was loaded from the detail url
    VideoFetcher.updateWatchRecord(
        source = source,
        video = video,
        html = if (detailPage) html else null,
        seriesUrls = data.second,
        isSearchVideo = true
    )
}
