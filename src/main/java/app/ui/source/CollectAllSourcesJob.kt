/*
 * Feeds each list from the DAO's full-source flow into the view model's state, using collector
 * mode 0.
 */
package app.ui.source

import com.android.ienjoy.app.data.getAppDb
import com.android.ienjoy.app.ui.source.SourceViewModel

suspend fun SourceViewModel.collectAllSources() {
  val sourceDao = getAppDb().sourceDao
  val source = sourceDao.flowAll()
  source.collect(SourceListCollector(this, 0))
}
