/*
 * Composable content for an animated-visibility block that draws a ProgressIndicator showing
 * brightness when the gesture is on the vertical left side and volume otherwise.
 */
package app.player.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.android.ienjoy.app.player.VideoPlayerState

class FadeVisibilityLambda(private val playerState: VideoPlayerState) {
    @Composable
    operator fun invoke(it: AnimatedVisibilityScope) {
        val currentState = playerState
        val isVerticalLeft = currentState.isVerticalLeft
        // The same flag picks both the indicator's side and which level it shows.
        ProgressIndicator(
            isVerticalLeft,
            if (isVerticalLeft) currentState.brightness else currentState.volume
        )
    }
}
