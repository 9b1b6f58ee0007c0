/*
 * Holds the resume state of a suspended collector.emit call. On resumption it stores the result in
 * value, sets the sign bit of label and calls emit again with a null item and this continuation.
 */
package app.toast;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
/**
 * Continuation for MoviesUiState.emit suspension point.
 */
public final class EmitContinuation extends ContinuationImpl {

    public Object value;

    public int label;

    public final FlowCollector collector;


    public EmitContinuation(
            FlowCollector collector,
            Continuation continuation
    ) {
        super(continuation);

        this.collector = collector;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;

        return this.collector.emit(null, this);
    }

}
