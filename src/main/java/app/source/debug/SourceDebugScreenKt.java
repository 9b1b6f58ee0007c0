/*
 * Compose screen for source debugging. It resolves a SourceDebugViewModel, collects its state and
 * search flows with the lifecycle, and draws an AppColumn plus a help bottom sheet. The column
 * content receives the back callback, both collected states, the model, the keyboard controller
 * and the context. The sheet's visibility comes from state.openDialog, and dismissing it
 * dispatches ChangeOpenDialogState(false) to the model. Bits in $changed and $default decide
 * whether the body is skipped and whether the model is fetched from the ViewModelStore.
 */
package app.source.debug;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.android.ienjoy.app.R;
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel;

import app.components.AppColumnKt;
import app.components.BottomSheetDialogKt;
import app.components.ScreenContentLambda2;


import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;
public abstract class SourceDebugScreenKt {
    public static final void SourceDebugScreen(Function0 onBackClick, SourceDebugViewModel model, Composer composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Composer $composer = composer.startRestartGroup(-88576556);
        int dirty;
        // When bit 1 of $default is set, onBackClick is recorded as static (6). Otherwise, if the
        // caller left its bits empty, changedInstance records 4 for a changed callback and 2 for
        // the same one.
        if (($default & 1) != 0) {
            dirty = $changed | 6;
        } else if (($changed & 14) == 0) {
            dirty = $changed | ($composer.changedInstance(onBackClick) ? 4 : 2);
        } else {
            dirty = $changed;
        }
        // modelDefault is 2 when the caller omitted model, and 16 is then ORed into dirty for that
        // slot.
        int modelDefault = $default & 2;
        if (modelDefault != 0) {
            dirty |= 16;
        }
        SourceDebugViewModel model2;
        // Skipping needs an omitted model and an unchanged onBackClick. With $changed 2 (same),
        // dirty is 18 and 18 & 91 == 18, so the body is skipped. With $changed 4 (changed), 20 &
        // 91 == 16 and the body runs. Without bit 2 in $default the body is never skipped.
        if (modelDefault == 2 && (dirty & 91) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            model2 = model;
        } else {
            $composer.startDefaults();
            // On a forced recomposition (bit 0 of $changed, set by the restart lambda) with valid
            // defaults, only the defaults group is skipped and the model passed in is kept.
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                if (modelDefault != 0) {
                    // -113 is ~112 and clears the model's three change bits, e.g. 18 & -113 == 2.
                    dirty &= -113;
                }
                model2 = model;
            } else if (modelDefault != 0) {
                $composer.startReplaceableGroup(1729797275);
                ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, 6);
                // Without an owner in the composition no model can be obtained, so the screen
                // throws IllegalStateException.
                if (current == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                // Owners that supply default creation extras pass them on; others get
                // CreationExtras.Empty.
                CreationExtras extras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                // viewModel returns the SourceDebugViewModel held in this owner's store and
                // creates it on first use, so recompositions share one instance.
                ViewModel viewModel = ViewModelKt.viewModel(SourceDebugViewModel.class, current, null, null, extras, $composer, 36936, 0);
                $composer.endReplaceableGroup();
                model2 = (SourceDebugViewModel) viewModel;
                dirty &= -113;
            } else {
                model2 = model;
            }
            $composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-88576556, dirty, -1, "com.android.ienjoy.app.ui.source.debug.SourceDebugScreen (SourceDebugPage.kt:43)");
            }
            // Values update while the lifecycle is at least STARTED, the default for
            // collectAsStateWithLifecycle.
            State state = FlowExtKt.collectAsStateWithLifecycle((StateFlow) model2.state, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, $composer, 8, 7);
            SoftwareKeyboardController keyboardController = $composer.consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());
            Context context = $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            State search = FlowExtKt.collectAsStateWithLifecycle((StateFlow) model2.search, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, $composer, 8, 7);
            Composer $composer2 = $composer;
            AppColumnKt.AppColumn(0L, (Function3) ComposableLambdaKt.composableLambda($composer2, 1352841913, true, new HorizontalDragDeltaEvent(onBackClick, state, model2, keyboardController, context, search)), $composer2, 48, 1);
            // Read from the same collected state as the column, so the sheet follows openDialog on
            // each recomposition.
            boolean openDialog = ((SourceDebugState) state.getValue()).openDialog;
            final SourceDebugViewModel dialogModel = model2;
            // The screen keeps no local dialog flag. Closing only dispatches the intent, and the
            // value passed as openDialog comes from the model's state alone.
            Function0 dialogAction = () -> {
                dialogModel.dispatch(new ChangeOpenDialogState(false));
                return Unit.INSTANCE;
            };
            String stringResource = StringResources_androidKt.stringResource(R.string.source_debug_help, $composer2, 0);
            $composer = $composer2;
            // The help text comes from R.string.source_debug_help, and the sheet body is
            // FilterVisibilityChanged.content.
            BottomSheetDialogKt.BottomSheetDialog(null, openDialog, false, false, dialogAction, stringResource, null, FilterVisibilityChanged.content, $composer, 12582912, 77);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda recomposes the screen with the model resolved above, which is the
            // same instance the store would return.
            final SourceDebugViewModel restartModel = model2;
            // $changed | 1 sets the forced bit (2 becomes 3 before updateChangedFlags). The rerun
            // therefore takes the defaults branch that keeps restartModel instead of asking the
            // store again.
            endRestartGroup.updateScope((c, i) -> {
                SourceDebugScreen(onBackClick, restartModel, (Composer) c, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                return Unit.INSTANCE;
            });
        }
    }
}
