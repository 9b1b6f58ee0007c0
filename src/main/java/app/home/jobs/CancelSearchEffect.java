/*
 * Coroutine body that, when run, sends CancelSearch.INSTANCE to the captured HomeViewModel's
 * onEvent and completes with Unit. create binds a fresh copy to a new continuation, and invoke
 * builds that copy and runs it at once with Unit as its input.
 */
package app.home.jobs;

import com.android.ienjoy.app.ui.home.HomeViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
public final class CancelSearchEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ HomeViewModel $viewModel;

    public CancelSearchEffect(HomeViewModel $viewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = $viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CancelSearchEffect(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CancelSearchEffect) create(coroutineScope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it resumed with carries a failure, and in that case onEvent is
        // never reached.
        ResultKt.throwOnFailure(obj);
        CancelSearch Event = CancelSearch.INSTANCE;
        this.$viewModel.onEvent(Event);
        return Unit.INSTANCE;
    }
}
