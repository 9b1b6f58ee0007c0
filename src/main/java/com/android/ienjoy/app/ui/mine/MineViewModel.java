package com.android.ienjoy.app.ui.mine;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.android.ienjoy.app.IEnjoyApp;

import mine.ChangeClearCacheDialogState;
import mine.ChangeServerPort;
import mine.ChangeWebServerOption;
import app.mine.CleanCache;
import mine.ClearCacheJob;
import mine.DismissServerDialog;
import mine.LoadWebServerSettingsJob;
import app.mine.MineAction;
import app.mine.MineState;
import mine.RefreshCacheSize;
import mine.RefreshCacheSizeJob;
import mine.SaveWebServerSettings;
import mine.SaveWebServerSettingsJob;
import mine.ToggleWebServer;

import storage.CacheUtils;


import u686.u5dd_2;



import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
@StabilityInferred(parameters = 0)
public final class MineViewModel extends ViewModel {
    public final MutableStateFlow _uiState;
    public final StateFlow uiState;

    public MineViewModel() {
        Context context = IEnjoyApp.instance;
        // The cache size is read once, synchronously, while the view model is built;
        // RefreshCacheSize re-reads it later.
        String fileSize = u5d0_2.ث(CacheUtils.getCacheSize());
        // The port field is text and starts as "8080".
        this._uiState = StateFlowKt.MutableStateFlow(new MineState(fileSize, false, false, null, "8080", false, false, false));
        this.uiState = FlowKt.asStateFlow(this._uiState);
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null, new LoadWebServerSettingsJob(null, this), 2, null);
    }

    public final void onEvent(MineAction event) {
        if (event instanceof CleanCache) {
            CleanCache cleanCache = (CleanCache) event;
            BuildersKt.launch$default(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null,
                    new ClearCacheJob(null, cleanCache.context, this, cleanCache.onCleaned), 2, null);
        } else {
            boolean isDialogState = event instanceof ChangeClearCacheDialogState;
            MutableStateFlow stateFlow = this._uiState;
            // Each loop below retries until the state update is applied atomically
            if (isDialogState) {
                Object value;
                // Mask 253 is binary 11111101, so only the second field (dialog visibility) takes
                // the new value.
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                        MineState.copy((MineState) value, null, ((ChangeClearCacheDialogState) event).show, false, null, null,
                        false, false, false, 253))) {}
            } else if (event instanceof ToggleWebServer) {
                if (((ToggleWebServer) event).enabled) {
                    // This call must come before the copy below, which reads u5d0_2.ב and u5d0_2.א
                    // right after it runs.
                    u5d0_2.ٯ();
                    Object value;
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                            MineState.copy((MineState) value, null, false, u5d0_2.ב, u5d0_2.א, null, false, true,
                            false, 179))) {}
                } else {
                    // The flag is cleared before the server is stopped and its references are
                    // dropped, and only then is the state updated.
                    u5d0_2.ב = false;
                    u5dd_2 server = u5d0_2.ג;
                    if (server != null) {
                        server.ז();
                    }
                    u5d0_2.ג = null;
                    u5d0_2.א = null;
                    Object value;
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                            MineState.copy((MineState) value, null, false, false, null, null, false, false, false, 243))) {}
                }
            } else if (event instanceof ChangeServerPort) {
                Object current;
                MineState mineState;
                String port;
                do {
                    current = stateFlow.getValue();
                    mineState = (MineState) current;
                    Integer portValue = ((ChangeServerPort) event).port;
                    // A null port becomes an empty string, so the field shows blank rather than
                    // "null".
                    if (portValue == null || (port = portValue.toString()) == null) {
                        port = "";
                    }
                } while (!stateFlow.compareAndSet(current, MineState.copy(mineState, null, false, false, null, port, false, false, false, 239)));
            } else if (event instanceof ChangeWebServerOption) {
                Object value;
                // Mask 223 replaces only the sixth field.
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                        MineState.copy((MineState) value, null, false, false, null, null, ((ChangeWebServerOption) event).enabled,
                        false, false, 223))) {}
            } else if (event instanceof SaveWebServerSettings) {
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null, new SaveWebServerSettingsJob(null, this), 2, null);
            } else if (event instanceof DismissServerDialog) {
                Object value;
                // Mask 191 sets only the seventh field to false.
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                        MineState.copy((MineState) value, null, false, false, null, null, false, false, false, 191))) {}
            } else if (event instanceof RefreshCacheSize) {
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null, new RefreshCacheSizeJob(null, this), 2, null);
            }
        }
    }
}
