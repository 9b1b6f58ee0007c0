package app.ui.dashboard

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.android.ienjoy.app.find.FindScreen
import com.android.ienjoy.app.home.jobs.HomeScreen
import com.android.ienjoy.app.mine.MineScreen
import app.player.ui.LayoutSizeOffsetUpdater
import app.toast.ColumnMode

internal class DashboardPagerPage(
    private val pagerData: ColumnMode,
    private val onPageSelected: () -> Unit,
    private val onItemClick: () -> Unit,
    private val onDismiss: (String?) -> Unit,
    private val onRefresh: (SourceApiFactory.Method?) -> Unit,
    private val onSearch: () -> Unit,
    private val onSort: () -> Unit,
    private val onFilter: () -> Unit,
    private val onDelete: () -> Unit,
    private val onMore: () -> Unit,
    private val onOpen: () -> Unit,
    private val selectedPage: MutableState<Int>
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // Indices 0 to 2 match the three pages from PageCountProvider, and any other index renders
        // nothing.
        when (page) {
            // remember keeps one updater across recompositions of this page instead of building a
            // new one each time.
            0 -> HomeScreen(
                playerData = pagerData,
                onPageChange = onPageSelected,
                onItemClick = onItemClick,
                onDensityChange = onDismiss,
                onLayoutChange = remember { LayoutSizeOffsetUpdater(selectedPage, 2) }
            )
            1 -> FindScreen(
                onRefresh = onRefresh
            )
            // Callbacks are passed on by position, so onItemClick also serves as MineScreen's
            // login action.
            2 -> MineScreen(
                onSearch = onSearch,
                onRecord = onSort,
                onFavorite = onFilter,
                onDownload = onDelete,
                onLogin = onItemClick,
                onSetting = onMore,
                onScanDevice = onOpen
            )
        }
    }
}
