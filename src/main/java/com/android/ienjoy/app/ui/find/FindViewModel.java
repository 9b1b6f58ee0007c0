package com.android.ienjoy.app.ui.find;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.components.LoadingState;
import app.find.FindState;
import app.find.LoadFindSourcesCoroutine;

import u63a.u5d0_2;

import u688.u5e7_2;

import u69b.u624_2;

import u69e.u642_2;
import u69e.u647_2;
import u69e.u678_2;

@StabilityInferred(parameters = 0)
public final class FindViewModel extends ViewModel {
    public final u678_2 uiState;
    public final u642_2 state;

    public FindViewModel() {
        // Starts in LoadingState with u5e7_2.ה as the first field. The constructor launches
        // LoadFindSourcesCoroutine, and this model takes no events.
        FindState findState = new FindState(u5e7_2.ה, LoadingState.INSTANCE);
        u678_2 mutableState = u647_2.ג(findState);
        this.uiState = mutableState;
        this.state = new u642_2(mutableState);
        u5d0_2.ظ(ViewModelKt.getViewModelScope(this), u624_2.ב, 0, new LoadFindSourcesCoroutine(this, null), 2);
    }
}
