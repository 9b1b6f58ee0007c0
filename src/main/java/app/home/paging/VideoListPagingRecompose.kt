package app.home.paging

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

/**
 * Holds the grid arguments so the caller can build this once and call the instance; every call
 * forwards them unchanged to VideoListPaging.
 * Bit 1 is set on changed.
 */
class VideoListPagingRecompose(
    private val modifier: Modifier,
    private val gridState: LazyGridState,
    private val pagingItems: LazyPagingItems<Any>,
    private val columns: Int,
    private val itemContent: ((Any) -> Unit)?,
    private val headerContent: Function2<Composer, Int, Unit>,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        VideoListPagingKt.VideoListPaging(
            modifier,
            gridState,
            pagingItems,
            columns,
            itemContent,
            headerContent,
            composer,
            changed or 1,
            defaults
        )
    }
}
