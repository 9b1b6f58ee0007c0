package app.home.jobs

import app.components.EmptyState
import app.components.SuccessState2
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.ui.home.HomeViewModel
import com.android.ienjoy.app.ui.search.SearchViewModel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * kind picks how each value is applied: 0 updates the home video list, 1 the search history, and
 * anything else forwards to a producer. target must match kind or the cast fails.
 */
class ListStateCollector(
    private val target: Any,
    private val kind: Int
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kinds 0 and 1 share applyList, which switches on kind again.
            0 -> applyList(value as List<Video>)
            1 -> applyList(value as List<Video>)
            // Forwards to the producer channel; null is replaced by the flow's NULL marker.
            else -> (target as ProducerScope<Any>).send(value ?: u69f.u5d1.ב)
        }
    }

    private fun applyList(data: List<Video>) {
        when (kind) {
            0 -> {
                val viewModel = target as HomeViewModel
                viewModel.uiState.update { old ->
                    if (data.isEmpty()) {
                        old.copy(screenState = EmptyState)
                    } else {
                        old.copy(videoList = data, screenState = SuccessState2)
                    }
                }
            }
            else -> {
                val viewModel = target as SearchViewModel
                viewModel.uiState.update { it.copy(searchHistories = data) }
            }
        }
    }
}
