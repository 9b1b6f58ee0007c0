/*
 * Coroutine body that runs the captured onComplete callback once each time it is launched and then
 * finishes without suspending. ScheduleSeekLambda launches it on the controller's scope when
 * playback is already past the trigger point.
 */
package app.player.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
public final class CallbackLambdaOne extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $onComplete;

    public CallbackLambdaOne(Function0 action0, Continuation continuation) {
        super(2, continuation);
        this.$onComplete = action0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CallbackLambdaOne(this.$onComplete, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Launch passes the scope and continuation here; create makes a fresh copy bound to that
        // continuation, so each launch runs its own body.
        return ((CallbackLambdaOne) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.$onComplete.invoke();
        return Unit.INSTANCE;
    }
}
