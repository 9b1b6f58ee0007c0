package app.home.paging

import androidx.compose.foundation.lazy.grid.LazyGridState

/**
 * Scroll the grid back to the top position (item 0).
 */
suspend fun ScrollToTopEffect(listState: LazyGridState) {
    // Jumps without animation, and only from a coroutine.
    listState.scrollToItem(0)
}
