/*
 * Fills a LazyListScope with one item per history entry. The items are drawn by
 * SearchHistoryItemLambda in its SearchHistory layout (variant 0).
 */
package app.search

import androidx.compose.foundation.lazy.LazyListScope
import app.components.ListItemAccessor

class SearchHistoryRowLambda(
    private val historyList: List<Any>,
    private val onSelect: (Any) -> Unit,
    private val onDelete: (Any) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // One content object is built per call and shared by every item, and it picks its entry by
        // position.
        val itemContent = SearchHistoryItemLambda(historyList, onSelect, onDelete, 0)
        scope.items(
            count = historyList.size,
            key = null,
            itemContent = { position -> itemContent(this, position) },
            contentType = ListItemAccessor(NullResultLambda.NULL_INSTANCE, historyList)
        )
    }
}
