/*
 * Loads a video's play lines from a page URL. When both parts of the result are non-empty, it
 * saves the watch record and the play data.
 */
package app.home.jobs

import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.ui.home.HomeViewModel
import app.dlna.VideoFetcher

internal class ResolveVideoSourcesCoroutine(
    private val source: VideoSource,
    private val video: Video,
    private val viewModel: HomeViewModel
) {
    suspend fun resolve(url: String) {
        val result = runCatching { VideoFetcher.loadPlayLines(source, video, url) }
        result.getOrNull()?.let {
            if (it.first.isEmpty() || it.second.isEmpty()) {
                return@let
            }
            // realUrl is url only while the video has no play page URL yet; otherwise null is
            // passed.
            val realUrl = url.takeIf { video.playPageUrl.isBlank() }
            VideoFetcher.updateWatchRecord(source, video, realUrl, it.second, false)
            VideoFetcher.syncPlayData(video, it.first, ArrayList(it.second.flatten()))
        }
        // The detail URL is marked finished only when the load throws. Empty lines skip both saves
        // without marking it.
        if (result.exceptionOrNull() != null) {
            viewModel.onUrlFinished(video.detailUrl)
        }
    }
}
