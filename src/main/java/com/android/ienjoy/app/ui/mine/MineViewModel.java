/*
 * Holds the settings screen's state: cache size text, a clear-cache dialog flag, the web server's
 * active flag, instance and port, plus further flags. The constructor fills the state with the
 * current cache size and port "8080", then loads the stored web server settings on the IO
 * dispatcher. onEvent either launches an IO job (clearing the cache, saving the port, dismissing
 * the web server tip) or changes the state in place with compare-and-set loops. Starting and
 * stopping the web server goes through the shared static fields of ScreenState, which the state
 * then mirrors.
 */
package com.android.ienjoy.app.ui.mine;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.android.ienjoy.app.IEnjoyApp;

import app.mine.CacheSizeKt;
import app.mine.ChangeClearCacheDialog;
import app.mine.WebServicePortValueChanged;
import app.mine.ChangeWebServicePortState;
import app.mine.CleanCache;
import app.mine.ClearCacheCoroutine;
import app.mine.ChangeKeepScreenOnState;
import app.mine.LoadWebServerSettingsActionKt;
import app.mine.MineAction;
import app.mine.MineState;
import app.mine.NotTipAgainClick;
import app.mine.WebServerTipDismissLoader;
import app.mine.SaveWebServicePort;
import app.mine.SaveWebServerPortActionKt;
import app.mine.ChangeWebServiceState;

import com.android.ienjoy.app.util.ScreenState;
import com.android.ienjoy.app.util.WebServer;



import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
@StabilityInferred(parameters = 0)
public final class MineViewModel extends ViewModel {
    /**
     * Each MineState copy below ends with a mask of the eight fields to keep, and a cleared bit
     * marks a field taken from the arguments. For example, 253 is all bits but bit 1, so only the
     * second field (the dialog flag) is replaced, and 239 is all but bit 4, so only the fifth (the
     * port text) is replaced.
     */
    public final MutableStateFlow<MineState> uiState;
    public final StateFlow<MineState> uiStateFlow;

    public MineViewModel() {
        Context context = IEnjoyApp.instance;
        // The cache size is read once, synchronously, while the view model is built;
        // clearing the cache re-reads it later.
        String fileSize = CacheSizeKt.formatFileSize(CacheSizeKt.getCacheSize());
        // The eight fields start as the cache size text, false, false, no server instance, port
        // text "8080" and three false flags.
        this.uiState = StateFlowKt.MutableStateFlow(new MineState(fileSize, false, false, null, "8080", false, false, false));
        this.uiStateFlow = FlowKt.asStateFlow(this.uiState);
        // Launched only after both flows are assigned, because the job is handed this view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> LoadWebServerSettingsActionKt.loadWebServerSettingsAction(this, continuation));
    }

    public final void onEvent(MineAction event) {
        if (event instanceof CleanCache) {
            CleanCache cleanCache = (CleanCache) event;
            // The cache is cleared on the IO dispatcher using the context and success callback
            // carried by the event.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    new ClearCacheCoroutine(null, cleanCache.context, this, cleanCache.onSuccess));
        } else {
            boolean isDialogState = event instanceof ChangeClearCacheDialog;
            MutableStateFlow stateFlow = this.uiState;
            // Each loop below retries until the state update is applied atomically
            if (isDialogState) {
                Object value;
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                        MineState.copy((MineState) value, null, ((ChangeClearCacheDialog) event).state, false, null, null,
                        false, false, false, 253))) {}
            } else if (event instanceof ChangeWebServiceState) {
                if (((ChangeWebServiceState) event).state) {
                    // This call must come before the copy below, which reads isActive and
                    // instance right after it runs.
                    ScreenState.startWebServer();
                    Object value;
                    // Mask 179 replaces the third, fourth and seventh fields: the active flag and
                    // instance now held by ScreenState, and true.
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                            MineState.copy((MineState) value, null, false, ScreenState.isActive, ScreenState.instance, null, false, true,
                            false, 179))) {}
                } else {
                    // The active flag is cleared before the server is stopped, and the shared
                    // references are nulled afterwards so ScreenState keeps no stopped server.
                    // With no server running, only the flag and references are reset.
                    ScreenState.isActive = false;
                    WebServer server = ScreenState.releasable;
                    if (server != null) {
                        server.stop();
                    }
                    ScreenState.releasable = null;
                    ScreenState.instance = null;
                    Object value;
                    // Mask 243 replaces only the third and fourth fields, with false and no
                    // instance; the port and the other flags are kept.
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                            MineState.copy((MineState) value, null, false, false, null, null, false, false, false, 243))) {}
                }
            } else if (event instanceof WebServicePortValueChanged) {
                Object current;
                MineState mineState;
                String port;
                // A null port becomes the empty string and a number becomes its decimal text, so
                // 9090 gives "9090"; mask 239 replaces only the fifth field with it.
                do {
                    current = stateFlow.getValue();
                    mineState = (MineState) current;
                    Integer portValue = ((WebServicePortValueChanged) event).port;
                    if (portValue == null || (port = portValue.toString()) == null) {
                        port = "";
                    }
                } while (!stateFlow.compareAndSet(current, MineState.copy(mineState, null, false, false, null, port, false, false, false, 239)));
            } else if (event instanceof ChangeWebServicePortState) {
                Object value;
                // Mask 223 replaces only the sixth field, with the flag carried by the event.
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                        MineState.copy((MineState) value, null, false, false, null, null, ((ChangeWebServicePortState) event).state,
                        false, false, 223))) {}
            } else if (event instanceof SaveWebServicePort) {
                // Saving runs on the IO dispatcher and is handed this view model.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        (scope, continuation) -> SaveWebServerPortActionKt.saveWebServerPortAction(this, continuation));
            } else if (event instanceof ChangeKeepScreenOnState) {
                Object value;
                // Mask 191 replaces only the seventh field, with false.
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                        MineState.copy((MineState) value, null, false, false, null, null, false, false, false, 191))) {}
            } else if (event instanceof NotTipAgainClick) {
                // Dismissing the web server tip runs on the IO dispatcher through a loader that
                // gets this view model.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        (scope, continuation) -> new WebServerTipDismissLoader(this).load(continuation));
            }
        }
    }
}
