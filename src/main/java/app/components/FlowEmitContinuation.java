/*
 * Resumption state for a suspended DownloadProgressCollector.emit call. On resume it stores the
 * result, flags the label and calls emit again with a null value, which matches none of emit's
 * state checks.
 */
package app.components;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class FlowEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DownloadProgressCollector owner;

    public FlowEmitContinuation(DownloadProgressCollector imageUiFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = imageUiFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of the suspended state machine.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, (Continuation) this);
    }
}
