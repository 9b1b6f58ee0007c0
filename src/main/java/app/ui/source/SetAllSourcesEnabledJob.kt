/*
 * Sets the enabled flag on every selected source and writes them all back in a single DAO update
 * call.
 */
package app.ui.source

import com.android.ienjoy.app.data.dao.update
import com.android.ienjoy.app.data.getAppDb
import com.android.ienjoy.app.ui.source.SourceViewModel
import kotlinx.coroutines.flow.update

suspend fun SourceViewModel.setAllSourcesEnabled(isEnabled : Boolean) {
  // Collapses the more-actions menu before the update runs.
  uiState.update { it.copy(moreActionExpandedState = false) }
  val selectedSources = uiState.value.sourceList.filter { it.sourceUrl in uiState.value.selectedList }
  // Only copies change here; the state list itself is refreshed by whatever collects the DAO flow.
  val sourcesWithStatus = selectedSources.map { it.copy(isEnable = isEnabled) }.toTypedArray()

  val sourceDao = getAppDb().sourceDao
  sourceDao.update(*sourcesWithStatus)
}
