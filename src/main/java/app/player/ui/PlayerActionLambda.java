/*
 * Coroutine body that reports a full-screen click by passing FullScreenClickEvent.INSTANCE to the
 * captured callback once, then completes. It never suspends, so the callback runs on whichever
 * dispatcher launched it.
 */
package app.player.ui;

import app.ui.detail.FullScreenClickEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
public final class PlayerActionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $callback;

    public PlayerActionLambda(Function1 action1, Continuation continuation) {
        super(2, continuation);
        this.$callback = action1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayerActionLambda(this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a new instance through create, keeping launches independent of
        // each other.
        return ((PlayerActionLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.$callback.invoke(FullScreenClickEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
