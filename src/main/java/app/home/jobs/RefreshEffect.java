/*
 * Coroutine body that, when run, sends a new Refresh(true) to the captured HomeViewModel's onEvent
 * and completes with Unit. create makes a fresh copy on a new continuation, and invoke runs that
 * copy at once with Unit as input.
 */
package app.home.jobs;

import com.android.ienjoy.app.ui.home.HomeViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
public final class RefreshEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ HomeViewModel $viewModel;

    public RefreshEffect(HomeViewModel $viewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = $viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshEffect(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RefreshEffect) create(coroutineScope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A new object on each run, yet equal by value to any other Refresh(true), so equals
        // cannot tell instances apart.
        Refresh Event = new Refresh(true);
        this.$viewModel.onEvent(Event);
        return Unit.INSTANCE;
    }
}
