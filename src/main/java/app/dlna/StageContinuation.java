package app.dlna;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
/**
 * Suspended state of UrlResolver.resolveRedirect; resuming re-enters it with this object and null
 * for the other arguments.
 */
public final class StageContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final UrlResolver owner;

    public StageContinuation(final UrlResolver owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // the sign bit marks this call as a resumption of the suspended method
        label |= 0x80000000;
        return owner.resolveRedirect(null, null, this);
    }
}
