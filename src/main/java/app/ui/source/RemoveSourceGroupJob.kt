/*
 * Removes the given comma-separated group names from one source's group list and saves the copy; a
 * source with no groups is saved with a null group.
 */
package app.ui.source

import com.android.ienjoy.app.data.dao.update
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.getAppDb

suspend fun removeSourceGroup(source : VideoSource, group : String) {
  val sourceWithGroup = source.sourceGroup?.let {
    val groups = it.split(",").toHashSet()
    groups.removeAll(group.split(","))
    source.copy(sourceGroup = groups.joinToString(","))
  } ?: source.copy(sourceGroup = null)

  val sourceDao = getAppDb().sourceDao
  sourceDao.update(sourceWithGroup)
}
