/*
 * Carries the state of VideoFetcher.parseVideoList across suspensions, keeping the rule, parser,
 * list, iterator and url in fields. The resumed value is written to value, not to result, and the
 * method is re-entered with null arguments and false for its flag parameter.
 */
package app.dlna;

import com.android.ienjoy.app.data.entities.rule.VideoListRule;
import com.android.ienjoy.app.rule.ParsingByRule;

import java.util.Iterator;
import java.util.List;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class VideoListParseContinuation extends ContinuationImpl {

    public Object result;

    public List list;

    public ParsingByRule parser;

    public int label;

    public final VideoFetcher owner;

    public Object value;

    public VideoListRule rule;

    public Iterator iterator;

    public String url;

    public VideoListParseContinuation(final VideoFetcher owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        value = $result;
        // the sign bit marks this call as a resumption of the suspended method
        label |= 0x80000000;
        return owner.parseVideoList(null, null, null, false, this);
    }
}
