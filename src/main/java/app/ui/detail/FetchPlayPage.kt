/*
 * Fetches a video's play page as text through the shared client, with the request built by
 * playUrlRequestConfigurator.
 */
package app.ui.detail

import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoSource
import app.http.HttpUtils
import okhttp3.CacheControl

/**
 * A force refresh skips the cache; otherwise the shared lazy cache policy applies.
 */
internal suspend fun fetchPlayPage(
    video: Video, source: VideoSource, isForceRefresh: Boolean
) = HttpUtils.fetchTextWith(
    client = HttpUtils.getClient(),
    cacheControl = if (isForceRefresh) CacheControl.FORCE_NETWORK else HttpUtils.cacheControlLazy.value,
    requestConfigurator = playUrlRequestConfigurator(source, video)
)
