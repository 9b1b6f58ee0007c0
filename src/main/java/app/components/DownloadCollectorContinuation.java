/*
 * Holds the state for resuming a suspended DownloadCollector.downloadFile call: the value
 * delivered on resume, the label, and the owning collector.
 */
package app.components;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class DownloadCollectorContinuation extends ContinuationImpl {
    public DownloadCollector collector;
    public int label;
    public Object result;
    public final DownloadCollector owner;

    public DownloadCollectorContinuation(DownloadCollector downloadCollector, Continuation continuation) {
        super(continuation);
        this.owner = downloadCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of the suspended state machine.
        this.label |= Integer.MIN_VALUE;
        // Re-enters downloadFile with a null first argument, so the flagged label and the stored
        // result reach it through this object.
        return this.owner.downloadFile(null, (Continuation) this);
    }
}
