/*
 * Deletes several sources in one DAO call, then removes each of their URLs from the selection and
 * publishes the new list.
 */
package app.ui.source

import com.android.ienjoy.app.data.dao.delete
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.ui.source.SourceViewModel
import kotlinx.coroutines.flow.update

internal suspend fun deleteSourcesTask(sourceList: List<VideoSource>, sourceViewModel: SourceViewModel) {
    appDb.sourceDao.delete(*sourceList.toTypedArray())
    val selectedList = sourceViewModel.uiState.value.selectedList.toMutableList()
    sourceList.forEach { source ->
        selectedList.removeIf { it == source.sourceUrl }
    }
    sourceViewModel.uiState.update { it.copy(selectedList = selectedList) }
}
