/*
 * Removes the given group names from every selected source and saves all the changed copies in one
 * DAO update call.
 */
package app.ui.source

import com.android.ienjoy.app.data.dao.update
import com.android.ienjoy.app.data.getAppDb
import com.android.ienjoy.app.ui.source.SourceViewModel
import kotlinx.coroutines.flow.update

suspend fun SourceViewModel.removeGroupFromAllSources(group : String) {
  // Closes the remove-group state before the selection is read.
  uiState.update { state -> state.copy(removeGroupState = false) }
  // A source counts as selected when its sourceUrl is in selectedList.
  val selectedSources = uiState.value.sourceList.filter { it.sourceUrl in uiState.value.selectedList }
  val updatedSources = selectedSources.map { source ->
    source.sourceGroup?.let {
      val groups = it.split(",").toHashSet()
      // The argument is split too, so "a,b" removes both a and b.
      groups.removeAll(group.split(","))
      source.copy(sourceGroup = groups.joinToString(","))
    } ?: source.copy(sourceGroup = null)
  }.toTypedArray()

  val sourceDao = getAppDb().sourceDao
  sourceDao.update(*updatedSources)
}
