/*
 * Composable wrapper that holds every input of the player screen, including the box scope and the
 * current lifecycle event. When composed, it passes them all unchanged to PlayerScreen in
 * declaration order.
 */
package app.player.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import com.android.ienjoy.app.data.entities.PlayUrl
import com.android.ienjoy.app.data.entities.Video
import app.ui.detail.DetailEvent
import com.android.ienjoy.app.player.VideoPlayerState

class VideoPlayerScreenContent(
    private val boxScope: BoxScope,
    private val lifecycleEvent: Lifecycle.Event,
    private val controller: VideoPlayerController,
    private val playerState: VideoPlayerState,
    private val video: Video,
    private val playlist: List<PlayUrl>,
    private val showControls: Boolean,
    private val onAction: (DetailEvent) -> Unit
) {
    @Composable
    fun Content() {
        // The call is positional, so any change to PlayerScreen's parameter order must be mirrored
        // here.
        PlayerScreen(
            boxScope,
            lifecycleEvent,
            controller,
            playerState,
            video,
            playlist,
            showControls,
            onAction
        )
    }
}
