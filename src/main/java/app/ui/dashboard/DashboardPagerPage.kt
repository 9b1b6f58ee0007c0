/*
 * Draws one dashboard pager page from its index: 0 is the home screen, 1 the find screen and 2 the
 * mine screen, matching the three pages PageCountProvider reports, and any other index draws
 * nothing. The class holds the layout mode, every navigation callback and the bottom-bar
 * visibility state, so the pager only has to pass its scope and the page index.
 */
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
    private val contentType: ColumnMode,
    private val onSearchClick: () -> Unit,
    private val navigationToAboutScreen: () -> Unit,
    private val onVideoClick: (Video) -> Unit,
    private val onSourceItemClick: (VideoSource) -> Unit,
    private val navigationToSourceManager: () -> Unit,
    private val navigationToFavoriteScreen: () -> Unit,
    private val navigationToSettingScreen: () -> Unit,
    private val navigationToBackupScreen: () -> Unit,
    private val navigationToContributeScreen: () -> Unit,
    private val navigationToChangeTheme: () -> Unit,
    private val showBottomBarState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        when (page) {
            // The LayoutSizeOffsetUpdater wrapping the shared bottom-bar state is remembered, so
            // home keeps the same object across recompositions instead of getting a new one each
            // time.
            0 -> HomeScreen(
                contentType = contentType,
                onSearchClick = onSearchClick,
                userGuide = navigationToAboutScreen,
                onVideoClick = onVideoClick,
                isShowBottomBar = remember { LayoutSizeOffsetUpdater(showBottomBarState as MutableState<Any>, 2) }
            )
            // FindScreen is called with the current composer and the flags 0 and 2 passed
            // directly, and null for its second argument.
            1 -> FindPageKt.FindScreen(onSourceItemClick, null, currentComposer, 0, 2)
            // Callbacks are passed on by position, so navigationToAboutScreen also serves as
            // MineScreen's about entry (it is the about action and Home's user guide).
            2 -> MineScreen(
                navigationToSourceManager, navigationToFavoriteScreen, navigationToSettingScreen,
                navigationToBackupScreen, navigationToAboutScreen, navigationToContributeScreen,
                navigationToChangeTheme
            )
        }
    }
}
