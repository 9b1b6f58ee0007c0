/*
 * Coroutine body that reads the current Boolean from a Compose State and passes its negation to
 * the captured onToggle callback, then completes with Unit. create copies both captures onto a new
 * continuation, and invoke runs that copy at once.
 */
package app.home.jobs;

import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
public final class ToggleSearchEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ Function1 $onToggle;
    public final /* synthetic */ State<Boolean> $searchState;

    public ToggleSearchEffect(Function1 $onToggle, State<Boolean> $searchState, Continuation continuation) {
        super(2, continuation);
        this.$onToggle = $onToggle;
        this.$searchState = $searchState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToggleSearchEffect(this.$onToggle, this.$searchState, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ToggleSearchEffect) create(coroutineScope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // z starts false and becomes true only when the state reads false, so it is the inverse: a
        // state of true gives onToggle(false), false gives onToggle(true).
        boolean z = false;
        ResultKt.throwOnFailure(obj);
        Function1 onToggle = this.$onToggle;
        // The state is read when the coroutine body runs, not when the effect was created, so a
        // change made in between is what gets inverted.
        if (!this.$searchState.getValue().booleanValue()) {
            z = true;
        }
        onToggle.invoke(Boolean.valueOf(z));
        return Unit.INSTANCE;
    }
}
