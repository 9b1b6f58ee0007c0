/*
 * Builds the shared client with 15-second connect, write and read timeouts, a 60-second limit on a
 * whole call, the shared cache, and redirects followed.
 */
package app.http

import okhttp3.Cache
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

internal class OkHttpClientFactory : (() -> OkHttpClient) {

    /**
     * The cast throws ClassCastException if the cache provider yields anything but a Cache.
     */
    override operator fun invoke(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .callTimeout(60, TimeUnit.SECONDS)
            .cache(HttpUtils.cacheLazy.value as Cache)
            .connectionSpecs(
                listOf(
                    ConnectionSpec.MODERN_TLS,
                    ConnectionSpec.COMPATIBLE_TLS,
                    ConnectionSpec.CLEARTEXT
                )
            )
            .followRedirects(true)
            .followSslRedirects(true)
            .build()
    }

    companion object {
        internal val instance = OkHttpClientFactory()
    }
}
