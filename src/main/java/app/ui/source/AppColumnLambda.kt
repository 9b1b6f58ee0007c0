/*
 * Composes the source screen inside a column: a top bar with the search text, the import callback
 * and a menu, then a ScreenContent area given whether sourcesState is empty, screenState and
 * emptyMsg, with the list and toolbar as its content. The class only holds what it forwards, and
 * it builds new SourceMenuContent and ScreenContentLambda objects on each composition and calls
 * them at once.
 */
package app.ui.source

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.components.ScreenContent
import app.components.VideoSourceTopBar
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.ui.source.SourceViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.activity.result.ActivityResult

/**
 * 应用主要内容布局
 */
class AppColumnLambda(
    private val onImport: () -> Unit,
    private val uiState: State<SourceUiState>,
    private val sourceViewModel: SourceViewModel,
    private val context: Context,
    private val scope: CoroutineScope,
    private val onDismiss: () -> Unit,
    private val pickFileLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    private val pickFolderLauncher: ManagedActivityResultLauncher<Unit, String?>,
    private val sourcesState: State<List<VideoSource>>,
    private val shareLauncher: ManagedActivityResultLauncher<Uri?, Uri?>,
    private val listBuilder: (String) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val importLauncher: ManagedActivityResultLauncher<Uri?, Uri?>
) {

    /**
     * Reading uiState.value and sourcesState.value here subscribes this composition to both
     * states, so any change redraws the bar and content; the parameter named scope is a
     * ColumnScope that shadows the CoroutineScope field.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        VideoSourceTopBar(
            uiState.value.searchSourceName,
            SourceStringHandler(sourceViewModel, 0),
            onImport
        ) {
            SourceMenuContent(
                sourceViewModel,
                uiState,
                context,
                this.scope,
                onDismiss,
                pickFileLauncher,
                pickFolderLauncher,
                sourcesState,
                shareLauncher
            )()
        }

        ScreenContent(
            sourcesState.value.isEmpty(),
            uiState.value.screenState,
            uiState.value.emptyMsg
        ) {
            ScreenContentLambda(
                sourcesState,
                uiState,
                sourceViewModel,
                this@AppColumnLambda.scope,
                listBuilder,
                keyboardController,
                importLauncher,
                context
            )(this)
        }
    }
}
