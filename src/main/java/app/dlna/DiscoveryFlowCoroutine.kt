/*
 * Turns device discovery into a flow debounced by 300 ms, running start and stop callbacks around
 * it and passing each result to onResult.
 */
package app.dlna

import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun DiscoveryFlowCoroutine(
    controller: ControlPointHolder,
    onStart: () -> Unit,
    onStop: () -> Unit,
    onResult: (Any?) -> Unit,
) {
    // The search body waits in awaitClose, so this flow runs until its channel is closed or
    // collection is cancelled.
    channelFlow<Any?> { DeviceSearchCoroutine(this, controller) }
        .debounce(300L)
        .onStart { CallbackInvokeAction(onStart, null).invoke(null, null) }
        .onCompletion { SearchCoroutine(onStop, controller, null).invoke(this, it, null) }
        .collectLatest {
            DeviceCallbackAction(onResult, null).invoke(it, null)
        }
}
