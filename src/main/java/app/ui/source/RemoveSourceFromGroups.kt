/*
 * Removes one group name from each listed source's comma-separated groups and saves the changed
 * sources.
 */
package app.ui.source

import com.android.ienjoy.app.data.dao.update
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.ui.source.SourceViewModel

internal suspend fun removeSourceFromGroups(sourceViewModel: SourceViewModel, sourceGroup: String) {
    val sources = sourceViewModel.uiState.value.sourceList.filter { source ->
        val groups = source.sourceGroup?.split(",") ?: emptyList()
        groups.contains(sourceGroup)
    }.map { source ->
        source.sourceGroup?.let {
            // The hash set drops duplicates and need not keep order, so "a,b,c" minus b can come
            // back reordered.
            val groups = it.split(",").toHashSet()
            groups.remove(sourceGroup)
            source.copy(sourceGroup = groups.joinToString(","))
        } ?: source
    }
    appDb.sourceDao.update(*sources.toTypedArray())
}
