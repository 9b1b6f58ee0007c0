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

import u63a.u5d0_2;

import u69b.u624_2;

import u69e.u642_2;
import u69e.u647_2;
import u69e.u678_2;

/**
 * Initial state holds no update info; the second and third fields start false and true.
 */
@StabilityInferred(parameters = 0)
public final class MainViewModel extends ViewModel {
    public final u678_2 _uiState = u647_2.ג(new MainState(AppUpdateInfo.Companion.getEmpty(), false, true));
    public final u642_2 uiState = new u642_2(_uiState);

    public MainViewModel() {
        // The update check is started as soon as the view model is created, not on an event.
        u5d0_2.ظ(ViewModelKt.getViewModelScope(this), u624_2.ב, 0, new CheckAppUpdateJob(null, this), 2);
    }

    public final void onEvent(UpdateEvent event) {
        if (event instanceof AgreePrivacyPolicy) {
            u5d0_2.ظ(ViewModelKt.getViewModelScope(this), u624_2.ב, 0, new AgreePrivacyPolicyJob(null, this), 2);
        } else if (event instanceof CloseNewVersionTips) {
            u678_2 stateFlow;
            Object value;
            // Retry until the state update is applied atomically
            do {
                stateFlow = this._uiState;
            } while (!stateFlow.י(value = stateFlow.getValue(), MainState.copy((MainState) value, null, false, false, 5)));
        } else if (event instanceof IgnoreUpdateVersion) {
            u5d0_2.ظ(ViewModelKt.getViewModelScope(this), u624_2.ב, 0, new IgnoreUpdateVersionJob(null, ((IgnoreUpdateVersion) event).version, this), 2);
        }
    }
}
