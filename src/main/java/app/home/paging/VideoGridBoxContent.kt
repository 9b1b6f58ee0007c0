/*
 * Lays out a paged video list as a vertical grid with a fixed number of columns: a full-width
 * header row first, then rows chosen by the paging refresh state. While refresh is loading or has
 * failed, a single full-width placeholder sized by heightDp fills the rest of the screen. Once
 * refresh settles, the loaded items follow, or an empty-state row if none came back. The header
 * Column gets a modifier built from widthState, and the placeholder height is maxHeight minus
 * widthState's value in pixels converted to dp.
 */
package app.home.paging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.android.ienjoy.app.R
import app.components.EmptyState
import app.components.ErrorState
import app.components.ListItemContent
import app.components.LoadingState
import app.components.ScreenContentLambda
import com.android.ienjoy.app.ui.find.movies.`VideoListPagingKt$VideoListPaging$1$1$2$1`

/**
 * Keeps the grid configuration and paging handles so invoke can build the grid from them without
 * further arguments.
 */
class VideoGridBoxContent(
    private val columns: Int,
    private val modifier: Modifier,
    private val gridState: LazyGridState,
    private val widthState: MutableIntState,
    private val density: Density,
    private val loadStates: CombinedLoadStates,
    private val pagingItems: LazyPagingItems<Any>,
    private val headerContent: @Composable () -> Unit,
    private val itemContent: (Any) -> Unit
) {
    /**
     * Declared as an extension on BoxWithConstraintsScope so it can read maxHeight, so it only
     * runs inside BoxWithConstraints content.
     */
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        // Height left for the state placeholders below the header
        val heightDp = remember(widthState.intValue) {
            // Rebuilt whenever widthState changes, for example maxHeight 800.dp, widthState 600 px
            // at density 2 gives 800 - 300 = 500.dp.
            derivedStateOf { with(density) { maxHeight - widthState.intValue.toDp() } }
        }

        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            modifier = modifier,
            state = gridState,
            reverseLayout = false,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Spanning every column keeps the header on its own row above all other items.
            item(span = { GridItemSpan(columns) }) {
                Column(
                    modifier =
                        Modifier.then(
                            `VideoListPagingKt$VideoListPaging$1$1$2$1`(widthState)
                        ),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    headerContent()
                }
            }
            // Only the refresh state picks between the loading row, the error row and the item
            // rows.
            when (loadStates.refresh) {
                is LoadState.Loading -> {
                    item(span = { GridItemSpan(columns) }) {
                        LoadingState(
                            modifier = Modifier.height(heightDp.value),
                            messageRes = R.string.loading_data
                        )
                    }
                }

                is LoadState.Error -> {
                    item(span = { GridItemSpan(columns) }) {
                        // Joins the three messages in order into one string, and .text keeps only
                        // the plain characters.
                        val errorMessage = buildAnnotatedString {
                            append(stringResource(id = R.string.paging_load_error))
                            append(stringResource(id = R.string.paging_load_error_no_network))
                            append(stringResource(id = R.string.paging_load_error_source_link_error))
                        }.text

                        // The retry action calls pagingItems.retry(), which asks the paging source
                        // to retry the failed load.
                        ErrorState(
                            modifier = Modifier.height(heightDp.value),
                            message = errorMessage,
                            action = { pagingItems.retry() }
                        )
                    }
                }

                is LoadState.NotLoading -> {
                    // A finished refresh with zero items falls through to the empty-state row
                    // instead of an empty grid.
                    if (pagingItems.itemCount > 0) {
                        // Each grid cell is drawn by ListItemContent with the shared pagingItems
                        // and itemContent for its index.
                        items(
                            count = pagingItems.itemCount,
                            itemContent = { index -> ListItemContent(pagingItems, itemContent)(this, index) }
                        )

                        // A footer row for appending exists only when the refresh has finished and
                        // returned items.
                        when (loadStates.append) {
                            is LoadState.Loading -> {
                                item(
                                    span = { GridItemSpan(columns) },
                                    content = VideoListPagingItem
                                )
                            }
                            is LoadState.Error -> {
                                item(
                                    span = { GridItemSpan(columns) }
                                ) {
                                    // The append error footer is drawn by ScreenContentLambda with
                                    // pagingItems, spanning the full row.
                                    ScreenContentLambda(pagingItems, 3)(this)
                                }
                            }
                            is LoadState.NotLoading -> {}
                        }
                    } else {
                        item(span = { GridItemSpan(columns) }) {
                            EmptyState(
                                modifier = Modifier.height(heightDp.value),
                                messageRes = R.string.paging_load_empty
                            )
                        }
                    }
                }
            }
        }
    }
}
