/*
 * Holds fixed arguments for MediaControlLayout and renders it from Content; flags is passed on as
 * episodeCount, enabled as isFullscreen, and onDrag as the layout's event callback.
 */
package app.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.android.ienjoy.app.data.entities.Video

class MediaGestureOverlayUpdate(private val controller: VideoPlayerController, private val modifier: Modifier,
            private val video: Video,
            private val flags: Int,
            private val enabled: Boolean,
            private val onDrag: (Any?) -> Unit
) {

    @Composable
    fun Content() {
        MediaControlLayout(
            controller = controller,
            modifier = modifier,
            video = video,
            episodeCount = flags,
            isFullscreen = enabled,
            onEvent = onDrag
        )
    }
}
