/*
 * Fills a lazy list with the play lines read from the detail state. Every row goes to one shared
 * LineListItemLambda of kind 0, which renders the row by its index.
 */
package app.ui.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State
import com.android.ienjoy.app.ui.detail.DetailViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Content of the play line list: one item per play line of the current state.
 */
internal class DetailLazyColumnLambda(
    private val state: State<DetailState>,
    private val scope: CoroutineScope,
    private val model: DetailViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // playLines is read once per invocation, so the item builder and itemsIndexed see the same
        // list, and each row's index points into it.
        val playLines = state.value.playLines
        val itemContent = LineListItemLambda(playLines, scope, model, state, 0)
        listScope.itemsIndexed(playLines) { index, _ ->
            itemContent.Content(index)
        }
    }
}
