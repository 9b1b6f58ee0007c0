/*
 * Reads the wrapped response's Content-Type header as an OkHttp MediaType, giving null when the
 * header is absent or cannot be parsed.
 */
package app.network.headers

import okhttp3.MediaType
import okhttp3.Response
import okhttp3.MediaType.Companion.toMediaTypeOrNull

class ContentTypeProvider(val response: Response) : () -> MediaType? {
    override fun invoke(): MediaType? {
        val contentType = response.headers["Content-Type"] ?: return null
        return contentType.toMediaTypeOrNull()
    }
}
