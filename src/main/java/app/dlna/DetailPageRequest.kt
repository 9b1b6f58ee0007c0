/*
 * Prepares an OkHttp request builder for a video's detail page, first adding the source's parsed
 * headers when it has any, then setting the detail URL.
 */
package app.dlna

import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoSource
import app.http.HttpUtils
import okhttp3.Request

class DetailPageRequest(val source: VideoSource, val video: Video): (Request.Builder) -> Unit {

    override fun invoke(requestBuilder: Request.Builder) {
        if (source.header != null) {
            HttpUtils.addHeaders(requestBuilder, source.parseHeader())
        }
        requestBuilder.url(video.detailUrl)
    }

}
