/*
 * Runs a suspend block in the scope's context merged with an extra context, whose elements, such
 * as a dispatcher, win on conflict.
 */
package app.http

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class DispatchedScopedBlock(
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val block: suspend (scope: CoroutineScope) -> Unit
) {

    suspend fun run() {
        withContext(scope.coroutineContext + context) {
            block.invoke(this)
        }
    }

}
