/*
 * Renders the about screen in Jetpack Compose. AboutScreen resolves an AboutViewModel, either
 * passed in or taken from the current ViewModelStoreOwner. It collects the model's state flow with
 * lifecycle awareness and hands the callbacks, model, state and Android context to
 * AboutScreenContent inside an AppColumn. While the state's openNewVersionTips flag is set, it
 * also shows a dialog built from the version info. AboutPageText draws one string resource as
 * small text in a fixed colour. Both functions follow the Compose restart-group protocol: they
 * compute change flags, can skip when every input is unchanged, and register a lambda that re-runs
 * them on recomposition.
 */
package app.about;

import android.content.Context;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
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
import app.components.AppColumnKt;
import app.components.ComposableRenderLambda;
import app.components.PopupDialogKt;

import u69e.u676_2;

public abstract class AboutPageKt {
    /**
     * Bit 16 of defaultFlags means the caller supplied no view model, and one is then fetched from
     * the composition. The four navigation callbacks take slots 0 to 3 of changedFlags, and the
     * view model takes slot 4.
     */
    public static final void AboutScreen(u691.u5d0_2 onBackClick, u691.u5d0_2 navToDisclaimersPage,
            u691.u5d0_2 navToFeedbackPage, u691.u5d0_2 navToOpenSourceLicensePage, AboutViewModel aboutViewModel,
            Composer composer, int changedFlags, int defaultFlags) {
        u63a.u5d1.ם(onBackClick, "onBackClick");
        u63a.u5d1.ם(navToDisclaimersPage, "navToDisclaimersPage");
        u63a.u5d1.ם(navToFeedbackPage, "navToFeedbackPage");
        u63a.u5d1.ם(navToOpenSourceLicensePage, "navToOpenSourceLicensePage");
        // This group is closed by endRestartGroup at the end on both the skip path and the render
        // path, so no return may be added between them.
        Composer startedComposer = composer.startRestartGroup(695142710);
        // Compose change flags, three bits per parameter
        int dirty;
        // For slot 0, a defaulted argument is marked 6. If the caller passed no information (the
        // bits under mask 14 are zero), the instance is compared with the previous one, giving 4
        // for changed and 2 for same. The next three blocks repeat this pattern shifted by 3 bits
        // each, for example 112, 32 and 16 for slot 1.
        if ((defaultFlags & 1) != 0) {
            dirty = changedFlags | 6;
        } else if ((changedFlags & 14) == 0) {
            dirty = changedFlags | (startedComposer.changedInstance(onBackClick) ? 4 : 2);
        } else {
            dirty = changedFlags;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changedFlags & 112) == 0) {
            dirty |= startedComposer.changedInstance(navToDisclaimersPage) ? 32 : 16;
        }
        if ((defaultFlags & 4) != 0) {
            dirty |= 384;
        } else if ((changedFlags & 896) == 0) {
            dirty |= startedComposer.changedInstance(navToFeedbackPage) ? 256 : 128;
        }
        if ((defaultFlags & 8) != 0) {
            dirty |= 3072;
        } else if ((changedFlags & 7168) == 0) {
            dirty |= startedComposer.changedInstance(navToOpenSourceLicensePage) ? 2048 : 1024;
        }
        // A defaulted view model is first marked 8192, which is 2 (unchanged) placed in slot 4,
        // bits 13 to 15.
        int viewModelDefault = defaultFlags & 16;
        if (viewModelDefault != 0) {
            dirty |= 8192;
        }
        AboutViewModel currentViewModel;
        // 9362 is 2 placed in each of the five slots (2+16+128+1024+8192). The mask 46811 keeps
        // bit 0 and two bits of every slot. A slot marked 6 therefore reads as 2 and passes, a
        // slot marked 4 reads as 0 and fails, and a set force bit blocks the skip.
        if (viewModelDefault == 16 && (dirty & 46811) == 9362 && startedComposer.getSkipping()) {
            startedComposer.skipToGroupEnd();
            currentViewModel = aboutViewModel;
        } else {
            startedComposer.startDefaults();
            // If bit 0 of changedFlags is set and the stored defaults are still valid, the
            // defaults are not computed again: the passed view model is reused.
            if ((changedFlags & 1) != 0 && !startedComposer.getDefaultsInvalid()) {
                startedComposer.skipToGroupEnd();
                if (viewModelDefault != 0) {
                    // -57345 is ~57344, so this clears bits 13 to 15, the view model's slot.
                    dirty &= -57345;
                }
                currentViewModel = aboutViewModel;
            } else if (viewModelDefault != 0) {
                // No view model passed: obtain one from the current ViewModelStoreOwner
                startedComposer.startReplaceableGroup(1729797275);
                // Throws IllegalStateException when no owner is provided, so AboutScreen must be
                // composed under an owner unless a view model is passed in.
                ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(startedComposer, 6);
                if (current == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                            .toString());
                }
                // Owners that offer default creation extras pass them to the factory; any other
                // owner gets the empty extras.
                CreationExtras creationExtras = current instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                // Returns the AboutViewModel already stored in the owner if there is one, so
                // repeated compositions share a single instance.
                ViewModel viewModel = ViewModelKt.viewModel(AboutViewModel.class, current, null, null,
                        creationExtras, startedComposer, 36936, 0);
                startedComposer.endReplaceableGroup();
                currentViewModel = (AboutViewModel) viewModel;
                dirty &= -57345;
            } else {
                currentViewModel = aboutViewModel;
            }
            startedComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(695142710, dirty, -1,
                        "com.android.ienjoy.app.ui.about.AboutScreen (AboutPage.kt:50)");
            }
            // Reading uiState.getValue() below subscribes this scope, so every new state value
            // recomposes AboutScreen. Collection pauses while the lifecycle is below the default
            // minimum state.
            State uiState = FlowExtKt.collectAsStateWithLifecycle((u676_2) currentViewModel.state,
                    (LifecycleOwner) null, (Lifecycle.State) null, (u68b.u5d9_2) null, startedComposer, 8, 7);
            Context context = startedComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // composableLambda keeps the content lambda under key 752485233 and refreshes its
            // captured values in place rather than building a new lambda on each pass.
            AppColumnKt.AppColumn(0L,
                    ComposableLambdaKt.composableLambda(startedComposer, 752485233, true,
                            new AboutScreenContent(onBackClick, navToDisclaimersPage, navToFeedbackPage,
                                    currentViewModel, uiState, context, navToOpenSourceLicensePage)),
                    startedComposer, 48, 1);
            // The dialog stays in the composition only while openNewVersionTips is true, and it
            // disappears once the state turns the flag off.
            if (((AboutState) uiState.getValue()).openNewVersionTips) {
                // The title inserts the new version name into the find_new_version string.
                String title = StringResources_androidKt.stringResource(R.string.find_new_version,
                        new Object[]{((AboutState) uiState.getValue()).versionInfo.getVersionName()},
                        startedComposer, 64);
                String updateDescription = ((AboutState) uiState.getValue()).versionInfo.getUpdateDescription();
                String updateText = StringResources_androidKt.stringResource(R.string.update_btn, startedComposer, 0);
                String closeText = StringResources_androidKt.stringResource(R.string.close_btn, startedComposer, 0);
                // The view-model action is the dialog's first argument and the remembered state
                // lambda its fourth; which buttons run them is decided inside showDialog.
                AboutViewModelAction viewModelAction = new AboutViewModelAction(currentViewModel, 1);
                startedComposer.startReplaceableGroup(1881704902);
                // The lambda is rebuilt only when uiState is a different object from the last pass
                // or nothing has been remembered yet. Otherwise the cached instance is reused,
                // which keeps the argument to showDialog stable.
                boolean stateChanged = startedComposer.changed(uiState);
                Object remembered = startedComposer.rememberedValue();
                if (stateChanged || remembered == Composer.Companion.getEmpty()) {
                    remembered = new StateQueryLambda(uiState, 0);
                    startedComposer.updateRememberedValue(remembered);
                }
                u691.u5d0_2 stateAction = (u691.u5d0_2) remembered;
                startedComposer.endReplaceableGroup();
                PopupDialogKt.showDialog(viewModelAction, title, updateText, stateAction, closeText, null,
                        updateDescription, startedComposer, 0, 32);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing read in this group can trigger recomposition.
        // Otherwise the registered lambda re-invokes AboutScreen with the view model resolved here
        // and the caller's original flags.
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AboutScreenLambda(onBackClick, navToDisclaimersPage, navToFeedbackPage,
                    navToOpenSourceLicensePage, currentViewModel, changedFlags, defaultFlags));
        }
    }

    /**
     * Slot 0 of the flags belongs to modifier and slot 1 to textRes, even though textRes is listed
     * first. Bit 0 of defaultFlags replaces modifier with Modifier.Companion.
     */
    public static final void AboutPageText(int textRes, int changedFlags, int defaultFlags, Composer composer,
            Modifier modifier) {
        Composer startedComposer = composer.startRestartGroup(-256591341);
        int modifierDefault = defaultFlags & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changedFlags | 6;
        } else if ((changedFlags & 14) == 0) {
            dirty = changedFlags | (startedComposer.changed(modifier) ? 4 : 2);
        } else {
            dirty = changedFlags;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changedFlags & 112) == 0) {
            dirty |= startedComposer.changed(textRes) ? 32 : 16;
        }
        // 91 keeps bit 0 and two bits of each of the two slots, and 18 is 2 in slot 0 plus 16 in
        // slot 1. The text is therefore skipped only when both inputs are unchanged and the
        // recomposition is not forced.
        if ((dirty & 91) == 18 && startedComposer.getSkipping()) {
            startedComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-256591341, dirty, -1,
                        "com.android.ienjoy.app.ui.about.AboutPageText (AboutPage.kt:186)");
            }
            // dirty >> 3 & 14 moves the textRes slot down to the first-parameter slot of
            // stringResource. dirty << 3 & 112 moves the modifier slot up to the second-parameter
            // slot of Text. 3456 is 384 + 3072, the value 6 in slots 2 and 3, which marks the
            // constant colour and font size.
            TextKt.Text__4IGK_g(
                    StringResources_androidKt.stringResource(textRes, startedComposer, dirty >> 3 & 14),
                    modifier,
                    ColorKt.Color(4280902399L),
                    TextUnitKt.getSp(12),
                    null, null,
                    null, 0L, null, null, 0L,
                    0, false, 0, 0, null,
                    null,
                    startedComposer,
                    dirty << 3 & 112 | 3456,
                    0, 131056);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart lambda uses the caller's original flags and the modifier as resolved in this
        // pass.
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableRenderLambda(modifier, textRes, changedFlags, defaultFlags));
        }
    }
}
