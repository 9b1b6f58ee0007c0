/*
 * Builds the search screen's top bar, its history panel with two confirmation dialogs, and the
 * results grid, and turns every user action in them into an event sent to SearchViewModel.onEvent.
 * Each composable reads one State value, and SearchState flags decide which parts show:
 * searchLoading, openDialog and clearHistoryState. Deleting a single history entry takes two
 * steps. A long press first records the entry in paramName, and the dialog's confirm then deletes
 * whatever paramName holds.
 */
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
import app.components.popupDialogWithText
import app.ui.compose.ScreenActionLambda
import app.components.MultiLambda
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.model.SearchVideo
import app.toast.ColumnMode
import com.android.ienjoy.app.ui.search.SearchViewModel
import com.android.ienjoy.app.theme.AppTheme
import kotlinx.coroutines.CoroutineScope

/**
 * Search text, the search button, back navigation and the filter button, with a progress bar shown
 * over them.
 */
@Composable
internal fun SearchTopBlock(
    uiState: State<SearchState>,
    viewModel: SearchViewModel,
    keyboardController: SoftwareKeyboardController?,
    context: Context,
    onBack: () -> Unit,
) {
    // The Box lets the progress bar sit on top of the bar's bottom edge instead of pushing content
    // down.
    Box {
        SearchTopBar(
            onTextChange = { value ->
                viewModel.onEvent(OnTextChange(value))
            },
            query = uiState.value.searchContent,
            // Hides the keyboard, then starts the search when the network is up (else a toast).
            onSearchClick = ScreenActionLambda(keyboardController, context, viewModel, 7),
            onBackClick = onBack,
            trailingContent = {
                IconButton(onClick = { viewModel.onEvent(ChangeSearchRangeState(true)) }) {
                    // The button sends ChangeSearchRangeState(true) to open the source range
                    // picker; only the icon is drawn here.
                    SearchIconLambdas.filterIcon()
                }
            }
        )

        // The bar is 2dp tall and aligned to BottomStart, so it shows only while searchLoading is
        // true and covers no text.
        if (uiState.value.searchLoading) {
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .align(Alignment.BottomStart),
                color = AppTheme.colors.progressColor,
                trackColor = AppTheme.colors.progressTrack()
            )
        }
    }
}

/**
 * Both dialogs sit inside the non-empty check. If the history list becomes empty, the panel and
 * any open dialog leave composition, whatever their flags say.
 */
@Composable
internal fun SearchHistorySection(
    uiState: State<SearchState>,
    viewModel: SearchViewModel,
    context: Context
) {
    if (uiState.value.searchHistories.isNotEmpty()) {
        // Search history
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.surfaceContainer())
                .padding(start = 16.dp, end = 0.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // The title's onBackClick does not go back. It raises the clear-all confirmation by
            // setting clearHistoryState to true.
            SearchHistoryTitle(onBackClick = { viewModel.onEvent(ChangeClearHistoryState(true)) })

            // Tapping an entry starts its search (network permitting) before the view model hears
            // of it through OnTextChange; a long press asks to delete it.
            SearchHistoryList(
                historyList = uiState.value.searchHistories as List<Any>,
                onDelete = {
                    MultiLambda(13, context, viewModel).invoke(it)
                    viewModel.onEvent(OnTextChange(it as String))
                },
                onSelect = SearchEventLambda(viewModel, 1)
            )
        }

        // The confirm event carries no entry of its own. It acts on the entry named by the earlier
        // ItemLongClick (paramName).
        if (uiState.value.openDialog) {
            // Since closeAfterConfirm is true, the dialog closes on confirm without a separate
            // ChangeOpenDialogState being sent here.
            popupDialogWithText(
                onDismiss = { viewModel.onEvent(ChangeOpenDialogState()) },
                titleResource = stringResource(R.string.delete_search_tips),
                closeAfterConfirm = true,
                confirmResource = R.string.confirm_btn,
                onConfirmButtonClick = {
                    viewModel.onEvent(DeleteHistory(uiState.value.paramName))
                }
            )
        }

        // This check is separate from openDialog, so both dialogs can be composed at once. Either
        // one is dismissed with its own state event.
        if (uiState.value.clearHistoryState) {
            // ClearHistory is a singleton event with no payload. It removes every entry rather
            // than the one in paramName.
            popupDialogWithText(
                onDismiss = { viewModel.onEvent(ChangeClearHistoryState(false)) },
                titleResource = stringResource(R.string.clear_search_history_tips),
                closeAfterConfirm = true,
                confirmResource = R.string.confirm_btn,
                onConfirmButtonClick = {
                    viewModel.onEvent(ClearHistory.INSTANCE)
                }
            )
        }
    }
}

/**
 * The column count follows ColumnMode's declaration order. For example, ordinal 0 gives 1 column
 * and ordinal 2 gives 3, so reordering that enum changes the layout.
 */
@Composable
internal fun SearchResultsGrid(
    windowSize: ColumnMode,
    uiState: State<List<SearchVideo>>,
    scope: CoroutineScope,
    onItem: (Video) -> Unit,
    viewModel: SearchViewModel,
) {
    // Video list
    val columns = windowSize.ordinal + 1

    // Cells are spaced 8dp in both directions. The cells themselves come from
    // SearchResultsGridContent, run as a LazyGridScope function.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = SearchResultsGridContent(uiState, scope, onItem, viewModel),
    )
}

/**
 * Wraps the source and its on/off flag into OnSelectedSource; isOn is passed through unchanged.
 */
internal fun SearchActionLambda2(viewModel: SearchViewModel, isOn: Boolean, source: VideoSource) = viewModel.onEvent(OnSelectedSource(source, isOn))
