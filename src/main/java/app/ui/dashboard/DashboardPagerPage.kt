package app.ui.dashboard

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.find.FindPageKt
import app.home.jobs.HomeScreen
import app.mine.MineScreen
import app.player.ui.LayoutSizeOffsetUpdater
import app.toast.ColumnMode
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoSource

internal class DashboardPagerPage(
    private val pagerData: ColumnMode,
    private val onPageSelected: () -> Unit,
    private val onItemClick: () -> Unit,
    private val onDismiss: (Video) -> Unit,
    private val onRefresh: (VideoSource) -> Unit,
    private val onSearch: () -> Unit,
    private val onSort: () -> Unit,
    private val onFilter: () -> Unit,
    private val onDelete: () -> Unit,
    private val onMore: () -> Unit,
    private val onOpen: () -> Unit,
    private val selectedPage: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // Indices 0 to 2 match the three pages from PageCountProvider, and any other index renders
        // nothing.
        when (page) {
            // remember keeps one updater across recompositions of this page instead of building a
            // new one each time.
            0 -> HomeScreen(
                contentType = pagerData,
                onSearchClick = onPageSelected,
                userGuide = onItemClick,
                onVideoClick = onDismiss,
                isShowBottomBar = remember { LayoutSizeOffsetUpdater(selectedPage as MutableState<Any>, 2) }
            )
            1 -> FindPageKt.FindScreen(onRefresh, null, currentComposer, 0, 2)
            // Callbacks are passed on by position, so onItemClick (the about action, Home's user
            // guide) also serves as MineScreen's about entry.
            2 -> MineScreen(onSearch, onSort, onFilter, onDelete, onItemClick, onMore, onOpen)
        }
    }
}
