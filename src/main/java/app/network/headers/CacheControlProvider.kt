package app.network.headers

import okhttp3.CacheControl

/**
 * Parses the headers on every call; the result is never cached here.
 */
class CacheControlProvider(val response: ResponseHolder) : () -> CacheControl {
    override fun invoke(): CacheControl {
        return CacheControl.parse(response.headers)
    }
}
