/*
 * Holds the resume label and last result for the suspending HttpUtils.fetchTextWith. invokeSuspend
 * stores the result, flags the label as a resumption and re-enters that method with this object.
 */
package app.http;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public ServiceContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return HttpUtils.fetchTextWith(null, null, null, this);
    }
}
