package app.home.jobs

import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoSource
import app.http.HttpUtils

internal class FetchVideoSourceCoroutine(
    private val source: VideoSource,
    private val video: Video
) {
    /**
     * Runs the call asynchronously on the shared client, using the request built by
     * VideoRequestConfigurer.
     * It returns the page text.
     */
    suspend operator fun invoke() = HttpUtils.fetchText(HttpUtils.getClient(), VideoRequestConfigurer(source, video))
}
