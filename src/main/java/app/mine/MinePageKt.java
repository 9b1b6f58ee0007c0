/*
 * A composable screen that resolves a MineViewModel, collects its UI state and draws a column of
 * entries, plus up to three dialogs chosen by flags in that state. The navigation callbacks,
 * state, view model, context and a coroutine scope all pass into MineColumnContent, which builds
 * the column. Each dialog gets callbacks built around the view model. The dirty bits record which
 * inputs changed, so a recomposition with nothing changed can be skipped. Closing the restart
 * group registers MineScreenContent, so the runtime can run the screen again with the same
 * arguments.
 */
package app.mine;

import android.content.Context;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.LocalSoftwareKeyboardController;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.input.KeyboardType;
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
import com.android.ienjoy.app.ui.mine.MineViewModel;

import app.components.AppColumnKt;
import app.components.DeferredActionLambda;
import app.components.PopupDialogKt;

import app.filesystem.DispatchingLambda;

import app.util.ActionHandler;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

public abstract class MinePageKt {
  /**
   * i carries the caller's change bits; i2 marks parameters left to their defaults, and its bit
   * 128 means the view model is obtained inside this call.
   */
  public static final void MineScreen(Function0 navigationToSourceManager, Function0 navigationToFavoriteScreen, Function0 navigationToSettingScreen, Function0 navigationToBackupScreen, Function0 navigationToAboutScreen, Function0 navigationToContributeScreen, Function0 navigationToChangeTheme, MineViewModel mineViewModel, Composer composer, final int i, final int i2) {
    MineViewModel mineViewModel2;
    int dirty;
    u63a.u5d1.ם(navigationToSourceManager, "navigationToSourceManager");
    u63a.u5d1.ם(navigationToFavoriteScreen, "navigationToFavoriteScreen");
    u63a.u5d1.ם(navigationToSettingScreen, "navigationToSettingScreen");
    u63a.u5d1.ם(navigationToBackupScreen, "navigationToBackupScreen");
    u63a.u5d1.ם(navigationToAboutScreen, "navigationToAboutScreen");
    u63a.u5d1.ם(navigationToContributeScreen, "navigationToContributeScreen");
    u63a.u5d1.ם(navigationToChangeTheme, "navigationToChangeTheme");
    Composer composerRestart = composer.startRestartGroup(362482662);
    // Each of the seven callbacks owns a three-bit slot in dirty, shifted left by three per
    // parameter. If that parameter's bit in i2 is set, the slot is filled with 6. Otherwise, if
    // the caller passed no bits for the slot, changedInstance sets 4 when the callback changed and
    // 2 when it did not. For the second callback the slot mask is 112, so it gets 32 or 16.
    if ((i2 & 1) != 0) {
      dirty = i | 6;
    } else if ((i & 14) == 0) {
      dirty = (composerRestart.changedInstance(navigationToSourceManager) ? 4 : 2) | i;
    } else {
      dirty = i;
    }
    if ((i2 & 2) != 0) {
      dirty |= 48;
    } else if ((i & 112) == 0) {
      dirty |= composerRestart.changedInstance(navigationToFavoriteScreen) ? 32 : 16;
    }
    if ((i2 & 4) != 0) {
      dirty |= 384;
    } else if ((i & 896) == 0) {
      dirty |= composerRestart.changedInstance(navigationToSettingScreen) ? 256 : 128;
    }
    if ((i2 & 8) != 0) {
      dirty |= 3072;
    } else if ((i & 7168) == 0) {
      dirty |= composerRestart.changedInstance(navigationToBackupScreen) ? 2048 : 1024;
    }
    if ((i2 & 16) != 0) {
      dirty |= 24576;
    } else if ((57344 & i) == 0) {
      dirty |= composerRestart.changedInstance(navigationToAboutScreen) ? 16384 : 8192;
    }
    if ((i2 & 32) != 0) {
      dirty |= 196608;
    } else if ((458752 & i) == 0) {
      dirty |= composerRestart.changedInstance(navigationToContributeScreen) ? 131072 : 65536;
    }
    if ((i2 & 64) != 0) {
      dirty |= 1572864;
    } else if ((3670016 & i) == 0) {
      dirty |= composerRestart.changedInstance(navigationToChangeTheme) ? 1048576 : 524288;
    }
    // The view model has no changedInstance check. When it is defaulted, its slot is marked with
    // 4194304, and those bits are cleared again once the default is resolved.
    int defaultViewModel = i2 & 128;
    if (defaultViewModel != 0) {
      dirty |= 4194304;
    }
    // The body is skipped only when the view model is defaulted, every callback slot matches the
    // unchanged pattern and the composer allows skipping. The passed view model is then kept for
    // the restart lambda.
    if (defaultViewModel == 128 && (dirty & 0x16db6db) == 4793490 && composerRestart.getSkipping()) {
      composerRestart.skipToGroupEnd();
      mineViewModel2 = mineViewModel;
    } else {
      composerRestart.startDefaults();
      MineViewModel mineViewModel3;
      // If bit 1 of i is set and the defaults are still valid, the defaults group is skipped and
      // the given view model is kept instead of a new one being built.
      if ((i & 1) != 0 && !composerRestart.getDefaultsInvalid()) {
        composerRestart.skipToGroupEnd();
        if (defaultViewModel != 0) {
          // drop the change bits of the defaulted view model parameter
          dirty &= 0xfe3fffff;
        }
        mineViewModel3 = mineViewModel;
      } else if (defaultViewModel != 0) {
        composerRestart.startReplaceableGroup(1729797275);
        // A missing ViewModelStoreOwner throws IllegalStateException. Otherwise the view model
        // comes from that owner, using its default creation extras when it offers a default
        // factory and empty extras when it does not.
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerRestart, 6);
        if (owner == null) {
          throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
        }
        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
            : CreationExtras.Empty.INSTANCE;
        ViewModel viewModel = ViewModelKt.viewModel(MineViewModel.class, owner, null, null, extras, composerRestart, 36936, 0);
        composerRestart.endReplaceableGroup();
        mineViewModel3 = (MineViewModel) viewModel;
        dirty &= 0xfe3fffff;
      } else {
        mineViewModel3 = mineViewModel;
      }
      composerRestart.endDefaults();
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(362482662, dirty, -1, "com.android.ienjoy.app.ui.mine.MineScreen (MinePage.kt:47)");
      }
      // With the library defaults, the flow is collected while the lifecycle is at least started.
      // Every state.getValue() below reads the latest MineState, so the dialog conditions are
      // re-evaluated on each recomposition.
      State state = FlowExtKt.collectAsStateWithLifecycle((StateFlow) mineViewModel3.uiStateFlow, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composerRestart, 8, 7);
      Context context = composerRestart.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      Object guard$iv = android.support.v4.media.u5d1.ז(composerRestart, 773894976, -492369756);
      Composer.Companion companion = Composer.Companion;
      // A new composition coroutine scope is created only when nothing is remembered yet, so
      // recompositions reuse one scope tied to this composition.
      Object scopeCanceller = guard$iv == companion.getEmpty()
          ? android.support.v4.media.u5d1.ג(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerRestart), composerRestart)
          : guard$iv;
      composerRestart.endReplaceableGroup();
      CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) scopeCanceller).getCoroutineScope();
      composerRestart.endReplaceableGroup();
      composerRestart.startReplaceableGroup(652283837);
      // The derived state is rebuilt only when cacheSize changes or nothing is remembered yet;
      // otherwise the remembered instance is reused.
      boolean changedInvalid$iv = composerRestart.changed(((MineState) state.getValue()).cacheSize);
      Object guard$iv2 = composerRestart.rememberedValue();
      if (changedInvalid$iv || guard$iv2 == companion.getEmpty()) {
        guard$iv2 = SnapshotStateKt.derivedStateOf(new ActionHandler(context, 5));
        composerRestart.updateRememberedValue(guard$iv2);
      }
      State backgroundTransparentState = (State) guard$iv2;
      composerRestart.endReplaceableGroup();
      SoftwareKeyboardController keyboardController = LocalSoftwareKeyboardController.INSTANCE.getCurrent(composerRestart, LocalSoftwareKeyboardController.$stable);
      // The column receives the State object itself rather than a snapshot of its value, so its
      // content reads current values. It also receives the scope and the derived state created
      // above.
      AppColumnKt.AppColumn(0L, ComposableLambdaKt.composableLambda(composerRestart, -1466932639, true, new MineColumnContent(navigationToSourceManager, navigationToFavoriteScreen, navigationToSettingScreen, navigationToBackupScreen, navigationToContributeScreen, navigationToAboutScreen, state, mineViewModel3, context, coroutineScope, navigationToChangeTheme, backgroundTransparentState)), composerRestart, 48, 1);
      composerRestart.startReplaceableGroup(652288191);
      // The port input dialog appears only while webServicePortState is true. It is prefilled with
      // the current webServicePort and uses a number keyboard.
      if (((MineState) state.getValue()).webServicePortState) {
        PopupDialogKt.inputDialog(new HistoryLoaded(mineViewModel3, 2), R.string.edit_web_service_port, ((MineState) state.getValue()).webServicePort, R.string.edit_web_service_port_placeholder, new DispatchingLambda(mineViewModel3, 5), new KeyboardOptions(0, false, KeyboardType.Companion.getNumber_PjHm6EE(), 0, 11, null), null, null, new DeferredActionLambda(18, keyboardController, mineViewModel3), composerRestart, 196608, 192);
      }
      composerRestart.endReplaceableGroup();
      composerRestart.startReplaceableGroup(652288849);
      // The clear-cache confirmation appears only while clearCacheDialog is true, and its confirm
      // callback captures both the view model and the context.
      if (((MineState) state.getValue()).clearCacheDialog) {
        String clearCachingConfirmTips = StringResources_androidKt.stringResource(R.string.clear_caching_confirm_tips, composerRestart, 0);
        PopupDialogKt.popupDialogWithText(new HistoryLoaded(mineViewModel3, 3), clearCachingConfirmTips, true, R.string.confirm_btn, new DeferredActionLambda(19, mineViewModel3, context), composerRestart, 384, 0);
      }
      composerRestart.endReplaceableGroup();
      // The tip dialog needs keepScreenOnState to be true and notTipAgain to be false, so once
      // notTipAgain is set the dialog stays hidden even while keepScreenOnState remains true.
      if (((MineState) state.getValue()).keepScreenOnState && !((MineState) state.getValue()).notTipAgain) {
        String strStringResource = StringResources_androidKt.stringResource(R.string.web_service_tip, composerRestart, 0);
        String strStringResource2 = StringResources_androidKt.stringResource(R.string.known, composerRestart, 0);
        String strStringResource3 = StringResources_androidKt.stringResource(R.string.not_tip_again, composerRestart, 0);
        PopupDialogKt.showDialog(new HistoryLoaded(mineViewModel3, 4), null, strStringResource2, new HistoryLoaded(mineViewModel3, 5), strStringResource3, new HistoryLoaded(mineViewModel3, 6), strStringResource, composerRestart, 0, 2);
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
      // mineViewModel2 holds the resolved view model, so the restart lambda runs again with it
      // instead of resolving another one.
      mineViewModel2 = mineViewModel3;
    }
    // When a restart scope is returned, MineScreenContent is registered to call the screen again
    // with the same callbacks, view model and both masks.
    ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerRestart.endRestartGroup();
    if (scopeUpdateScopeEndRestartGroup != null) {
      scopeUpdateScopeEndRestartGroup.updateScope(new MineScreenContent(navigationToSourceManager, navigationToFavoriteScreen, navigationToSettingScreen, navigationToBackupScreen, navigationToAboutScreen, navigationToContributeScreen, navigationToChangeTheme, mineViewModel2, i, i2));
    }
  }
}
