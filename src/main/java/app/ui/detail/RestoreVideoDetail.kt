/*
 * Restores the detail screen from the database. It sets the favorite flag, then uses a stored
 * watch record's play urls, or else replays from the record's source, or else from the opened
 * video's source.
 */
package app.ui.detail

import com.android.ienjoy.app.data.getAppDb
import com.android.ienjoy.app.data.getSourceDao
import com.android.ienjoy.app.data.getVideoDao
import com.android.ienjoy.app.data.getVideoFavoriteDao
import com.android.ienjoy.app.ui.detail.DetailViewModel
import kotlinx.coroutines.flow.update

internal suspend fun restoreVideoDetail(
    model: DetailViewModel
): Unit = with(model) {
    val isFavorite = getAppDb().getVideoFavoriteDao().contains(video.detailUrl) > 0
    uiState.update {
        it.copy(
            isFavorite = isFavorite
        )
    }

    val item = getAppDb().getVideoDao().getVideoWithPlayUrls(video.detailUrl)
    if (item != null) {
        // The stored video replaces the opened one, and its last watched line becomes the current
        // line.
        uiState.update { it.copy(video = item.video, isWatched = true, currentPlayLine = item.video.durWatchLine) }
        if (item.playUrls.isNotEmpty()) {
            uiState.update {
                it.copy(
                    playLines = item.playLines,
                    playUrls = item.playUrls,
                    currentPlayUrlList = item.playUrls.filter { url -> url.lineId == item.video.durWatchLine },
                )
            }
            // The stored play urls are enough, so no playback load is started.
            return@with
        }
        val itemSource = getAppDb().getSourceDao().getSourceByUrl(item.video.sourceUrl)
        if (itemSource != null) {
            model.startPlayback(video = item.video, source = itemSource, refreshHtml = true)
            return@with
        }
    }
    // Fall back to the source of the video the screen was opened with
    getAppDb().getSourceDao().getSourceByUrl(video.sourceUrl)?.let {
        // Reached when there is no record or the record's source is missing. If this source is
        // missing too, nothing starts.
        model.startPlayback(video = video, source = it, refreshHtml = false)
    }
}
