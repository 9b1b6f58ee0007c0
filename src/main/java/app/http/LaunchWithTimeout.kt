package app.http

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Launches [block] in [scope] on [context] through WithTimeoutBlock: onStart, then block (limited to
 * timeoutMillis when it is above zero), then onSuccess with its result; a timeout goes to onTimeout,
 * any other failure to onError, and onFinally runs on every path.
 */
@JvmOverloads
fun <T> launchWithTimeout(
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> T,
    onStart: (suspend CoroutineScope.() -> Unit)? = null,
    onSuccess: (suspend CoroutineScope.(T) -> Unit)? = null,
    onError: (suspend CoroutineScope.(Throwable) -> Unit)? = null,
    onFinally: (suspend CoroutineScope.() -> Unit)? = null,
    onTimeout: (suspend CoroutineScope.() -> Unit)? = null,
    timeoutMillis: Long = 0,
    context: CoroutineContext = Dispatchers.IO,
): Job = scope.launch(context) {
    WithTimeoutBlock(
        block = onStart,
        timeoutMillis = timeoutMillis,
        timeoutBlock = block,
        onResult = onSuccess,
        onTimeout = onTimeout,
        onError = onError,
        onFinally = onFinally,
    )
}
