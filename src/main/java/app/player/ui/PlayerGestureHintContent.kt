/*
 * Shows PlayerGestureHint at the current play speed. Clicking it invokes a PlayerSeekCallback
 * built with the controller and argument 3.
 */
package app.player.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.android.ienjoy.app.player.VideoPlayerState

class PlayerGestureHintContent(
    private val playerState: VideoPlayerState,
    private val controller: VideoPlayerController
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The modifier is left at its default
        PlayerGestureHint(speed = playerState.playSpeed, onClick = PlayerSeekCallback(controller, 3))
    }
}
