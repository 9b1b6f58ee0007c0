package app.ui.dashboard

import androidx.compose.runtime.Composable
import app.toast.ColumnMode

/**
 * Holds every DashboardScreen argument so the same call can be replayed as a plain composable.
 * Each callback is forwarded unchanged.
 */
private class DashboardRecomposeLambda(
    private val pagerData: ColumnMode,
    private val onPageSelected: () -> Unit,
    private val onItemClick: (String?) -> Unit,
    private val onDismiss: (String?) -> Unit,
    private val onRefresh: () -> Unit,
    private val onSearch: () -> Unit,
    private val onSort: () -> Unit,
    private val onFilter: () -> Unit,
    private val onDelete: () -> Unit,
    private val onMore: () -> Unit,
    private val onOpen: () -> Unit
) {
    @Composable
    operator fun invoke() {
        DashboardScreen(
            pagerData = pagerData,
            onPageSelected = onPageSelected,
            onItemClick = onItemClick,
            onDismiss = onDismiss,
            onRefresh = onRefresh,
            onSearch = onSearch,
            onSort = onSort,
            onFilter = onFilter,
            onDelete = onDelete,
            onMore = onMore,
            onOpen = onOpen
        )
    }
}
