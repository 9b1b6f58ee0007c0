/*
 * Runs optional setup and then a result-producing block, optionally under a time limit, and sends
 * the outcome to callbacks for success, timeout, cancellation or error. A final callback runs in
 * every case, and the call returns only after all of them finish.
 */
package app.http

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.currentCoroutineContext

internal suspend fun <T> CoroutineScope.WithTimeoutBlock(
    block: (suspend CoroutineScope.() -> Unit)? = null,
    timeoutMillis: Long = 0,
    timeoutBlock: (suspend CoroutineScope.() -> T),
    onResult: (suspend CoroutineScope.(T) -> Unit)? = null,
    onTimeout: (suspend CoroutineScope.() -> Unit)? = null,
    onCancel: (suspend CoroutineScope.() -> Unit)? = null,
    onError: (suspend CoroutineScope.(Throwable) -> Unit)? = null,
    onFinally: (suspend CoroutineScope.() -> Unit)? = null,
    scope: CoroutineScope = this,
    context: CoroutineContext = this.coroutineContext
) {
    coroutineScope {
        try {
            block?.invoke(this)
            // If setup left the scope cancelled, this throws and control goes to the cancellation
            // branch.
            coroutineContext.ensureActive()
            // A timeoutMillis of zero or less runs the block without a limit.
            val result = if (timeoutMillis > 0) {
                withTimeout(timeoutMillis) { timeoutBlock(this) }
            } else {
                timeoutBlock(this)
            }
            coroutineContext.ensureActive()
            onResult?.invoke(this, result)
        } catch (e: TimeoutCancellationException) {
            onTimeout?.invoke(this)
        } catch (e: CancellationException) {
            cancel()
            // The cancelled scope can no longer run the handler, so it is started on the main scope.
            onCancel?.also {
                MainScope().launch { withContext(context) { it(scope) } }
            }
        } catch (e: Throwable) {
            // Other exceptions go to onError and are not rethrown; with no onError they are
            // dropped.
            onError?.invoke(this, e)
        } finally {
            // Also runs after a timeout or cancellation.
            onFinally?.invoke(this)
        }
    }
}
