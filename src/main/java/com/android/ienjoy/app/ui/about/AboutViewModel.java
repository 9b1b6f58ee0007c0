/*
 * Keeps a four-field AboutState in a MutableStateFlow and exposes it read-only through state.
 * onAction does one of two things. A CheckUpdate event starts the update check on the IO
 * dispatcher and hands it this view model. A CloseNewVersionTips event atomically sets the state's
 * second field to false. Any other AboutEvent is ignored.
 */
package com.android.ienjoy.app.ui.about;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.about.AboutEvent;
import app.about.AboutState;
import app.about.CheckUpdate;
import app.about.CloseNewVersionTips;
import app.about.UpdateCheckCoroutineKt;
import com.android.ienjoy.app.data.model.AppUpdateInfo;




import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
@StabilityInferred(parameters = 0)
public final class AboutViewModel extends ViewModel {
    public final MutableStateFlow<AboutState> uiState;
    /**
     * Read-only view of uiState for observers; every write goes through uiState.
     */
    public final StateFlow<AboutState> state;

    public AboutViewModel() {
        // Starts with all three flags false and the empty AppUpdateInfo.
        AboutState aboutState = new AboutState(false, false, false, AppUpdateInfo.Companion.getEmpty());
        MutableStateFlow<AboutState> mutableState = StateFlowKt.MutableStateFlow(aboutState);
        this.uiState = mutableState;
        this.state = FlowKt.asStateFlow(mutableState);
    }

    public final void onAction(AboutEvent aboutEvent) {
        if (aboutEvent instanceof CheckUpdate) {
            // The check runs in viewModelScope, so it is cancelled if the view model is cleared
            // first; it receives this, so it can reach uiState.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> UpdateCheckCoroutineKt.getUpdateCheck().invoke(this, continuation));
        } else if (aboutEvent instanceof CloseNewVersionTips) {
            // Mask 13 is binary 1101, so copy replaces only the second field, always with
            // false. The other three fields keep their current values.
            MutableStateFlow<AboutState> mutableState2;
            AboutState aboutState;
            // retry until the state update is applied atomically
            do {
                mutableState2 = this.uiState;
                aboutState = (AboutState) mutableState2.getValue();
            } while (!mutableState2.compareAndSet(aboutState, AboutState.copy(aboutState, false, false, false, null, 13)));
        }
    }
}
