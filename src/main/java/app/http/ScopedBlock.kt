/*
 * Wraps a suspend block and runs it in a scope the caller supplies.
 */
package app.http

import kotlinx.coroutines.CoroutineScope

class ScopedBlock(private val block: suspend (scope: CoroutineScope) -> Unit) {

    suspend fun run(scope: CoroutineScope) {
        block.invoke(scope)
    }

}
