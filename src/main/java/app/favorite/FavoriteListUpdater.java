package app.favorite;

import com.android.ienjoy.app.ui.favorite.FavoriteViewModel;

import app.components.EmptyState;
import components.SuccessState;

import java.util.List;

import u69e.u678_2;

/**
 * Updates the screen state whenever the favorite list changes.
 */
public final class FavoriteListUpdater extends u68d.u5d8_2 implements u691.u5d4_2 {
    /**
     * Holds the list handed to create; the body reads it.
     */
    public Object L$0;

    public final FavoriteViewModel $viewModel;

    public FavoriteListUpdater(FavoriteViewModel favoriteViewModel, u68b.u5d4_2 continuation) {
        super(2, continuation);
        this.$viewModel = favoriteViewModel;
    }

    @Override
    public final u68b.u5d4_2 create(Object obj, u68b.u5d4_2 continuation) {
        FavoriteListUpdater favoriteListUpdater = new FavoriteListUpdater(this.$viewModel, continuation);
        favoriteListUpdater.L$0 = obj;
        return favoriteListUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once and returns the same value it passed in.
        FavoriteListUpdater favoriteListUpdater = (FavoriteListUpdater) create((List) obj, (u68b.u5d4_2) obj2);
        u687.u5da_2 unit = u687.u5da_2.א;
        favoriteListUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        u63a.u5d1.ه($result);
        List items = (List) this.L$0;
        boolean empty = items.isEmpty();
        FavoriteViewModel viewModel = this.$viewModel;
        // Retry until the new state is set atomically
        if (empty) {
            // Mask 30 keeps the list, the selection and both dialog flags and replaces only
            // screenState, so the last list stays.
            u678_2 mutableState = viewModel.mutableState;
            Object value;
            while (!mutableState.י(value = mutableState.getValue(),
                    FavoriteState.copy$default((FavoriteState) value, EmptyState.INSTANCE, null, null, false, false, 30))) {}
        } else {
            // Mask 28 replaces screenState and favoriteList but keeps the selection and both
            // dialog flags; the null and false arguments are ignored.
            u678_2 mutableState = viewModel.mutableState;
            Object value;
            while (!mutableState.י(value = mutableState.getValue(),
                    FavoriteState.copy$default((FavoriteState) value, SuccessState.INSTANCE, items, null, false, false, 28))) {}
        }
        return u687.u5da_2.א;
    }
}
