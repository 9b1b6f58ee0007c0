package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.model.SearchVideo
import app.search.SearchScreen
import app.toast.ColumnMode
import com.android.ienjoy.app.ui.search.SearchViewModel
import app.ui.source.SourceScreen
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
        // kind picks the target: 0 image, 1 top bar, 3 search screen, and any other value the
        // source screen. (The player's Section takes more arguments than the four this class
        // captures, so it has no kind here.) Each argument is cast to the type its target expects, so
        // a mismatched argument throws ClassCastException during composition.
        when (kind) {
            0 -> NetworkImage(
                modifier = argument1 as Modifier,
                image = argument2 as String,
                name = argument3 as String?,
                contentScale = argument4 as ContentScale,
            )
            1 -> {
                VideoSourceTopBar(
                    text = argument2 as String,
                    onTextChange = argument1 as (String) -> Unit,
                    onBack = argument3 as () -> Unit,
                    trailingIcon = argument4 as @Composable (() -> Unit),
                )
            }
            3 -> {
                // The second argument is passed as the back handler.
                val onBackClick = argument2 as () -> Unit
                SearchScreen(
                    contentType = argument1 as ColumnMode,
                    onBackClick = onBackClick,
                    onVideoClick = argument3 as (Video) -> Unit,
                    model = argument4 as SearchViewModel,
                )
            }
            else -> {
                // The first argument is passed as the back handler.
                val onBackClick = argument1 as () -> Unit
                SourceScreen(
                    onNavigateUp = onBackClick,
                    onNavigateToSourceCompile = argument2 as () -> Unit,
                    onNavigateToEncodedString = argument3 as (String) -> Unit,
                    sourceViewModel = argument4 as SourceViewModel,
                )
            }
        }
    }
}
