/*
 * Runs a wrapped suspend block in a scope the caller supplies and returns its result.
 */
package app.http

import kotlinx.coroutines.CoroutineScope

class ScopedBlockInvoker(
    private val block: suspend (scope: CoroutineScope) -> Any?
    ) {

    suspend fun run(scope: CoroutineScope): Any? {
        return block.invoke(scope)
    }

}
