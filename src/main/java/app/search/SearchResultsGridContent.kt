package app.search

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.State
import app.ui.detail.LineListItemLambda
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.model.SearchVideo
import com.android.ienjoy.app.ui.search.SearchViewModel
import kotlinx.coroutines.CoroutineScope

internal class SearchResultsGridContent(private val resultsState: State<List<SearchVideo>>, private val uiState: CoroutineScope, private val itemContent: (Video) -> Unit, private val viewModel: SearchViewModel) : Function1<LazyGridScope, Unit> {
    override fun invoke(gridScope: LazyGridScope) {
        // No key is given, so items are matched by position. Reordering the results list rebinds
        // each slot to a different entry.
        // A tap stops the search and opens the result (VideoClickAction, through kind 1).
        val lineListItem = LineListItemLambda(resultsState.value, uiState, itemContent, viewModel, 1)
        gridScope.items(resultsState.value.size) { index ->
            lineListItem.Content(index)
        }
    }
}
