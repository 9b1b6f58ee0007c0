@file:OptIn(ExperimentalMaterialApi::class)

package app.home.jobs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.android.ienjoy.app.R
import app.components.HomeTopBar
import app.components.ScreenContentBox
import app.toast.ColumnMode
import app.ui.dashboard.ScreenContentLambda
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.ui.home.HomeViewModel

/**
 * Holds the home screen's state and callbacks. State values are read inside invoke, so changes to
 * them recompose this content.
 */
internal class HomeScreenContent(
    private val onRetry: () -> Unit,
    private val uiState: State<HomeState>,
    private val visible: State<Boolean>,
    private val viewModel: HomeViewModel,
    private val onPlay: () -> Unit,
    private val navigation: PullRefreshState,
    private val listState: ColumnMode,
    private val loading: State<List<Video>>,
    private val onLoadMore: (Video) -> Unit,
) {
    @Composable
    operator fun invoke(
        this_Column: ColumnScope,
    ) {
        // remember keeps one lambda across recompositions. It captures the State rather than its
        // value, so each call reads the current edit mode: the tools hide while it is set.
        HomeTopBar(uiState.value.filterState, uiState.value.filterKey, remember { { !visible.value } }, { query ->
            viewModel.onEvent(ChangeFilterKey(query))
        }, {
            // The third callback clears the filter without taking any arguments.
            viewModel.onEvent(CleanFilterKey.INSTANCE)
        }, HomeStateLambda(viewModel, uiState, 0), onRetry)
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
            emptyAction = {
                RetryButtonContent(onPlay, uiState)
            },
            content = {
                HomeListContent(
                    videos = loading,
                    state = uiState,
                    viewModel = viewModel,
                    pullState = navigation,
                    listState = listState,
                    onSelect = onLoadMore,
                )
            },
        )
        // The edit-mode bar slides in from one full height below over 300 ms. With
        // ExitTransition.None it vanishes at once when visible turns false.
        this_Column.AnimatedVisibility(visible.value, enter = slideInVertically(animationSpec = tween(
            durationMillis = 300,
            easing = LinearOutSlowInEasing
        ), initialOffsetY = { full -> full }), exit = ExitTransition.None, content = {
            with(ScreenContentLambda(uiState, loading, viewModel, 1)) { invoke() }
        })
    }
}
