/*
 * Fills a lazy grid with one cell per favorite in the current favorite state.
 */
package app.favorite

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import app.components.ListItemAccessor
import app.components.LazyItemContent
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.ui.favorite.FavoriteViewModel

class FavoriteGridContent(
    private val state: State<FavoriteState>,
    private val model: FavoriteViewModel,
    private val content: (Video) -> Unit,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // The list is read once here, so the item count and every cell use the same list.
        val list = state.value.favoriteList
        // With key set to null the grid tracks cells by position, so removing a favorite shifts
        // the cells after it.
        scope.items(
            count = list.size,
            key = null,
            contentType = ListItemAccessor(NullLambda, list),
            itemContent = { index -> LazyItemContent(2, model, content, list).invoke(this, index) },
        )
    }
}
