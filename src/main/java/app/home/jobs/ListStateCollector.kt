/*
 * Applies each value from a flow to a view model's UI state, chosen by kind. Kind 0 feeds the home
 * screen's video list and screen state; any other kind feeds the search screen's state.
 */
package app.home.jobs

import app.components.EmptyState
import app.components.SuccessState
import app.search.SearchState
import app.search.copy
import com.android.ienjoy.app.data.entities.SearchHistory
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.ui.home.HomeViewModel
import com.android.ienjoy.app.ui.search.SearchViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.ProducerScope

/**
 * kind picks how each value is applied: 0 updates the home video list, 1 the search history.
 * target must match kind or the cast fails.
 */
class ListStateCollector(
    private val target: Any,
    private val kind: Int
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Kinds other than 0 and 1 match no branch, so the value is dropped and no state changes.
        when (kind) {
            0 -> applyList(value as List<Video>)
            1 -> applyList(value as List<Video>)
        }
    }

    private fun applyList(data: List<Video>) {
        when (kind) {
            0 -> {
                val viewModel = target as HomeViewModel
                // update runs the lambda against the state flow's current value and stores the
                // copy it returns.
                viewModel.uiState.update { old ->
                    if (data.isEmpty()) {
                        // An empty list only switches the screen to EmptyState; the previous
                        // videoList stays, so an earlier 5-item list remains in state.
                        old.copy(screenState = EmptyState)
                    } else {
                        old.copy(videoList = data, screenState = SuccessState.INSTANCE)
                    }
                }
            }
            else -> {
                // Reached for every kind except 0, but emit only calls here with kind 1.
                val viewModel = target as SearchViewModel
                viewModel.uiState.update { it.copy(searchHistories = data) }
            }
        }
    }
}
