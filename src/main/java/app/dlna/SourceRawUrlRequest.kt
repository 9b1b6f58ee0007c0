/*
 * Prepares a request builder for any URL of a source, adding the source's parsed headers only when
 * its header field is non-null.
 */
package app.dlna

import com.android.ienjoy.app.data.entities.VideoSource
import app.http.HttpUtils
import okhttp3.Request

class SourceRawUrlRequest(val source: VideoSource, val url: String) : (Request.Builder) -> Unit {
    override fun invoke(requestBuilder: Request.Builder) {
        if (source.header != null) {
            HttpUtils.addHeaders(requestBuilder, source.parseHeader())
        }
        requestBuilder.url(url)
    }
}
