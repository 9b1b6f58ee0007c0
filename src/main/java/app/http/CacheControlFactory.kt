/*
 * Builds the shared request cache policy: cached responses up to 30 seconds old count as fresh,
 * and expired ones stay usable for 10 more minutes.
 */
package app.http

import okhttp3.CacheControl
import java.util.concurrent.TimeUnit

internal class CacheControlFactory : (() -> CacheControl) {

    override operator fun invoke(): CacheControl {
        return CacheControl.Builder().maxAge(30, TimeUnit.SECONDS).maxStale(10, TimeUnit.MINUTES).build()
    }

    companion object {
        internal val instance = CacheControlFactory()
    }
}
