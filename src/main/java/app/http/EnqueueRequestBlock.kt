/*
 * Turns OkHttp's callback API into a suspending call: it builds a request with a fixed User-Agent
 * and the given cache policy, then applies the caller's block, which may override both, and
 * suspends until the enqueued callback resumes it.
 */
package app.http

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

suspend inline fun EnqueueRequestBlock(client: OkHttpClient, cacheControl: CacheControl, noinline block: Request.Builder.() -> Unit): Response = suspendCancellableCoroutine { continuation ->
    val call = Request.Builder()
        .header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/118.0.0.0 Safari/537.36")
        .cacheControl(cacheControl)
        .apply(block)
        .build()
        .let(client::newCall)
        .also { it.enqueue(CallbackContinuationResumer(continuation)) }
    // Cancelling the coroutine also cancels the HTTP call.
    continuation.invokeOnCancellation { call.cancel() }
}
