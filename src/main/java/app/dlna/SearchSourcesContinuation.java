/*
 * Keeps the state of VideoFetcher.updateWatchRecord across suspensions. The resumed value goes
 * into list instead of result, and the resumption flag lives in I$1, so code that reads either
 * must use these fields. The method is re-entered with null and false arguments.
 */
package app.dlna;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class SearchSourcesContinuation extends ContinuationImpl {

    public int I$0;

    public int I$1;

    public Object list;

    public Object result;

    public final VideoFetcher owner;

    public SearchSourcesContinuation(final VideoFetcher owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        list = $result;
        // the sign bit marks this call as a resumption of the suspended method
        I$1 |= 0x80000000;
        return owner.updateWatchRecord(null, null, null, null, false, this);
    }
}
