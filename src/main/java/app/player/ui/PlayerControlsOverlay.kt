/*
 * Fills the screen with PlayerControls. It passes the skip-start and skip-end values from the
 * player state, the video's autoPlayNext setting, and callbacks built around the controller.
 */
package app.player.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.player.VideoPlayerState
import app.ui.compose.ScreenActionLambda
import app.ui.detail.DetailEvent

class PlayerControlsOverlay(
    private val playerState: VideoPlayerState,
    private val video: Video,
    private val controller: VideoPlayerController,
    private val onFullscreenToggle: (DetailEvent) -> Unit
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The two PlayerSeekCallback instances differ only in their integer argument.
        // ScreenActionLambda gets the fullscreen handler, controller and state with argument 2.
        // All arguments are positional, so their order must match PlayerControls' parameters.
        PlayerControls(
            Modifier.fillMaxSize(),
            playerState.videoSkipStart,
            playerState.videoSkipEnd,
            PlayerSeekCallback(controller, 1),
            PlayerSeekCallback(controller, 2),
            video.autoPlayNext,
            ScreenActionLambda(onFullscreenToggle, controller, playerState, 2)
        )
    }
}
