/*
 * Callback that first turns off the controller's auto-hide. It then reports the state's skip-start
 * and skip-end values to onPlayerReady as a SetVideoSkipEvent.
 */
package app.player.ui

import com.android.ienjoy.app.player.VideoPlayerState
import app.ui.detail.SetVideoSkipEvent

class PlayerReadyAction(
    private val controller: VideoPlayerController,
    private val onPlayerReady: (SetVideoSkipEvent) -> Unit,
    private val playerState: VideoPlayerState
) : () -> Unit {
    override fun invoke() {
        controller.setAutoHide(false)
        val state = playerState
        val event = SetVideoSkipEvent(state.videoSkipStart, state.videoSkipEnd)
        onPlayerReady(event)
    }
}
