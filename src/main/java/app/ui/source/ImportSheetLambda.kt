/*
 * Fills the import sheet by importSourceState: on success, a selectable list of the sources
 * waiting to be imported with a bottom toolbar; while loading, a progress view; on error, a
 * message; for any other state, nothing. The list and toolbar read the same waitImportSources and
 * waitImportSelectedList.
 */
package app.ui.source

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.android.ienjoy.app.R
import app.components.BottomToolBar
import app.components.DeferredActionLambda
import com.android.ienjoy.app.ui.source.SourceViewModel

/**
 * 导入对话框
 */
class ImportSheetLambda(
    private val uiState: State<SourceUiState>,
    private val sourceViewModel: SourceViewModel
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The sheet takes the full width and 80% of the available height.
        Box(modifier = Modifier.fillMaxWidth().fillMaxHeight(0.8f)) {
            // Inside this when, LoadingState names the state type, so the loading composable is
            // called by its full package name.
            when (uiState.value.importSourceState) {
                is SuccessState -> {
                    // The 50dp bottom padding leaves room for the toolbar, which is aligned to the
                    // bottom of the same Box and drawn over the list.
                    LazyColumn(
                        modifier = Modifier.padding(bottom = 50.dp),
                        content = SourceListLambda(
                            uiState,
                            sourceViewModel
                        )
                    )

                    //底部工具栏
                    Modifier.align(Alignment.BottomStart).let { modifier ->
                        val selectedSources =
                            uiState.value.waitImportSelectedList.containsAll(uiState.value.waitImportSources.map { it.sourceUrl })
                                    && uiState.value.waitImportSources.map { it.sourceUrl }
                                .containsAll(
                                    uiState.value.waitImportSelectedList
                                ) && uiState.value.waitImportSources.isNotEmpty()
                        // The flag is true only when the selected URLs and the waiting URLs
                        // contain each other and the list is non-empty: waiting [a,b] with
                        // selected [a,b] gives true, selected [a] gives false, both empty gives
                        // false.
                        BottomToolBar(
                            modifier,
                            selectedSources,
                            uiState.value.waitImportSelectedList.size,
                            uiState.value.waitImportSources.size,
                            SourceStringHandler(sourceViewModel, 6),
                            null,
                            { DeferredActionLambda(24, sourceViewModel, uiState).runAction() },
                            R.string.import_btn
                        )
                    }
                }

                is LoadingState -> app.components.LoadingState(messageRes = R.string.get_source_loading)
                is ErrorState -> StateText(this, R.string.get_source_error)
                else -> {}
            }
        }
    }
}
