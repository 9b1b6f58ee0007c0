/*
 * Prepares an OkHttp request builder for a video's play page, adding the source's parsed headers
 * when present.
 */
package app.dlna

import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoSource
import app.http.HttpUtils
import okhttp3.Request

class PlayPageRequest(val source: VideoSource, val video: Video): (Request.Builder) -> Unit {

    override fun invoke(requestBuilder: Request.Builder) {
        if (source.header != null) {
            HttpUtils.addHeaders(requestBuilder, source.parseHeader())
        }
        val playPageUrl = video.playPageUrl
        // A blank or whitespace-only play page URL falls back to the detail URL.
        requestBuilder.url(if (playPageUrl.isBlank()) video.detailUrl else playPageUrl)
    }

}
