/*
 * Lays out the body of the search screen, with the top block first and then a column below it.
 * That column holds the history panel and, under it, either an empty-result message or the results
 * grid. Shared state, the view model and the coroutine scope are all passed straight through to
 * those composables.
 */
package app.search

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.android.ienjoy.app.R
import app.components.EmptyState
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.model.SearchVideo
import app.toast.ColumnMode
import com.android.ienjoy.app.ui.search.SearchViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * topBar is handed to SearchTopBlock as its back handler, and searchState is the coroutine scope
 * given to the grid.
 */
@Composable
internal fun ColumnScope.SearchColumnLambda(topBar: () -> Unit, uiState: State<SearchState>, viewModel: SearchViewModel, keyboardController: SoftwareKeyboardController?, context: Context, windowSize: ColumnMode, resultsState: State<List<SearchVideo>>, searchState: CoroutineScope, itemContent: (Video) -> Unit) {
    SearchTopBlock(uiState, viewModel, keyboardController, context, topBar)

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SearchHistorySection(uiState, viewModel, context)

        // The empty message needs both searchComplete and an empty searchVideos. Before a search
        // finishes, the grid is drawn even when it has no items.
        if (uiState.value.searchComplete && uiState.value.searchVideos.isEmpty()) {
            EmptyState(messageRes = R.string.search_result_empty)
        } else {
            // The grid reads resultsState, not searchVideos, so the two lists can differ.
            SearchResultsGrid(windowSize, resultsState, searchState, itemContent, viewModel)
        }
    }
}
