/*
 * Shows the player controls, waits five seconds, then calls hideControls to hide them again.
 */
package app.player.ui

import kotlinx.coroutines.delay
import com.android.ienjoy.app.player.copy
import kotlinx.coroutines.flow.update

suspend fun VideoPlayerController.hideControlsJob() {
    stateFlow.update { it.copy(isControlsVisible = true) }
    delay(5000L)
    hideControls()
}
