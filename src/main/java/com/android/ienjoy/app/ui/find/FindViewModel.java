/*
 * Exposes a two-field FindState read-only through state, backed by uiState, which loadFindSources
 * can reach because it is handed this view model.
 */
package com.android.ienjoy.app.ui.find;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.components.LoadingState;
import app.find.FindState;
import app.find.LoadFindSourcesCoroutineKt;





import kotlin.collections.EmptyList;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
@StabilityInferred(parameters = 0)
public final class FindViewModel extends ViewModel {
    /**
     * The only writable holder of the state; state mirrors every value set here.
     */
    public final MutableStateFlow uiState;
    public final StateFlow state;

    public FindViewModel() {
        // Starts in LoadingState with EmptyList.INSTANCE as the first field. The constructor launches
        // loadFindSources from
        // LoadFindSourcesCoroutine, and this model takes no events.
        FindState findState = new FindState(EmptyList.INSTANCE, LoadingState.INSTANCE);
        MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(findState);
        this.uiState = mutableState;
        this.state = FlowKt.asStateFlow(mutableState);
        // Runs on the IO dispatcher in viewModelScope, so the constructor returns without waiting,
        // and the load is cancelled if the view model is cleared first.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> LoadFindSourcesCoroutineKt.loadFindSources(this, continuation));
    }
}
