/*
 * Wraps a no-argument callback as a two-argument suspend function so it can be launched as a
 * coroutine body. invoke builds a fresh instance through create and runs it at once. invokeSuspend
 * rethrows a failed resume result before it calls the callback.
 */
package app.dlna;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
/**
 * Suspend lambda with an CoroutineScope receiver that only runs the captured no-argument callback.
 */
public final class CallbackInvokeAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0 callback;

    public CallbackInvokeAction(final Function0 callback, final Continuation completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        // The scope argument is not stored; each new instance keeps only the shared callback and
        // the given completion.
        return new CallbackInvokeAction(callback, completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        ((CallbackInvokeAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        ResultKt.throwOnFailure($result);
        callback.invoke();
        return Unit.INSTANCE;
    }
}
