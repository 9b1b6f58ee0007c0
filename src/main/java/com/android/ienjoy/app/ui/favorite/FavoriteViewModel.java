package com.android.ienjoy.app.ui.favorite;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.components.LoadingState;
import app.favorite.ChangeDialogOpen;
import app.favorite.ChangeSourceTipsDialog;
import app.favorite.DeleteFavoriteCoroutine;
import app.favorite.FavoriteAction;
import app.favorite.FavoriteState;
import app.favorite.ItemClick;
import app.favorite.ItemLongClick;
import app.favorite.ObserveFavoritesCoroutine;
import app.favorite.RemoveFavorite;

import u63a.u5d0_2;

import u688.u5e7_2;

import u69b.u624_2;

import u69e.u642_2;
import u69e.u647_2;
import u69e.u678_2;

/**
 * Starts in LoadingState with u5e7_2.ה, no selected item and both flags false. The constructor
 * launches ObserveFavoritesCoroutine.
 */
@StabilityInferred(parameters = 0)
public final class FavoriteViewModel extends ViewModel {
    public final u678_2 uiState;
    public final u642_2 state;

    public FavoriteViewModel() {
        FavoriteState favoriteState = new FavoriteState(LoadingState.INSTANCE, u5e7_2.ה, null, false, false);
        u678_2 mutableState = u647_2.ג(favoriteState);
        this.uiState = mutableState;
        this.state = new u642_2(mutableState);
        u5d0_2.ظ(ViewModelKt.getViewModelScope(this), u624_2.ב, 0, new ObserveFavoritesCoroutine(this, null), 2);
    }

    public final void onEvent(FavoriteAction favoriteAction) {
        u678_2 mutableState2;
        if (favoriteAction instanceof RemoveFavorite) {
            // RemoveFavorite only launches the delete and does not touch the state here.
            u5d0_2.ظ(ViewModelKt.getViewModelScope(this), u624_2.ב, 0, new DeleteFavoriteCoroutine(null, ((RemoveFavorite) favoriteAction).videoFavorite), 2);
        } else if (favoriteAction instanceof ChangeDialogOpen) {
            // Mask 23 is binary 10111, so only the fourth field is replaced, always with false.
            FavoriteState favoriteState;
            // retry until the state update is applied atomically
            do {
                mutableState2 = this.uiState;
                favoriteState = (FavoriteState) mutableState2.getValue();
            } while (!mutableState2.י(favoriteState, FavoriteState.copy$default(favoriteState, null, null, null, false, false, 23)));
        } else if (favoriteAction instanceof ChangeSourceTipsDialog) {
            // Mask 15 is binary 01111, so only the fifth field is replaced, always with false.
            FavoriteState favoriteState2;
            do {
                mutableState2 = this.uiState;
                favoriteState2 = (FavoriteState) mutableState2.getValue();
            } while (!mutableState2.י(favoriteState2, FavoriteState.copy$default(favoriteState2, null, null, null, false, false, 15)));
        } else if (favoriteAction instanceof ItemClick) {
            // Mask 11 is binary 01011, so the third field becomes the clicked item and the fifth
            // becomes true. The fourth flag keeps its value.
            FavoriteState favoriteState3;
            do {
                mutableState2 = this.uiState;
                favoriteState3 = (FavoriteState) mutableState2.getValue();
            } while (!mutableState2.י(favoriteState3, FavoriteState.copy$default(favoriteState3, null, null, ((ItemClick) favoriteAction).videoFavorite, false, true, 11)));
        } else if (favoriteAction instanceof ItemLongClick) {
            // Mask 19 is binary 10011, so the third field becomes the item and the fourth becomes
            // true. The fifth flag keeps its value.
            FavoriteState favoriteState4;
            do {
                mutableState2 = this.uiState;
                favoriteState4 = (FavoriteState) mutableState2.getValue();
            } while (!mutableState2.י(favoriteState4, FavoriteState.copy$default(favoriteState4, null, null, ((ItemLongClick) favoriteAction).videoFavorite, true, false, 19)));
        }
    }
}
