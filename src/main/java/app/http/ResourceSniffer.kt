/*
 * Checks one intercepted WebView request with the resolver. On a match it reports the video URL
 * and possibly the request headers to the callback, then calls the sniffer's sniff.
 */
package app.http

import android.webkit.WebResourceRequest
import com.android.ienjoy.app.data.model.VideoPlayerSource
import app.dlna.UrlResolver

class ResourceSniffer(
    private val url: String,
    private val request: WebResourceRequest,
    private val callback: ResourceInterceptClient,
    private val sniffer: WebViewSniffer,
) {

    suspend fun run() {
        val videoUrl = UrlResolver.likeMatch(url, request.requestHeaders)
        if (videoUrl != null) {
            // Headers are kept only when hasKey finds origin or referer; otherwise the player
            // source gets null headers.
            var headers: MutableMap<String, String>? = null
            if (hasKey("origin", request.requestHeaders)) {
                headers = request.requestHeaders
            }else if (hasKey("referer", request.requestHeaders)) {
                headers = request.requestHeaders
            }
            val playerSource = VideoPlayerSource(videoUrl, headers)
            callback.onSuccess(playerSource)
            sniffer.sniff()
        }
    }

}
