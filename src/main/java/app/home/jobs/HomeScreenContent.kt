package app.home.jobs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.android.ienjoy.app.R
import app.components.HomeTopBar
import com.android.ienjoy.app.components.ScreenContentBox
import app.components.pullrefresh.RefreshState
import app.toast.ColumnMode
import com.android.ienjoy.app.ui.home.HomeViewModel

/**
 * Holds the home screen's state and callbacks. State values are read inside invoke, so changes to
 * them recompose this content.
 */
internal class HomeScreenContent(
    private val onRetry: () -> Unit,
    private val uiState: State<HomeState>,
    private val visible: MutableState<Boolean>,
    private val viewModel: HomeViewModel,
    private val onPlay: () -> Unit,
    private val navigation: RefreshState,
    private val listState: ColumnMode,
    private val loading: State<Boolean>,
    private val onLoadMore: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(
        this_Column: ColumnScope,
    ) {
        // remember keeps one toggle lambda across recompositions. It captures the MutableState
        // rather than its value, so each call flips the current visibility.
        HomeTopBar(uiState.value.filterState, uiState.value.filterKey, remember { { visible.value = !visible.value } }, { query ->
            viewModel.dispatchIntent(HomeIntent.QueryVideo(query))
        }, { source, isOverridden ->
            viewModel.dispatchIntent(HomeIntent.ModifySource(source, isOverridden))
        }, {
            // The third callback clears the filter without taking any arguments.
            viewModel.dispatchIntent(HomeIntent.ResetFilter)
        }, onRetry)
        // weight(1f, false) gives the box the leftover column height without forcing it to fill,
        // leaving room for the dialog below. It needs the ColumnScope receiver.
        ScreenContentBox(
            modifier = with(this_Column) { Modifier.weight(1f, false) },
            screenState = uiState.value.screenState,
            // string resource id of the message shown when there is nothing to list
            emptyMessage = if (uiState.value.showUserGuide) {
                // The user guide message takes precedence over the empty-history message whenever
                // showUserGuide is set.
                R.string.use_guide
            } else {
                R.string.watch_history_empty
            },
            empty = {
                MyButton(
                    click = onPlay,
                    modifier = Modifier.Companion.padding(top = 16.dp),
                    content = { text("继续", style = MyTheme.typography.titleSmall) },
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = MyTheme.colorScheme.primaryContainer),
                )
            },
            content = {
                HomeSmartRefreshListBox(
                    refreshState = navigation,
                    gridState = listState.value,
                    columnMode = listState.value,
                    isEnd = loading.value,
                    onLoadMore = onLoadMore,
                    uiState = uiState.value,
                    column = listState.value,
                    home = viewModel,
                )
            },
        )
        // Slides in from one full height below over 300 ms. With ExitTransition.None the dialog
        // vanishes at once when visible turns false.
        this_Column.AnimatedVisibility(visible.value, enter = slideInVertically(animationSpec = tween(
            durationMillis = 300,
            easing = LinearOutSlowInEasing
        ), initialOffsetY = { full -> full }), exit = ExitTransition.None, content = {
            autoSearchVideoDialog(uiState.value, loading, viewModel)
        })
    }
}
