/*
 * Holds the suspended state of UrlResolver.probeContentType, keeping the key and label across
 * suspensions. invokeSuspend stores the resumed value in result and re-enters that method with
 * null arguments, so the values in these fields are the only inputs it gets apart from this
 * continuation.
 */
package app.dlna;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class KeyedStageContinuation extends ContinuationImpl {

    public String key;

    public Object result;

    public int label;

    public final UrlResolver owner;

    public KeyedStageContinuation(final UrlResolver owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // the sign bit marks this call as a resumption of the suspended method
        label |= 0x80000000;
        return owner.probeContentType(null, null, this);
    }
}
