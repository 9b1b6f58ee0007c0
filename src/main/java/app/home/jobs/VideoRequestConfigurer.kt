/*
 * Sets up an OkHttp request builder for a video page: first the source headers, when they are set,
 * then the play page URL, or the detail URL when that is blank.
 */
package app.home.jobs

import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoSource
import app.http.HttpUtils.addHeaders
import okhttp3.Request

internal class VideoRequestConfigurer(
    private val source: VideoSource, 
    private val video: Video
) : (Request.Builder) -> Unit {
    override fun invoke(builder: Request.Builder) {
        if (source.header != null) {
            addHeaders(builder, source.parseHeader())
        }
        // For example, a playPageUrl of only spaces falls back to detailUrl.
        val url = video.playPageUrl.takeIf { it.isNotBlank() } ?: video.detailUrl
        builder.url(url)
    }
}
