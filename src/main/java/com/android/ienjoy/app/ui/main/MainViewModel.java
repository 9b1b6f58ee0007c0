/*
 * Holds the main screen's state in a state flow and turns screen events into changes of it.
 * Creating the view model starts a background job that loads the stored privacy agreement.
 * Agreeing to the privacy policy and ignoring an update version run as IO jobs that are handed
 * this view model. Closing the new-version tip changes the state at once on the caller's thread.
 * Screens observe uiStateFlow, a read-only view of uiState.
 */
package com.android.ienjoy.app.ui.main;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.android.ienjoy.app.data.model.AppUpdateInfo;

import app.ui.main.AgreePrivacyJobKt;
import app.ui.main.AgreePrivacyPolicy;
import app.ui.main.CloseNewVersionTips;
import app.ui.main.IgnoreUpdateJobKt;
import app.ui.main.IgnoreUpdateVersion;
import app.ui.main.MainState;
import app.ui.main.PrivacyAgreementLoader;
import app.ui.main.UpdateEvent;




import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
@StabilityInferred(parameters = 0)
public final class MainViewModel extends ViewModel {
    /**
     * Starts with the empty update info, then false and true; uiState is public, so code outside
     * the class can write it while screens read uiStateFlow.
     */
    public final MutableStateFlow<MainState> uiState = StateFlowKt.MutableStateFlow(new MainState(AppUpdateInfo.Companion.getEmpty(), false, true));
    public final StateFlow<MainState> uiStateFlow = FlowKt.asStateFlow(uiState);

    public MainViewModel() {
        // The stored privacy agreement is read as soon as the view model is created; the update
        // check follows only when it was agreed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> new PrivacyAgreementLoader(this).load(cont));
    }

    /**
     * Only three event types are handled; any other UpdateEvent is ignored.
     */
    public final void onEvent(UpdateEvent event) {
        if (event instanceof AgreePrivacyPolicy) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> AgreePrivacyJobKt.agreePrivacy(this, cont));
        } else if (event instanceof CloseNewVersionTips) {
            // The last copy argument is a mask of the fields to keep; 5 is binary 101, so only the
            // second field is replaced (here with false) and the update info and third field stay
            // as they are.
            MutableStateFlow stateFlow;
            Object value;
            // Retry until the state update is applied atomically
            do {
                stateFlow = this.uiState;
            } while (!stateFlow.compareAndSet(value = stateFlow.getValue(), MainState.copy((MainState) value, null, false, false, 5)));
        } else if (event instanceof IgnoreUpdateVersion) {
            // The version to ignore is read from the event and passed to the job with this view
            // model.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> IgnoreUpdateJobKt.ignoreUpdate(this, ((IgnoreUpdateVersion) event).version, cont));
        }
    }
}
