/*
 * Feeds each list from the DAO's group flow into the view model's group list, using collector mode
 * 1.
 */
package app.ui.source

import com.android.ienjoy.app.data.getAppDb
import com.android.ienjoy.app.ui.source.SourceViewModel

suspend fun SourceViewModel.collectGroups() {
  val sourceDao = getAppDb().sourceDao
  val source = sourceDao.flowGroup()
  source.collect(SourceListCollector(this, 1))
}
