/*
 * Turns each list emitted by a source DAO flow into an update of the shared view model's UI state.
 * In group mode each comma-separated string is split and the results deduplicated, so ["a,b", "b"]
 * becomes [a, b].
 */
package app.ui.source

import app.components.EmptyState
import app.components.SuccessState
import com.android.ienjoy.app.ui.source.SourceViewModel
import com.android.ienjoy.app.data.entities.VideoSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

// mode 0 collects the source list, any other mode collects the group names
internal class SourceListCollector(
  private val viewModel: SourceViewModel, private val mode: Int
) : FlowCollector<List<*>> {
  override suspend fun emit(value: List<*>) = applyList(value)

  @Suppress("UNCHECKED_CAST")
  private fun applyList(list: List<*>) {
    when (mode) {
      0 -> {
        // An empty list leaves sourceList as it was and only switches the screen to the empty
        // state.
        if (list.isNotEmpty()) {
          viewModel.uiState.update {
            it.copy(screenState = SuccessState.INSTANCE, sourceList = list as List<VideoSource>)
          }
        } else {
          viewModel.uiState.update { it.copy(screenState = EmptyState) }
        }
      }
      else -> viewModel.uiState.update { it.copy(groupList = list.flatMap { group -> (group as String).split(",") }.toSet().toList()) }
    }
  }
}
