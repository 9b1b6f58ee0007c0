/*
 * Deletes a source from the database, then drops its URL from the view model's selection so the
 * selection keeps no removed source.
 */
package app.ui.source

import com.android.ienjoy.app.data.dao.delete
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.ui.source.SourceViewModel
import kotlinx.coroutines.flow.update

internal suspend fun deleteSourceTask(source: VideoSource, sourceViewModel: SourceViewModel) {
    appDb.sourceDao.delete(source)
    val selectedList = sourceViewModel.uiState.value.selectedList.toMutableList()
    // Only the first matching entry is removed.
    selectedList.remove(source.sourceUrl)
    sourceViewModel.uiState.update { it.copy(selectedList = selectedList) }
}
