/*
 * Keeps a nine-field MoviesState, read through state, and turns classify, sub-classify and filter
 * changes into atomic state copies, each followed by a new movie load. onEvent does nothing until
 * the state holds a findFilter. The constructor starts loadSourceFilter with this view model only
 * when a sourceUrl was saved. Each copy mask sets a bit for every field to keep and clears the bit
 * of each field taken from the arguments. isFilterSelected tests whether a given area, type or
 * year value is the current one.
 */
package com.android.ienjoy.app.ui.find.movies;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.android.ienjoy.app.data.model.Classify;
import com.android.ienjoy.app.data.model.FindFilter;
import com.android.ienjoy.app.data.model.Values;

import java.util.List;

import app.home.paging.ClassifyChange;
import app.home.paging.FilterChange;
import app.home.paging.LoadMoviesCoroutine;
import app.home.paging.LoadSourceFilterKt;
import app.home.paging.MoviesChange;
import app.home.paging.MoviesState;
import app.home.paging.SubClassifyChange;






import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
@StabilityInferred(parameters = 0)
public final class MoviesViewModel extends ViewModel {
    public final StateFlow<MoviesState> state;
    public final MutableStateFlow<MoviesState> uiState;

    public MoviesViewModel(SavedStateHandle savedStateHandle) {
        // A null handle is rejected by throwing before any state is built.
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedState");
        MoviesState moviesState = new MoviesState(null, null, null, 0, null, null, null, null, null);
        MutableStateFlow<MoviesState> mutableState = StateFlowKt.MutableStateFlow(moviesState);
        this.uiState = mutableState;
        this.state = FlowKt.asStateFlow(mutableState);
        // Without a sourceUrl no load starts, so the state keeps its initial nulls and zero until
        // something else writes uiState.
        String str = (String) savedStateHandle.get("sourceUrl");
        if (str != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> LoadSourceFilterKt.loadSourceFilter(str, this, continuation));
        }
    }

    public final void onEvent(MoviesChange moviesChange) {
        MutableStateFlow mutableState2 = this.uiState;
        MoviesState moviesState;
        if (moviesChange instanceof ClassifyChange) {
            ClassifyChange classifyChange = (ClassifyChange) moviesChange;
            int classifyId = classifyChange.classifyId;
            // The filter is read once here and reused below for the classify lookup, even if the
            // state changes in the meantime.
            FindFilter findFilter = ((MoviesState) mutableState2.getValue()).findFilter;
            if (findFilter != null) {
                Classify classify = ((MoviesState) mutableState2.getValue()).selectedClassify;
                String alias;
                Unit aliasChecked;
                if (classify != null && (alias = classify.getAlias()) != null) {
                    if (!Intrinsics.areEqual(classifyChange.classifyAlias, alias)) {
                        // retry until the state update is applied atomically
                        do {
                            moviesState = (MoviesState) mutableState2.getValue();
                        } while (!mutableState2.compareAndSet(moviesState, MoviesState.copy(moviesState, null, null, null, 0, null, null, null, null, null, 487)));
                    }
                    // Set even when the aliases match, so an alias on the selected classify always
                    // skips the id comparison below.
                    aliasChecked = Unit.INSTANCE;
                } else {
                    aliasChecked = null;
                }
                // without an alias on the selected classify, fall back to comparing the classify id
                if (aliasChecked == null && ((MoviesState) mutableState2.getValue()).classifyState != classifyId) {
                    do {
                        moviesState = (MoviesState) mutableState2.getValue();
                    } while (!mutableState2.compareAndSet(moviesState, MoviesState.copy(moviesState, null, null, null, classifyId, null, null, null, null, null, 487)));
                }
                List<Classify> classify1;
                // Mask 283 is binary 100011011, so the 3rd field gets the classify from getOrNull
                // with classifyIndex and the filter's list, and the 6th to 8th fields are cleared.
                // (getOrNull gives null past the list's end.)
                // Area, type and year therefore reset on every ClassifyChange, even one to the
                // same classify.
                do {
                    moviesState = (MoviesState) mutableState2.getValue();
                    classify1 = findFilter.getClassify();
                } while (!mutableState2.compareAndSet(moviesState, MoviesState.copy(moviesState, null, null, (Classify) CollectionsKt.getOrNull(classify1, classifyChange.classifyIndex), 0, null, null, null, null, null, 283)));
                // Launched only after all the copies above are applied.
                loadMovies();
            }
        } else if (moviesChange instanceof SubClassifyChange) {
            Values values = ((SubClassifyChange) moviesChange).subClassifyValues;
            if (((MoviesState) mutableState2.getValue()).findFilter != null) {
                do {
                    moviesState = (MoviesState) mutableState2.getValue();
                } while (!mutableState2.compareAndSet(moviesState, MoviesState.copy(moviesState, null, null, null, 0, values, null, null, null, null, 495)));
                loadMovies();
            }
        } else if (moviesChange instanceof FilterChange) {
            Values values = ((FilterChange) moviesChange).filterValues;
            String filterKey = ((FilterChange) moviesChange).filterKey;
            // Each case confirms the exact key with equals, so only area, type and year act; any
            // other key returns with no change and no load.
            switch (filterKey.hashCode()) {
                case 3002509:
                    if (!filterKey.equals("area")) {
                        return;
                    }
                    if (((MoviesState) mutableState2.getValue()).findFilter != null) {
                        do {
                            moviesState = (MoviesState) mutableState2.getValue();
                        } while (!mutableState2.compareAndSet(moviesState, MoviesState.copy(moviesState, null, null, null, 0, null, values, null, null, null, 479)));
                        loadMovies();
                    }
                    break;
                case 3575610:
                    if (!filterKey.equals("type")) {
                        return;
                    }
                    if (((MoviesState) mutableState2.getValue()).findFilter != null) {
                        do {
                            moviesState = (MoviesState) mutableState2.getValue();
                        } while (!mutableState2.compareAndSet(moviesState, MoviesState.copy(moviesState, null, null, null, 0, null, null, values, null, null, 447)));
                        loadMovies();
                    }
                    break;
                case 3704893:
                    if (!filterKey.equals("year")) {
                        return;
                    }
                    if (((MoviesState) mutableState2.getValue()).findFilter != null) {
                        do {
                            moviesState = (MoviesState) mutableState2.getValue();
                        } while (!mutableState2.compareAndSet(moviesState, MoviesState.copy(moviesState, null, null, null, 0, null, null, null, values, null, 383)));
                        loadMovies();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public final void loadMovies() {
        // Each call launches a new LoadMoviesCoroutine on the IO dispatcher with this view model;
        // it neither waits for nor cancels earlier loads.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadMoviesCoroutine(null, this));
    }

    public final boolean isFilterSelected(String str, Values filterValue) {
        Intrinsics.checkNotNullParameter(str, "key");
        int hashCode = str.hashCode();
        switch (hashCode) {
            case 3002509:
                if (str.equals("area")) {
                    // areEqual compares with equals and treats two nulls as equal, so with a null
                    // areaState, a null filterValue counts as selected.
                    return Intrinsics.areEqual(((MoviesState) this.uiState.getValue()).areaState, filterValue);
                }
                return false;
            case 3575610:
                if (str.equals("type")) {
                    return Intrinsics.areEqual(((MoviesState) this.uiState.getValue()).typeState, filterValue);
                }
                return false;
            case 3704893:
                if (str.equals("year")) {
                    return Intrinsics.areEqual(((MoviesState) this.uiState.getValue()).yearState, filterValue);
                }
                return false;
            default:
                // Keys other than area, type and year are never selected.
                return false;
        }
    }
}
