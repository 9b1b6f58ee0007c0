/*
 * Renders the home video list inside a pull-to-refresh box, and the current HomeState drives each
 * item's look and click behavior. Taps go through VideoClickAction, and long presses send
 * EnterEditMode with that video to the view model. The refresh indicator is layered over the list
 * in the same box.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.home.jobs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.components.HomeAdaptiveContent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.theme.AppTheme
import app.toast.ColumnMode
import com.android.ienjoy.app.ui.home.HomeViewModel
import app.components.pullrefresh.RefreshState

/**
 * Each item gets a new VideoClickAction that holds the State, so edit mode is read at click time.
 * A spinner marks items whose detail URL is in onCheckList. Selection relies on Video equality.
 */
@Composable
internal fun HomeListContent(
    videos: State<List<Video>>,
    state: State<HomeState>,
    viewModel: HomeViewModel,
    pullState: PullRefreshState,
    listState: ColumnMode,
    onSelect: (Video) -> Unit
) {
    // Pull-to-refresh is attached only outside edit mode, so dragging while selecting items cannot
    // start a refresh. Reading editMode here makes a mode change recompose and swap the modifier.
    Box(modifier = if (state.value.editMode) Modifier else Modifier.pullRefresh(pullState)) {
        // Hien thi danh sach video
        HomeAdaptiveContent(listState, videos.value) { video ->
            video as Video
            // Order in the modifier chain matters here. Background and click area cover the full
            // width before padding is applied, so the 16dp inset lies inside the tappable, colored
            // surface.
            VideoListItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        AppTheme.colors.surface,
                        AppTheme.shapes.small,
                    )
                    .combinedClickable(
                        onClick = VideoClickAction(
                            viewModel,
                            video,
                            onClick = onSelect,
                            state
                        ), onLongClick = {
                            // Cap nhat su kien cham vao video
                            viewModel.onEvent(EnterEditMode(video))
                        }
                    )
                    .padding(16.dp),
                video = video,
                isLoading = state.value.onCheckList.contains(video.detailUrl),
                showCheckbox = state.value.editMode,
                isSelected = state.value.selectedList.contains(video),
            )
        }

        // Declared after the list so it draws above it. Its spinning follows isRefreshing rather
        // than the drag itself. It stays bound to pullState even in edit mode, where no gesture
        // reaches it.
        PullRefreshIndicator(
            refreshing = state.value.isRefreshing,
            state = pullState,
            modifier = Modifier.align(Alignment.TopCenter),
            backgroundColor = AppTheme.colors.primary,
            contentColor = Color.White,
        )
    }
}
