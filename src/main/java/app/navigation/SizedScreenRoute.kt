/*
 * Composes one of five screens picked by a fixed index and passes each one the content or size
 * type from the ScreenSize given at construction. Every screen receives callback objects that wrap
 * the same NavHostController, so a tap either pops the back stack or navigates onward. Indices 0
 * to 3 show the dashboard, search, movies and detail screens, and any other index shows the
 * favorite screen. Each branch wraps its screen in a trace section that opens and closes only
 * while tracing is in progress.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.dashboard.DashboardScreen
import app.search.SearchScreen
import app.home.paging.MoviesScreen
import app.ui.detail.DetailScreen
import app.favorite.FavoritePageKt.FavoriteScreen
import com.android.ienjoy.app.data.model.ScreenSize

// 根据屏幕尺寸和索引显示不同页面的路由类
class SizedScreenRoute(private val size: ScreenSize, private val navController: NavHostController, private val index: Int) {

    // 重写 invoke 方法，该方法将在组合组件中调用
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, flags: Int = 0) {
        // 根据索引执行不同的操作
        when (index) {
            // Of the screens in this route, only the dashboard gets forward actions for search,
            // videos, sources, favorites, settings, backup, about, contribute and theme. Each
            // action is a fresh object built on every composition of this branch.
            0 -> {
                // 如果追踪正在进行，则开始追踪事件
                if (isTraceInProgress()) {
                    traceEventStart(-443182222, flags, -1, "com.android.ienjoy.app.navigation.IEnjoyNav.<anonymous>.<anonymous> (IEnjoyNav.kt:64)")
                }
                // 显示仪表盘屏幕
                DashboardScreen(
                    contentType = size.contentType,
                    onSearchClick = NavigateToSearch(navController),
                    onVideoClick = NavigateToVideo(navController),
                    onSourceItemClick = NavigateToVideoSource(navController),
                    navigationToSourceManager = NavigateToSource(navController),
                    navigationToFavoriteScreen = NavigateToFavoriteAction(navController),
                    navigationToSettingScreen = NavigateToSettingAction(navController),
                    navigationToBackupScreen = NavigateToBackupAction(navController),
                    navigationToAboutScreen = NavigateToAboutAction(navController),
                    navigationToContributeScreen = NavigateToContributeAction(navController),
                    navigationToChangeTheme = NavigateToChangeTheme(navController),
                )
                // 如果追踪正在进行，则结束追踪事件
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            1 -> {
                // 与上述类似，开始和结束追踪事件，显示搜索屏幕
                if (isTraceInProgress()) {
                    traceEventStart(1251213531, flags, -1, "com.android.ienjoy.app.navigation.IEnjoyNav.<anonymous>.<anonymous> (IEnjoyNav.kt:79)")
                }
                SearchScreen(
                    contentType = size.contentType,
                    onBackClick = NavigateUpAction(navController, 8),
                    onVideoClick = NavigateToVideoAction(navController),
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            2 -> {
                if (isTraceInProgress()) {
                    traceEventStart(1420357306, flags, -1, "com.android.ienjoy.app.navigation.IEnjoyNav.<anonymous>.<anonymous> (IEnjoyNav.kt:89)")
                }
                // Movies and favorite take size.sizeType positionally. The dashboard, search and
                // detail screens take size.contentType by name instead.
                MoviesScreen(
                    size.sizeType,
                    onBackClick = NavigateUpAction(navController, 9),
                    onSearchButtonClick = NavigateToSearch2(navController),
                    onVideoClick = NavigateToVideo2(navController),
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            3 -> {
                if (isTraceInProgress()) {
                    traceEventStart(1589501081, flags, -1, "com.android.ienjoy.app.navigation.IEnjoyNav.<anonymous>.<anonymous> (IEnjoyNav.kt:100)")
                }
                // Detail receives only the content type and a back action from this route.
                DetailScreen(
                    contentType = size.contentType,
                    onBackClick = NavigateUpAction(navController, 10),
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            else -> {
                // Any index outside 0 to 3, negatives included, reaches this branch, so an unknown
                // index shows the favorite screen rather than failing.
                if (isTraceInProgress()) {
                    traceEventStart(-1859747340, flags, -1, "com.android.ienjoy.app.navigation.IEnjoyNav.<anonymous>.<anonymous> (IEnjoyNav.kt:135)")
                }
                FavoriteScreen(
                    size.sizeType,
                    NavigateUpAction(navController, 15),
                    NavigateToVideoDetail(navController),
                    null, currentComposer, 0, 8
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
