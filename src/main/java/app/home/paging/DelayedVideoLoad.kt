/*
 * Fetches one category page of videos for a paging source and appends them in place to the
 * caller's list, reporting the outcome as a Result.
 */
package app.home.paging

import com.android.ienjoy.app.data.model.SearchVideo
import app.dlna.VideoFetcher
import com.android.ienjoy.app.ui.find.movies.VideoPagingSource
import kotlinx.coroutines.withTimeout

internal suspend fun delayedVideoLoad(this_: VideoPagingSource, location: String, moveWorkerParamsToFreeBytes: MutableList<SearchVideo>): Result<Boolean> {
    return withTimeout(30000) {
        runCatching {
            // The Boolean comes from addAll: true only if at least one video was added.
            moveWorkerParamsToFreeBytes.addAll(VideoFetcher.fetchCategoryList(this_.videoSource, location))
        }
    }
}
