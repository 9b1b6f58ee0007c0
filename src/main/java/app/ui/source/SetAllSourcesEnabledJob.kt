package app.ui.source

import com.android.ienjoy.app.data.getAppDb
import kotlinx.coroutines.flow.update

suspend fun SourceViewModel.setAllSourcesEnabled(isEnabled : Boolean) {
  _uiState.update { it.copy(isUpdating = false) }
  // Acts only on sources selected by sourceUrl; unselected ones keep their enabled flag.
  val selectedSources = _uiState.value.sourceList.filter { it.sourceUrl in _uiState.value.selectedList }
  val sourcesWithStatus = selectedSources.map { it.copy(enabled = isEnabled) }.toTypedArray()

  val sourceDao = getAppDb().sourceDao
  sourceDao.update(*sourcesWithStatus)
}
