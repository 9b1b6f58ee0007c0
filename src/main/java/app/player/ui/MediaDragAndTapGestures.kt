package app.player.ui

import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * Adds the media player's drag gestures to a modifier.
 *
 * @param controller the player controller the gestures act on
 * @param enabled passed on to the gesture detection
 */
class MediaDragAndTapGestures(
    private val controller: VideoPlayerController, private val enabled: Boolean
) {
    fun modify(modifier: Modifier): Modifier = modifier.composed {
        val state = controller.readOnlyState.collectAsStateWithLifecycle()
        val coroutineScope = rememberCoroutineScope()
            // Detection restarts only when the controller or enabled changes; state is read through
            // .value at each event, so it sees current values.
            pointerInput(controller, enabled) {
                PointerGestureHandler(enabled, controller, coroutineScope, state).handle(this)
            }
    }
}
