/*
 * Holds the paused state of VideoFetcher.fetchSearchPage between resumptions: the resume label, a
 * saved VideoSource and the last result. invokeSuspend re-enters that method with this object.
 */
package app.dlna;

import com.android.ienjoy.app.data.entities.VideoSource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceLoadContinuation extends ContinuationImpl {
    public final VideoFetcher owner;
    public int label;
    public VideoSource source;
    public Object result;

    public SourceLoadContinuation(VideoFetcher owner, Continuation conti) {
        super(conti);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells fetchSearchPage that it is being resumed with this object
        // rather than called afresh.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchSearchPage(null, null, 0, this);
    }
}
