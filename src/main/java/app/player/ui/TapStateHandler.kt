package app.player.ui

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.components.pressGesture
import com.android.ienjoy.app.player.VideoPlayerState

/**
 * Long press on the player: fast forward while held (only when it was playing), back to the
 * chosen speed on release.
 */
class TapStateHandler(
    private val wasPlaying: Boolean,
    private val controller: VideoPlayerController,
    private val state: State<VideoPlayerState>,
) {
    suspend fun onPress(scope: PressGestureScope, inputScope: PointerInputScope, offset: Offset) {
        scope.pressGesture(inputScope, { longPress ->
            if (!longPress || wasPlaying) controller.setFastForward(longPress)
        }, offset)
    }
}
