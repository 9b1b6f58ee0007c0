package app.home.paging

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

/**
 * Holds the grid arguments so the caller can build this once and call the instance; every call
 * forwards them unchanged to VideoListPaging.
 */
class VideoListPagingRecompose(
    private val modifier: Modifier,
    private val gridState: LazyGridState,
    private val pagingItems: LazyPagingItems<Any>,
    private val columns: Int,
    private val itemContent: (Any) -> Unit,
    private val headerContent: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        VideoListPaging(
            modifier = modifier,
            gridState = gridState,
            pagingItems = pagingItems,
            columns = columns,
            itemContent = itemContent,
            headerContent = headerContent
        )
    }
}
