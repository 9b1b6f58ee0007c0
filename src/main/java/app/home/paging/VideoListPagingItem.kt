package app.home.paging

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.components.LoadingState

/**
 * Grid item that shows the loading state.
 */
@Suppress("FunctionName")
val VideoListPagingItem: @Composable LazyGridItemScope.() -> Unit =
    { LoadingState() }
