/*
 * Runs one player-controller action, chosen by an integer code fixed at construction, each time
 * the object is called as a no-argument function.
 */
package app.player.ui

import androidx.media3.common.Player

class PlayerTapAction(
    private val controller: VideoPlayerController, private val actionId: Int
) : Function0<Unit> {
    override fun invoke() {
        when(actionId) {
            0 -> controller.hideControls()
            1 -> {
                val player = controller.player
                if (player.isPlaying) {
                    player.playWhenReady = false
                } else {
                    // An ended player does not restart on playWhenReady alone, so it is first
                    // moved to lastPositionMs.
                    if (player.playbackState == Player.STATE_ENDED)
                        player.seekTo(controller.lastPositionMs)
                    player.playWhenReady = true
                }
            }

            2 -> controller.setAutoHide(true)
            3 -> controller.setLocked(true)
            else -> controller.setSeeking(true)
        }
    }

}
