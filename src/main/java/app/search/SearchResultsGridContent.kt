package app.search

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.State
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.ui.search.SearchViewModel
import u69b.u5ef_2

internal class SearchResultsGridContent(private val resultsState: State<List<VideoSource>>, private val uiState: u5ef_2, private val itemContent: (VideoSource) -> Unit, private val viewModel: SearchViewModel) : Function1<LazyGridScope, Unit> {
    override fun invoke(gridScope: LazyGridScope) {
        // No key is given, so items are matched by position. Reordering the results list rebinds
        // each slot to a different entry.
        gridScope.items(resultsState.value) { item ->
            LineListItem(item, uiState, itemContent, viewModel)
        }
    }
}
