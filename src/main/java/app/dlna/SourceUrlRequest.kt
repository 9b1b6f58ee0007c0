/*
 * Sets the given URL on a request builder, preceded by the source's parsed headers whenever the
 * source defines a header value.
 */
package app.dlna

import com.android.ienjoy.app.data.entities.VideoSource
import app.http.HttpUtils
import okhttp3.Request

class SourceUrlRequest(private val source: VideoSource, private val url: String): (Request.Builder) -> Unit {

    override fun invoke(requestBuilder: Request.Builder) {
        if (source.header != null) {
            HttpUtils.addHeaders(requestBuilder, source.parseHeader())
        }
        requestBuilder.url(url)
    }

}
