/*
 * Each invoke casts its scope and offset arguments, so a wrong type throws ClassCastException,
 * then reads and drops the offset's packed value. It then builds a fresh arity-3 instance bound to
 * the given continuation and runs its body at once. The body returns Unit immediately, so the call
 * never suspends.
 */
package app.components;

import androidx.compose.ui.geometry.Offset;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

// Suspend lambda taking a scope and an offset; it has no effect.
public final class OffsetInputLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    @Override
    public final Object invoke(Object scope, Object offset, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        ((Offset) offset).getPackedValue();
        Continuation continuation = (Continuation) completion;
        OffsetInputLambda lambda = new OffsetInputLambda(3, continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows the exception when obj holds a failed Result, and otherwise the
        // lambda completes with Unit.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public OffsetInputLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
