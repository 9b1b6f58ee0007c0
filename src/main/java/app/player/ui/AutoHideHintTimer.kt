/*
 * Waits 5000 ms, then calls resetState on the controller; cancelling the wait skips the reset.
 */
package app.player.ui

import kotlinx.coroutines.delay

class AutoHideHintTimer(
    private val controller: VideoPlayerController
) {
    suspend fun run() {
        delay(5000)
        controller.resetState()
    }
}
