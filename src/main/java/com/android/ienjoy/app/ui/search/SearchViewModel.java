/*
 * Holds the search screen's state and turns its events into state changes or background jobs. The
 * constructor starts two IO jobs, one collecting search history and one loading enabled sources. A
 * VideoSearchManager, built lazily on first use, stops searches on request. Submitting a keyword,
 * deleting or clearing history and toggling a source launch IO jobs. Text, dialog, range and
 * filter events update the state with compare-and-set loops, and onCleared stops any search when
 * the view model is discarded.
 */
package com.android.ienjoy.app.ui.search;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.List;

import app.search.ChangeClearHistoryState;
import app.search.ChangeSearchRangeState;
import app.search.ChangeOpenDialogState;
import app.search.ClearHistory;
import app.search.ClearSearchHistoryActionKt;
import app.search.CollectSearchHistoryKt;
import app.search.DeleteHistory;
import app.search.DeleteSearchKeywordKt;
import app.search.ItemLongClick;
import app.search.LoadEnabledSources;
import app.search.OnFilterTextChange;
import app.search.OnSelectedSource;
import app.search.OnTextChange;
import app.search.SearchAction;
import app.search.SearchActionLambda;
import app.search.SearchState;
import app.search.SubmitSearchKt;
import app.search.ToggleSourceSelection;
import app.search.ShowSearchVideos;
import app.search.StartSearch;
import app.search.StopSearch;






import app.dlna.VideoSearchManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
@StabilityInferred(parameters = 0)
public final class SearchViewModel extends ViewModel {
    /**
     * Every SearchState copy below ends with a mask of the twelve fields to keep, and a cleared
     * bit marks a field taken from the arguments. For example, 4079 is 4095 minus 16, so only the
     * fifth field, the video list, is replaced.
     */
    public final MutableStateFlow<SearchState> uiState;
    /**
     * Built on the first getHistoryStore call, not in the constructor.
     */
    private final Lazy historyStore;
    public final StateFlow<SearchState> uiStateFlow;

    public SearchViewModel() {
        List emptyList = CollectionsKt.emptyList();
        // The twelve fields start as empty lists, empty strings and false flags; one empty list
        // instance fills all four list fields.
        this.uiState = StateFlowKt.MutableStateFlow(new SearchState(false, false, emptyList, "", emptyList, false, "", false, false, emptyList, "", emptyList));
        this.uiStateFlow = FlowKt.asStateFlow(this.uiState);
        this.historyStore = LazyKt.lazy(new SearchActionLambda(this, 9));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> CollectSearchHistoryKt.collectSearchHistory(this, cont));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadEnabledSources(this, null));
    }

    @Override
    public final void onCleared() {
        // Any running search is stopped when the view model is cleared, before the superclass
        // clears its scope.
        getHistoryStore().stopSearch(new SearchActionLambda(this, 8));
        super.onCleared();
    }

    public final VideoSearchManager getHistoryStore() {
        return (VideoSearchManager) this.historyStore.getValue();
    }

    public final void onEvent(SearchAction event) {
        if (event instanceof StartSearch) {
            // The keyword is read from the event, and the search runs on IO with this view model.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> SubmitSearchKt.submitSearch(((StartSearch) event).key, this, cont));
        } else {
            boolean isShowVideos = event instanceof ShowSearchVideos;
            MutableStateFlow stateFlow = this.uiState;
            // Each loop below retries until the state update is applied atomically
            if (isShowVideos) {
                // Incoming videos are appended after those already in the state, so earlier
                // results stay listed.
                // The list is rebuilt from the state each try reads, so results of sources that
                // arrive at the same time are all kept.
                ArrayList videos;
                Object value;
                do {
                    value = stateFlow.getValue();
                    // Example: with [a, b] in the state and [c] in the event, the new list is [a,
                    // b, c]; the state's own list is copied, not changed.
                    videos = new ArrayList(((SearchState) value).searchVideos);
                    videos.addAll(((ShowSearchVideos) event).videos);
                } while (!stateFlow.compareAndSet(value, SearchState.copy((SearchState) value, false, false, null, null, videos, false, null, false, false, null, null, null, 4079)));
            } else if (event instanceof ChangeOpenDialogState) {
                Object value;
                // Mask 4063 replaces only the sixth field, setting it to false.
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SearchState.copy((SearchState) value, false, false, null, null, null, false, null, false, false, null, null, null, 4063))) {}
            } else if (event instanceof StopSearch) {
                getHistoryStore().stopSearch(new SearchActionLambda(this, 6));
            } else if (event instanceof DeleteHistory) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> DeleteSearchKeywordKt.deleteSearchKeyword(((DeleteHistory) event).key, cont));
            } else if (event instanceof ClearHistory) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> ClearSearchHistoryActionKt.clearSearchHistoryAction(cont));
            } else if (event instanceof ItemLongClick) {
                Object value;
                // Mask 3999 replaces the sixth and seventh fields: the flag becomes true and the
                // long-pressed key is stored.
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SearchState.copy((SearchState) value, false, false, null, null, null, true, ((ItemLongClick) event).key, false, false, null, null, null, 3999))) {}
            } else if (event instanceof OnTextChange) {
                String str = ((OnTextChange) event).key;
                Object value;
                // Mask 4087 replaces only the fourth field with the new text; an empty text also
                // stops the running search, after the state already holds it.
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SearchState.copy((SearchState) value, false, false, null, str, null, false, null, false, false, null, null, null, 4087))) {}
                if (((OnTextChange) event).key.length() == 0) {
                    getHistoryStore().stopSearch(new SearchActionLambda(this, 7));
                }
            } else if (event instanceof ChangeClearHistoryState) {
                Object value;
                // Mask 3967 replaces only the eighth field, with the event's flag.
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SearchState.copy((SearchState) value, false, false, null, null, null, false, null, ((ChangeClearHistoryState) event).state, false, null, null, null, 3967))) {}
            } else if (event instanceof ChangeSearchRangeState) {
                Object value;
                // Mask 3839 replaces only the ninth field, with the event's flag.
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SearchState.copy((SearchState) value, false, false, null, null, null, false, null, false, ((ChangeSearchRangeState) event).state, null, null, null, 3839))) {}
            } else if (event instanceof OnFilterTextChange) {
                String str2 = ((OnFilterTextChange) event).key;
                Object value;
                // Mask 3071 replaces only the eleventh field, with the new filter text.
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SearchState.copy((SearchState) value, false, false, null, null, null, false, null, false, false, null, str2, null, 3071))) {}
            } else if (event instanceof OnSelectedSource) {
                OnSelectedSource onSelectedSource = (OnSelectedSource) event;
                // The source and its new selected flag go to an IO job that also gets this view
                // model.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ToggleSourceSelection(null, this, onSelectedSource.state, onSelectedSource.videoSource));
            }
        }
    }
}
