package app.components

import app.ui.compose.ScreenActionLambda
import actiontarget.ActionTarget
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import changetheme.ChangeThemeScreen
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.model.ScreenSize
import com.android.ienjoy.app.ui.intent.ImportSourceViewModel
import com.android.ienjoy.app.ui.main.MainActivity
import importsource.ImportSourceSingletons
import app.importsource.SelectAllToggleAction
import app.home.paging.MoviesComposableSingletons
import app.home.paging.PagingRetryLambda
import multitarget.MultiTarget
import app.navigation.NavigateUpAction
import screenevents.ScreenEvent
import app.ui.source.SourcesComposables
import app.toast.ColumnMode
import app.toast.ToastScreenComponent
import kotlin.jvm.internal.Lambda

/**
 * One class serves several composable slots, chosen by kind. The target field holds whatever that
 * kind needs and is cast inside its branch, so a target of the wrong type fails with
 * ClassCastException only when the slot is invoked.
 */
class ScreenContentLambda(
    val target: Any?,
    val kind: Int
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {

    /**
     * Handles the RowScope kinds. Kinds 0, 2 and 4 have their own branches, and kind 5 (and any
     * other RowScope kind) falls to the last branch.
     */
    fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        var dirty = changed
        when (kind) {
            0 -> {
                // If the caller left the scope's slot (mask 14) undecided, compare the scope here.
                // 4 records "changed" and 2 records "same".
                if ((dirty and 14) == 0) {
                    dirty = dirty or if (composer.changed(scope)) 4 else 2
                }
                // Under mask 91, a value of 18 means the scope and the next slot both report
                // "same" and the force bit is clear. Only then, and only if the composer is
                // skipping, can the body be skipped.
                if ((dirty and 91) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1744221232, dirty, -1, "com.android.ienjoy.app.components.AppTextButton.<anonymous> (AppTextButton.kt:32)")
                    }
                    (target as Function3<RowScope, Composer, Int, Unit>).invoke(scope, composer, dirty and 14)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            2 -> {
                // Under mask 81, a value of 16 means the force bit is clear and the checked slot
                // reports "same". These kinds never read the scope, so it is not compared.
                if ((dirty and 81) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1198744869, dirty, -1, "com.android.ienjoy.app.ui.find.movies.MoviesScreen.<anonymous>.<anonymous> (MoviesPage.kt:66)")
                    }
                    IconButton(
                        target as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        MoviesComposableSingletons.iconContent,
                        composer,
                        196608,
                        30
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            4 -> {
                if ((dirty and 81) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1469607838, dirty, -1, "com.android.ienjoy.app.ui.home.VideoListItem.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomePage.kt:282)")
                    }
                    // The count is shown in decimal, so a notWatchCount of 3 shows "3".
                    Text(
                        (target as Video).notWatchCount.toString(),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            else -> {
                if ((dirty and 81) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1833271799, dirty, -1, "com.android.ienjoy.app.ui.intent.ImportSourceActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ImportSourceActivity.kt:82)")
                    }
                    // A new SelectAllToggleAction bound to the view model in target is built on
                    // each recomposition of this slot.
                    IconButton(
                        SelectAllToggleAction(target as ImportSourceViewModel, 0),
                        null,
                        false,
                        null,
                        null,
                        ImportSourceSingletons.iconContent,
                        composer,
                        196608,
                        30
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }

    /**
     * Casts the untyped arguments to the scope type each kind expects and forwards them.
     * Composable kinds return Unit. Kind 8 and any unlisted kind take a ScreenEvent first and
     * return a lambda instead.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any =
        when (kind) {
            0 -> invoke(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())

            1 -> invoke(p1 as NavBackStackEntry, p2 as Composer, (p3 as Number).toInt())

            2 -> invoke(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())

            3 -> invoke(p1 as LazyGridItemScope, p2 as Composer, (p3 as Number).toInt())

            4 -> invoke(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())

            5 -> invoke(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())

            6 -> invoke(p1 as BoxWithConstraintsScope, p2 as Composer, (p3 as Number).toInt())

            7 -> invoke(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())

            else -> invoke(p1 as ScreenEvent, p2, p3)
        }

    /**
     * Kind 1, a navigation destination. It has no skip check, so ChangeThemeScreen is called on
     * every recomposition. Navigating up goes through the NavHostController held in target.
     */
    private fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(-1306579826, changed, -1, "com.android.ienjoy.app.navigation.IEnjoyNav.<anonymous>.<anonymous> (IEnjoyNav.kt:179)")
        }
        ChangeThemeScreen(NavigateUpAction(target as NavHostController, 7), composer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Kind 3, an error cell in a paging grid. Retry is bound to the LazyPagingItems held in
     * target.
     */
    private fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) {
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(429806585, changed, -1, "com.android.ienjoy.app.ui.find.movies.VideoListPaging.<anonymous>.<anonymous>.<anonymous> (VideoListPaging.kt:111)")
            }
            ErrorState(null, null, 0L, PagingRetryLambda(target as LazyPagingItems<*>, 0), composer, 0, 7)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Kind 6 chooses a layout from the available width, then composes the app-wide toast and
     * download components inside the constraints scope.
     */
    private fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 14) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        if ((dirty and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1783114914, dirty, -1, "com.android.ienjoy.app.ui.main.MainActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:45)")
            }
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
            kotlin.jvm.internal.u5dc.ב(screenSize, composer, 0)
            // Both components receive only the scope bits of the incoming flags.
            val scopeFlags = dirty and 14
            // The order of these two calls fixes their order in the composition.
            ToastScreenComponent(scope, composer, scopeFlags)
            DownloadComponent(scope, composer, scopeFlags)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Kind 7 builds seven dropdown items in a fixed order, each with its own remembered click
     * handler.
     */
    private fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(632367235, changed, -1, "com.android.ienjoy.app.ui.source.SourceBottomToolBar.<anonymous>.<anonymous>.<anonymous> (SourceBottomToolBar.kt:90)")
            }
            val onAction = target as (Any?) -> Unit

            // Each handler lives in its own replaceable group with a distinct key, so the
            // remembered slots of different items never mix. A handler is rebuilt only when
            // onAction is a new instance or nothing has been remembered yet.
            composer.startReplaceableGroup(-1079788778)
            var invalid = composer.changedInstance(onAction)
            var onItemClick = composer.rememberedValue()
            if (invalid || onItemClick == Composer.Empty) {
                // The items use SourceMenuAction kinds 9 through 15 in order. Reordering items and
                // kinds independently would attach the wrong action to a label.
                onItemClick = SourceMenuAction(onAction, 9)
                composer.updateRememberedValue(onItemClick)
            }
            composer.endReplaceableGroup()
            DropdownMenuItem(
                SourcesComposables.lambda2,
                onItemClick as () -> Unit,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                composer,
                6,
                508
            )

            composer.startReplaceableGroup(-1079788579)
            invalid = composer.changedInstance(onAction)
            onItemClick = composer.rememberedValue()
            if (invalid || onItemClick == Composer.Empty) {
                onItemClick = SourceMenuAction(onAction, 10)
                composer.updateRememberedValue(onItemClick)
            }
            composer.endReplaceableGroup()
            DropdownMenuItem(
                SourcesComposables.lambda3,
                onItemClick as () -> Unit,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                composer,
                6,
                508
            )

            composer.startReplaceableGroup(-1079788374)
            invalid = composer.changedInstance(onAction)
            onItemClick = composer.rememberedValue()
            if (invalid || onItemClick == Composer.Empty) {
                onItemClick = SourceMenuAction(onAction, 11)
                composer.updateRememberedValue(onItemClick)
            }
            composer.endReplaceableGroup()
            DropdownMenuItem(
                SourcesComposables.lambda4,
                onItemClick as () -> Unit,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                composer,
                6,
                508
            )

            composer.startReplaceableGroup(-1079788181)
            invalid = composer.changedInstance(onAction)
            onItemClick = composer.rememberedValue()
            if (invalid || onItemClick == Composer.Empty) {
                onItemClick = SourceMenuAction(onAction, 12)
                composer.updateRememberedValue(onItemClick)
            }
            composer.endReplaceableGroup()
            DropdownMenuItem(
                SourcesComposables.lambda5,
                onItemClick as () -> Unit,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                composer,
                6,
                508
            )

            composer.startReplaceableGroup(-1079787986)
            invalid = composer.changedInstance(onAction)
            onItemClick = composer.rememberedValue()
            if (invalid || onItemClick == Composer.Empty) {
                onItemClick = SourceMenuAction(onAction, 13)
                composer.updateRememberedValue(onItemClick)
            }
            composer.endReplaceableGroup()
            DropdownMenuItem(
                SourcesComposables.lambda6,
                onItemClick as () -> Unit,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                composer,
                6,
                508
            )

            composer.startReplaceableGroup(-1079787718)
            invalid = composer.changedInstance(onAction)
            onItemClick = composer.rememberedValue()
            if (invalid || onItemClick == Composer.Empty) {
                onItemClick = SourceMenuAction(onAction, 14)
                composer.updateRememberedValue(onItemClick)
            }
            composer.endReplaceableGroup()
            DropdownMenuItem(
                SourcesComposables.lambda7,
                onItemClick as () -> Unit,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                composer,
                6,
                508
            )

            composer.startReplaceableGroup(-1079787527)
            invalid = composer.changedInstance(onAction)
            onItemClick = composer.rememberedValue()
            if (invalid || onItemClick == Composer.Empty) {
                onItemClick = SourceMenuAction(onAction, 15)
                composer.updateRememberedValue(onItemClick)
            }
            composer.endReplaceableGroup()
            DropdownMenuItem(
                SourcesComposables.lambda8,
                onItemClick as () -> Unit,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                composer,
                6,
                508
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Composes nothing and returns a new lambda. Kind 8 builds ScreenActionLambda with target as
     * ActionTarget, and any other kind builds MultiLambda with target as MultiTarget. p2 and p3
     * are passed on uncast.
     */
    private fun invoke(event: ScreenEvent, p2: Any?, p3: Any?): Lambda<*> =
        when (kind) {
            8 -> ScreenActionLambda(p3, target as ActionTarget, event, 9)
            else -> MultiLambda(15, target as MultiTarget, p2)
        }

}
