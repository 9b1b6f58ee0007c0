package app.components

import app.ui.compose.ScreenActionLambda
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import app.ui.compose2.ChangeThemeScreen
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.model.ScreenSize
import com.android.ienjoy.app.ui.intent.ImportSourceViewModel
import com.android.ienjoy.app.ui.main.MainActivity
import app.importsource.ChangeHelpDialogState
import app.importsource.ImportHelpIconLambda
import app.home.paging.MoviesComposableSingletons
import app.home.paging.MoviesPageSingletons
import app.home.paging.PagingRetryLambda
import app.navigation.NavigateUpAction
import app.ui.source.SourcesComposables
import app.ui.source.SourceComposableLambdas
import app.navigation.ScreenSizeContent
import app.toast.ColumnMode
import app.toast.ToastScreenComponent
import kotlin.jvm.internal.Lambda

/**
 * One class serves several composable slots, chosen by kind. The target field holds whatever that
 * kind needs and is cast inside its branch, so a target of the wrong type fails with
 * ClassCastException only when the slot is invoked.
 * A slot is called with its scope:
 * `ScreenContentLambda(target, kind)(scope)`.
 */
class ScreenContentLambda(
    val target: Any?,
    val kind: Int
) {

    /**
     * Handles the RowScope kinds. Kinds 0, 2 and 4 have their own branches, and kind 5 (and any
     * other RowScope kind) falls to the last branch.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: RowScope) {
        when (kind) {
            0 -> {
                // The text button's content, run in the button's RowScope.
                (target as @Composable RowScope.() -> Unit).invoke(scope)
            }

            2 -> {
                // MoviesScreen's top bar search button.
                IconButton(
                    target as () -> Unit,
                    content = MoviesPageSingletons.searchIcon
                )
            }

            4 -> {
                // The count is shown in decimal, so a notWatchCount of 3 shows "3".
                Text((target as Video).notWatchCount.toString())
            }

            else -> {
                // ImportSourceActivity's help button, bound to the view model in target.
                IconButton(
                    onClick = { (target as ImportSourceViewModel).onAction(ChangeHelpDialogState(true)) },
                    content = ImportHelpIconLambda
                )
            }
        }
    }

    /**
     * Kind 1, a navigation destination. ChangeThemeScreen is called on
     * every recomposition. Navigating up goes through the NavHostController held in target.
     */
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        ChangeThemeScreen(NavigateUpAction(target as NavHostController, 7))
    }

    /**
     * Kind 3, an error cell in a paging grid. Retry is bound to the LazyPagingItems held in
     * target.
     */
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        ErrorState(action = PagingRetryLambda(target as LazyPagingItems<*>, 0))
    }

    /**
     * Kind 6 chooses a layout from the available width, then composes the app-wide toast and
     * download components inside the constraints scope.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // the target is always the hosting activity
        target as MainActivity
        // A negative width is clamped to 0 so it lands in the narrowest bucket. For example,
        // 599.dp gives SINGLE with 3, 600.dp gives DUAL with 6, and exactly 840.dp gives MORE
        // with 6.
        val width = scope.maxWidth.coerceAtLeast(0.dp)
        val screenSize = if (width < 600.dp) {
            ScreenSize(ColumnMode.SINGLE, 3)
        } else if (width < 840.dp) {
            ScreenSize(ColumnMode.DUAL, 6)
        } else {
            ScreenSize(ColumnMode.MORE, 6)
        }
        ScreenSizeContent(screenSize)
        // The order of these two calls fixes their order in the composition.
        with(scope) {
            ToastScreenComponent()
            DownloadComponent()
        }
    }

    /**
     * Kind 7 builds seven dropdown items in a fixed order, each with its own remembered click
     * handler.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val onAction = target as (Any?) -> Unit

        // Each handler is remembered on its own, so the
        // remembered slots of different items never mix. A handler is rebuilt only when
        // onAction is a new instance or nothing has been remembered yet.
        // The items use CallbackDispatcher kinds 9 through 15 in order. Reordering items and
        // kinds independently would attach the wrong action to a label.
        DropdownMenuItem(
            text = { SourceComposableLambdas.toolbarAddGroupLambda() },
            onClick = remember(onAction) { CallbackDispatcher(onAction, 9) }
        )
        DropdownMenuItem(
            text = { SourceComposableLambdas.toolbarRemoveGroupLambda() },
            onClick = remember(onAction) { CallbackDispatcher(onAction, 10) }
        )
        DropdownMenuItem(
            text = { SourceComposableLambdas.toolbarEnableSelectedLambda() },
            onClick = remember(onAction) { CallbackDispatcher(onAction, 11) }
        )
        DropdownMenuItem(
            text = { SourceComposableLambdas.toolbarDisableSelectedLambda() },
            onClick = remember(onAction) { CallbackDispatcher(onAction, 12) }
        )
        DropdownMenuItem(
            text = { SourceComposableLambdas.toolbarExportSelectedLambda() },
            onClick = remember(onAction) { CallbackDispatcher(onAction, 13) }
        )
        DropdownMenuItem(
            text = { SourceComposableLambdas.toolbarCheckSelectedLambda() },
            onClick = remember(onAction) { CallbackDispatcher(onAction, 14) }
        )
        DropdownMenuItem(
            text = { SourceComposableLambdas.toolbarShareSelectedLambda() },
            onClick = remember(onAction) { CallbackDispatcher(onAction, 15) }
        )
    }

    /**
     * Composes nothing and returns a new lambda. Kind 8 builds ScreenActionLambda with target,
     * and any other kind builds MultiLambda with target. p2 and p3
     * are passed on uncast.
     */
    operator fun invoke(event: Any?, p2: Any?, p3: Any?): (Any?) -> Any? =
        when (kind) {
            8 -> ScreenActionLambda(p3, target, event, 9)
            else -> MultiLambda(15, target, p2)
        }

}
