/*
 * Returns a request-builder block that only sets the given URL.
 */
package app.dlna

import okhttp3.Request

fun ReleaseUrlRequest(url: String): Request.Builder.() -> Unit = {
    url(url)
}
