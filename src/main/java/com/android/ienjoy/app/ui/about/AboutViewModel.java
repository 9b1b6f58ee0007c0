package com.android.ienjoy.app.ui.about;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.about.AboutEvent;
import app.about.AboutState;
import app.about.CheckUpdate;
import app.about.CloseNewVersionTips;
import app.about.UpdateCheckCoroutine;
import com.android.ienjoy.app.data.model.AppUpdateInfo;

import u63a.u5d0_2;

import u69b.u624_2;

import u69e.u642_2;
import u69e.u647_2;
import u69e.u678_2;

/**
 * Holds the about screen state. Only CheckUpdate and CloseNewVersionTips are handled; any other
 * event is ignored.
 */
@StabilityInferred(parameters = 0)
public final class AboutViewModel extends ViewModel {
    public final u678_2 uiState;
    public final u642_2 state;

    public AboutViewModel() {
        // Starts with all three flags false and the empty update info, so nothing is shown before
        // a check runs.
        AboutState aboutState = new AboutState(false, false, false, AppUpdateInfo.Companion.getEmpty());
        u678_2 mutableState = u647_2.ג(aboutState);
        this.uiState = mutableState;
        this.state = new u642_2(mutableState);
    }

    public final void onAction(AboutEvent aboutEvent) {
        if (aboutEvent instanceof CheckUpdate) {
            u5d0_2.ظ(ViewModelKt.getViewModelScope(this), u624_2.ב, 0, new UpdateCheckCoroutine(null, this), 2);
        } else if (aboutEvent instanceof CloseNewVersionTips) {
            // Mask 13 is binary 1101, so copy$default replaces only the second field, always with
            // false. The other three fields keep their current values.
            u678_2 mutableState2;
            AboutState aboutState;
            // retry until the state update is applied atomically
            do {
                mutableState2 = this.uiState;
                aboutState = (AboutState) mutableState2.getValue();
            } while (!mutableState2.י(aboutState, AboutState.copy$default(aboutState, false, false, false, null, 13)));
        }
    }
}
