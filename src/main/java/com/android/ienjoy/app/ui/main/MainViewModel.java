package com.android.ienjoy.app.ui.main;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.android.ienjoy.app.data.model.AppUpdateInfo;

import app.ui.main.AgreePrivacyPolicy;
import main.AgreePrivacyPolicyJob;
import main.CheckAppUpdateJob;
import app.ui.main.CloseNewVersionTips;
import app.ui.main.IgnoreUpdateVersion;
import main.IgnoreUpdateVersionJob;
import app.ui.main.MainState;
import app.ui.main.UpdateEvent;




import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
/**
 * Initial state holds no update info; the second and third fields start false and true.
 */
@StabilityInferred(parameters = 0)
public final class MainViewModel extends ViewModel {
    public final MutableStateFlow _uiState = StateFlowKt.MutableStateFlow(new MainState(AppUpdateInfo.Companion.getEmpty(), false, true));
    public final StateFlow uiState = FlowKt.asStateFlow(_uiState);

    public MainViewModel() {
        // The update check is started as soon as the view model is created, not on an event.
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null, new CheckAppUpdateJob(null, this), 2, null);
    }

    public final void onEvent(UpdateEvent event) {
        if (event instanceof AgreePrivacyPolicy) {
            BuildersKt.launch$default(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null, new AgreePrivacyPolicyJob(null, this), 2, null);
        } else if (event instanceof CloseNewVersionTips) {
            MutableStateFlow stateFlow;
            Object value;
            // Retry until the state update is applied atomically
            do {
                stateFlow = this._uiState;
            } while (!stateFlow.compareAndSet(value = stateFlow.getValue(), MainState.copy((MainState) value, null, false, false, 5)));
        } else if (event instanceof IgnoreUpdateVersion) {
            BuildersKt.launch$default(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null, new IgnoreUpdateVersionJob(null, ((IgnoreUpdateVersion) event).version, this), 2, null);
        }
    }
}
