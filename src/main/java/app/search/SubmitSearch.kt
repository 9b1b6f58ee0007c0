/*
 * Starts a search for a keyword: rejects empty input, stops any running search, clears old
 * results, optionally saves history in the background, then asks historyStore to search the
 * selected sources.
 */
package app.search

import androidx.lifecycle.viewModelScope
import com.android.ienjoy.app.IEnjoyApp
import com.android.ienjoy.app.R
import com.android.ienjoy.app.data.store.DataStoreUtils
import com.android.ienjoy.app.ui.search.SearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.toast.events
import app.toast.show

suspend fun submitSearch(
    keyword: String,
    model: SearchViewModel,
) {
    if (keyword.isEmpty()) {
        events.show(IEnjoyApp.instance.getString(R.string.keyword_empty))
        return
    }
    if (model.uiState.value.searchLoading) {
        model.historyStore.stopSearch(SearchActionLambda(model, 10))
    }
    model.uiState.update {
        it.copy(
            paramName = keyword,
            searchVideos = emptyList()
        )
    }
    // History is saved unless the notSaveSearchHistory flag is set; the write runs on IO without
    // being awaited, so the search starts at once.
    if (DataStoreUtils.readBooleanData("notSaveSearchHistory", false).not()) {
        model.viewModelScope.launch(Dispatchers.IO) {
            updateSearchHistory(keyword)
        }
    }

    // Read after the update above; an empty selection is passed as null.
    val sourceList = model.uiState.value.filterSelectedSourceList
    model.historyStore.startSearch(
        keyword,
        sourceList.takeIf { it.isNotEmpty() },
        SearchEventLambda(model, 3),
        SearchActionLambda(model, 11),
        SearchActionLambda(model, 12),
        SearchActionLambda(model, 13)
    )
}
