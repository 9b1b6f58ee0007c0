/*
 * Routes one incoming value to HomeViewModel according to kind: a select-all flag, a filter key,
 * or a batch of search results.
 */
package app.home.jobs

import com.android.ienjoy.app.data.model.SearchVideo
import com.android.ienjoy.app.ui.home.HomeViewModel
import kotlinx.coroutines.flow.update

class HomeResultLambda(
    private val viewModel: HomeViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Each cast is unchecked and depends on kind, so a value of the wrong type throws
        // ClassCastException.
        when (kind) {
            1 -> viewModel.onEvent(SelectAll(value as Boolean))
            0 -> viewModel.onEvent(ChangeFilterKey(value as String))
            else -> {
                // Nhan danh sach video tu tim kiem
                val nextList = viewModel.uiState.value.searchVideos.toMutableList()
                // Results are appended, not replaced. For example, 3 stored plus 2 incoming gives
                // 5.
                nextList.addAll(value as List<SearchVideo>)
                // Cap nhat du lieu tim kiem
                viewModel.uiState.update {
                    it.copy(searchVideos = nextList)
                }
            }
        }

        return Unit
    }
}
