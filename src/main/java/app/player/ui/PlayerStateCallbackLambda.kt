package app.player.ui

import com.android.ienjoy.app.player.VideoPlayerState
import com.android.ienjoy.app.player.PlayerSnapshot

class PlayerStateCallbackLambda(
    private val controller: VideoPlayerController,
    private val onReady: (PlayerSnapshot) -> Unit,
    private val playerState: VideoPlayerState
) : () -> Unit {
    override fun invoke() {
        // Auto-hide is switched off before the skip start and end are reported.
        controller.setAutoHide(false)
        onReady(
            PlayerSnapshot(
                videoSkipStart = playerState.videoSkipStart,
                videoSkipEnd = playerState.videoSkipEnd
            )
        )
    }
}
