package app.ui.source

import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.ui.source.SourceViewModel

suspend fun SourceViewModel.collectAllSources() {
  val sourceDao = appDb.sourceDao
  val source = sourceDao.flowAll()
  // Suspends while the flow runs, pushing each emission into uiState.
  source.collect(SourceListCollector(this, 0))
}
