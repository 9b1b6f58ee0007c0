/*
 * Turns an OkHttp builder into a HEAD request for the URL and adds any given headers; null headers
 * add none.
 */
package app.dlna

import app.http.HttpUtils
import okhttp3.Request

class HeadRequestConfigurer(
    private val url: String,
    private val headers: Map<String, String>?,
) : (Request.Builder) -> Unit {
    override fun invoke(builder: Request.Builder) {
        builder.head()
        builder.url(url)
        headers?.let { HttpUtils.addHeaders(builder, it) }
    }
}
