/*
 * Holds the state of VideoFetcher.syncPlayData between suspensions, including two lists. The
 * resumed value is stored in key, not in result, before the method is re-entered with three null
 * arguments, so code that reads the resume value must look in key.
 */
package app.dlna;

import java.util.List;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class SourceListContinuation extends ContinuationImpl {

    public Object result;

    public List list;

    public List sources;

    public int label;

    public Object key;

    public final VideoFetcher owner;

    public SourceListContinuation(final VideoFetcher owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        key = $result;
        // the sign bit marks this call as a resumption of the suspended method
        label |= 0x80000000;
        return owner.syncPlayData(null, null, null, this);
    }
}
