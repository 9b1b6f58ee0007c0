package app.dlna;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
/**
 * Suspended state of VideoFetcher.fetchAppUpdate; resuming stores the incoming value and re-enters
 * that method with this object.
 */
public final class RepositoryContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final VideoFetcher owner;

    public RepositoryContinuation(final VideoFetcher owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // the sign bit marks this call as a resumption of the suspended method
        label |= 0x80000000;
        return owner.fetchAppUpdate(this);
    }
}
