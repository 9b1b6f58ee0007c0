/*
 * Fills the screen with PlaylistPanel for the video and its play URLs. Each item selection is
 * forwarded to a MultiLambda built with argument 3, the click handler and the controller.
 */
package app.player.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.android.ienjoy.app.data.entities.PlayUrl
import com.android.ienjoy.app.data.entities.Video
import app.ui.detail.DetailEvent
import app.components.MultiLambda

class PlaylistPanelContent(
    private val video: Video,
    private val playlist: List<PlayUrl>,
    private val onItemClick: (DetailEvent) -> Unit,
    private val controller: VideoPlayerController
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        PlaylistPanel(
            Modifier.fillMaxSize(),
            video,
            playlist,
            { MultiLambda(3, onItemClick, controller)(it) }
        )
    }
}
