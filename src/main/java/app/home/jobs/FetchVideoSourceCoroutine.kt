package app.home.jobs

import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.http.getClient
import com.android.ienjoy.app.http.newCallAsync

internal class FetchVideoSourceCoroutine(
    private val source: VideoSource,
    private val video: Video
) {
    /**
     * Runs the call asynchronously on the shared client, using the request built by
     * VideoRequestConfigurer.
     */
    suspend operator fun invoke() = getClient().newCallAsync(VideoRequestConfigurer(source, video))
}
