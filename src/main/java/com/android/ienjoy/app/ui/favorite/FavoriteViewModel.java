/*
 * Keeps a five-field FavoriteState in a MutableStateFlow, read through state, and turns each
 * FavoriteAction into either a background delete or an atomic copy of the state. The dialog and
 * item events rewrite one or two of the last three fields with copy$default. In its mask, a set
 * bit keeps that field's current value and a clear bit takes the passed argument. Actions not
 * listed do nothing.
 */
package com.android.ienjoy.app.ui.favorite;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.components.LoadingState;
import app.favorite.ChangeDialogOpen;
import app.favorite.ChangeSourceTipsDialog;
import app.favorite.DeleteFavoriteCoroutineKt;
import app.favorite.FavoriteAction;
import app.favorite.FavoriteState;
import app.favorite.ItemClick;
import app.favorite.ItemLongClick;
import app.favorite.ObserveFavoritesCoroutineKt;
import app.favorite.RemoveFavorite;





import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.CoroutineStart;
/**
 * Starts in LoadingState with an empty list, no selected item and both flags false. The constructor
 * launches observeFavorites.
 */
@StabilityInferred(parameters = 0)
public final class FavoriteViewModel extends ViewModel {
    public final MutableStateFlow uiState;
    public final StateFlow state;

    public FavoriteViewModel() {
        FavoriteState favoriteState = new FavoriteState(LoadingState.INSTANCE, CollectionsKt.emptyList(), null, false, false);
        MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(favoriteState);
        this.uiState = mutableState;
        this.state = FlowKt.asStateFlow(mutableState);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> ObserveFavoritesCoroutineKt.observeFavorites(this, continuation));
    }

    public final void onEvent(FavoriteAction favoriteAction) {
        MutableStateFlow mutableState2;
        if (favoriteAction instanceof RemoveFavorite) {
            final RemoveFavorite removeFavorite = (RemoveFavorite) favoriteAction;
            // Only starts the delete on the IO dispatcher; the state is not touched here, and
            // onEvent returns before the delete finishes.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> DeleteFavoriteCoroutineKt.deleteFavorite(removeFavorite.videoFavorite, continuation));
        } else if (favoriteAction instanceof ChangeDialogOpen) {
            FavoriteState favoriteState;
            // retry until the state update is applied atomically
            do {
                mutableState2 = this.uiState;
                favoriteState = (FavoriteState) mutableState2.getValue();
            } while (!mutableState2.compareAndSet(favoriteState, FavoriteState.copy$default(favoriteState, null, null, null, false, false, 23)));
        } else if (favoriteAction instanceof ChangeSourceTipsDialog) {
            FavoriteState favoriteState2;
            do {
                mutableState2 = this.uiState;
                favoriteState2 = (FavoriteState) mutableState2.getValue();
            } while (!mutableState2.compareAndSet(favoriteState2, FavoriteState.copy$default(favoriteState2, null, null, null, false, false, 15)));
        } else if (favoriteAction instanceof ItemClick) {
            FavoriteState favoriteState3;
            do {
                mutableState2 = this.uiState;
                favoriteState3 = (FavoriteState) mutableState2.getValue();
            } while (!mutableState2.compareAndSet(favoriteState3, FavoriteState.copy$default(favoriteState3, null, null, ((ItemClick) favoriteAction).videoFavorite, false, true, 11)));
        } else if (favoriteAction instanceof ItemLongClick) {
            FavoriteState favoriteState4;
            do {
                mutableState2 = this.uiState;
                favoriteState4 = (FavoriteState) mutableState2.getValue();
            } while (!mutableState2.compareAndSet(favoriteState4, FavoriteState.copy$default(favoriteState4, null, null, ((ItemLongClick) favoriteAction).videoFavorite, true, false, 19)));
        }
    }
}
