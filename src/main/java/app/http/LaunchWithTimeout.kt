package app.http

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Launches block in scope on context with a time limit (none when timeoutMillis is zero or less):
 * onStart, then block, then onSuccess with its result; onTimeout or onError instead when it times
 * out or throws; onFinally always. The work is WithTimeoutBlock's.
 */
fun <T> launchWithTimeout(
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> T,
    onStart: (suspend CoroutineScope.() -> Unit)? = null,
    onSuccess: (suspend CoroutineScope.(T) -> Unit)? = null,
    onError: (suspend CoroutineScope.(Throwable) -> Unit)? = null,
    onFinally: (suspend CoroutineScope.() -> Unit)? = null,
    onTimeout: (suspend CoroutineScope.() -> Unit)? = null,
    timeoutMillis: Long = 0,
    context: CoroutineContext = Dispatchers.IO
): Job = scope.launch(context) {
    WithTimeoutBlock(onStart, timeoutMillis, block, onSuccess, onTimeout, null, onError, onFinally)
}
