/*
 * Coroutine body that resets loadingState to false in the view model's sourceState and copies the
 * other three fields from the current value. HandleFindCommand hands it to launchWithTimeout for a
 * "find:" run. The copy uses mask 13 (1 | 4 | 8), so only loadingState is taken from the argument.
 * compareAndSet is retried until the value it read is still current.
 */
package app.source.debug;

import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
public final class ClearOpenDialogRetryJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SourceDebugViewModel $model;

    public ClearOpenDialogRetryJob(SourceDebugViewModel sourceDebugViewModel, Continuation continuation) {
        super(2, continuation);
        this.$model = sourceDebugViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearOpenDialogRetryJob(this.$model, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The CoroutineScope cast only checks the argument; create discards it and binds the new
        // instance to the same model. invokeSuspend then runs synchronously.
        ClearOpenDialogRetryJob job = (ClearOpenDialogRetryJob) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutableStateFlow sourceState = this.$model.sourceState;
        Object value;
        // Clears the loading flag, keeping everything else
        while (!sourceState.compareAndSet(value = sourceState.getValue(), SourceDebugState.copy$default((SourceDebugState) value, false, null, false, 13))) {
        }
        return Unit.INSTANCE;
    }
}
