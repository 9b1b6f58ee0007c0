/*
 * A suspend callback, called with a scope and a float that it reads and discards, that either
 * calls a dismiss callback or resets an offset state to 0. Each invoke builds a fresh instance
 * over the same captured flag, callback and two float states, then runs the decision at once
 * without suspending. The outcome depends only on the flag and the current values of the two
 * states.
 */
package app.components;

import androidx.compose.runtime.MutableFloatState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class SwipeDismissLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final boolean $sheetDismissEnabled;
    public final Function0<Unit> $sheetDismissPassed;
    /**
     * Both states belong to the creator and are held by reference, so resetting the offset here is
     * seen by everything that reads that state.
     */
    public final MutableFloatState offsetY$delegate;
    public final MutableFloatState sizeHeight$delegate;

    public SwipeDismissLambda(boolean sheetDismissEnabled, Function0<Unit> sheetDismissPassed, MutableFloatState offsetY, MutableFloatState sizeHeight, Continuation completion) {
        super(3, completion);
        this.$sheetDismissEnabled = sheetDismissEnabled;
        this.$sheetDismissPassed = sheetDismissPassed;
        this.offsetY$delegate = offsetY;
        this.sizeHeight$delegate = sizeHeight;
    }

    @Override
    public final Object invoke(Object scope, Object velocity, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        ((Number) velocity).floatValue();
        Continuation continuation = (Continuation) completion;
        SwipeDismissLambda lambda = new SwipeDismissLambda(this.$sheetDismissEnabled, this.$sheetDismissPassed, this.offsetY$delegate, this.sizeHeight$delegate, continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // For example, with dismissal enabled, a height of 800 and an offset of 450, the callback
        // runs and the offset is left as is. An offset of 400 is not strictly greater than 400, so
        // it resets to 0. With dismissal disabled the offset always resets.
        boolean dismissEnabled = this.$sheetDismissEnabled;
        MutableFloatState offsetY = this.offsetY$delegate;
        // Dismiss when dragged past half the height, otherwise snap back.
        if (dismissEnabled && offsetY.getFloatValue() > this.sizeHeight$delegate.getFloatValue() / 2) {
            this.$sheetDismissPassed.invoke();
        } else {
            offsetY.setFloatValue(0.0f);
        }
        return Unit.INSTANCE;
    }
}
