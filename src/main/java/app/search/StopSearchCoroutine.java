/*
 * A coroutine body that sends StopSearch.INSTANCE to the captured SearchViewModel's onEvent.
 * create binds a fresh instance to the given continuation. invoke runs it immediately on the
 * calling thread. invokeSuspend rethrows a failed incoming result before sending the event.
 */
package app.search;

import com.android.ienjoy.app.ui.search.SearchViewModel;

import kotlin.Unit;

public final class StopSearchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SearchViewModel viewModel;

    public StopSearchCoroutine(SearchViewModel searchViewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = searchViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new StopSearchCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        StopSearchCoroutine coroutine = (StopSearchCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        kotlin.ResultKt.throwOnFailure(result);
        this.viewModel.onEvent(StopSearch.INSTANCE);
        return unit;
    }
}
