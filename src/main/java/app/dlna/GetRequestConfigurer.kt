/*
 * Sets the URL of a GET request on an OkHttp builder and adds any given headers; null headers add
 * none.
 */
package app.dlna

import app.http.HttpUtils
import okhttp3.Request

class GetRequestConfigurer(
    private val url: String,
    private val headers: Map<String, String>?,
) : (Request.Builder) -> Unit {
    override fun invoke(builder: Request.Builder) {
        builder.url(url)
        headers?.let { HttpUtils.addHeaders(builder, it) }
    }
}
