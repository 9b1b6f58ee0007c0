/*
 * Routes each value by kind, with source and payload cast to a different role in each branch: kind
 * 0 fills Compose state, 1 runs an action then forwards, 2 adds a running index, and any other
 * kind treats the value as a count.
 */
package app.toast

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class ToastFlowCollector(
    val kind: Int,
    val source: Any?,
    val payload: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = when (kind) {
        0 -> {
            (source as MutableState<String>).value = value as String
            (payload as MutableState<Boolean>).value = true
        }
        1 -> {
            // Runs the action first, then forwards the original value
            (payload as (suspend (value: Any?) -> Any?)).invoke(value)
            (source as FlowCollector<Any?>).emit(value)
        }
        2 -> {
            val index = payload as Ref.IntRef
            // After Int.MAX_VALUE the counter wraps to Int.MIN_VALUE, so that next index is
            // negative and the check below throws.
            val current = index.element++
            if (current < 0) {
                throw ArithmeticException("Index overflow has happened")
            }
            (source as FlowCollector<Any?>).emit(IndexedValue(current, value))
        }

        else -> emitStartIfNeeded((value as Number?)!!.toInt())
    }

    suspend fun emitStartIfNeeded(i: Int) {
        if (i > 0) {
            val started = source as Ref.BooleanRef
            // The flag lets START go out only once, on the first count above zero.
            if (!started.element) {
                started.element = true
                (payload as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }
}
