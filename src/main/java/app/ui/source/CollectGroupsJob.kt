package app.ui.source

import com.android.ienjoy.app.data.getAppDb

suspend fun SourceViewModel.collectGroups() {
  val sourceDao = getAppDb().sourceDao
  val source = sourceDao.flowGroup()
  // Mode 1 turns comma-joined group strings into one deduplicated list.
  source.collect(SourceListCollector(this, 1))
}
