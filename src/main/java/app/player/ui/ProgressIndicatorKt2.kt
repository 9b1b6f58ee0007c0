@file:JvmName("ProgressIndicatorKt2")

package app.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun ProgressIndicator(controller: VideoPlayerController, modifier: Modifier = Modifier) {
    // Player state is collected with lifecycle awareness, so this composable recomposes
    // whenever the controller publishes a new state.
    val videoPlayerState by controller.readOnlyState.collectAsStateWithLifecycle()
    // The seek bar is active only while the controls are both visible and enabled. Dragging the
    // thumb seeks the player (the bar adds each drag delta to the current position).
    SeekBar(
        videoPlayerState.currentPosition,
        videoPlayerState.duration,
        videoPlayerState.controlsVisible && videoPlayerState.controlsEnabled,
        modifier,
        videoPlayerState.bufferedPosition,
        onValueChange = PlayerSeekCallback(controller, 0),
        onValueChangeFinished = PlayerSeekCallback(controller, 0),
    )
}
