/*
 * Lays out the main screen as a column with a horizontal pager filling the space above a bottom
 * bar. Every page is drawn by DashboardPagerPage with the same navigation callbacks and with
 * showBottomBarState, the mutable state that decides whether the bar is shown. Swiping is turned
 * off, so the page moves only through pagerState. The bottom content gets pagerState along with a
 * coroutine scope and the derived current page, and the back handler returns to page 0.
 */
package app.ui.dashboard

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.theme.AppTheme
import app.toast.ColumnMode
import kotlinx.coroutines.launch

/**
 * 主页面
 */
@Composable
fun DashboardScreen(
    contentType: ColumnMode,
    onSearchClick: () -> Unit,
    onVideoClick: (video: Video) -> Unit,
    onSourceItemClick: (source: VideoSource) -> Unit,
    navigationToSourceManager: () -> Unit,
    navigationToFavoriteScreen: () -> Unit,
    navigationToSettingScreen: () -> Unit,
    navigationToBackupScreen: () -> Unit,
    navigationToAboutScreen: () -> Unit,
    navigationToContributeScreen: () -> Unit,
    navigationToChangeTheme: () -> Unit,
) {
    // The page count is supplied through a lambda, so the pager takes whatever
    // PageCountProvider returns when it reads the count.
    val pagerState = rememberPagerState { PageCountProvider() }
    // The current page as a state for the bottom bar; derivedStateOf makes its readers recompose
    // only when the page changes. Keying on pagerState rebuilds it for a new pager.
    val currentPage = remember(pagerState) { derivedStateOf { pagerState.currentPage } }
    // Composition-bound scope for the suspending animateScrollToPage. Its jobs are cancelled when
    // the screen leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // Starts true, so the bar shows at first. Every page gets this same state object, so whatever
    // one page writes applies to the bar for all of them.
    val showBottomBarState = remember { mutableStateOf(true) }
    // The pager takes weight 1f and fills whatever height the bar leaves, growing when the bar is
    // hidden. One page on each side of the visible one stays composed.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .background(AppTheme.colors.background)
            .navigationBarsPadding()
    ) {
        //内容
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f),
            beyondViewportPageCount = 1,
            userScrollEnabled = false
        ) { pageIndex ->
            // Home's user guide opens the about page (help links).
            DashboardPagerPage(
                contentType = contentType,
                onSearchClick = onSearchClick,
                onVideoClick = onVideoClick,
                onSourceItemClick = onSourceItemClick,
                navigationToSourceManager = navigationToSourceManager,
                navigationToFavoriteScreen = navigationToFavoriteScreen,
                navigationToSettingScreen = navigationToSettingScreen,
                navigationToBackupScreen = navigationToBackupScreen,
                navigationToAboutScreen = navigationToAboutScreen,
                navigationToContributeScreen = navigationToContributeScreen,
                navigationToChangeTheme = navigationToChangeTheme,
                showBottomBarState = showBottomBarState
            )(this, pageIndex)
        }
        //底部
        AnimatedVisibility(
            visible = showBottomBarState.value,
            enter = slideInVertically(tween(300, easing = LinearOutSlowInEasing)) { it },
            exit = ExitTransition.None
        ) {
            // Built anew on each recomposition of the bar and called at once with the derived
            // page, the scope, the pager state and 0. The bar slides up by its own height over 300
            // ms when shown and disappears without animation when hidden.
            ScreenContentLambda(
                currentPage,
                coroutineScope,
                pagerState,
                0
            ).run { invoke() }
        }
    }

    // Enabled only away from page 0. Back then animates to the first page, while on page 0 the
    // press goes on to the next handler.
    BackHandler(enabled = pagerState.currentPage != 0) {
        coroutineScope.launch {
            pagerState.animateScrollToPage(0)
        }
    }

}
