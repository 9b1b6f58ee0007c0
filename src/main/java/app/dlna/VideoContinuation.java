/*
 * Holds the state of VideoFetcher.parseSearchVideo, with the current video kept in a field.
 * invokeSuspend records the resumed value in result and re-enters the method with three null
 * arguments, so the fields here are the only state it carries.
 */
package app.dlna;

import com.android.ienjoy.app.data.entities.Video;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class VideoContinuation extends ContinuationImpl {

    public Object result;

    public Video video;

    public int label;

    public final VideoFetcher owner;

    public VideoContinuation(final VideoFetcher owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        // the sign bit marks this call as a resumption of the suspended method
        label |= 0x80000000;
        return owner.parseSearchVideo(null, null, null, this);
    }
}
