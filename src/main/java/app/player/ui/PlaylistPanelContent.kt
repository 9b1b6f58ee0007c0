package app.player.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.android.ienjoy.app.data.entities.Video
import app.components.MultiLambda

class PlaylistPanelContent(
    private val video: Video,
    private val playlist: List<Video?>,
    private val onItemClick: (Video) -> Unit,
    private val controller: VideoPlayerController
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        PlaylistPanel(
            Modifier.fillMaxSize(),
            video,
            playlist,
            MultiLambda(3, onItemClick, controller)
        )
    }
}
