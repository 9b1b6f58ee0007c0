/*
 * Holds the state of VideoFetcher.loadPlayLines, with the current video source and video kept in
 * fields. invokeSuspend records the resumed value in result and re-enters the method with three
 * null arguments, so these fields and the label are the only state that passes across a
 * suspension.
 */
package app.dlna;

import com.android.ienjoy.app.data.entities.Video;
import com.android.ienjoy.app.data.entities.VideoSource;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class VideoDetailContinuation extends ContinuationImpl {

    public Object result;

    public VideoSource source;

    public int label;

    public final VideoFetcher owner;

    public Video video;

    public VideoDetailContinuation(final VideoFetcher owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        // the sign bit marks this call as a resumption of the suspended method
        label |= 0x80000000;
        return owner.loadPlayLines(null, null, null, this);
    }
}
