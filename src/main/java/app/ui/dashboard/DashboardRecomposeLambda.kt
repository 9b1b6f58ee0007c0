/*
 * Captures a layout mode and ten callbacks and, when invoked in composition, calls DashboardScreen
 * with them in declaration order. The arguments are positional, so the order of the fields, not
 * their names, decides which DashboardScreen parameter each one fills.
 */
package app.ui.dashboard

import androidx.compose.runtime.Composable
import app.toast.ColumnMode
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoSource

private class DashboardRecomposeLambda(
    private val pagerData: ColumnMode,
    private val onPageSelected: () -> Unit,
    private val onItemClick: (Video) -> Unit,
    private val onDismiss: (VideoSource) -> Unit,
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
            pagerData,
            onPageSelected,
            onItemClick,
            onDismiss,
            onRefresh,
            onSearch,
            onSort,
            onFilter,
            onDelete,
            onMore,
            onOpen
        )
    }
}
