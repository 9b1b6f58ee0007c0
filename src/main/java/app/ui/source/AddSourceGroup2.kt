/*
 * Renames or removes a group: closes the dialog, rewrites the comma-separated group list of each
 * source that holds oldGroup, and saves the changed sources in one update call.
 */
package app.ui.source

import com.android.ienjoy.app.data.dao.update
import com.android.ienjoy.app.data.getAppDb
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.ui.source.SourceViewModel
import kotlinx.coroutines.flow.update

class AddSourceGroup2(
    private val model: SourceViewModel,
    private val group: String
) {
    suspend fun run() {
        model.uiState.update {
            it.copy(editGroupDialog = false)
        }
        model.uiState.value.sourceList.filter {
            it.sourceGroup?.split(",")?.contains(model.uiState.value.oldGroup) ?: false
        }.map {
            // The HashSet drops duplicates and keeps no order, so "a,b" with oldGroup b and group
            // c may be saved as "c,a"; an empty group only removes the old one.
            val selected = it.sourceGroup?.split(",")?.toHashSet()
            selected?.remove(model.uiState.value.oldGroup)
            if (group.isNotEmpty()) selected?.add(group)
            it.copy(
                sourceGroup = selected?.joinToString(",")
            )
        }.run {
            getAppDb().sourceDao.update(*this.toTypedArray())
        }
    }
}
