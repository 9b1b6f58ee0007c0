/*
 * Carries the state of VideoFetcher.parsePlayUrlItem across suspensions, including the iterator,
 * index, count and current url. The resumption flag is kept in result$0 instead of a label field,
 * so any code that tests or clears that bit must use result$0. invokeSuspend re-enters the method
 * with null arguments and zero.
 */
package app.dlna;

import com.android.ienjoy.app.data.entities.Video;
import com.android.ienjoy.app.data.entities.rule.PlayListRule;
import com.android.ienjoy.app.rule.ParsingByRule;

import java.util.Iterator;
import java.util.List;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class PlayUrlContinuation extends ContinuationImpl {

    public int I$0;

    public Object result;

    public List list;

    public ParsingByRule parser;

    public int index;

    public int count;

    public final VideoFetcher owner;

    public Video video;

    public PlayListRule rule;

    public Iterator iterator;

    public String url;

    public int result$0;

    public PlayUrlContinuation(final VideoFetcher owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        // the sign bit marks this call as a resumption of the suspended method
        result$0 |= 0x80000000;
        return owner.parsePlayUrlItem(null, null, null, null, 0, null, this);
    }
}
