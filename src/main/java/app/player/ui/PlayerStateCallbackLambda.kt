/*
 * Callback that clears the controller's videoSkipBox flag, then sends the skip start and end
 * positions to onReady as a SetVideoSkipEvent.
 */
package app.player.ui

import com.android.ienjoy.app.player.VideoPlayerState
import app.ui.detail.SetVideoSkipEvent

class PlayerStateCallbackLambda(
    private val controller: VideoPlayerController,
    private val onReady: (SetVideoSkipEvent) -> Unit,
    private val playerState: VideoPlayerState
) : () -> Unit {
    override fun invoke() {
        controller.setAutoHide(false)
        // The positions are read when the callback runs, from the state object captured at
        // construction.
        onReady(
            SetVideoSkipEvent(
                playerState.videoSkipStart,
                playerState.videoSkipEnd
            )
        )
    }
}
