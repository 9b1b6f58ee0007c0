/*
 * Builds the source management screen. SourceScreen resolves a SourceViewModel, collects its
 * stateFlow into lifecycle-aware State and remembers a derived value built from the context and
 * that State. It registers four activity-result launchers, for one document, two folder trees and
 * a QR scan, whose results are sent to the view model. It passes these with the callbacks and a
 * composition-bound coroutine scope to the column content. It then shows dialogs and bottom sheets
 * whose visibility flags come from SourceState. StateText shows a string resource centred in a
 * box, and both functions register a restart lambda so Compose can recompose them alone with the
 * same arguments.
 */
package app.ui.source;

import android.content.Context;
import android.support.v4.media.CompositionScopeHelper;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.LocalSoftwareKeyboardController;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.android.ienjoy.app.R;
import app.components.AppColumnKt;
import app.components.BottomSheetDialogKt;
import app.components.ComposeDispatchLambda;
import app.components.DeferredActionLambda;
import app.components.PopupDialogKt;
import app.components.UiActions;
import app.navigation.AppBottomBarLambda;
import com.android.ienjoy.app.theme.AppTheme;
import app.ui.detail.PageSectionLambda;
import com.android.ienjoy.app.ui.qrscan.QRCodeResult;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

public abstract class SourcePageKt {
    /**
     * i is the caller's change mask and i2 the default mask, where bit 8 in i2 means no view model
     * was passed; each parameter owns a three-bit slot in the local mask i3.
     */
    public static final void SourceScreen(final Function0 onBackClick, final Function0 onAddButtonClick, final Function1 onSourceClick, SourceViewModel sourceViewModel, Composer composer, final int i, final int i2) {
        SourceViewModel sourceViewModel2;
        int i3;
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Intrinsics.checkNotNullParameter(onAddButtonClick, "onAddButtonClick");
        Intrinsics.checkNotNullParameter(onSourceClick, "onSourceClick");
        Composer startRestartGroup = composer.startRestartGroup(1694804005);
        // Slot for onBackClick: forced to 6 when defaulted, otherwise, if the caller left it empty
        // (mask 14), 4 when the instance changed since last composition and 2 when not; e.g. i=0,
        // i2=0 and a new lambda give i3=4.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = (startRestartGroup.changedInstance(onBackClick) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        // Same scheme for onAddButtonClick in the second slot (mask 112), giving 16 for unchanged,
        // 32 for changed and 48 when defaulted.
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= startRestartGroup.changedInstance(onAddButtonClick) ? 32 : 16;
        }
        // Third slot, for onSourceClick (mask 896), giving 128, 256 or 384.
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= startRestartGroup.changedInstance(onSourceClick) ? 256 : 128;
        }
        // Marks the view model slot when the default is used; its real value is resolved below.
        if ((i2 & 8) != 0) {
            i3 |= 1024;
        }
        sourceViewModel2 = sourceViewModel;
        // Skips only when the view model is defaulted and every slot reads as unchanged: 5851
        // masks the low two bits of each slot plus bit 4096, and 1170 is 2+16+128+1024, so i3=1170
        // with a skipping composer skips the whole body.
        if (!((i2 & 8) == 8 && (i3 & 5851) == 1170 && startRestartGroup.getSkipping())) {
            startRestartGroup.startDefaults();
            // Defaults are computed on a normal call or when the composer has invalidated them;
            // otherwise the values from the last composition are kept by skipping the defaults
            // group.
            if ((i & 1) == 0 || startRestartGroup.getDefaultsInvalid()) {
                // No view model was passed: take the one of the current ViewModelStoreOwner
                if ((i2 & 8) != 0) {
                    startRestartGroup.startReplaceableGroup(1729797275);
                    ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(startRestartGroup, 6);
                    if (viewModelStoreOwner == null) {
                        // Without an owner there is nowhere to store the view model, so
                        // composition fails here.
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    // Uses the owner's default creation extras when it offers them and empty
                    // extras otherwise; no key and no explicit factory are given.
                    ViewModel viewModel = ViewModelKt.viewModel(SourceViewModel.class, viewModelStoreOwner, (String) null, (ViewModelProvider.Factory) null, viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, startRestartGroup, 36936, 0);
                    startRestartGroup.endReplaceableGroup();
                    sourceViewModel2 = (SourceViewModel) viewModel;
                    // -7169 is ~7168 and clears bits 1024, 2048 and 4096, so the freshly resolved
                    // view model is not treated as known-unchanged.
                    i3 &= -7169;
                }
            } else {
                startRestartGroup.skipToGroupEnd();
                if ((i2 & 8) != 0) {
                    // Same clearing when the earlier defaults are reused, keeping the mask
                    // consistent with the first branch.
                    i3 &= -7169;
                }
            }
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1694804005, i3, -1, "com.android.ienjoy.app.ui.source.SourceScreen (SourcePage.kt:75)");
            }
            // All three optional arguments are left to their defaults (mask 7), so collection
            // follows the lifecycle from the current composition locals.
            final State collectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle((StateFlow<? extends Object>) sourceViewModel2.stateFlow, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, startRestartGroup, 8, 7);
            final Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            startRestartGroup.startReplaceableGroup(-1016489408);
            // Uses | rather than || so all three changed() calls run on every pass; the composer
            // records each compared value in its slot table, and short-circuiting would shift that
            // sequence.
            boolean changed = startRestartGroup.changed(((SourceState) collectAsStateWithLifecycle.getValue()).sourceList) | startRestartGroup.changed(((SourceState) collectAsStateWithLifecycle.getValue()).groupName) | startRestartGroup.changed(((SourceState) collectAsStateWithLifecycle.getValue()).searchSourceName);
            Object rememberedValue = startRestartGroup.rememberedValue();
            // Rebuilt when any of sourceList, groupName or searchSourceName differs from the last
            // pass, or on the first pass when the slot is still empty.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = SnapshotStateKt.derivedStateOf(new DeferredActionLambda(25, context, collectAsStateWithLifecycle));
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            State state = (State) rememberedValue;
            startRestartGroup.endReplaceableGroup();
            SoftwareKeyboardController softwareKeyboardController = LocalSoftwareKeyboardController.INSTANCE.getCurrent(startRestartGroup, LocalSoftwareKeyboardController.$stable);
            startRestartGroup.startReplaceableGroup(773894976);
            startRestartGroup.startReplaceableGroup(-492369756);
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            // Created only once per composition; the canceller returned by remember ends the scope
            // when this call leaves the composition, so coroutines launched from clicks do not
            // outlive the screen.
            if (rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = CompositionScopeHelper.remember(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, startRestartGroup), startRestartGroup);
            }
            startRestartGroup.endReplaceableGroup();
            final CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) rememberedValue2).getCoroutineScope();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.startReplaceableGroup(1564940158);
            // Single-document picker; its result is handled by UriImportHandler in mode 0 with the
            // view model and context.
            final ManagedActivityResultLauncher rememberLauncherForActivityResult = ActivityResultRegistryKt.rememberLauncherForActivityResult(new ActivityResultContracts.OpenDocument(), new UriImportHandler(context, sourceViewModel2, context, 0), startRestartGroup, 8);
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.startReplaceableGroup(1564940158);
            // Folder-tree picker handled by UriImportHandler in mode 1.
            final ManagedActivityResultLauncher rememberLauncherForActivityResult2 = ActivityResultRegistryKt.rememberLauncherForActivityResult(new ActivityResultContracts.OpenDocumentTree(), new UriImportHandler(context, sourceViewModel2, context, 1), startRestartGroup, 8);
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.startReplaceableGroup(1564940158);
            // A second folder-tree picker with its own launcher and mode 2, so its results reach a
            // different branch of the handler than the launcher above.
            final ManagedActivityResultLauncher rememberLauncherForActivityResult3 = ActivityResultRegistryKt.rememberLauncherForActivityResult(new ActivityResultContracts.OpenDocumentTree(), new UriImportHandler(context, sourceViewModel2, context, 2), startRestartGroup, 8);
            startRestartGroup.endReplaceableGroup();
            // QR scan launcher; the scanned string goes to the view model through
            // SourceStringHandler mode 7.
            final ManagedActivityResultLauncher rememberLauncherForActivityResult4 = ActivityResultRegistryKt.rememberLauncherForActivityResult(new QRCodeResult(), new SourceStringHandler(sourceViewModel2, 7), startRestartGroup, 0);
            // Final copies so the lambdas below can capture them.
            final State state2 = state;
            final SourceViewModel sourceViewModel3 = sourceViewModel2;
            // The column body is a tracked composable lambda with a fixed key, so its instance
            // survives recomposition; it receives the callbacks, state, scope, the derived state
            // and all four launchers.
            AppColumnKt.AppColumn(0L, ComposableLambdaKt.composableLambda(startRestartGroup, -1445287264, true, new AppColumnLambda(onBackClick, collectAsStateWithLifecycle, sourceViewModel2, context, coroutineScope, onAddButtonClick, rememberLauncherForActivityResult, rememberLauncherForActivityResult4, state2, rememberLauncherForActivityResult2, onSourceClick, softwareKeyboardController, rememberLauncherForActivityResult3)), startRestartGroup, 48, 1);
            // Conditional content is wrapped in its own group so the slot layout after it stays
            // the same whether or not the dialog is shown.
            startRestartGroup.startReplaceableGroup(-1016473503);
            if (((SourceState) collectAsStateWithLifecycle.getValue()).openDialog) {
                int net_import_source = R.string.net_import_source;
                String networkSourceUrl = ((SourceState) collectAsStateWithLifecycle.getValue()).networkSourceUrl;
                int net_import_source_placeholder = R.string.net_import_source_placeholder;
                Number errorMsg = ((SourceState) collectAsStateWithLifecycle.getValue()).errorMsg;
                startRestartGroup.startReplaceableGroup(-1016473167);
                // A null errorMsg means no error line; otherwise it is a string resource id
                // resolved here, inside its own group because stringResource is called only on
                // this path.
                String stringResource = errorMsg == null ? null : StringResources_androidKt.stringResource(errorMsg.intValue(), startRestartGroup, 0);
                startRestartGroup.endReplaceableGroup();
                // Network import input: dismissal goes through action 11, text edits through
                // string mode 5, and UrlInputLambda mode 1 hides the keyboard and acts on the view
                // model when confirmed.
                PopupDialogKt.inputDialog(new SourceActionHandler(sourceViewModel3, 11), net_import_source, networkSourceUrl, net_import_source_placeholder, new SourceStringHandler(sourceViewModel3, 5), null, null, stringResource, new UrlInputLambda(softwareKeyboardController, sourceViewModel3, collectAsStateWithLifecycle, 1), startRestartGroup, 0, 96);
            }
            startRestartGroup.endReplaceableGroup();
            // Import-list sheet visible while importSourceDialog is true; closing it sends action
            // 12.
            BottomSheetDialogKt.BottomSheetDialog((Modifier) null, ((SourceState) collectAsStateWithLifecycle.getValue()).importSourceDialog, false, false, new SourceActionHandler(sourceViewModel3, 12), StringResources_androidKt.stringResource(R.string.import_source_list, startRestartGroup, 0), null, ComposableLambdaKt.composableLambda(startRestartGroup, -712006689, true, new ImportSheetLambda(collectAsStateWithLifecycle, sourceViewModel3)), startRestartGroup, 12582912, 77);
            startRestartGroup.startReplaceableGroup(-1016470227);
            if (((SourceState) collectAsStateWithLifecycle.getValue()).deleteDialog) {
                // Delete confirmation; the confirm button runs UiActions mode 10 with the view
                // model, the derived state and the collected state, and dismissal sends action 13.
                PopupDialogKt.popupDialogWithText(new SourceActionHandler(sourceViewModel3, 13), StringResources_androidKt.stringResource(R.string.delete_tips, startRestartGroup, 0), true, R.string.confirm_btn, new UiActions(sourceViewModel3, state2, collectAsStateWithLifecycle, 10), startRestartGroup, 384, 0);
            }
            startRestartGroup.endReplaceableGroup();
            // Group management sheet limited to 60% of the height; closing it sends action 8.
            BottomSheetDialogKt.BottomSheetDialog(SizeKt.fillMaxHeight(Modifier.Companion, 0.6f), ((SourceState) collectAsStateWithLifecycle.getValue()).groupManageState, false, false, new SourceActionHandler(sourceViewModel3, 8), StringResources_androidKt.stringResource(R.string.source_group_manage, startRestartGroup, 0), null, ComposableLambdaKt.composableLambda(startRestartGroup, -124698538, true, new PageSectionLambda(4, collectAsStateWithLifecycle, sourceViewModel3)), startRestartGroup, 12582918, 76);
            startRestartGroup.startReplaceableGroup(-1016469275);
            if (((SourceState) collectAsStateWithLifecycle.getValue()).editGroupDialog) {
                // Group edit input prefilled with groupStr and never showing an error line; it
                // uses action 9 for dismissal, string mode 3 for edits and UrlInputLambda mode 0.
                PopupDialogKt.inputDialog(new SourceActionHandler(sourceViewModel3, 9), R.string.source_group_edit, ((SourceState) collectAsStateWithLifecycle.getValue()).groupStr, R.string.source_group_edit_placeholder, new SourceStringHandler(sourceViewModel3, 3), null, null, (String) null, new UrlInputLambda(softwareKeyboardController, sourceViewModel3, collectAsStateWithLifecycle, 0), startRestartGroup, 0, 224);
            }
            startRestartGroup.endReplaceableGroup();
            // Keyword check dialog: the text field holds checkKey, with keyword_msg as supporting
            // text.
            if (((SourceState) collectAsStateWithLifecycle.getValue()).checkKeyDialog) {
                String checkKey = ((SourceState) collectAsStateWithLifecycle.getValue()).checkKey;
                String keywordMsg = StringResources_androidKt.stringResource(R.string.keyword_msg, startRestartGroup, 0);
                Number checkKeyErrorMsg = ((SourceState) collectAsStateWithLifecycle.getValue()).checkKeyErrorMsg;
                startRestartGroup.startReplaceableGroup(-1016468298);
                // Same null-to-no-error rule as the network dialog, using checkKeyErrorMsg.
                String checkKeyError = checkKeyErrorMsg == null ? null : StringResources_androidKt.stringResource(checkKeyErrorMsg.intValue(), startRestartGroup, 0);
                startRestartGroup.endReplaceableGroup();
                // Confirming calls DeferredActionLambda mode 23 with the keyboard controller and
                // view model; edits go through string mode 4.
                PopupDialogKt.inputDialog(new SourceActionHandler(sourceViewModel3, 10), R.string.source_selected_check, checkKey, R.string.keyword, new SourceStringHandler(sourceViewModel3, 4), null, keywordMsg, checkKeyError, new DeferredActionLambda(23, softwareKeyboardController, sourceViewModel3), startRestartGroup, 0, 32);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipped pass: the previous output stays and the passed view model is kept for the
            // restart lambda.
            startRestartGroup.skipToGroupEnd();
            sourceViewModel2 = sourceViewModel;
        }
        // Null when nothing read in this scope can invalidate it; otherwise the lambda re-enters
        // SourceScreen with the same callbacks, masks and the view model in use.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposeDispatchLambda(onBackClick, onAddButtonClick, onSourceClick, sourceViewModel2, i, i2, 4));
        }
    }

    /**
     * i is a string resource id and i2 the caller's change mask, with slot 14 for boxScope and
     * slot 112 for i.
     */
    public static final void StateText(final BoxScope boxScope, final int i, Composer composer, final int i2) {
        int i3;
        Composer composer2;
        Composer startRestartGroup = composer.startRestartGroup(-1595411662);
        if ((i2 & 14) == 0) {
            i3 = (startRestartGroup.changed((Object) boxScope) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 112) == 0) {
            i3 |= startRestartGroup.changed(i) ? 32 : 16;
        }
        // 91 covers the low two bits of both slots plus bit 64, and 18 is 2+16; so i3=18 with a
        // skipping composer reuses the last output.
        if ((i3 & 91) != 18 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1595411662, i3, -1, "com.android.ienjoy.app.ui.source.StateText (SourcePage.kt:566)");
            }
            // Aligns the text to the centre of the enclosing box through its scope.
            Modifier align = boxScope.align(Modifier.Companion, Alignment.Companion.getCenter());
            composer2 = startRestartGroup;
            // (i3 >> 3) & 14 moves the slot of i down to the first position so stringResource gets
            // the change state of its id, e.g. i3=18 gives 2; the colour comes from the theme, and
            // 131064 leaves all later text parameters at their defaults.
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(i, startRestartGroup, (i3 >> 3) & 14), align, AppTheme.getColors(startRestartGroup).getTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 0, 0, 131064);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
            composer2 = startRestartGroup;
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers recomposition of this function alone with the same scope, resource id and
            // mask.
            endRestartGroup.updateScope(new AppBottomBarLambda(i, i2, 2, boxScope));
        }
    }
}
