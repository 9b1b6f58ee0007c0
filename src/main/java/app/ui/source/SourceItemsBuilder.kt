/*
 * Fills a lazy list scope with one item per list element, each drawn by a SearchHistoryItemLambda
 * built from the list and the two content callbacks.
 */
package app.ui.source

import androidx.compose.foundation.lazy.LazyListScope
import app.components.ListItemAccessor
import app.search.SearchHistoryItemLambda

internal class SourceItemsBuilder(
    private val list: List<*>,
    private val leadingItemContent: (Any) -> Unit,
    private val trailingItemContent: (Any) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(p1: LazyListScope) {
        val contentTypeOf = NullLambda.instance
        val contentType = ListItemAccessor(contentTypeOf, list)
        @Suppress("UNCHECKED_CAST")
        val itemContent = SearchHistoryItemLambda(
            list as List<Any>,
            leadingItemContent,
            trailingItemContent,
            1
        )

        // With key = null, Compose keys items by position, so item state follows the index, not
        // the element, when the list changes.
        p1.items(
            count = list.size,
            key = null,
            contentType = contentType,
            itemContent = { itemContent(this, it) }
        )
    }
}
