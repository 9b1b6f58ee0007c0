/*
 * Sends a one-argument UI callback to the matching SearchViewModel event, chosen by variant.
 * Variants 0 and 2 expect a String, 1 a SearchHistory, and all others a list of histories. A wrong
 * argument type fails at the cast.
 */
package app.search

import com.android.ienjoy.app.data.entities.SearchHistory
import com.android.ienjoy.app.ui.search.SearchViewModel

class SearchEventLambda(
    private val model: SearchViewModel,
    private val variant: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> dispatchQuery(p1 as String)
            1 -> {
                val history = p1 as SearchHistory
                model.onEvent(ItemLongClick(history.keyword))
            }
            2 -> dispatchQuery(p1 as String)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val results = p1 as List<SearchHistory>
                model.onEvent(ShowSearchVideos(results))
            }
        }
    }

    /**
     * The variant is checked again here: 0 gives OnTextChange, and 2 gives OnFilterTextChange.
     */
    private fun dispatchQuery(query: String) {
        when (variant) {
            0 -> model.onEvent(OnTextChange(query))
            else -> model.onEvent(OnFilterTextChange(query))
        }
    }
}
