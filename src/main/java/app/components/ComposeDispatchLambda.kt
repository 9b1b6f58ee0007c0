package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.model.SearchVideo
import app.player.ui.Section
import com.android.ienjoy.app.search.SearchScreen
import app.toast.ColumnMode
import com.android.ienjoy.app.ui.search.SearchViewModel
import com.android.ienjoy.app.ui.source.SourceScreen
import com.android.ienjoy.app.ui.source.SourceViewModel

// Recomposes one of several composables, selected by [kind], with the captured arguments.
private class ComposeDispatchLambda(
    private val kind: Int,
    private val argument1: Any?,
    private val argument2: Any?,
    private val argument3: Any?,
    private val argument4: Any?,
) {
    @Composable
    operator fun invoke() {
        // kind picks the target: 0 image, 1 top bar, 2 section list, 3 search screen, and any
        // other value the source screen. Each argument is cast to the type its target expects, so
        // a mismatched argument throws ClassCastException during composition.
        when (kind) {
            0 -> NetworkImage(
                modifier = argument1 as Modifier,
                imageUrl = argument2 as String,
                imageReferer = argument3 as String?,
                contentScale = argument4 as ContentScale,
            )
            1 -> {
                VideoSourceTopBar(
                    title = argument2 as String,
                    onSourceDropdownMenu = argument1 as (SourceDropdownMenu) -> Unit,
                    onBackClick = argument3 as () -> Unit,
                    trailingContent = argument4 as @Composable (() -> Unit),
                )
            }
            2 -> {
                Section(
                    modifier = argument1 as Modifier,
                    video = argument2 as Video,
                    sections = argument3 as List<Section>,
                    onPlaySection = argument4 as (Section) -> Unit,
                )
            }
            3 -> {
                // The second argument is passed as the settings-click handler.
                val onBackClick = argument2 as () -> Unit
                SearchScreen(
                    columnMode = argument1 as ColumnMode,
                    onSettingsClick = onBackClick,
                    onVideoClick = argument3 as (SearchVideo) -> Unit,
                    viewModel = argument4 as SearchViewModel,
                )
            }
            else -> {
                // The first argument is passed as the play-record-list handler.
                val onBackClick = argument1 as () -> Unit
                SourceScreen(
                    onSearchClick = argument2 as () -> Unit,
                    onPlayRecordListClick = onBackClick,
                    onSourceSelected = argument3 as (VideoSourceEntity) -> Unit,
                    viewModel = argument4 as SourceViewModel,
                )
            }
        }
    }
}
