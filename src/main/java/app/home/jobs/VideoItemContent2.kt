package app.home.jobs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.android.ienjoy.app.data.entities.Video

/**
 * Keeps the item arguments so VideoListItem can be called later through a plain invoke(). All fields
 * pass through unchanged.
 */
internal class VideoItemContent2(
    private val modifier: Modifier,
    private val video: Video,
    private val isLoading: Boolean,
    private val showCheckbox: Boolean,
    private val isSelected: Boolean,
) {
    @Composable
    operator fun invoke() {
        VideoListItem(
            modifier = modifier,
            video = video,
            isLoading = isLoading,
            showCheckbox = showCheckbox,
            isSelected = isSelected,
        )
    }
}
