/*
 * Keeps the local state of VideoFetcher.parsePlayLines between suspensions. The video, play-list
 * rule, parser, both lists, the iterator, the current index and the url live in fields, since the
 * method is re-entered with four null arguments and only this continuation. invokeSuspend saves
 * the resumed value in result and then calls back into parsePlayLines.
 */
package app.dlna;

import com.android.ienjoy.app.data.entities.Video;
import com.android.ienjoy.app.data.entities.rule.PlayListRule;
import com.android.ienjoy.app.rule.ParsingByRule;

import java.util.Iterator;
import java.util.List;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class PlayListParseContinuation extends ContinuationImpl {

    public Object result;

    public List list;

    public List list0;

    public ParsingByRule parser;

    public int index;

    public int label;

    public final VideoFetcher owner;

    public Video video;

    public PlayListRule rule;

    public Iterator iterator;

    public String url;

    public PlayListParseContinuation(final VideoFetcher owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        // the sign bit marks this call as a resumption of the suspended method
        label |= 0x80000000;
        return owner.parsePlayLines(null, null, null, null, this);
    }
}
