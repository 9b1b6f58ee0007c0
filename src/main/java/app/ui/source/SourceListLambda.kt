/*
 * Supplies LazyColumn content for the sources waiting to be imported; being a (LazyListScope) ->
 * Unit, it can be passed directly as a LazyColumn's content, as the import sheet does.
 */
package app.ui.source

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.components.LazyItemContent
import app.player.ui.ListIndexLambda
import com.android.ienjoy.app.ui.source.SourceViewModel

/**
 *视频列表的布局
 */
class SourceListLambda(
    private val sourcesState: State<SourceUiState>,
    private val sourceViewModel: SourceViewModel
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val sources = sourcesState.value.waitImportSources
        // With key = null, items are keyed by position; each row is a LazyItemContent given the
        // whole list and the row index.
        scope.items(
            count = sources.size,
            key = null,
            contentType = ListIndexLambda(sources, 6),
            itemContent = {
                LazyItemContent(
                    6,
                    sourceViewModel,
                    sourcesState,
                    sources
                ).invoke(this, it)
            }
        )
    }
}
