/*
 * Refreshes duration, current position and buffered position from player into the state flow while
 * the given scope stays active, clamping any negative reading to zero.
 */
package app.player.ui

import com.android.ienjoy.app.player.copy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

suspend fun VideoPlayerController.positionPollingJob(
    scope: CoroutineScope,
) {
    while (scope.isActive) {

        stateFlow.update {
            it.copy(
                duration = player.duration.coerceAtLeast(0L),
                currentPosition = player.currentPosition.coerceAtLeast(0L),
                bufferedPosition = player.bufferedPosition.coerceAtLeast(0L),
            )
        }

        // Sets the refresh rate to four times a second.
        delay(250L)
    }
}
