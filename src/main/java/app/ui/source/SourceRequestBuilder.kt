/*
 * Configures a request for checking a source: it adds the parsed headers when present, then sets
 * the URL and a fixed tag.
 */
package app.ui.source

import com.android.ienjoy.app.data.entities.VideoSource
import app.http.HttpUtils
import okhttp3.Request

internal class SourceRequestBuilder(
    private val source: VideoSource,
) : (Request.Builder) -> Unit {
    override fun invoke(builder: Request.Builder) {
        if (source.header != null) {
            HttpUtils.addHeaders(builder, source.parseHeader())
        }
        builder.url(source.sourceUrl).tag("checkSourceTag")
    }
}
