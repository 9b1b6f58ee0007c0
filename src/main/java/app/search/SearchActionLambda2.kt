package app.search

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.ienjoy.app.R
import app.components.SearchTopBar
import com.android.ienjoy.app.components.popupDialogWithText
import com.android.ienjoy.app.data.entities.VideoSource
import app.toast.ColumnMode
import com.android.ienjoy.app.ui.search.SearchViewModel
import app.theme.AppTheme
import u69b.u5ef_2
import androidx.compose.runtime.currentComposer

@Composable
internal fun SearchTopBlock(
    uiState: State<SearchState>,
    viewModel: SearchViewModel,
    keyboardController: SoftwareKeyboardController?,
    context: Context,
    onBack: () -> Unit,
) {
    Box {
        SearchTopBar(
            onTextChanged = { value ->
                viewModel.onEvent(OnSearchContentChanged(value))
            },
            searchTopBarState = uiState.value.searchContent,
            onSearchClick = {
                SearchControllers.close(keyboardController, context)
                viewModel.onEvent(StartSearchContent(it))
            },
            onBack = onBack,
            actions = {
                IconButton(onClick = { viewModel.onEvent(OnClearSearchContent) }) {
                    Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                }
            }
        )

        // Drawn after the top bar inside the Box, so the 2dp bar sits over the bar's bottom edge
        // and is shown only while searchLoading is true.
        if (uiState.value.searchLoading) {
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .align(Alignment.BottomStart),
                color = AppTheme.getColors(currentComposer).progressColor.value,
                trackColor = AppTheme.getColors(currentComposer).progressTrack()
            )
        }
    }
}

@Composable
internal fun SearchHistorySection(
    uiState: State<SearchState>,
    viewModel: SearchViewModel,
    context: Context
) {
    // Both dialogs are inside this check, so they are not composed once the history list is empty,
    // even if their flags are still set.
    if (uiState.value.searchHistories.isNotEmpty()) {
        // Search history
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.getColors(currentComposer).surfaceContainer())
                .padding(start = 16.dp, end = 0.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            SearchHistoryTitle(onClearVisited = { viewModel.onEvent(OnClearSearchHistoriesAsk) })

            // Tapping an entry starts QuickContext before the view model hears of it through
            // OnVisited.
            SearchHistoryList(
                searchHistories = uiState.value.searchHistories,
                onVisited = {
                    QuickContext.startQuick(context, it)
                    viewModel.onEvent(OnVisited(it))
                },
                onDeleteVisited = {
                    viewModel.onEvent(OnDeleteVisitedAsk(it))
                }
            )
        }

        // The confirm event carries no entry of its own. It acts on the entry named by the earlier
        // OnDeleteVisitedAsk.
        if (uiState.value.openDialog) {
            popupDialogWithText(
                dismiss = { viewModel.onEvent(OnCancelDialog) },
                titleResource = stringResource(R.string.delete_search_tips),
                showTwoButton = true,
                confirmResource = R.string.confirm_btn,
                onConfirmButtonClick = {
                    viewModel.onEvent(DeleteVisitedType.DeleteForever)
                }
            )
        }

        // This check is separate from openDialog, so both dialogs can be composed at once. Either
        // one is dismissed with the same OnCancelDialog event.
        if (uiState.value.clearHistoryState) {
            popupDialogWithText(
                dismiss = { viewModel.onEvent(OnCancelDialog) },
                titleResource = stringResource(R.string.clear_search_history_tips),
                showTwoButton = true,
                confirmResource = R.string.confirm_btn,
                onConfirmButtonClick = {
                    viewModel.onEvent(OnClearSearchHistoriesConfirm)
                }
            )
        }
    }
}

@Composable
internal fun SearchResultsGrid(
    windowSize: ColumnMode,
    uiState: State<List<VideoSource>>,
    scope: u5ef_2,
    onItem: (VideoSource) -> Unit,
    viewModel: SearchViewModel,
) {
    // Video list
    val columns = windowSize.gridColumns()

    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = SearchResultsGridContent(uiState, scope, onItem, viewModel),
    )
}

/**
 * The parameters take isOn before source, but OnSelectedSource takes source first.
 */
internal fun SearchActionLambda2(viewModel: SearchViewModel, isOn: Boolean, source: VideoSource) = viewModel.onEvent(OnSelectedSource(source, isOn))
