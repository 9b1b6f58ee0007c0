/*
 * Lays out the main source list above a shadowed bottom toolbar inside the caller's column. The
 * list is a LazyColumn filled by SourceListContent, and the toolbar is SourceToolbarContent; both
 * use the same uiState, sourcesState and SourceViewModel, and the toolbar also gets the keyboard
 * controller, launcher and context.
 */
package app.ui.source

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.ui.source.SourceViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.activity.result.ActivityResult

/**
 * 屏幕主要内容布局
 */
class ScreenContentLambda(
    private val sourcesState: State<List<VideoSource>>,
    private val uiState: State<SourceUiState>,
    private val sourceViewModel: SourceViewModel,
    private val scope: CoroutineScope,
    private val listBuilder: (String) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val launcher: ManagedActivityResultLauncher<Uri?, Uri?>,
    private val context: Context
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // with(scope) makes ColumnScope's weight available; weight(1f, fill = false) lets the
        // unweighted toolbar be measured first and gives the list at most the remaining height, so
        // a long list cannot push the toolbar out of the column.
        with(scope) {
            LazyColumn(
                modifier = Modifier.fillMaxSize().weight(1f, fill = false)
            ) {
                SourceListContent(
                    sourcesState,
                    uiState,
                    sourceViewModel,
                    this@ScreenContentLambda.scope,
                    listBuilder
                )
            }

            //底部工具栏
            Surface(
                shadowElevation = 8.dp
            ) {
                SourceToolbarContent(
                    uiState,
                    sourcesState,
                    sourceViewModel,
                    keyboardController,
                    launcher,
                    context
                )
            }
        }
    }
}
