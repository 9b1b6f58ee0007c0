/*
 * Holds the paused state of VideoFetcher.loadVideoDetail between resumptions: the resume label, a
 * saved Video and Parcelable, and the last result. invokeSuspend stores the result and re-enters
 * that method with this object.
 */
package app.dlna;

import android.os.Parcelable;

import com.android.ienjoy.app.data.entities.Video;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VideoLoadContinuation extends ContinuationImpl {
    public final VideoFetcher owner;
    public int label;
    public Video video;
    public Parcelable parcelable;
    public Object result;

    public VideoLoadContinuation(VideoFetcher owner, Continuation conti) {
        super(conti);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumption for loadVideoDetail.
        this.label |= Integer.MIN_VALUE;
        return owner.loadVideoDetail(null, null, null, this);
    }
}
