/*
 * Picks the composable that shows a list of names, selected by variant.
 */
package app.search

import androidx.compose.runtime.Composable
import app.ui.source.GroupManage

@Suppress("UNCHECKED_CAST")
class SearchHistoryListLambda(
    private val historyList: List<Any>,
    private val onSelect: (Any) -> Unit,
    private val onDelete: (Any) -> Unit,
    private val variant: Int
) {
    @Composable
    operator fun invoke() {
        when (variant) {
            // Variant 0 hands the list and both callbacks to SearchHistoryList unchanged.
            0 -> SearchHistoryList(
                historyList = historyList,
                onSelect = onSelect,
                onDelete = onDelete
            )
            else -> GroupManage(
                list = historyList as List<String>,
                setOldGroup = onSelect,
                onDeleteClick = onDelete
            )
        }
    }
}
