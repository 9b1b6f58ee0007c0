/*
 * Coroutine body that turns one favorites list into a new screen state on the view model's uiState
 * flow. create builds a fresh instance holding the list in L$0, invoke runs create and then
 * invokeSuspend at once, and invokeSuspend picks EmptyState or SuccessState by whether the list is
 * empty.
 */
package app.favorite;

import com.android.ienjoy.app.ui.favorite.FavoriteViewModel;

import app.components.EmptyState;
import app.components.SuccessState;

import java.util.List;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
/**
 * Updates the screen state whenever the favorite list changes.
 */
public final class FavoriteListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    public final FavoriteViewModel $viewModel;

    public FavoriteListUpdater(FavoriteViewModel favoriteViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = favoriteViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FavoriteListUpdater favoriteListUpdater = new FavoriteListUpdater(this.$viewModel, continuation);
        // The list is kept here for invokeSuspend to read, so each run works on its own instance.
        favoriteListUpdater.L$0 = obj;
        return favoriteListUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FavoriteListUpdater favoriteListUpdater = (FavoriteListUpdater) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        favoriteListUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows a failed resume result before any state is touched.
        ResultKt.throwOnFailure($result);
        List items = (List) this.L$0;
        boolean empty = items.isEmpty();
        FavoriteViewModel viewModel = this.$viewModel;
        // Retry until the new state is set atomically
        if (empty) {
            // Mask 30 (2+4+8+16) keeps list, selection and both dialog flags, so only screenState
            // changes and the passed null list is ignored.
            MutableStateFlow mutableState = viewModel.uiState;
            Object value;
            while (!mutableState.compareAndSet(value = mutableState.getValue(),
                    FavoriteState.copy$default((FavoriteState) value, EmptyState.INSTANCE, null, null, false, false, 30))) {}
        } else {
            // Mask 28 (4+8+16) keeps selection and dialog flags but replaces screenState and
            // favoriteList, e.g. three items give SuccessState with those three.
            MutableStateFlow mutableState = viewModel.uiState;
            Object value;
            while (!mutableState.compareAndSet(value = mutableState.getValue(),
                    FavoriteState.copy$default((FavoriteState) value, SuccessState.INSTANCE, items, null, false, false, 28))) {}
        }
        return Unit.INSTANCE;
    }
}
