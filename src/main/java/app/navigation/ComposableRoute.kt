/*
 * Composes one full-screen destination picked by a fixed integer index given at construction. The
 * nested ItemToIdx renders a single string row for lazy lists. The outer invoke switches on index,
 * casts arg to NavHostController and gives the chosen screen callback objects that wrap that
 * controller, so a tap either pops the back stack or navigates to a named route. Each branch, and
 * the row renderer, wraps its content in a trace section that opens and closes only while tracing
 * is in progress.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.about.AboutScreen
import app.about.ScreenWrapper
import com.android.ienjoy.app.ui.backup.BackupScreen
import app.contribute.ContributeScreen
import app.search2.SourceCompileScreen
import app.setting.SettingPage
import app.source.debug.SourceDebugScreenKt.SourceDebugScreen
import com.android.ienjoy.app.theme.AppTheme
import app.ui.source.SourceScreen
import androidx.compose.runtime.currentComposer

// 定义一个可组合路由类，根据索引执行不同的操作
class ComposableRoute(private val arg: Any, private val index: Int) {
        
    // 用于在列表中按索引显示字符串项的类
    class ItemToIdx(private val lazyList: List<String>, private val index: Int) {
            
        // 定义一个调用方法，用于处理列表项文本的显示、样式设置和溢出处理
        @Composable
        operator fun invoke(scope: LazyItemScope, idx: Int, composer: Composer, flags: Int) {
            // 根据标志位计算新的标志位
            var i = flags
            // 如果标志位中作用域部分(0xe)未设置，则根据作用域是否改变设置该部分
            if (flags and 14 == 0) {
                // When the caller left these bits clear, the composer is asked whether scope
                // differs from the last composition: 4 means it changed and 2 means it did not.
                // For example, flags 0 with the same scope gives i = 2.
                i = flags or if (composer.changed(scope)) 4 else 2
            }
            // 如果标志位中索引部分(0x70)未设置，则根据索引是否改变设置该部分
            if (flags and 112 == 0) {
                // Continuing the example with an unchanged idx, i = 2 or 16 = 18.
                i = i or if (composer.changed(idx)) 32 else 16
            }
            // 如果参数均未改变且可以跳过，则跳过该组
            if (i and 731 == 146 && composer.skipping) {
                // Skipping needs i masked by 731 to equal 146, which is 2, 16 and 128 together.
                // Only the incoming flags can supply bit 128. With flags 128 and nothing changed,
                // i = 146, so the row is skipped when the composer allows it. With flags 0, i
                // stays 18, so the text is always composed again.
                composer.skipToGroupEnd()
            } else {
                // 如果启用了追踪，则开始追踪事件
                if (isTraceInProgress()) {
                    // The matching traceEventEnd below must run for every start, so both calls sit
                    // under the same check. The text then reads lazyList[idx], so idx must be
                    // inside the list or the lookup throws IndexOutOfBoundsException.
                    traceEventStart(-632812321, i, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)")
                }
                // 显示文本，设置颜色、溢出样式和最大行数
                Text(
                    text = lazyList[idx],
                    color = AppTheme.colors.text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 5
                )
                // 如果启用了追踪，则结束事件
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * Only index decides which screen is composed, and flags, 0 by default, is passed on as the
     * trace value. Every branch casts arg to NavHostController, so an instance built with any
     * other type throws ClassCastException when it composes.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, flags: Int = 0) {
        // 根据索引执行不同的操作
        when (index) {
            // Index 0 shows settings, with an up action that pops the back stack.
            0 -> {
                // 如果启用了追踪，则开始追踪事件
                if (isTraceInProgress()) {
                    traceEventStart(-1690603565, flags, -1, "com.android.ienjoy.app.navigation.IEnjoyNav.<anonymous>.<anonymous> (IEnjoyNav.kt:143)")
                }
                // 显示设置屏幕
                SettingPage.SettingScreen(NavigateUpAction(arg as NavHostController, 0), null, currentComposer, 0, 2)
                // 如果启用了追踪，则结束事件
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            1 -> {
                // 如果启用了追踪，则开始追踪事件
                if (isTraceInProgress()) {
                    traceEventStart(563175109, flags, -1, "com.android.ienjoy.app.navigation.IEnjoyNav.<anonymous>.<anonymous> (IEnjoyNav.kt:147)")
                }
                // One cast controller is shared by the up action and the three forward actions.
                // These navigate to the "disclaimers", "feedback" and "openSourceLicense" routes.
                val controller = arg as NavHostController
                AboutScreen(
                    onNavigateUp = NavigateUpAction(controller, 1),
                    onNavigateToDisclaimers = NavigateToDisclaimersAction(controller),
                    onNavigateToFeedback = NavigateToFeedbackAction(controller),
                    onNavigateToOpenSourceLicense = NavigateToOpenSourceLicenseAction(controller),
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            // Indices 2, 3 and 4 all use ScreenWrapper and differ only in its first argument (0, 2
            // and 1 in that order) and in the index given to NavigateUpAction. The trailing ()
            // invokes the wrapper as soon as it is built.
            2 -> {
                if (isTraceInProgress()) {
                    traceEventStart(732318884, flags, -1, "com.android.ienjoy.app.navigation.IEnjoyNav.<anonymous>.<anonymous> (IEnjoyNav.kt:156)")
                }
                // Disclaimers page
                ScreenWrapper(0, NavigateUpAction(arg as NavHostController, 2))()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            3 -> {
                if (isTraceInProgress()) {
                    traceEventStart(901462659, flags, -1, "com.android.ienjoy.app.navigation.IEnjoyNav.<anonymous>.<anonymous> (IEnjoyNav.kt:160)")
                }
                // Feedback page
                ScreenWrapper(2, NavigateUpAction(arg as NavHostController, 3))()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            4 -> {
                if (isTraceInProgress()) {
                    traceEventStart(1070606434, flags, -1, "com.android.ienjoy.app.navigation.IEnjoyNav.<anonymous>.<anonymous> (IEnjoyNav.kt:164)")
                }
                // Open-source licence page
                ScreenWrapper(1, NavigateUpAction(arg as NavHostController, 4))()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            // Indices 5 and 6 give the backup and contribute screens a single callback, the up
            // action.
            5 -> {
                if (isTraceInProgress()) {
                    traceEventStart(1239750209, flags, -1, "com.android.ienjoy.app.navigation.IEnjoyNav.<anonymous>.<anonymous> (IEnjoyNav.kt:168)")
                }
                BackupScreen(NavigateUpAction(arg as NavHostController, 5))
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            6 -> {
                if (isTraceInProgress()) {
                    traceEventStart(1408893984, flags, -1, "com.android.ienjoy.app.navigation.IEnjoyNav.<anonymous>.<anonymous> (IEnjoyNav.kt:172)")
                }
                ContributeScreen(NavigateUpAction(arg as NavHostController, 6))
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            7 -> {
                if (isTraceInProgress()) {
                    traceEventStart(1758644856, flags, -1, "com.android.ienjoy.app.navigation.IEnjoyNav.<anonymous>.<anonymous> (IEnjoyNav.kt:106)")
                }
                // The up action and both forward actions for the source screen wrap this same
                // controller.
                val controller = arg as NavHostController
                SourceScreen(
                    onNavigateUp = NavigateUpAction(controller, 11),
                    onNavigateToSourceCompile = NavigateToSourceCompile(controller),
                    onNavigateToEncodedString = NavigateToEncodedString(controller),
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            // Indices 8 and 9 compose the same SourceCompileScreen and differ only in where
            // onNavigateToVideoSource leads: NavigateToVideoSource2 here, NavigateToSourceDetail
            // for index 9.
            8 -> {
                if (isTraceInProgress()) {
                    traceEventStart(1927788631, flags, -1, "com.android.ienjoy.app.navigation.IEnjoyNav.<anonymous>.<anonymous> (IEnjoyNav.kt:113)")
                }
                val controller = arg as NavHostController
                SourceCompileScreen(
                    onNavigateUp = NavigateUpAction(controller, 12),
                    onNavigateToVideoSource = NavigateToVideoSource2(controller),
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            9 -> {
                if (isTraceInProgress()) {
                    traceEventStart(2096932406, flags, -1, "com.android.ienjoy.app.navigation.IEnjoyNav.<anonymous>.<anonymous> (IEnjoyNav.kt:122)")
                }
                val controller = arg as NavHostController
                SourceCompileScreen(
                    onNavigateUp = NavigateUpAction(controller, 13),
                    onNavigateToVideoSource = NavigateToSourceDetail(controller),
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            else -> {
                // Any index other than 0 to 9, negatives included, lands here. An out-of-range
                // index therefore never fails the when; it shows the source debug screen instead.
                if (isTraceInProgress()) {
                    traceEventStart(-2028891115, flags, -1, "com.android.ienjoy.app.navigation.IEnjoyNav.<anonymous>.<anonymous> (IEnjoyNav.kt:131)")
                }
                SourceDebugScreen(
                    NavigateUpAction(arg as NavHostController, 14),
                    null, currentComposer, 0, 2
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
