package app.dlna;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
/**
 * Suspended state of UrlResolver.resolveVideoUrl; resuming re-enters it with this object and null
 * for the other arguments.
 */
public final class StageContinuationTwo extends ContinuationImpl {

    public Object result;

    public int label;

    public final UrlResolver owner;

    public StageContinuationTwo(final UrlResolver owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // the sign bit marks this call as a resumption of the suspended method
        label |= 0x80000000;
        return owner.resolveVideoUrl(null, null, this);
    }
}
