/*
 * Adds a localized group name to one source's comma-separated group list, or makes it the only
 * group when there is none, and saves the updated copy.
 */
package app.ui.source

import com.android.ienjoy.app.data.dao.update
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.getAppDb
import com.android.ienjoy.app.IEnjoyApp

suspend fun addSourceGroup(source : VideoSource, nameResId : Int) {
  val sourceWithGroup = source.sourceGroup?.let {
    // A hash set keeps one copy of a name already present, but the joined order of the groups may
    // change.
    val groups = it.split(",").toHashSet()
    groups.add(IEnjoyApp.instance.getString(nameResId))
    source.copy(sourceGroup = groups.joinToString(","))
  } ?: source.copy(sourceGroup = IEnjoyApp.instance.getString(nameResId))

  val sourceDao = getAppDb().sourceDao
  sourceDao.update(sourceWithGroup)
}
