/*
 * Prepares a search request with the source's parsed headers, if any, the given URL and a fixed
 * string tag.
 */
package app.dlna

import com.android.ienjoy.app.data.entities.VideoSource
import app.http.HttpUtils
import okhttp3.Request

class SearchRequest(
    val source: VideoSource, val url: String
) : (Request.Builder) -> Unit {

    override fun invoke(requestBuilder: Request.Builder) {
        if (source.header != null) {
            HttpUtils.addHeaders(requestBuilder, source.parseHeader())
        }
        requestBuilder.url(url)
        // The tag can be read back from the built request.
        requestBuilder.tag("searchVideoTag")
    }

}
