/*
 * Adapts a paged SearchVideo list to a grid-cell renderer that is invoked per index, drawing each
 * loaded video and reporting taps through onClick.
 */
package app.components

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.android.ienjoy.app.data.model.SearchVideo

class ListItemContent(
    val data: Any,
    private val onClick: (SearchVideo) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        // data must be LazyPagingItems; a null item, such as an unloaded placeholder, draws
        // nothing.
        val video = (data as LazyPagingItems<SearchVideo>)[index]
        video?.let { item ->
            ItemVideoList(item) {
                onClick.invoke(item)
            }
        }
    }
}
