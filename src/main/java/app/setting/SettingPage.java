/*
 * Jetpack Compose entry point for the settings screen. It takes the SettingViewModel from the
 * caller or from the nearest ViewModelStoreOwner, and collects its uiState into a Compose State
 * that follows the lifecycle. It passes the back-click handler, the state and the model to the
 * screen content drawn inside AppColumn. The flag arithmetic follows the Compose runtime's
 * conventions for changed and default bits in restartable composables.
 */
package app.setting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.android.ienjoy.app.ui.setting.SettingViewModel;

import app.components.AppColumnKt;
import app.components.ScreenContentLambda2;

import app.ui.dashboard.ScreenContentLambda;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;

public abstract class SettingPage {
    public static final void SettingScreen(Function0 onBackClick, SettingViewModel settingViewModel, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Composer restartGroup = composer.startRestartGroup(-439738248);
        int flags;
        // Bits 1 to 3 of changed (mask 14) describe onBackClick. If the caller left them 0,
        // changedInstance decides between 4 (changed) and 2 (unchanged); 6 marks the value as
        // static.
        if ((defaults & 1) != 0) {
            flags = 6 | changed;
        } else if ((changed & 14) == 0) {
            if (restartGroup.changedInstance(onBackClick)) {
                flags = 4;
            } else {
                flags = 2;
            }
            flags |= changed;
        } else {
            flags = changed;
        }
        // Bit 2 of defaults means the caller left out settingViewModel, so its slot in the flags
        // is marked as defaulted with 16.
        int modelDefault = defaults & 2;
        int dirty;
        if (modelDefault != 0) {
            dirty = flags | 16;
        } else {
            dirty = flags;
        }
        // Mask 91 takes bit 0 and parts of both parameters' slots. A result of 18 means
        // onBackClick is unchanged and the model is defaulted, so when the composer is skipping,
        // the whole body is reused.
        if (modelDefault == 2 && (dirty & 91) == 18 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        } else {
            restartGroup.startDefaults();
            // When bit 0 of changed is set and the defaults are still valid, the default block is
            // skipped and the model's flag bits (mask 112) are cleared.
            if ((changed & 1) != 0 && !restartGroup.getDefaultsInvalid()) {
                restartGroup.skipToGroupEnd();
                if (modelDefault != 0) {
                    dirty &= -113;
                }
            } else if (modelDefault != 0) {
                restartGroup.startReplaceableGroup(1729797275);
                ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartGroup, 6);
                if (viewModelStoreOwner != null) {
                    CreationExtras creationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    ViewModel viewModel = ViewModelKt.viewModel(SettingViewModel.class, viewModelStoreOwner, null, null, creationExtras, restartGroup, 36936, 0);
                    restartGroup.endReplaceableGroup();
                    settingViewModel = (SettingViewModel) viewModel;
                    dirty &= -113;
                } else {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
            }
            restartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-439738248, dirty, -1, "com.android.ienjoy.app.ui.setting.SettingScreen (SettingPage.kt:20)");
            }
            // The trailing mask 7 selects the default lifecycle owner, minimum state and context
            // for the three null arguments.
            State uiState = FlowExtKt.collectAsStateWithLifecycle((StateFlow) settingViewModel.uiState, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, restartGroup, 8, 7);
            AppColumnKt.AppColumn(0L, (Function3) ComposableLambdaKt.composableLambda(restartGroup, -726501133, true, new ScreenContentLambda(onBackClick, uiState, settingViewModel)), restartGroup, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = restartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers how to rerun this composable on recomposition. It captures
            // settingViewModel after the default is resolved, so a restart reuses the same model.
            endRestartGroup.updateScope(new ScreenContentLambda2(5, settingViewModel, onBackClick));
        }
    }
}
