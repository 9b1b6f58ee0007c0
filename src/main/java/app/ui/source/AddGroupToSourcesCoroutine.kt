/*
 * Appends comma-separated group names to each selected source: it clears addGroupState, keeps the
 * sourceList entries whose sourceUrl is in selectedList, and saves the changed copies in one
 * sourceDao.update call.
 */
package app.ui.source

import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.ui.source.SourceViewModel
import kotlinx.coroutines.flow.update

suspend fun addGroupToSources(model: SourceViewModel, groupName: String) {
    // 添加到指定分组逻辑
    model.uiState.update {
        it.copy(addGroupState = false)
    }
    val sourceList = model.uiState.value.sourceList
    val selectedList = model.uiState.value.selectedList
    val selectedSources = sourceList.filter { source -> selectedList.contains(source.sourceUrl) }
    appDb.sourceDao.update(
        selectedSources.map { source ->
            val sourceGroup = source.sourceGroup
            // Repeats are kept, so group "a,b" plus groupName "b,c" gives "a,b,b,c"; a null group
            // becomes groupName unchanged.
            val groups = if (sourceGroup != null) {
                val groups = sourceGroup.split(",").toMutableList()
                groups.addAll(groupName.split(","))
                source.copy(
                    sourceGroup = groups.joinToString(",")
                )
            } else {
                source.copy(
                    sourceGroup = groupName
                )
            }
            groups
        }.toTypedArray()
    )
}
