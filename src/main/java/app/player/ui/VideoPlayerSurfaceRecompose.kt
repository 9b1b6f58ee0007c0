/*
 * Holds the arguments the detail-screen player section needs and forwards them unchanged to
 * Section when invoked. They are fixed at construction, so a new lifecycle event, play list,
 * fullscreen flag or parse state needs a new instance.
 */
package app.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.media3.common.util.UnstableApi
import app.components.ParseState
import com.android.ienjoy.app.data.entities.PlayUrl
import com.android.ienjoy.app.data.entities.Video
import app.ui.detail.DetailEvent

@UnstableApi
class VideoPlayerSurfaceRecompose(
    private val lifecycleEvent: Lifecycle.Event,
    private val player: VideoPlayerController,
    private val video: Video,
    private val content: ParseState,
    private val items: List<PlayUrl>,
    private val visible: Boolean,
    private val onAction: (DetailEvent) -> Unit,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // visible is passed as isFullscreen and items as videoPlayerUrls, while events raised by
        // the section go to onAction.
        Section(
            lifecycleEvent = lifecycleEvent,
            controller = player,
            video = video,
            parseState = content,
            videoPlayerUrls = items,
            isFullscreen = visible,
            onEvent = onAction,
            modifier = modifier,
        )
    }
}
