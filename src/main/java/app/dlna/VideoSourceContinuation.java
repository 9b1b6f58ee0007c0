/*
 * Holds the state of VideoFetcher.fetchCategoryList, with the current video source kept in a
 * field. invokeSuspend records the resumed value in result and re-enters the method with two null
 * arguments, so apart from this continuation it passes nothing on.
 */
package app.dlna;

import com.android.ienjoy.app.data.entities.VideoSource;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class VideoSourceContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final VideoFetcher owner;

    public VideoSource source;

    public VideoSourceContinuation(final VideoFetcher owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        // the sign bit marks this call as a resumption of the suspended method
        label |= 0x80000000;
        return owner.fetchCategoryList(null, null, this);
    }
}
