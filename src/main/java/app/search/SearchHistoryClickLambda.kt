/*
 * A no-argument click callback that passes either the whole history entry (variant 0) or just its
 * keyword to onSelect.
 */
package app.search

import com.android.ienjoy.app.data.entities.SearchHistory

class SearchHistoryClickLambda(
    private val onSelect: (Any) -> Unit,
    private val history: SearchHistory,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> onSelect(history)
            else -> onSelect(history.keyword)
        }
    }
}
