/*
 * Draws the lock-screen button inside the player overlay's animated-visibility content, sized 50
 * dp and shifted 16 dp to the right. Its enabled state comes from the shared VideoPlayerState, and
 * its click handler is a DeferredActionLambda built around the controller and that same state.
 */
package app.player.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.components.DeferredActionLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.media3.common.util.UnstableApi
import com.android.ienjoy.app.player.VideoPlayerState

@UnstableApi
class PlayerOverlayContent(
    private val videoState: State<VideoPlayerState>,
    private val player: VideoPlayerController
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // controlsEnabled is read from the state on each composition.
        LockScreenKt.LockScreen(
            videoState.value.controlsEnabled,
            Modifier
                .size(50.dp)
                .offset(x = 16.dp),
            DeferredActionLambda(3, player, videoState),
            currentComposer, 0, 0
        )
    }
}
