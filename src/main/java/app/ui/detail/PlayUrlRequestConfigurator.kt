/*
 * Sets up a play page request with the source's headers when it has any, the play page url or the
 * detail url if that is blank, and a fixed tag.
 */
package app.ui.detail

import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoSource
import app.http.HttpUtils
import okhttp3.Request

internal fun playUrlRequestConfigurator(
    source: VideoSource,
    video: Video
): (Request.Builder) -> Unit = {
    source.header?.let { header -> HttpUtils.addHeaders(it, source.parseHeader()) }
    it.url(video.playPageUrl.takeUnless { url -> url.isBlank() } ?: video.detailUrl)
    it.tag("getPlayUrl")
}
