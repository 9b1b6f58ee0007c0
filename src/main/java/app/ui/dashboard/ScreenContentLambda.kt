/*
 * Packs several screen parts into one object chosen by caseIndex, with an untyped state and two
 * untyped slots whose meaning depends on the case. The AnimatedVisibilityScope invoke draws the
 * dashboard bottom bar or the home selection toolbar; the ColumnScope invoke draws the settings
 * rows or the source group menu items. Each branch casts state, first and second to the types it
 * expects, so the arguments must match caseIndex or composition throws a ClassCastException. The
 * Function3 invoke runs the ColumnScope branch.
 */
package app.ui.dashboard

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.CustomTopBar
import app.components.DeferredActionLambda
import app.components.TextTitle
import app.components.selectTextItem
import app.components.BottomToolBar
import app.home.jobs.HomeActionLambda
import app.home.jobs.HomeResultLambda
import app.home.jobs.HomeState
import app.home.jobs.VideoNameComparator
import app.navigation.AppBottomBar
import app.setting.SettingContent
import app.setting.SettingState
import app.ui.compose.ScreenActionLambda
import app.ui.detail.ComposeContentLambda
import app.ui.detail.GroupLabelContent
import com.android.ienjoy.app.ui.home.HomeViewModel
import com.android.ienjoy.app.ui.setting.SettingViewModel
import app.ui.source.GroupStatusHandler
import app.ui.source.SourceActionHandler
import app.ui.source.SourceUiState
import com.android.ienjoy.app.ui.source.SourceViewModel
import kotlinx.coroutines.CoroutineScope

// caseIndex selects the screen: 0 dashboard bar, 1 home selection bar, 2 settings, else source menu
internal class ScreenContentLambda(
    private val state: androidx.compose.runtime.State<*>,
    private val first: Any?,
    private val second: Any?,
    private val caseIndex: Int
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * Builds the settings case, putting the back callback in first and the view model in second,
     * where the caseIndex 2 branch casts them back.
     */
    constructor(
        onBack: () -> Unit,
        state: androidx.compose.runtime.State<*>,
        model: SettingViewModel
    ) : this(
        state = state,
        first = onBack,
        second = model,
        caseIndex = 2
    )

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        when (caseIndex) {
            // Case 0 reads state as the selected page Int and hands ScreenActionLambda the
            // CoroutineScope from first, the same state and the PagerState from second.
            0 -> AppBottomBar(
                state.value as Int,
                ScreenActionLambda(
                    first as CoroutineScope,
                    state,
                    second as PagerState,
                    3
                )
            )

            else -> {
                // The remaining case expects state to hold a HomeState, first a State wrapping a
                // List and second a HomeViewModel.
                val value = state.value as HomeState
                val filterKey = value.filterKey
                // The select-all box is checked only when the sorted selection equals the sorted
                // list of videos whose name contains filterKey and that list is not empty; without
                // the any() term, nothing selected and nothing matching would compare equal and
                // show as checked. An empty filterKey matches every name, since contains("") is
                // always true.
                val isNameAsc = value.selectedList.sortedWith(VideoNameComparator(0)) == value.videoList.filter { v -> v.name.contains(filterKey) }.sortedWith(
                    VideoNameComparator(1)
                ) && value.videoList.any { v -> v.name.contains(filterKey) }
                val model = second as HomeViewModel
                // totalCount comes from the list inside the State in first, not from videoList or
                // the filtered list above.
                val count = (first as androidx.compose.runtime.State<*>).value as List<*>
                BottomToolBar(
                    checked = isNameAsc,
                    selectedCount = (state.value as HomeState).selectedList.size,
                    totalCount = count.size,
                    onCheckValueChange = HomeResultLambda(model, 1),
                    onClick = HomeActionLambda(model, 2) as () -> Unit,
                    onBtnClick = HomeActionLambda(model, 3) as () -> Unit,
                    titleRes = com.android.ienjoy.app.R.string.delete
                )
            }
        }
    }


    // Its JVM name differs from the Function3 invoke below, which has the same parameter types.
    @Composable
    @JvmName("invokeColumnScope")
    operator fun androidx.compose.foundation.layout.ColumnScope.invoke() {
        when (caseIndex) {
            2 -> {
                // Settings case: first is the back callback and second the SettingViewModel, as
                // the secondary constructor stores them.
                CustomTopBar(
                    title = stringResource(com.android.ienjoy.app.R.string.app_setting),
                    showBack = true,
                    onBack = first as () -> Unit
                )
                TextTitle(com.android.ienjoy.app.R.string.basic_setting)
                val s = stringResource(com.android.ienjoy.app.R.string.auto_refresh_setting)
                val model = second as SettingViewModel
                // Both switch rows draw a SettingContent, indexed 0 and 1, over the same state and
                // model, so state must hold a SettingState here.
                selectTextItem(
                    title = s,
                    paddingValues = PaddingValues(
                        horizontal = 16.dp,
                        vertical = 6.dp
                    ),
                    extra = { SettingContent(0, state as androidx.compose.runtime.State<SettingState>, model)() }
                )
                selectTextItem(
                    title = stringResource(com.android.ienjoy.app.R.string.not_save_search_history),
                    paddingValues = PaddingValues(
                        horizontal = 16.dp,
                        vertical = 6.dp
                    ),
                    extra = { SettingContent(1, state as androidx.compose.runtime.State<SettingState>, model)() }
                )
            }

            else -> {
                // The source menu case swaps the slot roles: first is the SourceViewModel and
                // second an Android Context, and state must hold a SourceUiState.
                val model = first as SourceViewModel
                val context = second as Context
                // Four fixed items come first, labelled by GroupLabelContent 1 to 4; the first
                // goes to SourceActionHandler and the rest to GroupStatusHandler with 0, 1 and 2.
                DropdownMenuItem(
                    text = { GroupLabelContent(1, state)() },
                    onClick = SourceActionHandler(model, 2)
                )
                DropdownMenuItem(
                    text = { GroupLabelContent(2, state)() },
                    onClick = GroupStatusHandler(model, context, 0)
                )
                DropdownMenuItem(
                    text = { GroupLabelContent(3, state)() },
                    onClick = GroupStatusHandler(model, context, 1)
                )
                DropdownMenuItem(
                    text = { GroupLabelContent(4, state)() },
                    onClick = GroupStatusHandler(model, context, 2)
                )
                // One item follows per groupList entry, each click running DeferredActionLambda
                // with 22, the model and that entry; an empty list leaves only the four fixed
                // items.
                for ((i, s) in (state.value as SourceUiState).groupList.withIndex()) {
                    // Keys are list positions, so Compose matches rows by index; if the list
                    // reorders, a key moves to a different entry.
                    androidx.compose.runtime.key(i) {
                        DropdownMenuItem(
                            text = { ComposeContentLambda(s, state as androidx.compose.runtime.State<SourceUiState>).Content() },
                            onClick = { DeferredActionLambda(22, model, s).runAction() }
                        )
                    }
                }
            }
        }
    }

    /**
     * Java (SettingPage) passes this object to composableLambda as the column content, so it is
     * also a plain (ColumnScope, Composer, Int) function that runs the ColumnScope content above.
     */
    private val columnContent: @Composable ColumnScope.() -> Unit = { invoke() }

    // The compiler keeps the lambda as a ComposableLambda, which takes the call with the composer.
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (columnContent as ComposableLambda).invoke(scope, composer, changed)
    }
}
