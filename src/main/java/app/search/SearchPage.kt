/*
 * Builds the search screen in Compose. SearchScreen collects the view model's UI state and derives
 * the filtered source list and the result list from it. It hands everything to SearchColumnLambda
 * inside an AppColumn, and shows SearchRangeDialog while searchRangeState is set.
 * SearchHistoryList and SearchHistoryTitle are history row and header pieces that take their
 * actions as callbacks.
 */
package app.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.android.ienjoy.app.R
import app.components.AppColumn
import app.components.SearchRangeDialog
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.theme.AppTheme
import com.android.ienjoy.app.data.model.SearchVideo
import app.toast.ColumnMode
import com.android.ienjoy.app.ui.search.SearchViewModel

/**
 * The state holds its lists untyped, so the casts below are unchecked; a wrong element type fails
 * where elements are read, not at the cast.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SearchScreen(
    contentType: ColumnMode,
    onBackClick: () -> Unit,
    onVideoClick: (Video) -> Unit,
    model: SearchViewModel = viewModel(),
) {
    // Passed on as a State object, not a value, so SearchColumnLambda reads the current state
    // itself.
    val uiState = model.uiStateFlow.collectAsStateWithLifecycle()
    val focusManager = LocalSoftwareKeyboardController.current
    val context = LocalContext.current

    val coroutineScope = rememberCoroutineScope()

    // The remembered state is rebuilt whenever filterKey changes. The dialog below reads this list
    // rather than uiState directly.
    // It is also rebuilt when the source list changes, and holds the sources whose name holds filterKey.
    val filteredVideoList by remember(uiState.value.filterKey, uiState.value.videoSourceList) {
        // Example: with filterKey "tv", a source named "MyTV" is kept because the match ignores
        // case.
        derivedStateOf { (uiState.value.videoSourceList as List<VideoSource>).filter { it.sourceName.contains(uiState.value.filterKey, ignoreCase = true) } }
    }
    // Keyed on the result list, so a new list instance rebuilds it; the State itself goes to
    // SearchColumnLambda.
    val searchVideos = remember(uiState.value.searchVideos) {
        derivedStateOf { uiState.value.searchVideos as List<SearchVideo> }
    }

    AppColumn {
        SearchColumnLambda(
            onBackClick,
            uiState,
            model,
            focusManager,
            context,
            contentType,
            searchVideos,
            coroutineScope,
            onVideoClick,
        )
    }

    // Dismissing the dialog sends ChangeSearchRangeState(false) to the model rather than hiding it
    // locally; each source toggle goes through SearchActionLambda2 with its switch state.
    if (uiState.value.searchRangeState) {
        SearchRangeDialog(
            videoSourceList = filteredVideoList,
            selectedSourceList = uiState.value.filterSelectedSourceList as List<VideoSource>,
            searchKey = uiState.value.filterKey,
            nameId = R.string.search_source,
            searchEvent = SearchEventLambda(model, 2),
            onDismissRequest = { model.onEvent(ChangeSearchRangeState(false)) },
            setSource = { source, isOn -> SearchActionLambda2(model, isOn, source) }
        )
    }
}

@Composable
fun SearchHistoryList(
    historyList: List<Any>,
    onDelete: (Any) -> Unit,
    onSelect: (Any) -> Unit
) {
    LazyRow(
        modifier = Modifier.padding(end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The lambda built here is invoked with this LazyRow's scope to emit the items; it takes
        // onSelect before onDelete, unlike this function's parameters.
        SearchHistoryRowLambda(historyList, onSelect, onDelete)(this)
    }
}


@Composable
fun SearchHistoryTitle(
    onBackClick: (() -> Unit)? = null,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.search_history), color = AppTheme.colors.text)
        // The weighted spacer takes the free width, pushing the icon to the row's end.
        Spacer(Modifier.weight(1f))
        // With the default null onBackClick, tapping the icon does nothing.
        IconButton(onClick = {
            onBackClick?.invoke()
        }, content = { SearchIconLambdas.deleteIcon() })
    }
}
