/*
 * Runs discovery for up to 5000 ms; withTimeoutOrNull returns null instead of Unit when the limit
 * ends it, which triggers onTimeout.
 */
package app.dlna

import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun TimeoutCoroutine(
    onTimeout: () -> Unit,
    controller: ControlPointHolder,
    onStart: () -> Unit,
    onStop: () -> Unit,
    onResult: (Any?) -> Unit,
) {
    val result = withTimeoutOrNull(5000L) {
        DiscoveryFlowCoroutine(controller, onStart, onStop, onResult)
    }
    if (result == null) {
        onTimeout()
    }
}
