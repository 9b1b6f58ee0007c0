package app.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.media3.common.util.UnstableApi
import app.components.ParseState
import com.android.ienjoy.app.data.entities.Video

/**
 * Captures every argument at construction and forwards it unchanged to VideoPlayerSurface; nothing
 * here is State-backed, so changed inputs need a new instance.
 */
@UnstableApi
class VideoPlayerSurfaceRecompose(
    private val lifecycleEvent: Lifecycle.Event,
    private val player: VideoPlayerController,
    private val video: Video?,
    private val content: ParseState<*>,
    private val items: List<VideoItem>,
    private val visible: Boolean,
    private val onAction: (VideoPlayerAction) -> Unit,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        VideoPlayerSurface(
            lifecycleEvent = lifecycleEvent,
            player = player,
            video = video,
            content = content,
            items = items,
            visible = visible,
            onAction = onAction,
            modifier = modifier,
        )
    }
}
