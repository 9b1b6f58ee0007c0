/*
 * Installs tap detection on a pointer input scope. Presses go to a TapStateHandler built from the
 * controller, the state and the wasPlaying flag. Completed taps go to a MultiLambda built with
 * argument 4.
 */
package app.player.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import app.components.MultiLambda
import com.android.ienjoy.app.player.VideoPlayerState

class TapGestureHandler(
    private val controller: VideoPlayerController,
    private val isPlayingState: State<VideoPlayerState>,
    private val wasPlaying: Boolean
) {
    suspend fun PointerInputScope.handle() {
        // Built once per handle call, so its state carries across gestures until the pointer-input
        // coroutine restarts.
        val tapStateHandler = TapStateHandler(wasPlaying, controller, isPlayingState)
        detectTapGestures(
            onPress = { offset -> tapStateHandler.onPress(this, this@handle, offset) },
            onTap = { MultiLambda(4, controller, isPlayingState)(it) }
        )
    }
}
