package app.player.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.player.VideoPlayerState
import com.android.ienjoy.app.ui.compose.MoviesLazyRowLambdas

class PlayerControlsOverlay(
    private val playerState: VideoPlayerState,
    private val video: Video,
    private val controller: VideoPlayerController,
    private val onFullscreenToggle: (Any) -> Unit
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Skip bounds come from player state at each composition; codes 1 and 2 select which
        // controller action each control fires on the same controller.
        PlayerControls(
            Modifier.fillMaxSize(),
            playerState.videoSkipStart,
            playerState.videoSkipEnd,
            ControllerAction(controller, 1),
            ControllerAction(controller, 2),
            video.autoPlayNext,
            MoviesLazyRowLambdas.ScreenActionLambda(onFullscreenToggle, controller, playerState, 2)
        )
    }
}
