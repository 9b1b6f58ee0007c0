package app.ui.dashboard

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.CustomTopBar
import app.components.DeferredActionLambda
import app.components.TextTitle
import com.android.ienjoy.app.components.selectTextItem
import com.android.ienjoy.app.find.LifecycleObserverEffect
import app.home.jobs.HomeActionLambda
import app.home.jobs.HomeResultLambda
import app.home.jobs.HomeState
import app.home.jobs.VideoNameComparator
import app.navigation.AppBottomBar
import app.setting.SettingContent
import com.android.ienjoy.app.ui.compose.MoviesLazyRowLambdas.ScreenActionLambda
import app.ui.detail.ComposeContentLambda
import app.ui.detail.GroupLabelContent
import com.android.ienjoy.app.ui.home.HomeViewModel
import com.android.ienjoy.app.ui.setting.SettingViewModel
import app.ui.source.GroupStatusHandler
import app.ui.source.SourceActionHandler
import com.android.ienjoy.app.ui.source.SourceUiState
import com.android.ienjoy.app.ui.source.SourceViewModel
import kotlinx.coroutines.CoroutineScope

// caseIndex selects the screen: 0 dashboard bar, 1 home selection bar, 2 settings, else source menu
private class ScreenContentLambda(
    private val state: androidx.compose.runtime.State<*>,
    private val first: Any?,
    private val second: Any?,
    private val caseIndex: Int
) {
    /**
     * Settings constructor: first holds the back callback, second holds the SettingViewModel, and
     * caseIndex is fixed at 2.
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
        // Only case 0 is singled out here, so every other caseIndex, including 2, takes the
        // selection-bar branch and casts state to HomeState.
        when (caseIndex) {
            // Case 0 needs state to hold an Int page index, first to be a CoroutineScope and
            // second a PagerState, or the casts throw.
            0 -> AppBottomBar(
                currentNavItem = state.value as Int,
                onClick = ScreenActionLambda(
                    coroutineScope = first as CoroutineScope,
                    state = state,
                    pagerState = second as PagerState,
                    3
                )
            )

            else -> {
                val value = state.value as HomeState
                val filterKey = value.filterKey
                // List equality depends on order, so each side is sorted first. If no video
                // matches filterKey, both lists can be empty and equal, and the any() check keeps
                // the result false.
                val isNameAsc = value.selectedList.sortedWith(VideoNameComparator(0)) == value.videoList.filter { v -> v.name == filterKey }.sortedWith(
                    VideoNameComparator(1)
                ) && value.videoList.any { v -> v.name == filterKey }
                val model = second as HomeViewModel
                // first must be a State holding a List, and its size is the total shown next to
                // the checked count.
                val count = (first as androidx.compose.runtime.State<*>).value as List<*>
                LifecycleObserverEffect(
                    isNameAsc = isNameAsc,
                    checkedCount = (state.value as HomeState).selectedList.size,
                    totalCount = count.size,
                    onSortCheck = HomeResultLambda(model, 1),
                    onSortChange = HomeActionLambda(model, 2),
                    onResetAll = HomeActionLambda(model, 3),
                    clearActionTitle = com.android.ienjoy.app.R.string.delete
                )
            }
        }
    }


    @Composable
    operator fun androidx.compose.foundation.layout.ColumnScope.invoke() {
        // Case 2 draws the settings page. Any other caseIndex builds the source menu, which
        // expects first to be a SourceViewModel and second a Context.
        when (caseIndex) {
            2 -> {
                CustomTopBar(
                    titleText = stringResource(com.android.ienjoy.app.R.string.app_setting),
                    showBackBtn = true,
                    onBackClick = first as () -> Unit
                )
                TextTitle(com.android.ienjoy.app.R.string.basic_setting)
                val s = stringResource(com.android.ienjoy.app.R.string.auto_refresh_setting)
                val model = second as SettingViewModel
                // Both items use the same 16 dp horizontal and 6 dp vertical padding. The trailing
                // index picks which setting SettingContent shows.
                selectTextItem(
                    titleText = s,
                    contentPadding = PaddingValues(
                        horizontal = 16.dp,
                        vertical = 6.dp
                    ),
                    content = { SettingContent(state, model, 0) }
                )
                selectTextItem(
                    titleText = stringResource(com.android.ienjoy.app.R.string.not_save_search_history),
                    contentPadding = PaddingValues(
                        horizontal = 16.dp,
                        vertical = 6.dp
                    ),
                    content = { SettingContent(state, model, 1) }
                )
            }

            else -> {
                val model = first as SourceViewModel
                val context = second as Context
                DropdownMenuItem(
                    text = { GroupLabelContent(state, 1) },
                    onClick = SourceActionHandler(model, 2)
                )
                DropdownMenuItem(
                    text = { GroupLabelContent(state, 2) },
                    onClick = GroupStatusHandler(model, context, 0)
                )
                DropdownMenuItem(
                    text = { GroupLabelContent(state, 3) },
                    onClick = GroupStatusHandler(model, context, 1)
                )
                DropdownMenuItem(
                    text = { GroupLabelContent(state, 4) },
                    onClick = GroupStatusHandler(model, context, 2)
                )
                // One item per group follows the four fixed entries, and an empty groupList leaves
                // just those four.
                for ((i, s) in (state.value as SourceUiState).groupList.withIndex()) {
                    // Items are keyed by position, so when the group list is reordered,
                    // composition state follows the index, not the group.
                    androidx.compose.runtime.key(i) {
                        DropdownMenuItem(
                            text = { ComposeContentLambda(s, state) },
                            onClick = DeferredActionLambda(22, model, s)
                        )
                    }
                }
            }
        }
    }


}
