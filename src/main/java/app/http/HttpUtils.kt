/*
 * Holds one lazily built OkHttp client and cache policy, plus helpers that run requests on the IO
 * dispatcher and read bodies as text. The first read of the client builds it, and that build reads
 * cacheLazy, so both are created on whichever thread asks first.
 */
package app.http

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

object HttpUtils {
/**
 * Kotlin's lazy is synchronized by default, so concurrent first calls still build only one client.
 */
internal val clientLazy = lazy(OkHttpClientFactory.instance)
internal val cacheLazy = lazy(NetworkFactory.cacheProvider)
val cacheControlLazy = lazy(CacheControlFactory.instance)

fun addHeaders(builder: Request.Builder, headers: Map<String, String>) {
    headers.forEach { (name, value) -> builder.addHeader(name, value) }
}

/**
 * Cancels queued and running calls whose tag equals this string; a call without a tag never
 * matches.
 */
@JvmStatic
fun cancelByTag(tag: String) {
    getClient().dispatcher.queuedCalls().forEach {
        if (tag == it.request().tag()) {
            it.cancel()
        }
    }
    getClient().dispatcher.runningCalls().forEach {
        if (tag == it.request().tag()) {
            if (!it.isCanceled()) {
                it.cancel()
            }
        }
    }
}

fun getClient() = clientLazy.value

/**
 * The same shared client, as a property.
 */
@get:JvmName("client")
val client: OkHttpClient get() = clientLazy.value

/**
 * Returns the body text, or the status message when there is no body; use closes the response
 * either way.
 */
@JvmStatic
suspend fun fetchTextWith(client: OkHttpClient, cacheControl: CacheControl, requestConfigurator: Request.Builder.() -> Unit) = withContext(Dispatchers.IO){ EnqueueRequestBlock(client, cacheControl, requestConfigurator).use { response -> response.body?.run { readBodyText() } ?: response.message } }
suspend fun fetchText(client: OkHttpClient, block: Request.Builder.() -> Unit) = fetchTextWith(client, cacheControlLazy.value, block)
/**
 * Unlike fetchText, returns the open Response, so the caller must close it.
 */
suspend fun fetchTextOnIo(client: OkHttpClient, block: Request.Builder.() -> Unit) = withContext(Dispatchers.IO){ EnqueueRequestBlock(client, cacheControlLazy.value, block) }
}

// Drops a leading UTF-8 byte order mark before decoding.
fun ResponseBody.readBodyText() = bytes().let { bytes ->
    val isUtf8Bom = bytes.size > 3 && bytes[0] == (0xEF).toByte() && bytes[1] == (0xBB).toByte() && bytes[2] == (0xBF).toByte()
    (if (isUtf8Bom) bytes.copyOfRange(3, bytes.size) else bytes).toString(Charsets.UTF_8)
}

/**
 * Whether the header map holds this name, in any letter case.
 */
fun hasKey(key: String, map: Map<String, String>?) = map?.keys?.any { it.equals(key, ignoreCase = true) } == true
