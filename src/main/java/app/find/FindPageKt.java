/*
 * Composable screen that obtains a FindViewModel, turns its state StateFlow into Compose State
 * with lifecycle-aware collection, and draws an AppColumn whose body hands that State and the
 * onClick callback to a PageSectionLambda. When the caller relies on the default for the model,
 * the model is created or fetched through the current LocalViewModelStoreOwner. The body sits
 * inside a restart group. After the group ends, a recompose lambda is registered that calls
 * FindScreen again with the same arguments and with bit 1 of changed set, so defaults are not
 * resolved a second time.
 */
package app.find;

import androidx.compose.foundation.layout.ColumnScope;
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

import com.android.ienjoy.app.ui.find.FindViewModel;

import app.components.AppColumnKt;
import app.ui.detail.PageSectionLambda;


import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;
public abstract class FindPageKt {
    public static final void FindScreen(Function1 onClick, FindViewModel model, Composer composer, int changed,
            int defaults) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer restartComposer = composer.startRestartGroup(-1133599359);
        int dirty;
        // dirty records change bits for each parameter; for onClick, 4 means changed and 2 means
        // unchanged, and a defaulted onClick is marked with 6 without asking the composer.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modelDefault = defaults & 2;
        int dirtyFinal = modelDefault != 0 ? dirty | 0x10 : dirty;
        // The body is skipped only when the model came from its default, the masked bits equal 18
        // (onClick unchanged as 2 plus the model default marker 0x10), and the composer reports
        // that it may skip.
        if (modelDefault == 2 && (dirtyFinal & 0x5b) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            restartComposer.startDefaults();
            // Bit 1 of changed is set by the recompose lambda below; while the defaults are still
            // valid, the default block is skipped and the model passed back in is kept.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if (modelDefault != 0) {
                    dirtyFinal &= ~0x70;
                }
            } else if (modelDefault != 0) {
                // Default view model comes from the current ViewModelStoreOwner
                restartComposer.startReplaceableGroup(1729797275);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                            .toString());
                }
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                ViewModel viewModel = ViewModelKt.viewModel(FindViewModel.class, owner, null, null, extras,
                        restartComposer, 36936, 0);
                restartComposer.endReplaceableGroup();
                model = (FindViewModel) viewModel;
                // Clears bits 0x70, the model's slot in dirtyFinal, once its value is fixed.
                dirtyFinal &= ~0x70;
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1133599359, dirtyFinal, -1,
                        "com.android.ienjoy.app.ui.find.FindScreen (FindPage.kt:24)");
            }
            // Mask 7 tells the call to use defaults for the three nulls passed, so collection
            // follows the lifecycle owner of this composition.
            State state = FlowExtKt.collectAsStateWithLifecycle((StateFlow) model.state, (LifecycleOwner) null,
                    (Lifecycle.State) null, (CoroutineContext) null, restartComposer, 8, 7);
            final PageSectionLambda content = new PageSectionLambda(1, state, onClick);
            AppColumnKt.AppColumn(0L,
                    (Function3) ComposableLambdaKt.composableLambda(restartComposer, -124543364, true,
                            (Function3<ColumnScope, Composer, Integer, Unit>) (scope, columnComposer, columnChanged) -> {
                                content.Content(columnComposer, columnChanged);
                                return Unit.INSTANCE;
                            }),
                    restartComposer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // model may have been reassigned above, so a final copy is taken for the lambda to
        // capture.
        FindViewModel finalModel = model;
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2<Composer, Integer, Unit>) (restartComposer2, restartChanged) -> {
                FindScreen(onClick, finalModel, restartComposer2, changed | 1, defaults);
                return Unit.INSTANCE;
            });
        }
    }
}
