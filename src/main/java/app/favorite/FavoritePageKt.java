/*
 * Renders the favorites screen with Compose. FavoriteScreen resolves a FavoriteViewModel, taking
 * one from the current ViewModelStoreOwner when the caller omits it, collects its state flow into
 * Compose state, and draws an AppColumn whose content lambda gets the callbacks, state, index and
 * view model. After the column it may show two text dialogs for the selected favorite, chosen by
 * the dialogOpen and sourceTipsDialog flags of FavoriteState. The changed and defaults masks
 * decide whether the call can be skipped, and the closing restart scope lets the runtime call the
 * function again with the same arguments.
 */
package app.favorite;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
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
import com.android.ienjoy.app.data.entities.VideoFavorite;
import com.android.ienjoy.app.ui.favorite.FavoriteViewModel;

import app.components.AppColumnKt;
import app.components.ContentLambda;
import app.components.PopupDialogKt;



import app.theme.AppTheme;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;
public abstract class FavoritePageKt {
    public static final void FavoriteScreen(int index, Function0 onBackClick, Function1 onVideoClick,
            FavoriteViewModel viewModel, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Intrinsics.checkNotNullParameter(onVideoClick, "onVideoClick");
        Composer $composer = composer.startRestartGroup(-1155896308);
        // Each parameter owns a three-bit slot in dirty: index bits 0-2, onBackClick 3-5,
        // onVideoClick 6-8, viewModel 9-11; a set defaults bit marks that parameter as omitted.
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            // Only asks the composer about index when the caller's changed slot is empty; 4 means
            // changed, 2 means the same as last time.
            dirty = ($composer.changed(index) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= $composer.changedInstance(onBackClick) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= $composer.changedInstance(onVideoClick) ? 256 : 128;
        }
        int viewModelDefault = defaults & 8;
        if (viewModelDefault != 0) {
            dirty |= 1024;
        }
        FavoriteViewModel favoriteViewModel;
        // Skipping needs an omitted view model and dirty & 5851 equal to 1170, i.e. value 2
        // ("same") in each of the first three slots plus bit 1024; then the previous output stays
        // and the passed viewModel goes on to the restart lambda.
        if (viewModelDefault == 8 && (dirty & 5851) == 1170 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            favoriteViewModel = viewModel;
        } else {
            $composer.startDefaults();
            FavoriteViewModel resolvedViewModel;
            // With bit 0 of changed set and defaults still valid, default resolution is skipped
            // and the passed viewModel is reused.
            if ((changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                if (viewModelDefault != 0) {
                    // -7169 is ~7168 and clears the view model's slot bits so the resolved default
                    // is not treated as a caller argument.
                    dirty &= -7169;
                }
                resolvedViewModel = viewModel;
            } else if (viewModelDefault != 0) {
                // Default view model from the current ViewModelStoreOwner
                $composer.startReplaceableGroup(1729797275);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, 6);
                // Without a store owner there is nowhere to keep the view model, so composition
                // fails with IllegalStateException.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                // Uses the owner's default creation extras when it offers them, otherwise empty
                // extras.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                ViewModel createdViewModel = ViewModelKt.viewModel(FavoriteViewModel.class, owner, null, null, extras,
                        $composer, 36936, 0);
                $composer.endReplaceableGroup();
                resolvedViewModel = (FavoriteViewModel) createdViewModel;
                dirty &= -7169;
            } else {
                resolvedViewModel = viewModel;
            }
            $composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1155896308, dirty, -1, "com.android.ienjoy.app.ui.favorite.FavoriteScreen (FavoritePage.kt:44)");
            }
            // Collects resolvedViewModel.state with lifecycle awareness; each getValue below reads
            // the latest FavoriteState and ties this composition to it.
            State uiState$delegate = FlowExtKt.collectAsStateWithLifecycle((StateFlow) resolvedViewModel.state,
                    (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, $composer, 8, 7);
            favoriteViewModel = resolvedViewModel;
            // Default bit 1 leaves AppColumn on the theme background (the Color getter is not callable from Java).
            AppColumnKt.AppColumn(0L, (Function3) ComposableLambdaKt.composableLambda($composer, 578403271, true, new ContentLambda(onBackClick, uiState$delegate, index, favoriteViewModel, onVideoClick)), $composer, 48, 1);
            VideoFavorite videoFavorite = ((FavoriteState) uiState$delegate.getValue()).videoFavorite;
            // With no selected favorite neither dialog is composed, so both dialog texts can rely
            // on a non-null favorite.
            if (videoFavorite != null) {
                // Separate replaceable groups with their own keys keep each dialog's slots apart,
                // so opening one does not disturb the other.
                $composer.startReplaceableGroup(-1135522362);
                if (((FavoriteState) uiState$delegate.getValue()).dialogOpen) {
                    // The remove dialog formats its text with the favorite's name; dismissal goes
                    // to FavoriteMenuAction variant 0, confirmation to FavoriteActionLambda
                    // variant 1.
                    PopupDialogKt.popupDialogWithText(new FavoriteMenuAction(favoriteViewModel, 0), StringResources_androidKt.stringResource(R.string.remove_favorite_tips, new Object[]{videoFavorite.getName()}, $composer, 64), true, R.string.delete, new FavoriteActionLambda(favoriteViewModel, videoFavorite, 1), $composer, 384, 0);
                }
                $composer.endReplaceableGroup();
                $composer.startReplaceableGroup(-1135521931);
                if (((FavoriteState) uiState$delegate.getValue()).sourceTipsDialog) {
                    // The source tips dialog formats its text with the favorite's source name and
                    // uses variants 1 and 2 instead.
                    PopupDialogKt.popupDialogWithText(new FavoriteMenuAction(favoriteViewModel, 1), StringResources_androidKt.stringResource(R.string.favorite_source_not_exist_tips, new Object[]{videoFavorite.getSourceName()}, $composer, 64), true, R.string.delete, new FavoriteActionLambda(favoriteViewModel, videoFavorite, 2), $composer, 384, 0);
                }
                $composer.endReplaceableGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope means this call can recompose; it re-invokes FavoriteScreen with the
        // original changed and defaults and the resolved view model.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FavoriteScreenRecompose(index, onBackClick, onVideoClick, favoriteViewModel, changed, defaults));
        }
    }
}
