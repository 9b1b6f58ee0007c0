/*
 * Rebuilds the home screen's selection from a copy of the current selectedList and writes it back
 * in one state update.
 */
package app.home.jobs

import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.ui.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class VideoFilterUpdater(
    private val scope: CoroutineScope,
    private val viewModel: HomeViewModel,
    private val append: Boolean
) {
    suspend fun update() {
        // toMutableList makes a new list, so the list held in state is not edited in place.
        val selectedList = viewModel.uiState.value.selectedList.toMutableList()
        // Appending adds every listed video, those whose name contains filterKey, skipping ones already selected;
        // otherwise the selection is emptied.
        if (append) {
            val current = viewModel.uiState.value
            // contains is case-sensitive, so a name that differs from filterKey only in letter
            // case is not added.
            val filtered = current.videoList.filter { it.name.contains(current.filterKey) }
            // Duplicates are checked with equals. For example, 2 already selected plus 3 matches,
            // one of them already selected, gives 4.
            filtered.forEach { item: Video ->
                if (!selectedList.contains(item)) selectedList.add(item)
            }
        } else {
            selectedList.clear()
        }
        // Only selectedList is replaced; every other field is taken from the state current at
        // update time.
        viewModel.uiState.update { it.copy(selectedList = selectedList) }
    }
}
