package app.ui.source

import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.ui.source.SourceViewModel

suspend fun SourceViewModel.collectGroups() {
  val sourceDao = appDb.sourceDao
  val source = sourceDao.flowGroup()
  // Mode 1 turns comma-joined group strings into one deduplicated list.
  source.collect(SourceListCollector(this, 1))
}
