/*
 * Holds the suspended state of VideoFetcher.fetchJsVariable, keeping the name and label across
 * suspensions. invokeSuspend stores the resumed value in result and re-enters that method with
 * three null arguments, so these fields are the only inputs it gets apart from this continuation.
 */
package app.dlna;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class NamedContinuation extends ContinuationImpl {

    public String name;

    public Object result;

    public int label;

    public final VideoFetcher owner;

    public NamedContinuation(final VideoFetcher owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        // the sign bit marks this call as a resumption of the suspended method
        label |= 0x80000000;
        return owner.fetchJsVariable(null, null, null, this);
    }
}
