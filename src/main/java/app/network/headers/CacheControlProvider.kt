/*
 * Reparses the wrapped response's headers into an OkHttp CacheControl each time it is invoked.
 */
package app.network.headers

import okhttp3.CacheControl
import okhttp3.Response

class CacheControlProvider(val response: Response) : () -> CacheControl {
    override fun invoke(): CacheControl {
        return CacheControl.parse(response.headers)
    }
}
