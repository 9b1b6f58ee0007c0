package app.home.jobs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.android.ienjoy.app.data.entities.Video

/**
 * Keeps the item arguments so VideoItem can be called later through a plain invoke(). All fields
 * pass through unchanged.
 */
internal class VideoItemContent2(
    private val modifier: Modifier,
    private val video: Video,
    private val isSelected: Boolean,
    private val isPlaying: Boolean,
    private val showTitle: Boolean,
) {
    @Composable
    operator fun invoke() {
        VideoItem(
            modifier = modifier,
            video = video,
            isSelected = isSelected,
            isPlaying = isPlaying,
            showTitle = showTitle,
        )
    }
}
